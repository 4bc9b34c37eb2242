/*
 * Holds the start-screen textures: a splash atlas with one picture, and a main menu atlas with
 * five items stacked vertically at x 0. Init from the base class must run before either create
 * call. createSplashTexture must run before getSplash, which reads splashTextureRegion. finalize
 * clears the sources of both atlases.
 */
package com.pridarel.roses.Textures;

import com.pridarel.roses.MyOptions;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;

public class MyTexturesMain extends MyTexturesColor {
	/*
     * Splash Texture
     */
    public BitmapTextureAtlas 	splashTextureAtlas;
    public ITextureRegion		splashTextureRegion;   
    
    /*
     * Menu Texture
     */
    public BitmapTextureAtlas 	mMenuTexture;
    public ITextureRegion	mMenuNewGameTextureRegion;
    public ITextureRegion	mMenuContinueTextureRegion;
    public ITextureRegion	mMenuOptionsTextureRegion;
    public ITextureRegion		mMenuLikeTextureRegion;
    public ITextureRegion		mMenuMoreTextureRegion;
    
    public void createSplashTexture() {
				
    	// The size comes from SPLASH_WIDTH and SPLASH_HEIGHT through MyOptions.GetNextPower2, and
    	// the single picture sits at 0,0.
    	splashTextureAtlas = new BitmapTextureAtlas(mGame.getTextureManager(), MyOptions.GetNextPower2(MyOptions.SPLASH_WIDTH), MyOptions.GetNextPower2(MyOptions.SPLASH_HEIGHT), TextureOptions.BILINEAR);
		
		splashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, mGame, "splash.png", 0, 0);    	
        
		splashTextureAtlas.load();
    }
    
    /**
     * Each call builds a new sprite at 0,0 on the shared region. The override turns on dithering
     * after the default preDraw, so the splash is drawn with dithering.
     */
    public Sprite getSplash() {
    	return new Sprite(0, 0, splashTextureRegion, mGame.getVertexBufferObjectManager()) {			
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
    }

    public void createMenuTexture() {

    	// The height covers five stacked rows.
    	mMenuTexture = new BitmapTextureAtlas(mGame.getTextureManager(), MyOptions.GetNextPower2(MyOptions.MENU_WIDTH), 
    			MyOptions.GetNextPower2(MyOptions.MENU_HEIGHT * 5), TextureOptions.BILINEAR);
       	
    	// Rows from the top are new, continue, options, more and like, at 0 to 4 times
    	// MENU_HEIGHT. Here more sits at row 3 and like at row 4, while the game-over atlas places
    	// more at row 2 and like at row 3.
    	mMenuNewGameTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame, "m_new.png", 0, 0);
    	mMenuContinueTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame, "m_continue.png", 0, MyOptions.MENU_HEIGHT);
    	mMenuOptionsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame, "m_options.png", 0, MyOptions.MENU_HEIGHT * 2);
    	mMenuMoreTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame, "m_more.png", 0, MyOptions.MENU_HEIGHT * 3);
    	mMenuLikeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTexture, mGame, "m_like.png", 0, MyOptions.MENU_HEIGHT * 4);    	    	
    	
    	// Loading happens after all five sources are added.
    	mMenuTexture.load();
    }
    
    @Override
    protected void finalize() throws Throwable {
    	splashTextureAtlas.clearTextureAtlasSources();
    	mMenuTexture.clearTextureAtlasSources();
    	super.finalize();
    }
    
}
