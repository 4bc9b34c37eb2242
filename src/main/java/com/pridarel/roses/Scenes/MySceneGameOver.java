/*
 * Builds the end-of-game menu of four alpha-blended items, with next enlarged. The items are laid
 * out by the shared slide animator, and clicks are reported to GameOverActivity.
 */
package com.pridarel.roses.Scenes;

import android.opengl.GLES20;

import com.pridarel.roses.Activities.GameOverActivity;
import com.pridarel.roses.MyOptions;
import com.pridarel.roses.Textures.MyTexturesGameOver;
import com.pridarel.roses.Utils.MySlideMenuAnimator;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.util.HorizontalAlign;

public class MySceneGameOver {
	public static MenuScene getScene(GameOverActivity AGame) {
		MyTexturesGameOver mTextures = AGame.getmTextures();
		
		MenuScene menuScene = new MenuScene(AGame.getCamera());

		// These IDs are what the click listener receives, whatever texture each item shows.
		SpriteMenuItem miNext = new SpriteMenuItem(GameOverActivity.MENU_NEXT, mTextures.mMenuNextTextureRegion, AGame.getVertexBufferObjectManager());
		miNext.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		SpriteMenuItem miRate = new SpriteMenuItem(GameOverActivity.MENU_RATE, mTextures.mMenuRateTextureRegion, AGame.getVertexBufferObjectManager());
		miRate.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		SpriteMenuItem miMore = new SpriteMenuItem(GameOverActivity.MENU_MORE, mTextures.mMenuMoreTextureRegion, AGame.getVertexBufferObjectManager());
		miMore.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		SpriteMenuItem miLike = new SpriteMenuItem(GameOverActivity.MENU_LIKE, mTextures.mMenuLikeTextureRegion, AGame.getVertexBufferObjectManager());
		miLike.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		// Only next is enlarged, to 1.4, which marks it as the highlighted choice.
		miNext.setScale(1.4f);
		
		// Items are added, and so laid out, in this order.
		menuScene.addMenuItem(miNext);
		menuScene.addMenuItem(miRate);
		menuScene.addMenuItem(miMore);
		menuScene.addMenuItem(miLike);
		
		// Here the animator's last argument is 20 plus the activity's text height, where the main
		// and difficulty menus pass 0.
		menuScene.setMenuAnimator(MySlideMenuAnimator.getAnimator(HorizontalAlign.CENTER, MyOptions.MENU_SPACING, 20 + AGame.getTextHeight()));
		menuScene.buildAnimations();
		// Clicks reach the activity carrying the MENU_ IDs set above.
		menuScene.setOnMenuItemClickListener(AGame);
		
		return menuScene;
	}
}
