/*
 * Keeps play-time statistics in one private SharedPreferences file: a current-game counter, an
 * all-time total, and up to five best times for each level and difficulty pair. AddGameTime grows
 * both counters, ClearGameTime resets only the current one, and UpdateBestTime merges the current
 * counter into the stored best list, so it belongs after the last AddGameTime of a game. Every
 * access goes through MainActivity.instc, which must be set before any call. Two formatters turn
 * millisecond durations into text.
 */
package com.pridarel.roses.Game;

import android.content.Context;
import android.content.SharedPreferences;

import com.pridarel.roses.Activities.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

public class MyGameTime {
	private static final String cTime = "gameTime";
	private static final String cTimeGame = "TimeGame";
	private static final String cTimeAll = "TimeAll";
	
	public static void ClearGameTime(){
		SharedPreferences sPref;
	    SharedPreferences.Editor sEdit;
	    sPref = MainActivity.instc.getSharedPreferences(cTime, Context.MODE_PRIVATE);
	    sEdit = sPref.edit();
	    sEdit.putLong(cTimeGame, 0);
	    sEdit.commit();
	}
	
	public static void AddGameTime(long ATime){
		SharedPreferences sPref;
	    SharedPreferences.Editor sEdit;
	    long tThis;
	    long tAll;

	    sPref = MainActivity.instc.getSharedPreferences(cTime, Context.MODE_PRIVATE);
	    tThis = sPref.getLong(cTimeGame, 0);
	    // Negative stored values count as zero before adding, so a bad counter restarts from zero
	    // instead of growing from below it.
	    tThis = (tThis < 0)?0:tThis;
	    tAll = sPref.getLong(cTimeAll, 0);
	    tAll = (tAll < 0)?0:tAll;
	    
	    sEdit = sPref.edit();
	    sEdit.putLong(cTimeGame, tThis + ATime);
	    sEdit.putLong(cTimeAll, tAll + ATime);
	    sEdit.commit();
	}
	
	public static long GetGameTime(){
		SharedPreferences sPref;
		SharedPreferences.Editor sEdit;
		long res;
		
		sPref = MainActivity.instc.getSharedPreferences(cTime, Context.MODE_PRIVATE);
		res = sPref.getLong(cTimeGame, 0);
		// A negative stored value is reset to zero in storage as well as in the result.
		if(res < 0){
			res = 0;
			
			sEdit = sPref.edit();
		    sEdit.putLong(cTimeGame, 0);
		    sEdit.commit();
		}
		
		return res;
	}
	
	public static long GetAllTime(){
		SharedPreferences sPref;
		SharedPreferences.Editor sEdit;
		long res;
		
		sPref = MainActivity.instc.getSharedPreferences(cTime, Context.MODE_PRIVATE);
		res = sPref.getLong(cTimeAll, 0);
		if(res < 0){
			res = 0;
			
			sEdit = sPref.edit();
		    sEdit.putLong(cTimeAll, 0);
		    sEdit.commit();
		}
		
		return res;
	}
	
	//---------------------------------------------------------------------------
	
	private static String getKeyBT(int AIdx, int ALevel, int ADiff){
		// For example, index 2 of level 3 at difficulty 1 gives the key bt_L3_D1_2.
		return "bt_L" + ALevel + "_D" + ADiff + "_" + AIdx;
	}
	
	public static void UpdateBestTime(int ALevel,  int ADiff){
	    SharedPreferences sPref;
	    SharedPreferences.Editor sEdit;
	    
		long tThis;
		sPref = MainActivity.instc.getSharedPreferences(cTime, Context.MODE_PRIVATE);
		tThis = sPref.getLong(cTimeGame, 0);
		
		long[] tRecords = GetBestTime(ALevel, ADiff);
		// The spare sixth slot takes the candidate. After the ascending sort, zeros (empty slots)
		// come first and the loop skips them, so the five smallest positive times are kept. For
		// example, stored {30,50,0,0,0} with a current time of 40 sorts to {0,0,0,30,40,50} and is
		// saved as 30, 40, 50.
		tRecords[5] = tThis;
		Arrays.sort(tRecords);
		
		sEdit = sPref.edit();
		int j = 0;
		for(int i = 0; i < tRecords.length; i++){
			if(tRecords[i] > 0){
				sEdit.putLong(getKeyBT(j, ALevel, ADiff), tRecords[i]);
				j++;
				if(j == 5){
					break;
				}
			}
		}
		sEdit.commit();
	}
	
	public static long[] GetBestTime(int ALevel, int ADiff){
		SharedPreferences sPref;
		sPref = MainActivity.instc.getSharedPreferences(cTime, Context.MODE_PRIVATE);
		
		// Missing entries read as 0, meaning no record. The sixth element is always 0 and exists
		// only as the slot UpdateBestTime fills.
		long[] tRecords = {
				sPref.getLong(getKeyBT(0, ALevel, ADiff), 0),
				sPref.getLong(getKeyBT(1, ALevel, ADiff), 0),
				sPref.getLong(getKeyBT(2, ALevel, ADiff), 0),
				sPref.getLong(getKeyBT(3, ALevel, ADiff), 0),
				sPref.getLong(getKeyBT(4, ALevel, ADiff), 0),
				0
		};
		
		return tRecords;
	}
	
	//---------------------------------------------------------------------------
	
	@SuppressWarnings("deprecation")
	public static String FormatTime(long millis){
		String time;
		// Each unit is taken from the total and wrapped to its range. For example, 3,725,000 ms
		// gives 5 sec, 2 min and 1 h, so the result reads 1h, 2min, 5sec. Zero parts are omitted,
		// and anything under one second gives 0 sec.
		int seconds = (int) (millis / 1000) % 60 ;
		int minutes = (int) ((millis / (1000*60)) % 60);
		int hours   = (int) ((millis / (1000*60*60)) % 24);
		int days = (int) ((millis / (1000*60*60*24)) % 365);
		// A long factor is used because a 365-day year in milliseconds exceeds the int range. Days
		// wrap at 365.
		int years = (int) ((millis / (1000L*60*60*24*365)));
		
		ArrayList<String> timeArray = new ArrayList<String>();
		if (years > 0){
			timeArray.add(String.valueOf(years) + "y");
		}
		if (days > 0){
			timeArray.add(String.valueOf(days) + "d");
		}
		if (hours > 0){
			timeArray.add(String.valueOf(hours) + "h");
		}
		if (minutes > 0){
			timeArray.add(String.valueOf(minutes) + "min");
		}
		if (seconds > 0){
			timeArray.add(String.valueOf(seconds) + "sec");
		}
		
		time = "";
		for (int i = 0; i < timeArray.size(); i++){
			time += timeArray.get(i);
			if(i != (timeArray.size() - 1)){
				time += ", ";
			}
		}
		if(time == ""){
			time = "0 sec";
		}
		return time;
	}
	
	@SuppressWarnings("deprecation")
	public static String FormatGameTime(long millis){
		// Formatting in GMT makes the date formatter print the duration itself, so 3,725,000 ms
		// gives 01:02:05. HH wraps after 24 hours.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
		return sdf.format(millis);
	}
}
