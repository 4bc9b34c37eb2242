// Stand-in for AndEngine's Music: keeps playing, looping and released as state, as nothing plays here.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping, mReleased;

	Music() {
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	public void release() {
		mPlaying = false;
		mReleased = true;
	}
}
