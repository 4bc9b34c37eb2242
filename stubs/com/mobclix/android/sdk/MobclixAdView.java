// Stand-in for the banner ad SDK's view: an empty View that logs its calls. No ad can be had
// here, so a request answers its listeners with onFailedLoad on the main looper.
package com.mobclix.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

public class MobclixAdView extends View {
	/** No ad is available: the error code that a failed request reports. */
	public static final int NO_AD = -1;

	public interface Debug {
	}

	private final ArrayList<MobclixAdViewListener> mListeners = new ArrayList<MobclixAdViewListener>();
	private final ArrayList<Debug> mDebugListeners = new ArrayList<Debug>();

	public MobclixAdView(Context context) {
		super(context);
	}

	public boolean addMobclixAdViewListener(MobclixAdViewListener listener) {
		return mListeners.add(listener);
	}

	public boolean addDebugListener(Debug listener) {
		return mDebugListeners.add(listener);
	}

	public void getAd() {
		Log.d("mobclix", "getAd");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				for (MobclixAdViewListener l : new ArrayList<MobclixAdViewListener>(mListeners)) {
					l.onFailedLoad(MobclixAdView.this, NO_AD);
				}
			}
		});
	}
}
