// Stand-in for the push ad SDK, in the package the code imports: it logs each call and pushes
// or shows nothing.
package com.GINbEsVI.VcqBYmvC87539;

import android.content.Context;
import android.util.Log;

public class Airpush {
	public Airpush(Context context) {
	}

	public void startPushNotification(boolean test) {
		Log.d("airpush", "startPushNotification " + test);
	}

	public void startIconAd() {
		Log.d("airpush", "startIconAd");
	}

	public void startSmartWallAd() {
		Log.d("airpush", "startSmartWallAd");
	}
}
