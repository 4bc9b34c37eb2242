/*
 * Loads a notification through the notify controller from MyAdManager for every broadcast it
 * receives, without checking the intent's action.
 */
package com.pridarel.roses;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pridarel.roses.Ads.MyAdManager;

public class BootReceiver extends BroadcastReceiver 
{
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		MyAdManager.getNotifyController(context).loadNotification();
	}
}
