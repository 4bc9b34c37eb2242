// Stand-in for the full-screen ad SDK's view: it shows nothing. No ad can be had here, so a
// request answers its listeners with onFailedLoad on the main looper.
package com.mobclix.android.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;

public class MobclixFullScreenAdView {
	private final ArrayList<MobclixFullScreenAdViewListener> mListeners = new ArrayList<MobclixFullScreenAdViewListener>();

	public MobclixFullScreenAdView(Activity activity) {
	}

	public boolean addMobclixAdViewListener(MobclixFullScreenAdViewListener listener) {
		return mListeners.add(listener);
	}

	public void requestAndDisplayAd() {
		Log.d("mobclix", "requestAndDisplayAd");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				for (MobclixFullScreenAdViewListener l : new ArrayList<MobclixFullScreenAdViewListener>(mListeners)) {
					l.onFailedLoad(MobclixFullScreenAdView.this, MobclixAdView.NO_AD);
				}
			}
		});
	}
}
