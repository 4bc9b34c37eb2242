/*
 * Saves and loads game settings through IGameSettings in the preferences object returned by
 * MainActivity.instc.getPref(), storing level and difficulty as strings and the two flags as
 * booleans. LoadPrefs and getCurrLevel read the same keys back, with defaults for absent values.
 * hasGame instead reads the separate private preferences file named by cGame.
 */
package com.pridarel.roses.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pridarel.roses.Activities.MainActivity;

import org.andengine.ui.activity.BaseGameActivity;

public class MyPersist {



      public static final String cGame = "Game"; // our game fname
      public static final String cSprtCount = "SprCount"; // count sprites in cache
      public static final String cContinue = "continue";
      public static final String cCompleted = "completed";

      public static final String cGameLevel = "GameLevel";

      public static final String cGameDiff = "GameDiff";
      public static final String cGameMusic = "GameMusic";
      public static final String cGameBack = "GameBack";

     private static SharedPreferences mPref;



  public static void  SavePrefs(IGameSettings AGame){
      // for global
      SharedPreferences.Editor ed = MainActivity.instc.getPref().edit();

      // Every key in this preferences object is removed before the four settings are written, so
      // anything else stored there does not survive a save.
      ed.clear();
      // Numbers are stored as strings, so readers must use Integer.parseInt, which throws
      // NumberFormatException on a non-numeric value.
      ed.putString(  cGameLevel ,  Integer.toString(  AGame.getGameLevel()));
      ed.putString(  cGameDiff , Integer.toString(   AGame.getGameDiff()));
      ed.putBoolean(cGameMusic,    AGame.getGameMusic());
      ed.putBoolean(cGameBack,    AGame.getGameBack());
      ed.commit();

  }

   public  static void  LoadPrefs(IGameSettings AGame){
      SharedPreferences sPref = MainActivity.instc.getPref();

       // Missing keys give level 0, difficulty 1 (normal in MyDiff), and both flags true.
       AGame.setGameLevel( Integer.parseInt( sPref.getString(cGameLevel, "0")) )  ;
       AGame.setGameDiff( Integer.parseInt( sPref.getString(cGameDiff, "1")) );
       AGame.setGameMusic( sPref.getBoolean(cGameMusic, true));
       AGame.setGameBack(sPref.getBoolean(cGameBack,true));
  }


  /**
   * Each call reassigns the static mPref.
   */
  public static  boolean hasGame(BaseGameActivity AGame){
      // The result is true only when a positive sprite count was stored.
      mPref = AGame.getSharedPreferences(cGame, Context.MODE_PRIVATE);
     return mPref.getInt(cSprtCount, 0) > 0;
   }

    /**
     * Uses the same key and default "0" as LoadPrefs, so both report the same level.
     */
    public static int getCurrLevel() {
       return Integer.parseInt(  MainActivity.instc.getPref().getString(cGameLevel, "0"));
    }
}
