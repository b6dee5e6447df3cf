package com.bramerel.status.effect.pip.square.free.pstr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The word overlay on the photo; Selfie moves and scales it with a MultiTouchListener.
 */
public class CollageView extends ImageView {

	public CollageView(Context context) {
		super(context);
	}

	/**
	 * Layout inflation calls this two-argument constructor, so keep it for views declared in XML.
	 */
	public CollageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CollageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
