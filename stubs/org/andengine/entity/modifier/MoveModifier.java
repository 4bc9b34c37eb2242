// Stand-in for AndEngine's MoveModifier: moves its entity from one point to another over a duration,
// along an ease curve.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends EntityModifier {
	private final float mDuration, mFromX, mToX, mFromY, mToY;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY,
			IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
		mEaseFunction = pEaseFunction;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pEntity) {
		if (mFinished) return 0;
		float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		// The small tolerance absorbs float rounding in the sum of the ticks.
		if (mSecondsElapsed >= mDuration - 1e-4f) {
			mSecondsElapsed = mDuration;
			mFinished = true;
		}
		float p = mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		pEntity.setPosition(mFromX + (mToX - mFromX) * p, mFromY + (mToY - mFromY) * p);
		return used;
	}
}
