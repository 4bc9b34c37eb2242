/*
 * Runs the game's main menu on AndEngine. It shows a splash scene first, then after one second
 * loads the menu textures, music and menu scene and switches to the menu. Menu clicks open the
 * difficulty, game, options and other screens for a result. onActivityResult feeds those results
 * back into the level and difficulty fields, saves them through MyPersist and shows or hides the
 * menu's first child. The main ad controller is paused before each screen it opens and resumed on
 * most returns.
 */
package com.pridarel.roses.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.pridarel.roses.Ads.MyAdManager;
import com.pridarel.roses.Ads.MyAdManagerI;
import com.pridarel.roses.Ads.MyAdManagerP;
import com.pridarel.roses.Game.MyEngines;
import com.pridarel.roses.Game.MyGameTime;
import com.pridarel.roses.Scenes.MySceneMain;
import com.pridarel.roses.Textures.MyMusic;
import com.pridarel.roses.Textures.MyTexturesMain;
import com.pridarel.roses.Textures.MyTexturesMenuBckg;
import com.pridarel.roses.Utils.IGameSettings;
import com.pridarel.roses.Utils.MyPersist;
import com.pridarel.roses.Utils.MyRater;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class MainActivity extends BaseGameActivity 
		implements MenuScene.IOnMenuItemClickListener, IGameSettings {
	
	/**
	 * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
	 * which screen returned.
	 */
	private static final int ACT_GAME = 0;
	private static final int ACT_DIFF = 1;
	private static final int ACT_OPTS = 2;
	private static final int ACT_ABOUT = 3;
	private static final int ACT_GAMEOVER = 4;
	
	private MyTexturesMain mTextures;
	private MyTexturesMenuBckg mTexturesMenuBckg;
	private MyMusic mMusics;
	
	private SharedPreferences sPref;
	
	private Scene splashScene;
	private MenuScene menuScene;
	
	/**
	 * gameLevel cycles through 0..3 via GetNextLevel. gameDiff is the difficulty sent to and taken
	 * back from the difficulty screen.
	 */
	private int gameLevel = 0;
	private int gameDiff = 0;
	private boolean gameBack = false;
	private boolean gameMusic = true;
	
	/**
	 * Stays SPLASH until the timer in onPopulateScene swaps in the menu, so onKeyDown swallows
	 * back and menu presses during the splash.
	 */
	private SceneType currentScene = SceneType.SPLASH;
	
	private boolean gameCompleted = false;
	
	private enum SceneType {
		SPLASH,
		MENU
	}
	
	public MyTexturesMain getmTextures() {
		return mTextures;
	}

	public MyMusic getmMusics() {
		return mMusics;
	}
	
	/**
	 * Static handle to the activity, assigned in onCreate.
	 */
	public static MainActivity instc;
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		sPref = PreferenceManager.getDefaultSharedPreferences(this);
		instc = this;		
		// Ad and notification controllers are started here, before the engine has built any
		// resources or scenes.
		MyAdManager.getNotifyController(getApplicationContext()).loadNotification();
		MyAdManager.getIconController(getApplicationContext()).loadIcon();
		MyAdManagerI.getMainAdController(this).loadAd();
		MyAdManagerP.getMainAP(this).startPushNotification(false);
		MyAdManagerP.getMainAP(this).startIconAd();
	}

	@Override
	protected void onDestroy() {
		// Drops texture references and clears both ad controllers before the base class tears
		// down.
		mTexturesMenuBckg = null;
		mTextures = null;
		MyAdManagerI.ClearMainAC();
		MyAdManagerP.ClearMainAP();
		super.onDestroy();
	}


	@Override
	public EngineOptions onCreateEngineOptions() {
		return MyEngines.getEngineOptions();
	}

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// Only the splash texture is loaded at this point. Menu textures, background and music are
		// built later by loadResources, once the timer fires.
		mTextures = new MyTexturesMain();
		mTextures.Init(this);
				
		mTexturesMenuBckg = new MyTexturesMenuBckg(this);
		mMusics = new MyMusic();
		mMusics.Init(this);
		mTextures.createSplashTexture();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
		
	}
	
	@Override
	public void onDestroyResources() throws Exception {
		if(mMusics!=null){
			mMusics.DestroyMusic();
		}		
		super.onDestroyResources();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
				
		this.initSplashScene();
		// The splash scene is the first scene the engine shows.
		pOnCreateSceneCallback.onCreateSceneFinished(this.splashScene);		
	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		
		// After one second, swap the splash screen for the main menu
		this.mEngine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {			
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler){
				// Unregistering inside the callback makes the timer fire once, so the menu is
				// built a single time.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				MainActivity.this.loadResources();
				MainActivity.this.loadScenes();
				// The splash's first child is detached before the engine switches to the menu
				// scene and the splash itself is detached.
				splashScene.getChildByIndex(0).detachSelf();
				mEngine.setScene(menuScene);
				currentScene = SceneType.MENU;
				splashScene.detachSelf();
				MyAdManagerI.getMainAdController(MainActivity.this).resumeAd();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	
	/**
	 * Wraps after level 3. For example, 2 gives 3, and 3 gives 0.
	 */
	public static int GetNextLevel(int ALevel){
		return ALevel < 3 ? ALevel+1 : 0;
	}
	
	private int GetNextLevel(){
		return GetNextLevel(gameLevel);
	}
	
	/**
	 * The menu scene's child at index 0 is the item that onActivityResult shows or hides as game
	 * state changes.
	 */
	private IEntity getMenuContinue(){
		return menuScene.getChildByIndex(0);
	}
	
	private void initSplashScene(){
		splashScene = MySceneMain.GetSplash(this); 
	}
	
	
	private void loadResources(){
		mTexturesMenuBckg.createBackground();
		
		mTextures.createMenuTexture();
		mMusics.createMusic();
	}
	
	private void loadScenes(){
		// Passes whether MyPersist reports a saved game when building the menu, then attaches the
		// background to it.
		menuScene = MySceneMain.getScene(this, MyPersist.hasGame(this));
		mTexturesMenuBckg.CreateSceneBackground(menuScene);
				
		MyPersist.LoadPrefs(this);				
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the menu, back opens a smart wall ad and then falls through to the default back
        // handling. On the splash, back is consumed and does nothing.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                switch(this.currentScene) {
					case MENU:	
						MyAdManagerP.getMainAP(this).startSmartWallAd();
						return super.onKeyDown(keyCode, event);

					default:
						return true; 
                }
        } else if(keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
                // The menu key rebuilds the menu animations when the menu is showing. It is
                // consumed in every scene.
                switch(this.currentScene) {
						case MENU:
							this.menuScene.buildAnimations();
                        return true; 

						default:
							return true;
                }
        }
        return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * IDs compared against pMenuItem.getID() in onMenuItemClicked.
	 */
	public static final int MENU_NEWGAME = 0;
	public static final int MENU_CONTINUE = 1;
	public static final int MENU_OPTIONS = 2;
	public static final int MENU_MORE = 3;
	public static final int MENU_LIKE = 4;
	
	
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		// Unknown IDs return false, so the click is reported as not handled.
		boolean res = true;
		switch (pMenuItem.getID()) {
		case MENU_NEWGAME:
			GameSelectDiff();
			break;
		case MENU_CONTINUE:
			GamePlay(true);
			break;
		case MENU_OPTIONS:
			GameOpts();
			break;
		case MENU_MORE:
			MyRater.GetMore(this);
			break;
		case MENU_LIKE:
			MyRater.LikeMe(this);	
			break;
		default:
			res = false;
			break;
		}
		return res;
	}
	
	
	public Camera getCamera() {
		return mEngine.getCamera();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// With no result data, no game state changes. Only the ad is resumed.
		if(data==null){
			MyAdManagerI.getMainAdController(this).resumeAd();
			return;
		}			
		switch (requestCode) {
		case ACT_GAME:			
			// Reloads preferences after a game. On completion it records the best time, advances
			// and saves the level, hides the first menu child and opens the game-over screen.
			// Otherwise that child is shown again.
			gameCompleted = data.getBooleanExtra(MyPersist.cCompleted, false);
			MyPersist.LoadPrefs(this);
			if(gameCompleted){
                MyGameTime.UpdateBestTime(gameLevel, gameDiff);
				// The finished level is captured before setGameLevel, so GameOver reports it. For
				// example, finishing level 3 saves level 0 but shows the game-over screen for 3.
				int goLevel = gameLevel;
				int newLevel = GetNextLevel();
				setGameLevel(newLevel);
				MyPersist.SavePrefs(this);
				getMenuContinue().setVisible(false);
				GameOver(goLevel,gameDiff);
			}else{
				getMenuContinue().setVisible(true);
				MyAdManagerI.getMainAdController(this).resumeAd();
			}
			break;
		case ACT_DIFF:			
			if(resultCode==RESULT_OK){				
				// Reads the int stored under the cGameLevel key, falling back to gameLevel. It
				// stores this as the difficulty, saves, and starts a game without continuing.
				setGameDiff(data.getIntExtra(MyPersist.cGameLevel, gameLevel));
				MyPersist.SavePrefs(this);
				GamePlay(false);					
			}else{
				MyAdManagerI.getMainAdController(this).resumeAd();
			}			
			break;
		case ACT_OPTS:
			// Old values are kept so a change can be detected after the options screen rewrites
			// preferences.
			int oldLevel = gameLevel;
			int oldDiff = gameDiff;
			MyPersist.LoadPrefs(this);
			// A changed level or difficulty invalidates the saved game
			if(oldLevel!=gameLevel || oldDiff!=gameDiff)
				menuScene.getChildByIndex(0).setVisible(false);
			MyAdManagerI.getMainAdController(this).resumeAd();
			break;
		case ACT_ABOUT:
			MyAdManagerI.getMainAdController(this).resumeAd();
			break;
		case ACT_GAMEOVER:
			if(resultCode==RESULT_OK){
				// A continue request from the game-over screen goes straight to difficulty
				// selection. Otherwise the ad resumes.
				boolean bContinue = data.getBooleanExtra(MyPersist.cContinue, false);
				if(bContinue){
					GameSelectDiff();
				}else{
					MyAdManagerI.getMainAdController(this).resumeAd();
				}
			}
			break;
		default:
			MyAdManagerI.getMainAdController(this).resumeAd();
			break;
		}
	}
	
	/**
	 * Starts the game screen with the continue flag, current level and background flag. Its result
	 * comes back under ACT_GAME.
	 */
	private void GamePlay(boolean AContinue){
		MyAdManagerI.getMainAdController(this).pauseAd();
		Intent intent = new Intent();
		intent.setClass(this.getApplicationContext(), GameActivity.class);
		intent.putExtra(MyPersist.cContinue, AContinue);
		intent.putExtra(MyPersist.cGameLevel, gameLevel);
		intent.putExtra(MyPersist.cGameBack, gameBack);
		startActivityForResult(intent,ACT_GAME);
	}
	
	/**
	 * Takes the level and difficulty explicitly, because gameLevel has already advanced when this
	 * is called.
	 */
	private void GameOver(int AGameLevel, int AGameDiff){
		MyAdManagerI.getMainAdController(this).pauseAd();
		Intent intent = new Intent();
		intent.setClass(this.getApplicationContext(), GameOverActivity.class);
		intent.putExtra(MyPersist.cGameLevel, AGameLevel);
		intent.putExtra(MyPersist.cGameDiff, AGameDiff);
		startActivityForResult(intent,ACT_GAMEOVER);
	}
	
	/**
	 * Sends the current difficulty and level so the difficulty screen can start from them.
	 */
	private void GameSelectDiff(){
		MyAdManagerI.getMainAdController(this).pauseAd();
		Intent intent = new Intent();
		intent.setClass(this.getApplicationContext(), DiffActivity.class);
		intent.putExtra(MyPersist.cGameDiff, gameDiff);
		intent.putExtra(MyPersist.cGameLevel, gameLevel);
		startActivityForResult(intent,ACT_DIFF);
	}
	
	private void GameOpts(){
		MyAdManagerI.getMainAdController(this).pauseAd();
		// Preferences are saved first so the options screen reads the current values. The reload
		// under ACT_OPTS then picks up the user's changes.
		MyPersist.SavePrefs(this);
		
		Intent intent = new Intent(getBaseContext(),
				OptionsActivity.class);
		startActivityForResult(intent, ACT_OPTS);
	}
	
	/**
	 * Default shared preferences fetched in onCreate.
	 */
	public SharedPreferences getPref() {
		return sPref;
	}
	
	/**
	 * These accessors implement IGameSettings over the activity's fields.
	 */
	@Override
	public int getGameLevel() {
		return gameLevel;
	}


	@Override
	public int getGameDiff() {
		return gameDiff;
	}


	@Override
	public boolean getGameMusic() {
		return gameMusic;
	}


	@Override
	public boolean getGameBack() {
		return gameBack;
	}


	@Override
	public void setGameLevel(int ALevel) {
		gameLevel = ALevel;
	}


	@Override
	public void setGameDiff(int ADiff) {
		gameDiff = ADiff;
	}


	@Override
	public void setGameMusic(boolean AMusic) {
		gameMusic = AMusic;
	}


	@Override
	public void setGameBack(boolean ABack) {
		gameBack = ABack;
	}
	
}
