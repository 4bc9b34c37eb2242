/*
 * Shows the end-of-game screen: the last game's time, the total time, and the best times for the
 * played picture and difficulty, over that picture's background with a menu scene. Level and
 * difficulty come from the launching intent. An ad controller is loaded on creation, paused and
 * resumed with the activity, and cleared on destruction. Choosing next or pressing back finishes
 * with RESULT_OK and a cContinue flag of true or false. The rate, more and like items keep the
 * screen open.
 */
package com.pridarel.roses.Activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.pridarel.roses.Ads.MyAdManagerI;
import com.pridarel.roses.Game.MyEngines;
import com.pridarel.roses.Game.MyGameTime;
import com.pridarel.roses.MyOptions;
import com.pridarel.roses.Scenes.MySceneGameOver;
import com.pridarel.roses.Textures.MyTexturesBckg;
import com.pridarel.roses.Textures.MyTexturesGameOver;
import com.pridarel.roses.Utils.MyDiff;
import com.pridarel.roses.Utils.MyPersist;
import com.pridarel.roses.Utils.MyRater;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;

public class GameOverActivity extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener {

    /**
     * Menu item IDs that onMenuItemClicked dispatches on.
     */
    public static final int MENU_NEXT = 0;
    public static final int MENU_RATE = 1;
    public static final int MENU_MORE = 2;
    public static final int MENU_LIKE = 3;
    
    private int currLevel = 0;
    private int currDiff = 0;
	private MyTexturesBckg mTexturesBckg;
	private MyTexturesGameOver mTextures;
    private MenuScene menuScene;
    private Font mFont;
    /**
     * Ad space plus the summary text's height in pixels, set in loadScenes.
     */
    private int textHeight = 0;

	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		
		final Intent intent = getIntent();
		this.currLevel = intent.getIntExtra(MyPersist.cGameLevel, 0);
		this.currDiff = intent.getIntExtra(MyPersist.cGameDiff, 0);

		MyAdManagerI.getGameOverAdController(this).loadAd();
	}

	@Override
	protected void onDestroy() {
		mTexturesBckg = null;
		mTextures = null;
		MyAdManagerI.ClearGameOverAC();
		super.onDestroy();
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		return MyEngines.getEngineOptions();
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		mTextures = new MyTexturesGameOver();
		mTextures.Init(this);

		mTexturesBckg = new MyTexturesBckg(this);

		// No colour argument is given, so the library's default font colour applies.
		this.mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 
				256, 
				256, 
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 
				32
			);
		this.mFont.load();

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		loadResources();
		loadScenes();
		
		pOnCreateSceneCallback.onCreateSceneFinished(menuScene);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		this.mEngine.setScene(menuScene);

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
    
    @Override
    protected synchronized void onResume() {
    	super.onResume();
    	MyAdManagerI.getGameOverAdController(this).resumeAd();
    }

	@Override
    protected void onPause() {
    	MyAdManagerI.getGameOverAdController(this).pauseAd();
    	super.onPause();
    }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean OK = true;
	    // Back leaves without another game and the menu key replays the menu animations; both keys
	    // are consumed.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
	    	finishThis(false);
	    }
	    else if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
	    	this.menuScene.buildAnimations();
	    }
	    else
		    OK = super.onKeyDown(keyCode, event);
	    	
	    return OK;
	}
	
	private void finishThis(boolean ANewGame) {
		final Intent intent = new Intent();
		// The caller's choice of another game goes back under MyPersist.cContinue.
		intent.putExtra(MyPersist.cContinue, ANewGame);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		boolean OK = true;
		switch (pMenuItem.getID()) {
		case MENU_NEXT:
			finishThis(true);
			break;
		case MENU_RATE:
			MyRater.RateMe(this);
			break;			
		case MENU_MORE:
			MyRater.GetMore(this);
			break;			
		case MENU_LIKE:
			MyRater.LikeMe(this);
			break;			
		default:
			OK = false;
		}
		return OK;
	}

	public Camera getCamera() {
		return this.mEngine.getCamera();
	}

	public MyTexturesGameOver getmTextures() {
		return mTextures;
	}
	
	public int getTextHeight() {
		return textHeight;
	}
    
	private void loadResources() {
		mTexturesBckg.createBackground(this.currLevel, true);
		mTextures.createMenuTexture();
	}

	private Text getTextSprite() {
		Text sprText = null;
		
	    long timeGame = MyGameTime.GetGameTime();
	    long timeAll = MyGameTime.GetAllTime();
	    long[] tRecords = MyGameTime.GetBestTime(this.currLevel, this.currDiff);

	    String sBest = "BEST RESULTS\n" +
	    		"picture #"+(this.currLevel+1)+" on level "+MyDiff.decodeDiffTxt(this.currDiff);
	    
	    // j numbers only the positive records, so empty slots are skipped: records {0, 5000, 0,
	    // 7000} become lines #1 and #2.
	    int j=1;
	    for (int i=0;i<tRecords.length; i++){
	    	if (tRecords[i] > 0) {
	    		sBest = sBest+"\n#"+j+". "+MyGameTime.FormatTime(tRecords[i]);
	    		j++;
	    	}
	    }
	    
	    sprText = new Text(0, 0, this.mFont, 
	    		"\n"+
	    		"Time killed: " + MyGameTime.FormatTime(timeGame) + "\n" +
	    		"Total time killed:\n" + MyGameTime.FormatTime(timeAll)+
	    		"\n"+sBest,
	    		new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager()); 
	    // Centred horizontally as x = (camera width − text width) × 0.5, and placed just below the
	    // ad space.
	    sprText.setX((this.getCamera().getWidth()-sprText.getWidth())*0.5f);
	    sprText.setY(MyOptions.adSpace);
    
	    return sprText;
	}
    
	private void loadScenes() {

		Text sprText = getTextSprite();
		// textHeight is set before MySceneGameOver.getScene(this) runs, so anything that reads it
		// through getTextHeight gets the final value.
		this.textHeight = (int) MyOptions.adSpace + (int) sprText.getHeight();
		
		menuScene = MySceneGameOver.getScene(this);
		mTexturesBckg.CreateSceneBackground(menuScene, true);
		((SpriteBackground)menuScene.getBackground()).getSprite().setAlpha(MyOptions.bckgColorAlpha);
		menuScene.attachChild(sprText);
	}
    


}
