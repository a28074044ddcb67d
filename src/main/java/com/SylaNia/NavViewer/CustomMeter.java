/*
 * Meter using the empty sub layout; its dynamic value and unit updates do nothing.
 */
package com.SylaNia.NavViewer;

public class CustomMeter extends AbstractBaseMeter{

    public CustomMeter(boolean isVertical) {
        super(isVertical);
        mFixData.setLayoutId(R.layout.sub_empty);
    }

    @Override
    protected void updateDynamicValueDrawData()
    {
    }

    @Override
    protected void updateDynamicUnitDrawData()
    {
    }

}
