// Stand-in for AndEngine's TextureOptions: the filtering choices the game names.
package org.andengine.opengl.texture;

public enum TextureOptions {
	NEAREST, BILINEAR, BILINEAR_PREMULTIPLYALPHA
}
