// Stand-in for AndEngine's TextureManager: a plain holder, as nothing is drawn.
package org.andengine.opengl.texture;

public class TextureManager {
}
