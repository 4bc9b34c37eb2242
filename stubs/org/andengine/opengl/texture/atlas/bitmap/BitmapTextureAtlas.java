// Stand-in for AndEngine's BitmapTextureAtlas: a texture that regions are placed on; loading and its
// sources are kept as state only.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas extends Texture {
	int mSourceCount;

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
	}

	public void clearTextureAtlasSources() {
		mSourceCount = 0;
	}
}
