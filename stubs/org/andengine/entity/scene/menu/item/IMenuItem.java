// Stand-in for AndEngine's IMenuItem: an entity with an ID and a size that is a touch area of its menu.
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;

public interface IMenuItem extends IEntity, Scene.ITouchArea {
	int getID();

	float getWidth();

	float getWidthScaled();

	float getHeight();
}
