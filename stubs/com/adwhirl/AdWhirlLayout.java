/*
 * Ignores sdkKey and stays empty, where AdWhirl's own layout uses the key to fetch its
 * configuration and show ads.
 */
package com.adwhirl;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the AdWhirl banner, an ad service that no registry serves: an empty RelativeLayout
 * that the activity lays out, held within its maximum size.
 */
public class AdWhirlLayout extends RelativeLayout {

	public interface AdWhirlInterface {
		void adWhirlGeneric();
	}

	private int maxWidth = Integer.MAX_VALUE;
	private int maxHeight = Integer.MAX_VALUE;

	public AdWhirlLayout(Activity context, String sdkKey) {
		super(context);
	}

	/** No ad is ever fetched, so nothing calls the interface back. */
	public void setAdWhirlInterface(AdWhirlInterface adWhirlInterface) {
	}

	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}

	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(atMost(widthMeasureSpec, maxWidth), atMost(heightMeasureSpec, maxHeight));
	}

	private static int atMost(int measureSpec, int max) {
		int size = MeasureSpec.getSize(measureSpec);
		return size > max ? MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST) : measureSpec;
	}
}
