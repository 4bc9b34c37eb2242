/*
 * Scatters the puzzle pieces with a two-stage bounce: every sprite in the scene first moves to a
 * random spot near the picture centre, then to a random point on one of the four picture edges.
 * When both moves end, a piece that MySprite.IsParked reports as parked is passed to the game's
 * parkSprite. ClearEM removes all modifiers still on the scene's sprites.
 */
package com.pridarel.roses.Game;

import com.pridarel.roses.Activities.GameActivity;
import com.pridarel.roses.MyOptions;

import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceInOut;

public class MyCutAnimator {
	
	/**
	 * Duration of each of the two moves, so a whole scatter lasts twice this.
	 */
	private final int mTime;	
	 private final Scene mScene;
	
	public MyCutAnimator(Scene AScene, int ATime){
		this.mScene = AScene;
		this.mTime = ATime;		
	}
	
	public void AnimateCut(final GameActivity AGame) {
		int 	cCount = mScene.getChildCount();		
		Random rndm = new Random();		
		
		int r;
		int iX;
		int iY;
		float oldX;
		float oldY;
		float newX;
		float newY;
		float newXX;
		float newYY;
		float sprW;
		float sprH;
		MoveModifier em;
		MoveModifier em2;
		SequenceEntityModifier sm;		
		
		for (int i = 0; i < cCount; i++) {
			final IEntity entity = mScene.getChildByIndex(i);
			if (entity instanceof Sprite) {
				oldX = entity.getX();
				oldY = entity.getY();
				sprW = ((Sprite)entity).getWidth();
				sprH = ((Sprite)entity).getHeight();
				
				// Offsets are 20 to 59 pixels in either direction; with PIC_WIDTH 480, sprite
				// width 100 and iX -30, newX = (480 - 100) / 2 - 30 = 160.
				r = rndm.nextInt(2);
				if (r==0){
					iX = -20 - rndm.nextInt(40);
				} else {
					iX = rndm.nextInt(40) + 20;
				}
				
				r = rndm.nextInt(2);
				if (r==0){
					iY = -20 - rndm.nextInt(40);
				} else {
					iY = rndm.nextInt(40) + 20;
				}
				
				newX = (MyOptions.PIC_WIDTH - sprW)/2 + iX;
				newY = (MyOptions.PIC_HEIGHT - sprH)/2 + iY;	
				
				em = new MoveModifier(mTime, oldX, newX, oldY, newY, EaseBounceInOut.getInstance());
				
				// The edge is drawn once and kept: 0 is the top, 1 the right, 2 the bottom, 3 the
				// left edge. Only the spot along it is redrawn, repeating while IsParkedCoord with
				// the game's delta is true for the old and new position. nextInt needs PIC_WIDTH -
				// sprW and PIC_HEIGHT - sprH above zero, so every piece must be narrower and
				// shorter than the picture.
				r = rndm.nextInt(4);
				newXX = newX;
				newYY = newY;
				do {
					switch (r){
					case 0: {
							newXX =  rndm.nextInt(MyOptions.PIC_WIDTH - (int)sprW);
							newYY = 0;
						}
						break;
					case 1: {
							newXX = MyOptions.PIC_WIDTH - (int)sprW;
							newYY =  rndm.nextInt(MyOptions.PIC_HEIGHT - (int)sprH);
						}
						break;
					case 2: {
							newXX =  rndm.nextInt(MyOptions.PIC_WIDTH - (int)sprW);
							newYY =  MyOptions.PIC_HEIGHT - (int)sprH;
						}
						break;
					case 3: {
							newXX = 0;
							newYY =  rndm.nextInt(MyOptions.PIC_HEIGHT - (int)sprH);
						}
						break;						
					}
				}while (MySprite.IsParkedCoord(oldX, oldY, newXX, newYY, AGame.getdDelta()));
				em2 = new MoveModifier(mTime, newX, newXX, newY, newYY, EaseBounceInOut.getInstance());
				
				// The listener fires after the whole sequence, so parking is judged at the final
				// edge position.
				sm = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {	
					
					
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {						

					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pEntityModifier,
							IEntity pEntity) {
						if (MySprite.IsParked((Sprite)entity)) {							
							AGame.parkSprite((Sprite)entity);							
						}						
					}
				}, em,em2);
				
				// Auto-unregistering drops the finished sequence from the sprite, so repeated
				// scatters don't pile up modifiers.
				sm.setAutoUnregisterWhenFinished(true);				
				entity.registerEntityModifier(sm);
								
			}
		}
		// Children are reordered by z-index only after the loop has finished reading them by
		// index.
		mScene.sortChildren();
	}

	public void ClearEM() {

		int cCount = mScene.getChildCount();
		IEntity entity;
		for (int i = 0; i < cCount; i++) {
			entity = mScene.getChildByIndex(i);
			if (entity instanceof Sprite) {
				entity.clearEntityModifiers();
			}
		}
	}
	
}
