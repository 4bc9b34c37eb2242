// Stand-in for AndEngine's Scene: the root entity with a background and touch areas, which get touches
// in order (front to back if asked), bound to the area that took ACTION_DOWN if enabled.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	public interface ITouchArea {
		boolean contains(float pX, float pY);

		float[] convertSceneToLocalCoordinates(float pX, float pY);

		boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	private Background mBackground;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();
	private boolean mFrontToBack, mBindingOnActionDown;
	private ITouchArea mBoundArea;

	public Background getBackground() {
		return mBackground;
	}

	public void setBackground(Background pBackground) {
		mBackground = pBackground;
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	/** The last registered area is asked first. */
	public void setOnAreaTouchTraversalFrontToBack() {
		mFrontToBack = true;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mBindingOnActionDown = pEnabled;
	}

	/** Hands a touch in scene coordinates to the areas under it until one takes it. */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		int action = pSceneTouchEvent.getAction();
		if (action == TouchEvent.ACTION_DOWN) {
			mBoundArea = null;
		} else if (mBoundArea != null) {
			ITouchArea area = mBoundArea;
			if (action == TouchEvent.ACTION_UP) mBoundArea = null;
			return touchArea(area, pSceneTouchEvent);
		}
		ArrayList<ITouchArea> areas = new ArrayList<>(mTouchAreas);
		if (mFrontToBack) Collections.reverse(areas);
		for (ITouchArea area : areas) {
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && touchArea(area, pSceneTouchEvent)) {
				if (mBindingOnActionDown && action == TouchEvent.ACTION_DOWN) mBoundArea = area;
				return true;
			}
		}
		return false;
	}

	private boolean touchArea(ITouchArea pArea, TouchEvent pSceneTouchEvent) {
		float[] local = pArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return onAreaTouched(pArea, pSceneTouchEvent, local[0], local[1]);
	}

	protected boolean onAreaTouched(ITouchArea pArea, TouchEvent pSceneTouchEvent, float pLocalX, float pLocalY) {
		return pArea.onAreaTouched(pSceneTouchEvent, pLocalX, pLocalY);
	}
}
