// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another and tells
// its listener when it starts and when the last one finishes.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifierListener mListener;
	private final IEntityModifier[] mModifiers;
	private int mCurrent;
	private boolean mStarted;

	public SequenceEntityModifier(IEntityModifierListener pListener, IEntityModifier... pModifiers) {
		mListener = pListener;
		mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pEntity) {
		if (mFinished) return 0;
		if (!mStarted) {
			mStarted = true;
			mListener.onModifierStarted(this, pEntity);
		}
		float left = pSecondsElapsed;
		while (mCurrent < mModifiers.length) {
			left -= mModifiers[mCurrent].onUpdate(left, pEntity);
			if (!mModifiers[mCurrent].isFinished()) break;
			mCurrent++;
		}
		if (mCurrent == mModifiers.length) {
			mFinished = true;
			mListener.onModifierFinished(this, pEntity);
		}
		return pSecondsElapsed - left;
	}
}
