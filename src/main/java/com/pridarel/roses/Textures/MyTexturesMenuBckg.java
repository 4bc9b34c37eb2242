/*
 * Holds the main menu background: one atlas with backmain.png at 0,0, turned into a scene
 * background. The constructor stores the activity and sets the asset base path. createBackground
 * must run before CreateSceneBackground, which needs the region. Unlike the game background, the
 * picture is fixed, with no index and no colour setting.
 */
package com.pridarel.roses.Textures;

import com.pridarel.roses.MyOptions;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class MyTexturesMenuBckg  {
	/*
     * Background
     */
    private BitmapTextureAtlas 	mBckgMenuAtlas;
    
    private TextureRegion		mBckgMenuRegion;
    
    private BaseGameActivity 	mGame;
    
    @Override
    protected void finalize() throws Throwable {
    	mBckgMenuAtlas.clearTextureAtlasSources();
    	mGame = null;
    	super.finalize();    	
    }
    
    public MyTexturesMenuBckg(BaseGameActivity aGame) {
    	mGame = aGame;
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
    }
    
    public void createBackground() {
    	// Sized the same way as the game background, from PIC_WIDTH and PIC_HEIGHT through
    	// GetNextPower2, with NEAREST filtering.
    	mBckgMenuAtlas = new BitmapTextureAtlas(mGame.getTextureManager(), MyOptions.GetNextPower2(MyOptions.PIC_WIDTH), 
    			MyOptions.GetNextPower2(MyOptions.PIC_HEIGHT), TextureOptions.NEAREST);
        
    	mBckgMenuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBckgMenuAtlas, mGame, "backmain.png", 0, 0);                       
    	mBckgMenuAtlas.load();
    }
    
    public void CreateSceneBackground(Scene aScene) {
    	// Each call wraps a new sprite on the same region in a SpriteBackground, which replaces
    	// the scene's current background.
    	Sprite bckgSprite = new Sprite(0, 0, mBckgMenuRegion, mGame.getVertexBufferObjectManager());
    	SpriteBackground bg = new SpriteBackground(bckgSprite);
        aScene.setBackground(bg);
    }    
}
