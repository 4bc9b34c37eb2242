/*
 * Hands out one lazily created ad controller for each of three placements (main, difficulty, game
 * over), picking the small or big placement ID from the display width when the controller is
 * built. Each controller lives in a static field shared across activities until its Clear method
 * destroys the ad and nulls the field, so the next getter call builds a new one.
 */
package com.pridarel.roses.Ads;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.pad.android.iappad.AdController;

public class MyAdManagerI {
	
		private static final String diffIDsmall = "YOUR_DIFF_SMALL_AD_ID";
		private static final String diffIDbig = "YOUR_DIFF_BIG_AD_ID";
		
		private static final String gameOverIDsmall = "YOUR_GAMEOVER_SMALL_AD_ID";
		private static final String gameOverIDbig = "YOUR_GAMEOVER_BIG_AD_ID";
		
		private static final String mainIDsmall = "YOUR_MAIN_SMALL_AD_ID";
		private static final String mainIDbig = "YOUR_MAIN_BIG_AD_ID";
				
		private static AdController mainAC;
		private static AdController gameOverAC;
		private static AdController diffAC;
		
		
		/**
		 * Reads the default display's pixel width; below 468 counts as small, so a 320-wide screen
		 * gets the small ID and a 480-wide screen the big one.
		 */
		private static boolean isSmall(Activity AGame){		
			DisplayMetrics dm = new DisplayMetrics();
		    AGame.getWindowManager().getDefaultDisplay().getMetrics(dm);	    		    
		    return  dm.widthPixels < 468;		
		}
		
		private static AdController GetController(Activity AGame, String idSmall, String idBig){
			return new AdController(AGame, isSmall(AGame)? idSmall : idBig);
		}
		
		/**
		 * The Activity passed on the first call after a clear is the one the controller keeps;
		 * later calls ignore their argument until ClearMainAC runs.
		 */
		public static AdController getMainAdController(Activity AGame) {
			if (mainAC == null) {
				mainAC = GetController(AGame, mainIDsmall, mainIDbig);				
			}

			return mainAC;
		}

		public static AdController getDiffAdController(Activity AGame) {
			if (diffAC == null) {
				diffAC = GetController(AGame, diffIDsmall, diffIDbig);		
			}

			return diffAC;
		}
		
		public static AdController getGameOverAdController(Activity AGame) {
			if (gameOverAC == null) {
				gameOverAC = GetController(AGame, gameOverIDsmall, gameOverIDbig);					
			}

			return gameOverAC;
		}

		/**
		 * Does nothing when no controller exists, so calling it twice only destroys the ad once.
		 */
		public static void ClearMainAC() {
			if (mainAC != null) {
				mainAC.destroyAd();
				mainAC = null;
			}
		}

		public static void ClearDiffAC() {
			if (diffAC != null) {
				diffAC.destroyAd();
				diffAC = null;
			}
		}
		
		public static void ClearGameOverAC() {
			if (gameOverAC != null) {
				gameOverAC.destroyAd();
				gameOverAC = null;
			}
		}


}
