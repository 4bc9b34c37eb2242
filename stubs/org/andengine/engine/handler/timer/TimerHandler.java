// Stand-in for AndEngine's TimerHandler: sums tick time and calls back once, or every period when
// auto-reset.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final ITimerCallback mCallback;
	private boolean mAutoReset, mFired;
	private float mSecondsElapsed;

	public TimerHandler(float pTimerSeconds, ITimerCallback pCallback) {
		mTimerSeconds = pTimerSeconds;
		mCallback = pCallback;
	}

	public void setAutoReset(boolean pAutoReset) {
		mAutoReset = pAutoReset;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mFired) return;
		mSecondsElapsed += pSecondsElapsed;
		// The small tolerance absorbs float rounding in the sum of the ticks (50 x 0.02f < 1f).
		if (mSecondsElapsed >= mTimerSeconds - 1e-4f) {
			if (mAutoReset) mSecondsElapsed -= mTimerSeconds;
			else mFired = true;
			mCallback.onTimePassed(this);
		}
	}
}
