/*
 * Base for the texture holders: Init stores the activity in the protected mGame that subclasses
 * read, and sets the factory asset base path to gfx/. Init must therefore precede any subclass
 * create call.
 */
package com.pridarel.roses.Textures;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.activity.BaseGameActivity;

public class MyTexturesColor {		
	protected BaseGameActivity mGame;
	
	public void Init(BaseGameActivity aGame) {
		mGame = aGame;		
    
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	}
	
	@Override
    protected void finalize() throws Throwable {
    	mGame = null;
    	super.finalize();
    }    
}
