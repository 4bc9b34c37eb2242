/*
 * Loads a numbered picture from gfx/ as a standalone bitmap texture, and hands out a yellow 50x50
 * rectangle at 10,10. createColorBig loads the picture for an index. changeColorBig swaps pictures
 * by unloading the current texture and rebuilding it. Init must run first.
 */
package com.pridarel.roses.Textures;

import android.util.Log;

import com.pridarel.roses.MyOptions;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class MyTexturesGame extends MyTexturesColor {	
	public ITexture mClrTexture;
	
	private int currIdx = 0;
		
	public Rectangle GetMoveRect() {
		Rectangle mv = new Rectangle(10, 10, 50, 50, mGame.getVertexBufferObjectManager());
		// Red and green are full and blue is zero, which gives yellow.
		mv.setColor(1, 1, 0);
		return mv;
	}
	
	public void createColorBig(final int aIndex) {
		currIdx = aIndex;
		try {
			mClrTexture = new BitmapTexture(mGame.getTextureManager(), new IInputStreamOpener() {
				@Override
				public InputStream open() throws IOException {
					// The asset manager is opened directly, so the gfx/ prefix is written here
					// rather than taken from the factory base path. Index 2 opens gfx/c3.png.
					return mGame.getAssets().open("gfx/" + MyTexturesBckg.getPicName(aIndex));
				}
			}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);    		
			mClrTexture.load();
		} catch (final IOException e) {
			Log.e(MyOptions._tag, e.getMessage());
		}		
    }
	
	public void changeColorBig(int aIndex) {
		// Passing the current index skips the rebuild; otherwise the old picture is unloaded first.
		if (currIdx != aIndex) {
			currIdx = aIndex;
			mClrTexture.unload();
			createColorBig(aIndex);
		}
	}
}
