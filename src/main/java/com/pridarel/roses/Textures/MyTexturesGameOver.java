/*
 * Builds the game-over menu atlas with four items stacked at x 0: next, rate, more and like, each
 * at a multiple of MENU_HEIGHT. Init must run first, and createMenuTexture fills the public
 * regions. finalize clears the atlas sources.
 */
package com.pridarel.roses.Textures;

import com.pridarel.roses.MyOptions;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

public class MyTexturesGameOver extends MyTexturesColor {	
    /*
     * Menu Texture
     */
    public BitmapTextureAtlas 	mMenuTexture;
    public ITextureRegion	mMenuNextTextureRegion;
    public ITextureRegion		mMenuLikeTextureRegion;
    public ITextureRegion		mMenuMoreTextureRegion;
    public ITextureRegion		mMenuRateTextureRegion;

    public void createMenuTexture() {

    	// The height covers four stacked rows.
    	mMenuTexture = new BitmapTextureAtlas(mGame.getTextureManager(), MyOptions.GetNextPower2(MyOptions.MENU_WIDTH), 
    			MyOptions.GetNextPower2(MyOptions.MENU_HEIGHT * 4), TextureOptions.BILINEAR);
       	
    	// Row order comes from these calls, not from the field order: next is row 0, rate row 1,
    	// more row 2 and like row 3, times MENU_HEIGHT.
    	mMenuNextTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame, "m_next.png", 0, 0);
    	mMenuRateTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame, "m_rate.png", 0, MyOptions.MENU_HEIGHT);
    	mMenuMoreTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame, "m_more.png", 0, MyOptions.MENU_HEIGHT * 2);
    	mMenuLikeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame, "m_like.png", 0, MyOptions.MENU_HEIGHT * 3);    	    	
    	
    	// Loading happens after all four sources are added.
    	mMenuTexture.load();
    }
    
    @Override
    protected void finalize() throws Throwable {
    	mMenuTexture.clearTextureAtlasSources();
    	super.finalize();
    }
    
}
