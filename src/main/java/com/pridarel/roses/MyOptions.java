/*
 * Holds constants shared across the app: screen and menu sizes, the grid's column and row counts,
 * a fixed portrait orientation, a background alpha and link strings. It also holds a helper that
 * rounds a number up to a power of two.
 */
package com.pridarel.roses;

import org.andengine.engine.options.ScreenOrientation;

public class MyOptions 
{
	public static final boolean testModeAP = false;

	public static final String _tag = "puzzle"; 
	
	public static final int SPLASH_WIDTH = 480;
	public static final int SPLASH_HEIGHT = 800;
	
	public static final int PIC_WIDTH = 480;
	public static final int PIC_HEIGHT = 800;

	public static final int MENU_WIDTH = 259;
	public static final int MENU_HEIGHT = 50;
	public static final int MENU_SPACING = 20;
	
	public static final int FRAME_WIDTH = 2;
	
	public static final int COLS_CNT = 2;
	public static final int ROWS_CNT = 2;
	
	public static final ScreenOrientation SCREEN_ORIENTATION = ScreenOrientation.PORTRAIT_FIXED;
	
	public static final float bckgColorAlpha = .4f;
	
	public static final String fbUrl = "http%3A%2F%2Fwww.facebook.com%2Fpages%2FExampleDev%2F000000000000000";
	public static final String moreUrl = "ExampleDev";
	public static final String rateUrl = "com.pridarel.roses";
	
	public static final float adSpace = 80;
	
	/**
	 * Doubles from 1 until the value reaches at least ANumber. For example, 480 becomes 512, 800
	 * becomes 1024, and 512 stays 512. Any input of 1 or less returns 1.
	 */
	public static int GetNextPower2(final int ANumber)
	{
	    int powof2 = 1;

	    while (powof2 < ANumber) {
	        powof2 <<= 1;
	    }
	    return powof2;
	}
}
