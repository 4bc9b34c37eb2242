// Stand-in for AndEngine's Background: keeps the colour behind the scene.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
	/**
	 * Only stored here, while AndEngine clears the screen with this colour.
	 */
	private float mRed, mGreen, mBlue, mAlpha = 1;

	public Background(float pRed, float pGreen, float pBlue) {
		setColor(pRed, pGreen, pBlue);
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setColor(Color pColor) {
		setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue());
		mAlpha = pColor.getAlpha();
	}
}
