/*
 * An AndEngine activity that shows a menu for picking one of four levels and hands the pick back
 * to the calling activity as its result. onCreate reads the current difficulty from the starting
 * intent and loads an ad. The engine then calls onCreateResources, which builds the texture
 * holders, before onCreateScene, which draws them and builds the menu scene. A menu item or the
 * Back key ends the activity, with RESULT_OK and a level index or with RESULT_CANCELED. The diff
 * ad controller is paused and resumed with the activity and cleared when it is destroyed.
 */
package com.pridarel.roses.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.pridarel.roses.Ads.MyAdManagerI;
import com.pridarel.roses.Game.MyEngines;
import com.pridarel.roses.Scenes.MySceneDiff;
import com.pridarel.roses.Textures.MyTexturesDiff;
import com.pridarel.roses.Textures.MyTexturesMenuBckg;
import com.pridarel.roses.Utils.MyPersist;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class DiffActivity extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener
{
	private int currDiff = 0;
	public static final int MENU_L1 = 0;
	public static final int MENU_L2 = 1;
	public static final int MENU_L3 = 2;
	public static final int MENU_L4 = 3;
	
	public static final int MENU_BACK = 4;
	
	private MenuScene menuScene;

	private MyTexturesMenuBckg mTexturesMenuBckg;
	private MyTexturesDiff mTextures;
		
	@Override
	protected void onCreate(Bundle pSavedInstanceState) 
	{
		super.onCreate(pSavedInstanceState);
		// Falls back to difficulty 0 when the caller passed no value under MyPersist.cGameDiff.
		currDiff = getIntent().getIntExtra(MyPersist.cGameDiff, 0);
		MyAdManagerI.getDiffAdController(this).loadAd();
	}
	
	@Override
	protected void onDestroy()
	{
		// Drops the texture references and clears the diff ad controller before the base teardown
		// runs.
		mTexturesMenuBckg = null;
		mTextures = null;
		MyAdManagerI.ClearDiffAC();
		super.onDestroy();
	}
	
	@Override
	public EngineOptions onCreateEngineOptions() 
	{
	    return MyEngines.getEngineOptions();
	}
	
	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception 
	{
		// These holders must exist before onCreateScene, because loadResources and loadScenes use
		// them there.
		mTextures = new MyTexturesDiff();
		mTextures.Init(this);
		
		mTexturesMenuBckg = new MyTexturesMenuBckg(this);
		
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception 
	{
		// Order matters here: the background is created first and only then attached to the menu
		// scene that loadScenes builds.
		loadResources();       
    	loadScenes();
    	pOnCreateSceneCallback.onCreateSceneFinished(this.menuScene);
	}

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception 
	{
		// Makes the menu scene the active scene.
		mEngine.setScene(this.menuScene);
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,	float pMenuItemLocalX, float pMenuItemLocalY) 
	{
		// Item IDs 0 to 3 map straight onto level indices, so MENU_L3 (2) returns level 2. An
		// unknown ID returns false, which leaves the click unhandled.
		boolean b = true;
		switch (pMenuItem.getID()) 
		{
		case MENU_L1:
			finishSelect(0);
			break;
		case MENU_L2:
			finishSelect(1);
			break;
		case MENU_L3:
			finishSelect(2);
			break;
		case MENU_L4:
			finishSelect(3);
			break;
		case MENU_BACK:
			cancelSelect();
			break;
		default:
			b = false;
		}
		return b;
	}
	
	@Override
	protected synchronized void onResume() 
	{
		super.onResume();
		MyAdManagerI.getDiffAdController(this).resumeAd();
	}
	
	@Override
	protected void onPause() 
	{
		// The ad is paused before the base class pauses the engine.
		MyAdManagerI.getDiffAdController(this).pauseAd();
		super.onPause();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		boolean b = true;
		// Only the press of a key acts here. Back cancels the choice, Menu replays the menu
		// scene's animations, and any other key goes to the base class.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
		{
			cancelSelect();
		}
		else
			if(keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN)
			{
				menuScene.buildAnimations();
			}
			else 
				b = super.onKeyDown(keyCode, event);
		return b;
	}
	
	private void finishSelect(int ALevel)
	{
		// Returns the chosen level under MyPersist.cGameLevel with RESULT_OK, then closes the
		// activity.
		Intent data = new Intent();
		data.putExtra(MyPersist.cGameLevel, ALevel);
		setResult(Activity.RESULT_OK, data);
		finish();
	}

	private void cancelSelect()
	{
		// Sends back an empty intent marked RESULT_CANCELED, so the caller gets no level.
		Intent data = new Intent();
		setResult(Activity.RESULT_CANCELED, data);
		finish();
	}

	public Camera getCamera() 
	{
		return mEngine.getCamera();
	}
	
	public int getCurrDiff() 
	{
		return currDiff;
	}

	public MyTexturesDiff getmTextures()
	{
		return mTextures;
	}
	
	private void loadResources()
	{
		mTexturesMenuBckg.createBackground();
		mTextures.createMenuTexture();
	}
	
	private void loadScenes()
	{
		this.menuScene = MySceneDiff.createScene(this);
		mTexturesMenuBckg.CreateSceneBackground(this.menuScene);
	}
}
