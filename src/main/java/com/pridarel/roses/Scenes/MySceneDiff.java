/*
 * Builds the difficulty menu of five alpha-blended sprite items, the four difficulty choices and
 * back. The current difficulty's item is enlarged, the items are laid out by the shared slide
 * animator, and clicks are reported to DiffActivity by ID.
 */
package com.pridarel.roses.Scenes;

import android.opengl.GLES20;

import com.pridarel.roses.Activities.DiffActivity;
import com.pridarel.roses.MyOptions;
import com.pridarel.roses.Textures.MyTexturesDiff;
import com.pridarel.roses.Utils.MySlideMenuAnimator;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.util.HorizontalAlign;

public class MySceneDiff {
	public static MenuScene createScene(DiffActivity AGame) {
		MyTexturesDiff mTextures = AGame.getmTextures();
		
		MenuScene menuScene = new MenuScene(AGame.getCamera());

		SpriteMenuItem miLevel1 = new SpriteMenuItem(DiffActivity.MENU_L1, mTextures.mMenuL1TextureRegion, AGame.getVertexBufferObjectManager());
		// Standard alpha blending lets transparent parts of a texture show the scene behind.
		miLevel1.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		SpriteMenuItem miLevel2 = new SpriteMenuItem(DiffActivity.MENU_L2, mTextures.mMenuL2TextureRegion, AGame.getVertexBufferObjectManager());
		miLevel2.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		SpriteMenuItem miLevel3 = new SpriteMenuItem(DiffActivity.MENU_L3, mTextures.mMenuL3TextureRegion, AGame.getVertexBufferObjectManager());
		miLevel3.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		SpriteMenuItem miLevel4 = new SpriteMenuItem(DiffActivity.MENU_L4, mTextures.mMenuL4TextureRegion, AGame.getVertexBufferObjectManager());
		miLevel4.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		SpriteMenuItem miQuit = new SpriteMenuItem(DiffActivity.MENU_BACK, mTextures.mMenuBackTextureRegion, AGame.getVertexBufferObjectManager());
		miQuit.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		
		// A current difficulty of 0 to 3 enlarges the matching item by 1.4. Any other value leaves
		// all items at normal size.
		switch (AGame.getCurrDiff()) {
			case 0:
				miLevel1.setScale(1.4f);
				break;
			case 1:
				miLevel2.setScale(1.4f);
				break;
			case 2:
				miLevel3.setScale(1.4f);
				break;
			case 3:
				miLevel4.setScale(1.4f);
				break;
		}
		
		// Items are added in their screen order, and animations are built only after all items and
		// the animator are set.
		menuScene.addMenuItem(miLevel1);
		menuScene.addMenuItem(miLevel2);
		menuScene.addMenuItem(miLevel3);
		menuScene.addMenuItem(miLevel4);
		menuScene.addMenuItem(miQuit);
		
		menuScene.setMenuAnimator(MySlideMenuAnimator.getAnimator(HorizontalAlign.CENTER, MyOptions.MENU_SPACING, 0));
		menuScene.buildAnimations();
		// Clicks go to the activity, which tells the items apart by the MENU_ IDs given at
		// construction.
		menuScene.setOnMenuItemClickListener(AGame);
		
		return menuScene;
	}
}
