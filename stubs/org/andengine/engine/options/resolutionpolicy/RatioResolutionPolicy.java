// Stand-in for AndEngine's RatioResolutionPolicy: keeps the requested aspect ratio (the view does not
// apply it here).
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
		mRatio = pWidthRatio / pHeightRatio;
	}
}
