/*
 * Loads two OGG sounds from the mfx/ assets through the activity's music manager, one looping
 * track and one non-looping click, and plays, pauses and releases them. Init must run before
 * createMusic, and createMusic before the other calls. An IOException is logged, and either field
 * may then stay null.
 */
package com.pridarel.roses.Textures;

import android.util.Log;

import com.pridarel.roses.MyOptions;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.ui.activity.BaseGameActivity;

public class MyMusic {
	private BaseGameActivity mGame;
	
	private Music mMusic;
	private Music mClick;	
	
	public void Init(BaseGameActivity aGame) {
		mGame = aGame;
	}
	
	public void createMusic() {
		// Asset names below are relative to this base path, so it is set before either sound is
		// created.
		MusicFactory.setAssetBasePath("mfx/");
		try {
			mMusic = MusicFactory.createMusicFromAsset(mGame.getMusicManager(), mGame, "killtime.ogg");
			mMusic.setLooping(true);
			
			mClick = MusicFactory.createMusicFromAsset(mGame.getMusicManager(), mGame, "click.ogg");
			mClick.setLooping(false);
		} catch (final IOException e) {
			Log.e(MyOptions._tag, e.getMessage());
		}
	}
	
	public void DestroyMusic() {
		if (mMusic != null) {
			mMusic.release();
		}
		if (mClick != null) {
			mClick.release();
		}
	}
	
	/**
	 * The null checks make pause and resume do nothing if the track was never loaded.
	 */
	public void PauseMusic() {
		if (mMusic != null && mMusic.isPlaying()) {
			mMusic.pause();
		}
	}
	
	public void ResumeMusic() {
		if (mMusic != null && !mMusic.isPlaying()) {
			mMusic.play();
		}
	}
	
	public void Click() {
		mClick.play();
	}
}
