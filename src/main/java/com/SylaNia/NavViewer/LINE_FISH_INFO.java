/*
 * Holds one echo line's fish entries: fishCount starts at 0 and all MAX_FISH_PER_ECHO slots hold
 * new FISH_INFO objects.
 */
package com.SylaNia.NavViewer;

public class LINE_FISH_INFO 
{
	public static final int MAX_FISH_PER_ECHO = 20; 
	public int fishCount;
	public FISH_INFO[] info;
	
	public LINE_FISH_INFO()
	{
		fishCount = 0;
		info = new FISH_INFO[LINE_FISH_INFO.MAX_FISH_PER_ECHO];
		for (int i = 0; i < LINE_FISH_INFO.MAX_FISH_PER_ECHO; i++) 
		{
			info[i] = new FISH_INFO();
		}
	}
	
}
