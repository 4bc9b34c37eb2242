// Stand-in for the banner ad SDK's listener, with the callbacks that MyMCListener implements.
package com.mobclix.android.sdk;

public interface MobclixAdViewListener {
	String keywords();

	String query();

	boolean onOpenAllocationLoad(MobclixAdView view, int code);

	void onCustomAdTouchThrough(MobclixAdView view, String string);

	void onAdClick(MobclixAdView view);

	void onFailedLoad(MobclixAdView view, int error);

	void onSuccessfulLoad(MobclixAdView view);

	void adRequestCompleted(MobclixAdView view);

	void adRequestStarted(MobclixAdView view);
}
