// Stand-in for the in-app ad SDK's controller: it logs each call and shows or fetches nothing.
package com.pad.android.iappad;

import android.app.Activity;
import android.util.Log;

public class AdController {
	private final String mId;

	public AdController(Activity activity, String id) {
		mId = id;
	}

	public void loadAd() {
		Log.d("iappad", "loadAd " + mId);
	}

	public void resumeAd() {
		Log.d("iappad", "resumeAd " + mId);
	}

	public void pauseAd() {
		Log.d("iappad", "pauseAd " + mId);
	}

	public void destroyAd() {
		Log.d("iappad", "destroyAd " + mId);
	}
}
