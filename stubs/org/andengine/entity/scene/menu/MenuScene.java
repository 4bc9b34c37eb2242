// Stand-in for AndEngine's MenuScene: a scene whose items are children and touch areas, laid out by
// its animator; a tap (DOWN then UP) on a visible item goes to the click listener.
package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.animator.SlideMenuAnimator;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX,
				float pMenuItemLocalY);
	}

	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<>();
	private SlideMenuAnimator mMenuAnimator;
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mPressedItem;

	public MenuScene(Camera pCamera) {
		mCamera = pCamera;
	}

	public void addMenuItem(IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
		attachChild(pMenuItem);
		registerTouchArea(pMenuItem);
	}

	public void setMenuAnimator(SlideMenuAnimator pMenuAnimator) {
		mMenuAnimator = pMenuAnimator;
	}

	public void buildAnimations() {
		mMenuAnimator.buildAnimations(mMenuItems, mCamera.getWidth(), mCamera.getHeight());
	}

	public void setOnMenuItemClickListener(IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	protected boolean onAreaTouched(ITouchArea pArea, TouchEvent pSceneTouchEvent, float pLocalX, float pLocalY) {
		IMenuItem item = (IMenuItem) pArea;
		if (!item.isVisible()) return false;
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			mPressedItem = item;
			return true;
		}
		// In this stub UP clicks only the item that took DOWN, and a missing listener throws,
		// while AndEngine clicks any item under UP and skips a missing listener.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && item == mPressedItem) {
			mPressedItem = null;
			return mOnMenuItemClickListener.onMenuItemClicked(this, item, pLocalX, pLocalY);
		}
		return false;
	}
}
