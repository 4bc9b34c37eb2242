/*
 * Cuts a rectangle of the coloured picture texture into random rectangular pieces by recursive
 * splitting. Each call either splits the area vertically or horizontally at a random point and
 * recurses on both halves, or turns the whole area into a sprite whose region is read at the
 * area's position shifted by the game's dX/dY offset. Each piece is attached to the main scene,
 * registered for touch, tagged with the game's delta and given its picture rectangle as user data.
 */
package com.pridarel.roses.Game;

import com.pridarel.roses.Activities.GameActivity;

import java.util.Random;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;

public class MyCutter{
	
	private GameActivity mGame;
	private ITexture mClrTexture;	
	private Scene mScene;
	
	private Random rndm;
	
	/**
	 * Texture offset of the picture and the minimum piece side, read once from the game at
	 * construction.
	 */
	private int dX, dY, minD;
	
	public void CutImage(int ALeft, int ATop, int AWidth, int AHeight) {	
		DoCutImage(ALeft, ATop, AWidth, AHeight);
	}
	
	
	public MyCutter(GameActivity AGame){
		mGame = AGame;
		dX = mGame.getdX();
		dY = mGame.getdY();
		minD = mGame.getdMin();
		mClrTexture = mGame.getmTextures().mClrTexture;	
		mScene = mGame.getMainScene();
		
		rndm = new Random();
	}
	
	
	
	
	private void DoCutImage(int ALeft, int ATop, int AWidth, int AHeight){
		
		
		int rndDir;
		int rndW;
		Sprite sprite;
		TextureRegion tr;
		
		// 0 = split vertically, 1 = split horizontally, 2 = make a piece
		if (AWidth> minD*2+1 && AHeight>minD*2+1){
			rndDir=rndm.nextInt(2);
		} else {
			if (AWidth>minD*3+1) {
				rndDir=0;
			} else{
				if (AWidth>minD*2+1) {
					if (rndm.nextInt(3)==2) {
						rndDir=2;
					}else{
						rndDir=0;
					}
				} else{
					if (AHeight>minD*3+1) {
						rndDir=1;
					} else{
						if (AHeight>minD*2+1) {
							if (rndm.nextInt(3)==2) {
								rndDir=2;
							}else{
								rndDir=1;
							}
						} else{
							rndDir=2;
						}	
					}
				}
			}
		}
		
			
		if (rndDir==2){
			    			
			tr = TextureRegionFactory.extractFromTexture(this.mClrTexture, dX + ALeft, dY + ATop, AWidth, AHeight);
			sprite = MySprite.GetNewSprite(mGame, tr, ALeft, ATop);			
			MySpriteData oData = new MySpriteData(ALeft, ATop, AWidth, AHeight);
			sprite.setUserData(oData);
			sprite.setTag(mGame.getdDelta());
			
			mScene.attachChild(sprite);
			mScene.registerTouchArea(sprite);
			
		} else {
			if (rndDir==0) {
				// Every branch choosing 0 has AWidth above 2*minD+1, so clamping to [minD,
				// AWidth-minD] leaves both halves at least minD wide; with AWidth 200 and minD 40,
				// a draw of 10 becomes 40 and 180 becomes 160. The horizontal case below works the
				// same on AHeight.
				rndW = rndm.nextInt(AWidth);
				if (rndW<minD) {
					rndW = minD;
				} else {
					if (rndW>AWidth-minD) {
						rndW = AWidth-minD; 
					}
				}
				this.DoCutImage(ALeft, ATop, rndW, AHeight);
				this.DoCutImage(ALeft+rndW, ATop, AWidth-rndW, AHeight);
			} else {
				rndW = rndm.nextInt(AHeight);	
				if (rndW<minD) {
					rndW = minD;
				} else {
					if (rndW>AHeight-minD) {
						rndW = AHeight-minD; 
					}
				}
				this.DoCutImage(ALeft, ATop, AWidth, rndW);
				this.DoCutImage(ALeft, ATop+rndW, AWidth, AHeight-rndW);
			}
		}
	}
	
}
