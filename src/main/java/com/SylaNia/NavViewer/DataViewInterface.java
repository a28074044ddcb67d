/*
 * Application-level store for one PageData and eight meter PatternType slots. getCustomIndex
 * returns the array itself, so writes made by a caller change the stored slots. setCustomIndex
 * throws ArrayIndexOutOfBoundsException for positions outside 0–7, and clearCustomIndex sets every
 * slot back to null.
 */
package com.SylaNia.NavViewer;

import android.app.Application;

/**
 * Application holding the custom page data and the selected meter patterns.
 */
public class DataViewInterface extends Application
{
    private PageData customData;
    private AbstractBaseMeter.PatternType customIndex[] = new AbstractBaseMeter.PatternType[8];


    public PageData getCustomData ()
    {
        return customData;
    }

    public void setCustomData ( PageData customData )
    {
        this.customData = customData;
    }

    public void clearCustomData ()
    {
        customData = null;
    }

    public AbstractBaseMeter.PatternType[] getCustomIndex ()
    {
        return customIndex;
    }

    public void setCustomIndex ( int position, AbstractBaseMeter.PatternType type )
    {
        customIndex[position] = type;
    }

    public void clearCustomIndex ()
    {
        for ( int index = 0; index < customIndex.length; index++ )
        {
            customIndex[index] = null;
        }
    }
}
