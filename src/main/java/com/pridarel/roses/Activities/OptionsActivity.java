package com.pridarel.roses.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.pridarel.roses.R;

/**
 * Edits difficulty, music and background in the default shared preferences, the file that
 * MyPersist reads. Leaving it returns RESULT_OK with an empty Intent, since MainActivity only
 * reloads the settings for a result with data.
 */
public class OptionsActivity extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.pref);
		setResult(RESULT_OK, new Intent());
	}
}
