// Stand-in for AndEngine's Texture: the loaded state that every texture keeps (nothing goes to hardware).
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {
	private boolean mLoaded;

	@Override
	public void load() {
		mLoaded = true;
	}

	@Override
	public void unload() {
		mLoaded = false;
	}

	@Override
	public boolean isLoadedToHardware() {
		return mLoaded;
	}
}
