// Stand-in for AndEngine's SlideMenuAnimator: the alignment, spacing, ease and measures a menu layout
// uses; the game's subclass (Utils/MySlideMenuAnimator) supplies the layout itself.
package org.andengine.entity.scene.menu.animator;

import java.util.ArrayList;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SlideMenuAnimator {
	protected final HorizontalAlign mHorizontalAlign;
	protected final float mMenuItemSpacing;
	protected final IEaseFunction mEaseFunction = (pSecondsElapsed, pDuration) -> pSecondsElapsed / pDuration;

	public SlideMenuAnimator(HorizontalAlign pHorizontalAlign, float pMenuItemSpacing) {
		mHorizontalAlign = pHorizontalAlign;
		mMenuItemSpacing = pMenuItemSpacing;
	}

	/** Lays the items out for a camera of the given size. */
	public abstract void buildAnimations(ArrayList<IMenuItem> pMenuItems, float pCameraWidth, float pCameraHeight);

	/** The widest scaled width. */
	protected float getMaximumWidth(ArrayList<IMenuItem> pMenuItems) {
		float width = 0;
		for (IMenuItem item : pMenuItems) width = Math.max(width, item.getWidthScaled());
		return width;
	}

	/** The items' heights plus the spacing between them. */
	protected float getOverallHeight(ArrayList<IMenuItem> pMenuItems) {
		float height = mMenuItemSpacing * (pMenuItems.size() - 1);
		for (IMenuItem item : pMenuItems) height += item.getHeight();
		return height;
	}
}
