/*
 * Builds ad controllers from a context, one for a notification ad and one for an icon ad, each
 * created fresh on every call with its fixed placement ID.
 */
package com.pridarel.roses.Ads;

import android.content.Context;

import com.pad.android.xappad.AdController;

public class MyAdManager {
	
	private static final String notifyID = "YOUR_NOTIFY_AD_ID";
	private static final String iconID = "YOUR_ICON_AD_ID";

	public static AdController getNotifyController(Context ctx){
		return new AdController(ctx, notifyID);
	}

	public static AdController getIconController(Context ctx){
		return new AdController(ctx, iconID);
	}

}
