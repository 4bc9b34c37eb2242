// Stand-in for AndEngine's FontManager: a plain holder, as nothing is drawn.
package org.andengine.opengl.font;

public class FontManager {
}
