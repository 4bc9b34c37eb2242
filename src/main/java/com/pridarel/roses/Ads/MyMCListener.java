/*
 * Drives the game screen's banner ad using the banner view and its enclosing frame taken from the
 * game activity, registering itself as both ad listener and debug listener. GetAd starts a
 * request; a successful load shows frame and banner, a failed one hides both.
 */
package com.pridarel.roses.Ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.pridarel.roses.Activities.GameActivity;
import com.pridarel.roses.MyOptions;
import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

public class MyMCListener implements MobclixAdViewListener, MobclixAdView.Debug {
	
	private FrameLayout flBnr;	
	private MobclixMMABannerXLAdView bnr;
	
	/**
	 * The activity's banner must already be the extra-large banner type or the cast throws; failed
	 * listener registrations are only logged and construction goes on.
	 */
	public MyMCListener(GameActivity AGame) {
		bnr = (MobclixMMABannerXLAdView) AGame.getBnrMC();
		flBnr = AGame.getFlMC();
		boolean res = bnr.addMobclixAdViewListener(this);
		if (res == false) {
			Log.d(MyOptions._tag, "listenerMC not set!");
		} else {
			Log.d(MyOptions._tag, "listenerMC was set!");
		}

		if (bnr.addDebugListener(this) == false) {
			Log.d(MyOptions._tag, "debugMC not set!");
		} else {
			Log.d(MyOptions._tag, "debugMC was set!");
		}
	}
		
	@Override
    public String keywords() {
            return null;
    }
    @Override
    public String query() {
            return null;
    }
    
    
	public void GetAd(){
			bnr.getAd();
	}
		
    public void Show(){
    	flBnr.setVisibility(View.VISIBLE);
    	bnr.setVisibility(View.VISIBLE);
    }
    
    /**
     * GONE, unlike INVISIBLE, also frees the layout space the banner and its frame took.
     */
    public void Hide(){
    	bnr.setVisibility(View.GONE);    
    	flBnr.setVisibility(View.GONE);
    }
    
    /**
     * Only the allocation code is logged; false is returned with no other handling here.
     */
    @Override
    public boolean onOpenAllocationLoad(MobclixAdView view,int code) {
           Log.d(MyOptions._tag, "The ad request returned open allocation code: " + code);
           return false;
    }
    @Override
    public void onCustomAdTouchThrough(MobclixAdView view, String string) {      
    }
    @Override
    public void onAdClick(MobclixAdView view) {
            
    }
    @Override
    public void onFailedLoad(MobclixAdView view, int error) {
           //The ad request failed, so the banner is hidden.
           Log.d(MyOptions._tag, "The ad request failed with error code: " + error);
           Hide();
    }
    
    @Override
    public void onSuccessfulLoad(MobclixAdView view) {
           //The ad request was successful.
           Log.v(MyOptions._tag, "The ad request was successful!");
           Show();
    }
    
    @Override
    public void adRequestCompleted(MobclixAdView view) {
            Log.d(MyOptions._tag, "Mobclix adRequestCompleted!");
    }
    
    
    @Override
    public void adRequestStarted(MobclixAdView view) {
            Log.d(MyOptions._tag, "Mobclix adRequestStarted!");
    }
    	
    
    
    
}
