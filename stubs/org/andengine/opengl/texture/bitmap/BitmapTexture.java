// Stand-in for AndEngine's BitmapTexture: a texture of the image its opener gives (only the bounds are
// decoded, so a missing or unreadable image fails as it would).
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture extends Texture {
	public BitmapTexture(TextureManager pTextureManager, IInputStreamOpener pInputStreamOpener,
			TextureOptions pTextureOptions) throws IOException {
		decodeSize(pInputStreamOpener);
	}

	/** Reads the width and height of the image the opener gives. */
	public static int[] decodeSize(IInputStreamOpener pInputStreamOpener) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pInputStreamOpener.open()) {
			BitmapFactory.decodeStream(in, null, options);
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}
