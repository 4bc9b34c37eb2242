/*
 * Holds one full-screen background texture for the game scene, either a numbered picture cN.png or
 * back.png from gfx/, always placed at 0,0 in a single atlas. The constructor stores the activity
 * and sets the asset base path. createBackground must run before CreateSceneBackground,
 * ChangeBackground or SwitchBckg, because they all use the atlas it creates. currIndex records
 * which numbered picture is current.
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
import org.andengine.util.color.Color;

public class MyTexturesBckg  {
	/*
     * Background
     */
    private BitmapTextureAtlas 	mBckgAtlas;
    
    private TextureRegion		mBckgRegion;
    
    private BaseGameActivity 	mGame;
    private int					currIndex = 0;
    
    public MyTexturesBckg(BaseGameActivity aGame) {
    	mGame = aGame;
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
    }
    
    @Override
    protected void finalize() throws Throwable {
    	mBckgAtlas.clearTextureAtlasSources();
    	mGame = null;
    	super.finalize();    	
    }
    
    /**
     * Turns a zero-based index into a one-based file name: index 0 gives "c1.png" and index 4
     * gives "c5.png". MyTexturesGame uses it too.
     */
    public static String getPicName(int aIndex) {
    	return "c" + (aIndex + 1) + ".png";
    }
    
    private String getPicName() {
    	return getPicName(currIndex);
    }
    
    /**
     * true picks the numbered picture for currIndex and false picks back.png. Both go at 0,0, so
     * they occupy the same area of the atlas.
     */
    private void loadBckg(boolean aBackground) {
    	
    	if (aBackground) {
    		mBckgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBckgAtlas, mGame, getPicName(), 0, 0);
    	} else { 
    		mBckgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBckgAtlas, mGame, "back.png", 0, 0);
    	}	
    }
    
    public void createBackground(int aIndex, boolean aBackground) {
    	currIndex = aIndex;
        // The atlas is sized from PIC_WIDTH and PIC_HEIGHT through MyOptions.GetNextPower2 and
        // uses NEAREST filtering.
        mBckgAtlas = new BitmapTextureAtlas(mGame.getTextureManager(), MyOptions.GetNextPower2(MyOptions.PIC_WIDTH), 
        		MyOptions.GetNextPower2(MyOptions.PIC_HEIGHT), TextureOptions.NEAREST);
        loadBckg(aBackground);
        mBckgAtlas.load();
    }
    
    public void CreateSceneBackground(Scene aScene, boolean aBackground) {
    	Sprite bckgSprite = new Sprite(0, 0, mBckgRegion, mGame.getVertexBufferObjectManager());
    	SpriteBackground bg = new SpriteBackground(bckgSprite);
    	// The flag that chose the picture also chooses the colour: a fixed RGB value for the
    	// numbered picture, transparent for back.png.
    	if (aBackground)
    		bg.setColor(0.8039216f, 0.7882353f, 0.7882353f);
    	else
    		bg.setColor(Color.TRANSPARENT);
        aScene.setBackground(bg);
    }
    
    public void ChangeBackground(int aIndex) {
    	// An index equal to the current one does nothing. Otherwise the old source is cleared so
    	// the new picture is the only one at 0,0.
    	if (currIndex != aIndex) {
    		currIndex = aIndex;
    		
    		// Reload the new picture into the same atlas position
    		mBckgAtlas.clearTextureAtlasSources();
    		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBckgAtlas, mGame, getPicName(), 0, 0);
    	}
    }
    
    public void SwitchBckg(boolean aBackground) {
    	// Clearing first leaves a single source at 0,0 before the other picture is added.
    	mBckgAtlas.clearTextureAtlasSources();
    	loadBckg(aBackground);
    }
}
