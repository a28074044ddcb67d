/*
 * Pairs a host name with one address held in a one-element long array; SetValue overwrites both,
 * writing into that same array.
 */
package com.SylaNia.NavViewer.common;

public class FishFinderProducts {
	public String host_name;
	public long ip_address[];

	public FishFinderProducts(){
		host_name = "";
		ip_address = new long[1];
	}
	public void SetValue(String host_name, long ip_address){
		this.host_name = host_name;
		this.ip_address[0] = ip_address;
	}

}
