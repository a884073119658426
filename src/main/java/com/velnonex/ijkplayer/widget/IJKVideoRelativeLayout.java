/*
 * A video container that adds nothing to the tablet sizing of BaseIjkRelativeLayout; its
 * setJjToFront override only calls the superclass.
 */
package com.velnonex.ijkplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class IJKVideoRelativeLayout extends BaseIjkRelativeLayout{

	public IJKVideoRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IJKVideoRelativeLayout(Context context) {
		super(context);
	}
 
	@Override
	public void setJjToFront(ViewGroup container) {
		super.setJjToFront(container);
	}
	
}
