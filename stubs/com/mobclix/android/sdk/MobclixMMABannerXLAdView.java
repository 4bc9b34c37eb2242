// Stand-in for the banner ad SDK's 300x50 banner: the plain MobclixAdView stand-in.
package com.mobclix.android.sdk;

import android.app.Activity;

public class MobclixMMABannerXLAdView extends MobclixAdView {
	public MobclixMMABannerXLAdView(Activity activity) {
		super(activity);
	}
}
