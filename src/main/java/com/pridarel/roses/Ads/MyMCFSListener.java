/*
 * Wraps a full-screen ad for the game screen: the constructor creates the view and registers
 * itself as its listener, and FS requests and shows an ad. Both dismissal and a failed load call
 * finishGame(true), so the game ends whether or not an ad appeared; a successful load or
 * presentation only logs.
 */
package com.pridarel.roses.Ads;

import android.util.Log;

import com.pridarel.roses.Activities.GameActivity;
import com.pridarel.roses.MyOptions;
import com.mobclix.android.sdk.MobclixFullScreenAdView;
import com.mobclix.android.sdk.MobclixFullScreenAdViewListener;

public class MyMCFSListener implements MobclixFullScreenAdViewListener {
	
	GameActivity mGame;	
	MobclixFullScreenAdView adView;
	
	public MyMCFSListener(GameActivity Ag){
		mGame = Ag;	
		adView = MyAdManagerM.getGameMFS(Ag);
		adView.addMobclixAdViewListener(this);
		
	}

	/**
	 * Returning null gives the ad request no targeting keywords; query does the same for the query
	 * string.
	 */
	@Override
    public String keywords() {
            return null;
    }
    @Override
    public String query() {
            return null;
    }
    
    public void FS(){
    	Log.v(MyOptions._tag,"adFS");
    	adView.requestAndDisplayAd();    	
    }

	@Override
	public void onDismissAd(MobclixFullScreenAdView view) {
		Log.v(MyOptions._tag,"The adFS request was dismissed!");
		mGame.finishGame(true);
		
	}
	
	@Override
	public void onFailedLoad(MobclixFullScreenAdView view, int errorCode) {
		Log.d(MyOptions._tag,"The adFS request failed with error code: " + errorCode);
		mGame.finishGame(true);
		
	}
	@Override
	public void onFinishLoad(MobclixFullScreenAdView view) {
		Log.v(MyOptions._tag,"The adFS request was successful!");
		
	}
	@Override
	public void onPresentAd(MobclixFullScreenAdView view) {
		Log.v(MyOptions._tag,"The adFS request was successful!");
		
	}
	
	
	
}
