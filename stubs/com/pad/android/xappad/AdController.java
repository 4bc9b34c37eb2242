// Stand-in for the notification/icon ad SDK's controller: it logs each call and shows, fetches
// and pushes nothing.
package com.pad.android.xappad;

import android.content.Context;
import android.util.Log;

public class AdController {
	private final String mId;

	public AdController(Context context, String id) {
		mId = id;
	}

	public void loadNotification() {
		Log.d("xappad", "loadNotification " + mId);
	}

	public void loadIcon() {
		Log.d("xappad", "loadIcon " + mId);
	}
}
