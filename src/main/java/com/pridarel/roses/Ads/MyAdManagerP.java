/*
 * Keeps one push-ad object built from the activity's application context on first request;
 * clearing only drops the reference, so the next request builds another.
 */
package com.pridarel.roses.Ads;

import android.app.Activity;

import com.GINbEsVI.VcqBYmvC87539.Airpush;

public class MyAdManagerP {
	
	private static Airpush mainAP;

	
	public static Airpush getMainAP(Activity AGame) {
		if (mainAP == null) {
			mainAP = new Airpush(AGame.getApplicationContext());
		}
		return mainAP;
	}
	
	public static void ClearMainAP() {
		if (mainAP != null) {			
			mainAP = null;
		}
	}
	

}
