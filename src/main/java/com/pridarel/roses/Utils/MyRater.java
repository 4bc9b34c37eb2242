package com.pridarel.roses.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pridarel.roses.MyOptions;

/**
 * Opens the store and Facebook pages named in MyOptions with a view intent.
 */
public class MyRater {

	public static void RateMe(Activity AGame) {
		OpenUrl(AGame, "market://details?id=" + MyOptions.rateUrl);
	}

	public static void GetMore(Activity AGame) {
		OpenUrl(AGame, "market://search?q=pub:" + MyOptions.moreUrl);
	}

	/**
	 * fbUrl is already URL-encoded, so it goes into the query as it is.
	 */
	public static void LikeMe(Activity AGame) {
		OpenUrl(AGame, "http://www.facebook.com/plugins/like.php?href=" + MyOptions.fbUrl);
	}

	private static void OpenUrl(Activity AGame, String AUrl) {
		AGame.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AUrl)));
	}
}
