/*
 * Builds one menu atlas of five items stacked vertically at x 0: four level items and a back item,
 * each MENU_HEIGHT tall. Init from the base class must run before createMenuTexture, which fills
 * the public regions the menu code reads. finalize clears the atlas sources.
 */
package com.pridarel.roses.Textures;

import com.pridarel.roses.MyOptions;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

public class MyTexturesDiff extends MyTexturesColor {	

    
    /*
     * Menu Texture
     */
    public BitmapTextureAtlas 	mMenuTexture;
    public ITextureRegion		mMenuBackTextureRegion;
    
    public ITextureRegion		mMenuL1TextureRegion;
    public ITextureRegion		mMenuL2TextureRegion;
    public ITextureRegion		mMenuL3TextureRegion;
    public ITextureRegion		mMenuL4TextureRegion;	
	
    
    public void createMenuTexture() {

    	// The height covers five stacked rows, and the width comes from MENU_WIDTH.
    	mMenuTexture = new BitmapTextureAtlas(mGame.getTextureManager(), MyOptions.GetNextPower2(MyOptions.MENU_WIDTH), 
    			MyOptions.GetNextPower2(MyOptions.MENU_HEIGHT * 5), TextureOptions.BILINEAR);
    	    	
    	// The y offsets are multiples of MENU_HEIGHT, so rows never overlap. With a MENU_HEIGHT of
    	// 100, L1 is at 0, L2 at 100, L3 at 200, L4 at 300 and back at 400.
    	mMenuL1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame, "m_L1.png", 0, 0);
    	mMenuL2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame, "m_L2.png", 0, MyOptions.MENU_HEIGHT);
    	mMenuL3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame, "m_L3.png", 0, MyOptions.MENU_HEIGHT * 2);
    	mMenuL4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame, "m_L4.png", 0, MyOptions.MENU_HEIGHT * 3);    	
    	
    	mMenuBackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame, "m_back.png", 0, MyOptions.MENU_HEIGHT * 4);
    	
    	// Loading happens after all five sources are added, so the atlas is loaded with every
    	// picture in place.
    	mMenuTexture.load();
    }
    
    @Override
    protected void finalize() throws Throwable {
    	mMenuTexture.clearTextureAtlasSources();
    	super.finalize();
    }
    
}
