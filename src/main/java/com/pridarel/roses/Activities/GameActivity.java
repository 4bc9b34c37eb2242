/*
 * Runs one puzzle board on an AndEngine surface placed below an ad banner. Android creation reads
 * the continue flag, level and background flag from the launching intent. The engine callbacks
 * then build the textures, the main scene, a HUD with a clock and a progress figure, and a
 * repeating one-second clock. One second after population, prefs are loaded, and saved pieces too
 * when continuing. NewGame then either keeps the pieces already in the scene or cuts and animates
 * a fresh board. parkSprite moves finished pieces onto the background sprite, and checkCompleted
 * ends the board once the main scene is empty.
 */
package com.pridarel.roses.Activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pridarel.roses.Ads.MyAdManagerM;
import com.pridarel.roses.Ads.MyMCFSListener;
import com.pridarel.roses.Ads.MyMCListener;
import com.pridarel.roses.Game.MyCutAnimator;
import com.pridarel.roses.Game.MyCutter;
import com.pridarel.roses.Game.MyEngines;
import com.pridarel.roses.Game.MyGamePersist;
import com.pridarel.roses.Game.MyGameTime;
import com.pridarel.roses.Game.MySpriteData;
import com.pridarel.roses.MyOptions;
import com.pridarel.roses.R;
import com.pridarel.roses.Scenes.MySceneGame;
import com.pridarel.roses.Textures.MyTexturesBckg;
import com.pridarel.roses.Textures.MyTexturesGame;
import com.pridarel.roses.Utils.IGameSettings;
import com.pridarel.roses.Utils.MyDiff;
import com.pridarel.roses.Utils.MyPersist;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class GameActivity extends BaseGameActivity implements IGameSettings {
	
	/**
	 * Taken from the intent, default true; it decides whether saved pieces are loaded and whether
	 * stored game time is added to the clock on resume.
	 */
	private boolean continueGame = false; 
	
	private boolean gameMusic;
	private boolean gameBack;
	private int gameLevel; 
	private int gameDiff;
	
	/**
	 * Set once the main scene empties; while true, pausing counts time only up to mEndTime and the
	 * clock handler stays unregistered.
	 */
	public boolean finished = false;
	private long mEndTime;
	private View bnrMC;
	private MyMCListener mcListener;
	private FrameLayout flMC;
	
	/**
	 * dX, dY and dDelta are only read through getters in this class; dMin starts at 100 and is
	 * replaced by setGameDiff.
	 */
	private int dX = 0;
	private int dY = 0;
	private int dMin = 100;
	private int dDelta = 20;
	private Rectangle moveRect;
	private Sprite currSprite;
	private MyTexturesGame mTextures;
	private MyTexturesBckg mTexturesBckg;
	private Text sprTime;
	private Text sprProgress;
	private Scene mainScene;
	private boolean loadedGame;
	private Font mFont;

    private TimerHandler gameTimer;
    /**
     * mStartTime is the wall-clock start of the current timing stretch, reset on resume and on a
     * new board; mTimePlayed is the milliseconds shown on the HUD clock.
     */
    private long mStartTime = 0;
    private long mTimePlayed = 0;

    /**
     * Turns the background on by default; onCreate then overwrites it from the intent.
     */
    public GameActivity() {
		this.gameBack = true;
	}

    
	@Override
	public EngineOptions onCreateEngineOptions() {
		return MyEngines.getEngineOptions();
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		
		mTextures = new MyTexturesGame();
		mTextures.Init(this);
		
		// A bold, antialiased, 32-pixel white font on a 256 by 256 texture; both HUD texts use it.
		this.mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 
				256, 
				256, 
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 
				32, 
				true, 
				Color.WHITE_ARGB_PACKED_INT
			);
		this.mFont.load();

		mTexturesBckg = new MyTexturesBckg(this);
		
	    pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// InitScenes must run first, because loadScenes draws the background into mainScene and
		// loadHUD creates sprTime, which the clock timer created last writes to.
		InitScenes();
		loadResources();
		loadScenes();
		
		this.mEngine.setScene(mainScene);
	      createTimer();
	    
	    pOnCreateSceneCallback.onCreateSceneFinished(this.mainScene);
	}

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
    	// Defers loading by one second on the update thread; the handler unregisters itself so it
    	// fires only once, then loads state before NewGame checks whether the scene already holds
    	// pieces.
    	mEngine.registerUpdateHandler(new TimerHandler(1, new ITimerCallback()
        {
            public void onTimePassed(final TimerHandler pTimerHandler)
            {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                LoadState(continueGame);
                NewGame();
            }
        }));

        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		
		final Intent intent = getIntent();
		// Missing extras default to continuing, level 0 and background on.
		continueGame = intent.getBooleanExtra(MyPersist.cContinue, true);
		this.gameLevel = intent.getIntExtra(MyPersist.cGameLevel, 0);
		this.gameBack = intent.getBooleanExtra(MyPersist.cGameBack, true);
	}

	@Override
	protected void onDestroy() {
		// State is saved first, while the scene and texture references are still held.
		SaveState();
		mTexturesBckg = null;
		mTextures = null;
		super.onDestroy();
	}
	@Override
	protected void onSetContentView() {
		// Builds a vertical layout over the back drawable: a banner frame on top that wraps its
		// content, then a frame holding the render surface.
		LinearLayout llMain = new LinearLayout(this);
		llMain.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llmp = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT); 
        llmp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL; 
        llMain.setBackgroundResource(R.drawable.back); 

		mRenderSurfaceView = new RenderSurfaceView(this); 
		mRenderSurfaceView.setRenderer(mEngine, this);

		FrameLayout flGame = new FrameLayout(this);
	    FrameLayout.LayoutParams flgp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT); 
	    flgp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL; 
	    flGame.setLayoutParams(flgp);

	    FrameLayout flBnr = new FrameLayout(this);
	    FrameLayout.LayoutParams flbp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT); 
	    flbp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP; 
	    flBnr.setLayoutParams(flbp);
	    this.flMC = flBnr;

	    // The surface view's params are copied from AndEngine's defaults, then centred
	    // horizontally and stretched vertically.
	    FrameLayout.LayoutParams gp = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) BaseGameActivity.createSurfaceViewLayoutParams()); 
		gp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.FILL_VERTICAL; 

		bnrMC = MyAdManagerM.GetGameM(this);
		mcListener = new MyMCListener(this);
	    flBnr.addView(bnrMC); 
	    llMain.addView(flBnr); 
		flGame.addView(mRenderSurfaceView, gp); 
	    llMain.addView(flGame); 
	    setContentView(llMain, llmp); 
	    // The ad listener is shown and asked for an ad only after setContentView, and the banner
	    // is then raised above its siblings.
	    mcListener.Show();
	    mcListener.GetAd();
	    bnrMC.bringToFront();
	  }

	 @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean OK = false;
	    // Back finishes with the not-completed result and consumes the event; other keys go to the
	    // base class.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
	    	finishGame(false);
	    	OK = true;
	    }
	    else
		    OK = super.onKeyDown(keyCode, event);
	    	
	    return OK;
	}
	

   @Override
    public synchronized void onPauseGame() {
    	MainActivity.instc.getmMusics().PauseMusic();
    	super.onPauseGame();
    	// Pausing mid-game adds the elapsed time and ends the activity. After completion, only
    	// time up to mEndTime is added, so idle time after the last piece is not counted (nothing,
    	// once resumed after it).
    	if (!finished) {
    		MyGameTime.AddGameTime(System.currentTimeMillis() - mStartTime);
    		finishGame(false);
    	}
    	else
    		MyGameTime.AddGameTime(Math.max(0, mEndTime - mStartTime));
    }

    @Override
	public synchronized void onResumeGame() {
	    super.onResumeGame();
    	// Each resume starts a new timing stretch; when continuing, the stored game time is added
    	// to the displayed clock.
    	mStartTime = System.currentTimeMillis();
    	if (this.continueGame) mTimePlayed += MyGameTime.GetGameTime();
	}
 
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
       	// Relies on the menu resource listing the background item first and the music item second;
       	// each title offers the opposite of the current state.
       	menu.getItem(0).setTitle(this.gameBack ? "disable background" : "enable background");
       	menu.getItem(1).setTitle(this.gameMusic ? "disable music" : "enable music");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean OK = true;
        switch (item.getItemId()) {
        case R.id.miBckg:
           	setGameBack(!this.gameBack);
            break;
        case R.id.miMusic:
           	setGameMusic(!this.gameMusic);
            break;
        case R.id.miNext:
        	// Advances the level and persists it before rebuilding the board.
        	setGameLevel(MainActivity.GetNextLevel(this.gameLevel));
        	MyPersist.SavePrefs(this);
        	// The board is rebuilt on the update thread, not beside it from the UI thread.
           	runOnUpdateThread(new Runnable() {
           		public void run() {
           			startNewGame();
           		}
           	});
            break;
        case R.id.miResetGame:
           	runOnUpdateThread(new Runnable() {
           		public void run() {
           			startNewGame();
           		}
           	});
            break;
        case R.id.miBackMenu:
        	finishGame(false);
            break;
        default:
        	OK = false;
        }
		return OK;
	}
	
	private void loadResources() {
		// The textures depend on the intent's level, and gameBack chooses which background is
		// prepared.
		mTexturesBckg.createBackground(this.gameLevel, this.gameBack);
		mTextures.createColorBig(gameLevel);
	}

	private void InitScenes() {
		mainScene = MySceneGame.GetScene();
	}

	private void loadHUD(){
	      HUD hud = new HUD();

	      // In AndEngine the placeholder's length sets the Text's character capacity, so later
	      // strings must fit it; the progress text's longest value, "100% ", is five characters.
	      this.sprTime = new Text(0, 0, mFont, "00:00:00", new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager()); 
	      this.sprTime.setX(0);
	      this.sprTime.setColor(Color.WHITE);

	      this.sprProgress = new Text(0, 0, mFont, "_____", new TextOptions(HorizontalAlign.RIGHT), getVertexBufferObjectManager()); 
	      // Right-aligns the progress text by its placeholder width.
	      this.sprProgress.setX(mEngine.getCamera().getWidth() - this.sprProgress.getWidth());

	      hud.attachChild(this.sprTime);
	      hud.attachChild(this.sprProgress);

	      // Places the HUD strip at the bottom: camera height minus the height of one text line.
	      hud.setY(mEngine.getCamera().getHeight() - this.sprTime.getHeight());

	      mEngine.getCamera().setHUD(hud);
	}
	
	private void loadScenes() {
		mTexturesBckg.CreateSceneBackground(this.mainScene, this.gameBack);
		// A shown background picture is made translucent to MyOptions.bckgColorAlpha.
		if (this.gameBack) getBckgSprite().setAlpha(MyOptions.bckgColorAlpha);
        this.moveRect = mTextures.GetMoveRect();
        loadHUD();
	}

	private void SaveState() {
		MyPersist.SavePrefs(this);
		MyGamePersist.SaveObjs(this);
	}
	
	private void LoadState(boolean ALoadGame) {
		MyPersist.LoadPrefs(this);
		if (ALoadGame) MyGamePersist.LoadObjs(this);
	}
	

	private void UpdateProgress() {
		// Percentage of pieces parked on the background sprite out of those plus the main scene's
		// children, in truncating integer arithmetic: 30 parked and 70 loose gives 3000 / 100 =
		// 30, and 1 of 3 gives 100 / 3 = 33.
		this.sprProgress.setText(""+(this.getBckgSprite().getChildCount()*100)/(this.mainScene.getChildCount()+this.getBckgSprite().getChildCount())+"% ");
	}
	
	private void NewGame(){
		mTextures.changeColorBig(this.gameLevel);
		mainScene.setTouchAreaBindingOnActionDownEnabled(false); //disable update of touched objects in the scene 			
		try{
			
			// A scene that already has children is kept as it is; otherwise the clock is reset and
			// the whole picture, PIC_WIDTH by PIC_HEIGHT from the origin, is cut and the cut
			// animated.
			this.loadedGame = mainScene.getChildCount() > 0;
			
			if (!this.loadedGame) {
				MyGameTime.ClearGameTime();
				mTimePlayed = 0;
				
				MyCutter cutter = new MyCutter(this);
				cutter.CutImage(
						0, 
						0, 
						MyOptions.PIC_WIDTH,
						MyOptions.PIC_HEIGHT
					);
			    
			    MyCutAnimator animator = new MyCutAnimator(this.mainScene, 1);
			    animator.AnimateCut(this);
			}
		    
		    UpdateProgress();
		}
		finally{
			// Being in finally, touch binding is restored even if cutting throws.
			mainScene.setTouchAreaBindingOnActionDownEnabled(true); //re-enable update of touched objects in the scene 		
		}
		
	}

	@Override
	public void setGameMusic(boolean AMusic) {
		this.gameMusic = AMusic;
		if (this.gameMusic)
			MainActivity.instc.getmMusics().ResumeMusic();
		else
			MainActivity.instc.getmMusics().PauseMusic();
		
	}

	@Override
	public void setGameBack(boolean ABack) {
		// Acts only on a change, and before the scene has a background only the flag is stored.
		// On: the background colour is tinted (205, 201, 201 of 255) behind a translucent sprite.
		// Off: the sprite becomes opaque over a transparent colour.
		if (this.gameBack != ABack) {
			this.gameBack = ABack;
			if (getBckg() != null) {
				mTexturesBckg.SwitchBckg(ABack);
				if (this.gameBack) {
					getBckg().setColor(205f/255, 201f/255, 201f/255);
					getBckgSprite().setAlpha(MyOptions.bckgColorAlpha);
				}
				else {
					getBckgSprite().setAlpha(1);
					getBckg().setColor(Color.TRANSPARENT);
				}
			}
		}
	}

	@Override
	public void setGameDiff(int ADiff) {
		this.gameDiff = ADiff;
		// The difficulty code is stored as is and decoded into dMin.
		this.dMin = MyDiff.decodeDiff(ADiff);
	}

	@Override
	public void setGameLevel(int ALevel) {
		this.gameLevel = ALevel;
		// A level change swaps the background at once.
		mTexturesBckg.ChangeBackground(this.gameLevel);
	}

	public void checkCompleted() {
		// Completion means no children are left in the main scene. This freezes the end time for
		// onPauseGame, discards the saved game, stops the clock, and posts the full-screen
		// listener to the UI thread.
		if (this.mainScene.getChildCount() == 0) {
			this.finished = true;
			this.mEndTime = System.currentTimeMillis();
	    	MyGamePersist.ClearSavedGame();
	    	this.mEngine.unregisterUpdateHandler(gameTimer);

	        runOnUiThread(new Runnable(){ 
	            public void run() { 
	    			MyMCFSListener mfs = new MyMCFSListener(GameActivity.this);
	    			mfs.FS();
	            } 
	        });
		}
	}
	
	/**
	 * Reports completion under MyPersist.cCompleted with RESULT_OK, then closes; every call in
	 * this class passes false.
	 */
	public void finishGame(boolean AFinished) {
		final Intent intent = new Intent();
		intent.putExtra(MyPersist.cCompleted, AFinished);
		setResult(RESULT_OK, intent);
		finish();			
	}

	public void parkSprite(Sprite ASprite) {
		// The sprite is detached before it is attached to the background sprite, because an
		// AndEngine entity can have only one parent. It then returns to its stored original
		// position, its tag is reset to 0, and it stops being the current sprite. Sprites without
		// user data only lose the moveRect.
		if (this.moveRect.hasParent()) this.moveRect.detachSelf();
    	if (ASprite.getUserData() != null) {
    		MySpriteData oData = (MySpriteData) ASprite.getUserData();
    		ASprite.setTag(0);
    		ASprite.detachSelf();
    		this.setCurrSprite(null);

    		getBckgSprite().attachChild(ASprite);
    		ASprite.setX(oData.getOrigX());	
    		ASprite.setY(oData.getOrigY());	
    		
    		this.UpdateProgress();
    		if (this.gameMusic) MainActivity.instc.getmMusics().Click();
    		
    		// Re-sorts the main scene's remaining children by z-index.
    		this.mainScene.sortChildren();
    	}
	}
	
	private void startNewGame() {
		// Adds the time since the last stretch began to the stored game time, then restarts the
		// stretch.
		long newStartTime = System.currentTimeMillis();
    	MyGameTime.AddGameTime(newStartTime - mStartTime);
    	mStartTime = newStartTime;
    	// After a finished board, the new board is unfinished again and its clock runs.
    	if (finished) {
    		finished = false;
    		this.mEngine.registerUpdateHandler(gameTimer);
    	}
    	MyGamePersist.ClearSavedGame();
		// Clearing runs before NewGame, which cuts a fresh board only when the main scene has no
		// children.
		MyGamePersist.ClearGame(this);
		NewGame();
	}

	private void createTimer() {
		// The handler advances the clock by exactly 1000 ms per tick instead of reading the wall
		// clock; checkCompleted unregisters it and startNewGame registers it again.
		gameTimer = new TimerHandler(1, new ITimerCallback()
        {
            public void onTimePassed(final TimerHandler pTimerHandler)
            {
            	mTimePlayed += 1000;
            	sprTime.setText(MyGameTime.FormatGameTime(mTimePlayed));
            }
        });

		gameTimer.setAutoReset(true);

        mEngine.registerUpdateHandler(gameTimer);
	}
	
	 
	public Sprite getBckgSprite(){
		// Parked pieces are children of this sprite, which makes its child count the numerator of
		// the progress figure.
		return getBckg().getSprite();
	}
	   
	private SpriteBackground getBckg(){
		// Assumes the main scene's background is a SpriteBackground.
		return (SpriteBackground)this.mainScene.getBackground();
	}
	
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

	public MyTexturesGame getmTextures() {
		return mTextures;
	}

	public int getdX() {
		return dX;
	}
	
	public int getdY() {
		return dY;
	}

	public int getdMin() {
		return dMin;
	}

	public Scene getMainScene() {
		return mainScene;
	}

	public int getdDelta() {
		return dDelta;
	}

	public Rectangle getMoveRect() {
		return moveRect;
	}

	public Sprite getCurrSprite() {
		return currSprite;
	}

	public void setCurrSprite(Sprite currSprite) {
		this.currSprite = currSprite;
	}

	public View getBnrMC() {
		return bnrMC;
	}

	public FrameLayout getFlMC() {
		return flMC;
	}

}
