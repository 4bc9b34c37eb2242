// Stand-in for AndEngine's GLState: keeps the dither flag as state only.
package org.andengine.opengl.util;

public class GLState {
	private boolean mDither;

	public void enableDither() {
		mDither = true;
	}
}
