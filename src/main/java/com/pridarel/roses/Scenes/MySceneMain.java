/*
 * Builds two things: a main menu of five alpha-blended items, and a splash scene that centres the
 * splash sprite in the picture area. In the menu, continue is enlarged and is hidden when there is
 * no game to resume. Both read textures from the activity's MyTexturesMain, and menu clicks go to
 * MainActivity by item ID.
 */
package com.pridarel.roses.Scenes;

import android.opengl.GLES20;

import com.pridarel.roses.Activities.MainActivity;
import com.pridarel.roses.MyOptions;
import com.pridarel.roses.Textures.MyTexturesMain;
import com.pridarel.roses.Utils.MySlideMenuAnimator;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.HorizontalAlign;

public class MySceneMain {
	public static MenuScene getScene(MainActivity AGame, boolean AHasGame) {
		MyTexturesMain mTextures = AGame.getmTextures();
		
		MenuScene menuScene = new MenuScene(AGame.getCamera());

		// IDs do not follow screen order: continue (MENU_CONTINUE) is added first, so the listener must go
		// by ID, not position.
		SpriteMenuItem newgameMenuItem = new SpriteMenuItem(MainActivity.MENU_NEWGAME, mTextures.mMenuNewGameTextureRegion, AGame.getVertexBufferObjectManager());
		newgameMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		SpriteMenuItem continueMenuItem = new SpriteMenuItem(MainActivity.MENU_CONTINUE, mTextures.mMenuContinueTextureRegion, AGame.getVertexBufferObjectManager());
		continueMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		SpriteMenuItem optionsMenuItem = new SpriteMenuItem(MainActivity.MENU_OPTIONS, mTextures.mMenuOptionsTextureRegion, AGame.getVertexBufferObjectManager());
		optionsMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		SpriteMenuItem moreMenuItem = new SpriteMenuItem(MainActivity.MENU_MORE, mTextures.mMenuMoreTextureRegion, AGame.getVertexBufferObjectManager());
		moreMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		SpriteMenuItem likeMenuItem = new SpriteMenuItem(MainActivity.MENU_LIKE, mTextures.mMenuLikeTextureRegion, AGame.getVertexBufferObjectManager());
		likeMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		
		// Continue is enlarged to 1.4 as the highlighted item.
		continueMenuItem.setScale(1.4f);
		
		// Without a game to resume, the continue item is only made invisible, not left out of the
		// menu.
		if(!AHasGame) {
			continueMenuItem.setVisible(false);
		}
		menuScene.addMenuItem(continueMenuItem);
		menuScene.addMenuItem(newgameMenuItem);
		menuScene.addMenuItem(optionsMenuItem);
		menuScene.addMenuItem(moreMenuItem);
		menuScene.addMenuItem(likeMenuItem);
		
		// The offset is 0, as in the difficulty menu, and animations are built after all items are
		// added.
		menuScene.setMenuAnimator(MySlideMenuAnimator.getAnimator(HorizontalAlign.CENTER, MyOptions.MENU_SPACING, 0));
		menuScene.buildAnimations();
		menuScene.setOnMenuItemClickListener(AGame);
		
		return menuScene;
	}
	
	public static Scene GetSplash(MainActivity AGame) {
		MyTexturesMain mTextures = AGame.getmTextures();
		Scene splashScene = new Scene();
		Sprite splash = mTextures.getSplash();
		// This centres the splash. For example, a splash 200 wide in a picture area 480 wide sits
		// at x 140, and the same formula sets y.
		splash.setPosition((MyOptions.PIC_WIDTH-splash.getWidth())*.5f, (MyOptions.PIC_HEIGHT-splash.getHeight())*.5f);
		splashScene.attachChild(splash);
		
		return splashScene;
	}
}
