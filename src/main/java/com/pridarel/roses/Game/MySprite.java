/*
 * Creates the draggable puzzle pieces. Each sprite handles its own touches and works with the game
 * activity to track which sprite is current and where the shared move frame sits. A press selects
 * the piece and raises it, and a drag moves it inside the picture area. A release checks through
 * IsParked whether the piece lies close enough to its original spot, unrotated and unmirrored, to
 * be locked in place.
 */
package com.pridarel.roses.Game;

import com.pridarel.roses.Activities.GameActivity;
import com.pridarel.roses.MyOptions;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

public final class MySprite {
	public static Sprite GetNewSprite(final GameActivity AGame, TextureRegion tr, float LeftX, float TopY){
		return new Sprite(LeftX, TopY, tr, AGame.getVertexBufferObjectManager()){
			private GameActivity mGame = AGame;  
			private boolean wasTouched = false;
			// This is the touch offset inside the sprite, so the finger stays on the same point of
			// the piece while dragging.
			private float tX, tY;
			
			@Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
		            float pTouchAreaLocalX, float pTouchAreaLocalY) {
		        
		        // untagged pieces, detached pieces and pieces with running modifiers ignore touches
		        if (this.getTag() == 0 || this.getParent() == null || this.getEntityModifierCount() > 0)
		            return false;              

		        switch (pSceneTouchEvent.getAction()) {
		            case TouchEvent.ACTION_DOWN:
		            	if(!wasTouched) {
		            		if(mGame.getCurrSprite() == null) {
		            			mGame.setCurrSprite(this);
		            		}
		            		else {
		            			if(mGame.getCurrSprite() != this) {
		            				// A press that also falls inside the current piece is
		            				// declined, which leaves that piece selected.
		            				if(mGame.getCurrSprite().contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())){
		            					return false;
		            				}
		            				// The previous current piece is detached and re-attached to
		            				// the main scene, which moves it to the end of the child list.
		            				mGame.getCurrSprite().detachSelf();
									mGame.getMainScene().attachChild(mGame.getCurrSprite());
		            				mGame.setCurrSprite(this);
		            			}
		            		}
		            		
		            		wasTouched = true;
		            		tX = pTouchAreaLocalX;
		            		tY = pTouchAreaLocalY;
		            		// The shared move frame surrounds the piece with FRAME_WIDTH on each
		            		// side. It is attached, or re-attached, before the piece, so the piece
		            		// follows it in child order, and then sortChildren reorders by
		            		// z-index.
		            		mGame.getMoveRect().setPosition(this.getX() - MyOptions.FRAME_WIDTH, this.getY() - MyOptions.FRAME_WIDTH);
		            		mGame.getMoveRect().setSize(this.getWidth()+MyOptions.FRAME_WIDTH*2, this.getHeight()+MyOptions.FRAME_WIDTH*2);
		            		
		            		if(!mGame.getMoveRect().hasParent()) {
		            			mGame.getMainScene().attachChild(mGame.getMoveRect());
		            		}
		            		else {
		            			mGame.getMoveRect().detachSelf();
		            			mGame.getMainScene().attachChild(mGame.getMoveRect());
		            		}
		            		
		            		this.detachSelf();
		                    mGame.getMainScene().attachChild(this);
		                    this.getParent().sortChildren();
		            	}
		                return true;
		                
		            case TouchEvent.ACTION_MOVE:
		            	if(wasTouched){
		            		float newX = pSceneTouchEvent.getX() - tX;
		            		float newY = pSceneTouchEvent.getY() - tY;
		            		// This keeps the piece inside the picture. For example, a finger at x
		            		// 300 with a grab offset of 40 gives newX 260. Any result below zero,
		            		// or past PIC_WIDTH minus the width, is pulled back to the edge.
		            		if (newX < 0) newX = 0;
		            		if (newY < 0) newY = 0;
		                    if (newX + this.getWidth() > MyOptions.PIC_WIDTH)
		                    	newX = MyOptions.PIC_WIDTH - this.getWidth();
		                    if (newY + this.getHeight() > MyOptions.PIC_HEIGHT)
		                    	newY = MyOptions.PIC_HEIGHT - this.getHeight();
		                    mGame.getMoveRect().setPosition(newX - MyOptions.FRAME_WIDTH, newY - MyOptions.FRAME_WIDTH);
		                    this.setPosition(newX, newY);
		                    return true;
		                }
		                break;

		            case TouchEvent.ACTION_UP:
		            	if(this.wasTouched){
		            		wasTouched = false;
		            		tX = 0; tY = 0;
		            		
		            		if(IsParked(this)){
		            			// Only a piece that qualifies is handed to parkSprite, and only
		            			// then is completion checked.
		            			AGame.parkSprite(this);
		            			AGame.checkCompleted();
		            		}
		            		
		            		this.getParent().sortChildren();
		            		return true;
		            	}
		                break;
		        }
		        
		        return false;
			}
		};
	}
	
	public static boolean IsParked(Sprite ASprite){
		boolean result = false;
		
		MySpriteData oData = (MySpriteData) ASprite.getUserData();
		// The sprite tag doubles as the snap distance, and the user data must be a MySpriteData.
		if(MySprite.IsParkedCoord(ASprite.getX(), ASprite.getY(), oData.getOrigX(), oData.getOrigY(), ASprite.getTag()))
			if((!oData.isMirroredX) && (!oData.isMirroredY))
				if(oData.rotAngle == 0)
					result = true;
		
		return result;
	}
	
	public static boolean IsParkedCoord(float X, float Y, float OX, float OY, int Delta){
		boolean result = false;
		
	    // The distance must be strictly less than Delta. For example, a piece at (103,104) with
	    // origin (100,100) is 5 away, so it parks with tag 6 but not with tag 5.
	    double distance = Math.sqrt(Math.pow((X - OX), 2) + Math.pow((Y - OY), 2));
		if(distance < Delta)
			result = true;
			
		return result;
	}
}
