/*
 * Saves and restores a game in progress in the shared preferences file named by MyPersist.cGame.
 * SaveObjs writes, for each piece sprite in the main scene, its position, picture rectangle,
 * rotation and mirroring, and for each child of the background sprite its position and size, under
 * keys numbered by child index. LoadObjs rebuilds pieces and background tiles from those keys by
 * cutting the same regions from the coloured texture. ClearGame detaches and disposes all sprites,
 * and ClearSavedGame wipes the stored game; all methods pass state through the static fields.
 */
package com.pridarel.roses.Game;

import android.content.SharedPreferences;

import com.pridarel.roses.Activities.GameActivity;
import com.pridarel.roses.Activities.MainActivity;
import com.pridarel.roses.Utils.MyPersist;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;

public class MyGamePersist {

	private static final String cSprt = "Sprt";
	private static final String cBckg = "Bckg";
	
	private static final String cBckgCount = "BckgCount";

	/**
	 * Shared static state; SaveObjs, LoadObjs and ClearGame reassign the game, scene and
	 * background they use, but ClearGame writes through mEditor as left by an earlier SaveObjs or
	 * ClearSavedGame, so one of those must run first.
	 */
	private static SharedPreferences mPref;
	private static SharedPreferences.Editor mEditor;
	
	private static GameActivity mGame;	
	private static ITexture mClrTexture;	
	
	private static Scene  mScene;
	private static Sprite bckgSprite;
	
	
	public static void SaveObjs(GameActivity AGame){
		mGame = AGame;
		mScene = mGame.getMainScene();	
		if (mScene!=null) {
			mPref = mGame.getSharedPreferences(MyPersist.cGame, android.content.Context.MODE_PRIVATE);
			bckgSprite = mGame.getBckgSprite();
			
			mEditor = mPref.edit();
			// Clearing first drops keys from an earlier, larger save, so a save with fewer pieces
			// leaves no stale Sprt_ entries behind.
			mEditor.clear();
			

			// The move rectangle is detached so it is not counted among the scene's children in
			// the stored count.
			if (mGame.getMoveRect().hasParent()) {
				mGame.getMoveRect().detachSelf();							
			}				
			
			int cCount = mScene.getChildCount();
			// The stored count covers all scene children, not only sprites, so a non-sprite child
			// leaves a gap in the key numbering.
			mEditor.putInt(MyPersist.cSprtCount, cCount);

			String sKey;
			IEntity entity;
			int i;
			for (i = 0; i < cCount; i++) {
				// Keys take the form Sprt_3_X; LoadObjs builds the same strings to read them back.
				sKey = cSprt + "_" + i + "_";
				entity = mScene.getChildByIndex(i);
				if (entity instanceof Sprite) {
					mEditor.putFloat(sKey+"X", entity.getX());
					mEditor.putFloat(sKey+"Y",entity.getY());
					// Every sprite in the scene is expected to carry MySpriteData, as set by
					// MyCutter or LoadObjs.
					MySpriteData oData = ((MySpriteData)entity.getUserData()); 
					mEditor.putInt(sKey+"W", oData.getW());
					mEditor.putInt(sKey+"H", oData.getH());
					
					mEditor.putInt(sKey+"OX", oData.getOrigX());
					mEditor.putInt(sKey+"OY", oData.getOrigY());				
					mEditor.putInt(sKey+"RA", oData.rotAngle);
					mEditor.putBoolean(sKey+"MX", oData.isMirroredX);
					mEditor.putBoolean(sKey+"MY", oData.isMirroredY);
					
				}
			}
			
			
			// Background tiles keep only position and size; LoadObjs cuts their texture at that
			// same position.
			cCount = bckgSprite.getChildCount();
			mEditor.putInt(cBckgCount, cCount);
			

			for (i = 0; i < cCount; i++) {
				sKey = cBckg + "_" + i + "_";
				entity = bckgSprite.getChildByIndex(i);
				if (entity instanceof Sprite) {
					mEditor.putFloat(sKey+"X", entity.getX());
					mEditor.putFloat(sKey+"Y",entity.getY());
					mEditor.putInt(sKey+"W", (int)((Sprite)entity).getWidth());
					mEditor.putInt(sKey+"H", (int)((Sprite)entity).getHeight());					
				}
			}
			
			
			mEditor.commit();
		}
		
	}
	
