// Stand-in for AndEngine's Font: measures text with a Paint of its typeface and size; loading is kept
// as state only.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private final Paint mPaint = new Paint();
	private final float mLineHeight;
	private boolean mLoaded;

	Font(Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
		// Robolectric's Paint may report no spacing; the font size stands in for it then.
		float spacing = mPaint.getFontSpacing();
		mLineHeight = spacing > 0 ? spacing : pSize;
	}

	public void load() {
		mLoaded = true;
	}

	public float getLineHeight() {
		return mLineHeight;
	}

	public float measureText(String pText) {
		return mPaint.measureText(pText);
	}
}
