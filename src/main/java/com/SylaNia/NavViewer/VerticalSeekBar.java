/*
 * Turns a horizontal SeekBar into a vertical one by swapping width and height in the measure and
 * size callbacks, rotating the canvas before drawing, and computing progress from the touch Y
 * position so the top gives the maximum and the bottom zero.
 */
package com.SylaNia.NavViewer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends android.widget.SeekBar {
	
	public boolean isOnOperation = false;
	
	public VerticalSeekBar(Context context) {
	    super(context);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs) { 
	    super(context, attrs);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle); 
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh) { 
	    super.onSizeChanged(h, w, oldh, oldw); 
	}
	
	@Override 
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
	    super.onMeasure(heightMeasureSpec, widthMeasureSpec);
	    setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth()); 
	}	 

	/**
	 * Rotating by -90 degrees and then shifting by -height maps the horizontal track onto the
	 * swapped bounds.
	 */
	protected void onDraw(Canvas c) { 
	    c.rotate(-90); 
	    c.translate(-getHeight(),0);
	    super.onDraw(c); 
	}
	

	protected SeekBar.OnSeekBarChangeListener mListener=null;

	/**
	 * The listener is kept so onTouchEvent can call start and stop tracking itself.
	 */
	@Override public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
	    super.setOnSeekBarChangeListener(onSeekBarChangeListener);

	    mListener=onSeekBarChangeListener; 
	} 

	@Override public synchronized void setProgress(int progress) { 
	    super.setProgress(progress); 
	    // Calls onSizeChanged again with the current size, which passes the swapped dimensions to
	    // the base class.
	    onSizeChanged(super.getWidth(), super.getHeight(), 0, 0); 
	} 

	@Override public boolean onTouchEvent(MotionEvent event) {		
		
	    if (!isEnabled()) {
	        return false;
	    }

	    switch (event.getAction()) {
	    case MotionEvent.ACTION_DOWN:
	    	if (mListener!=null) { 
	    		mListener.onStartTrackingTouch(this);
	    	}
	        break;
	    case MotionEvent.ACTION_MOVE:
	        break;
	    case MotionEvent.ACTION_UP:
	    	if (mListener!=null) {
	    		mListener.onStopTrackingTouch(this);
	    	}
	        break;
	    default:
	        return true;
	    }
	    // Example: max 100, height 400, touch at y=100 gives 100 - 25 = 75; other actions, such as
	    // cancel, return before this and leave progress unchanged.
	    super.setProgress(this.getMax() - (int) (this.getMax() * event.getY() / this.getHeight()));
	    onSizeChanged(this.getWidth(), this.getHeight(), 0, 0); 
	    return true;
	}
}
