// Stand-in for AndEngine's SpriteMenuItem: a sprite with a menu ID; the blend function is kept as
// state only.
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteMenuItem extends Sprite implements IMenuItem {
	private final int mID;
	private int mBlendSource, mBlendDestination;

	public SpriteMenuItem(int pID, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pTextureRegion, pVertexBufferObjectManager);
		mID = pID;
	}

	@Override
	public int getID() {
		return mID;
	}

	public void setBlendFunction(int pSource, int pDestination) {
		mBlendSource = pSource;
		mBlendDestination = pDestination;
	}
}