	public static void LoadObjs(GameActivity AGame){
		mGame = AGame;
		
		mScene = mGame.getMainScene();
		bckgSprite = mGame.getBckgSprite();
		mPref = mGame.getSharedPreferences(MyPersist.cGame, android.content.Context.MODE_PRIVATE);
		mClrTexture = mGame.getmTextures().mClrTexture;
		int dX = mGame.getdX();
		int dY = mGame.getdY();

		// With no saved count or a zero count nothing is restored, background tiles included,
		// since they are read only inside this branch.
		int cCount = mPref.getInt(MyPersist.cSprtCount, 0);
		if (cCount != 0) {
			String sKey;
			TextureRegion tr;
			Sprite sprite;
			int oW;
			int oH;
			int oX;
			int oY;
			float fX;
			float fY;
			int rA;
			boolean bMX;
			boolean bMY;
			int i;
			for (i = 0; i < cCount; i++) {
				sKey = cSprt + "_" + i + "_";
				fX = mPref.getFloat(sKey + "X", 0);
				fY = mPref.getFloat(sKey + "Y", 0);
				oW = mPref.getInt(sKey + "W", 0);
				oH = mPref.getInt(sKey + "H", 0);
				oX = mPref.getInt(sKey + "OX", 0);
				oY = mPref.getInt(sKey + "OY", 0);
				rA = mPref.getInt(sKey + "RA", 0);
				bMX = mPref.getBoolean(sKey + "MX", false);
				bMY = mPref.getBoolean(sKey + "MY", false);

				// The texture is cut at the piece's picture rectangle plus the dX/dY offset, as
				// MyCutter does, so the piece shows its original part of the picture.
				tr = TextureRegionFactory.extractFromTexture(mClrTexture, dX
						+ oX, dY + oY, oW, oH);
				sprite = MySprite.GetNewSprite(mGame, tr,oX, oY);

				MySpriteData oData = new MySpriteData(oX, oY, oW, oH);
				oData.rotAngle = rA;
				oData.isMirroredX = bMX;
				oData.isMirroredY = bMY;
				
				sprite.setUserData(oData);

				// The sprite is built at its picture position and then moved to where it was
				// saved; rotation and mirror flags go back only into the user data here.
				sprite.setX(fX);
				sprite.setY(fY);
				
				sprite.setTag(mGame.getdDelta());
				mScene.attachChild(sprite);
				mScene.registerTouchArea(sprite);
			}
			
			cCount = mPref.getInt(cBckgCount, 0);
			for (i = 0; i < cCount; i++) {
				sKey = cBckg + "_" + i + "_";
				
				oW = mPref.getInt(sKey + "W", 0);
				oH = mPref.getInt(sKey + "H", 0);
				// Positions were saved as floats and are truncated here, so 12.7 becomes 12, which
				// is used both for placement and as the texture source position.
				oX = (int)mPref.getFloat(sKey + "X", 0);
				oY = (int)mPref.getFloat(sKey + "Y", 0);
				
				tr = TextureRegionFactory.extractFromTexture(mClrTexture, dX + oX, dY + oY, oW, oH);
				
				// Background tiles are plain sprites on the background sprite, neither scene
				// children nor touch areas.
				sprite = new Sprite(oX, oY, tr, mGame.getVertexBufferObjectManager());												
				bckgSprite.attachChild(sprite);
			}
			mScene.sortChildren();
		} 
		
		
		
	}

	/**
	 * Uses MainActivity.instc as the context, so that static instance must be set; no game
	 * activity is needed.
	 */
	public static void ClearSavedGame(){
		mPref = MainActivity.instc.getSharedPreferences(MyPersist.cGame, android.content.Context.MODE_PRIVATE);
		mEditor = mPref.edit();
		mEditor.clear();
		mEditor.commit();
		
		
		
	}	
	/**
	 * Resets the current sprite, then detaches and disposes every sprite child of the scene and of
	 * the background sprite.
	 */
	public static void ClearGame(GameActivity AGame){		
		mGame = AGame;		
		mScene = mGame.getMainScene();
		bckgSprite = mGame.getBckgSprite();		
		
		mGame.setCurrSprite(null);		
		if (mGame.getMoveRect().hasParent()) {
			mGame.getMoveRect().detachSelf();							
		}				
		
		int cCount = mScene.getChildCount();
		// These puts go to the editor left by an earlier call; nothing in this method commits
		// them.
		mEditor.putInt(MyPersist.cSprtCount, cCount);

		int i;
		IEntity entity;
		// Counting down keeps lower indices valid while children are detached; counting up would
		// skip the child that moves into each freed slot.
		for (i = cCount -1; i>=0;i--) {			
			entity = mScene.getChildByIndex(i);
			if (entity instanceof Sprite) {
				entity.detachSelf();
				entity.dispose();
			}
		}
			
		cCount = bckgSprite.getChildCount();
		mEditor.putInt(cBckgCount, cCount);

		for (i = cCount -1; i>=0;i--) {			
			entity = bckgSprite.getChildByIndex(i);
			if (entity instanceof Sprite) {
				entity.detachSelf();
				entity.dispose();
			}
		}
		
	}
	
}
