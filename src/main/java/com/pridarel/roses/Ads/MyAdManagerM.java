/*
 * Creates ad views for an activity, an extra-large banner and a full-screen ad, each a new
 * instance on every call with nothing cached.
 */
package com.pridarel.roses.Ads;

import android.app.Activity;

import com.mobclix.android.sdk.MobclixFullScreenAdView;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

public class MyAdManagerM {
	
	
		
	
	///////	MOBCLIX INITIALIZATION
	
	public static MobclixMMABannerXLAdView GetGameM(Activity AGame){
		return new MobclixMMABannerXLAdView(AGame);
	}
	
	public static MobclixFullScreenAdView getGameMFS(Activity AGame){
		return new MobclixFullScreenAdView(AGame);
	}

}
