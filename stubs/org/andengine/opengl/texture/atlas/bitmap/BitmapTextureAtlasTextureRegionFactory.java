// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: gives a region of an asset image's
// real size, read from under the asset base path.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;

import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext,
			String pAssetPath, int pTextureX, int pTextureY) {
		String path = sAssetBasePath + pAssetPath;
		int[] size;
		try {
			size = BitmapTexture.decodeSize(() -> pContext.getAssets().open(path));
		} catch (IOException e) {
			// A missing asset throws here, unlike AndEngine, which logs the failure and still
			// returns a region.
			throw new IllegalArgumentException("Failed to load asset: " + path, e);
		}
		pBitmapTextureAtlas.mSourceCount++;
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, size[0], size[1]);
	}
}
