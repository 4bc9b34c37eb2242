// Stand-in for AndEngine's IEntity: the entity members the game and the stand-in use through the
// interface (see Entity).
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	boolean isVisible();

	void setVisible(boolean pVisible);

	Object getUserData();

	int getZIndex();

	IEntity getParent();

	boolean hasParent();

	void setParent(IEntity pParent);

	boolean detachChild(IEntity pEntity);

	boolean detachSelf();

	int getChildCount();

	IEntity getChildByIndex(int pIndex);

	void sortChildren();

	void registerEntityModifier(IEntityModifier pEntityModifier);

	void clearEntityModifiers();

	int getEntityModifierCount();

	void dispose();

	void onUpdate(float pSecondsElapsed);
}
