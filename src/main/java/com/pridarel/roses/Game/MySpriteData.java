/*
 * Holds a piece's fixed original position and size, plus the rotation and mirror flags that
 * IsParked requires to be zero and false before the piece snaps.
 */
package com.pridarel.roses.Game;

public class MySpriteData {
	private final int origX;
	private final int origY;
	public int rotAngle = 0;
	public boolean isMirroredX = false;
	public boolean isMirroredY = false;
	private final int W;
	private final int H;
	
	public MySpriteData(int AX, int AY, int AW, int AH){
		origX = AX;
		origY = AY;
		W = AW;
		H = AH;
	}
	
	public int getOrigX(){
		return origX;
	}
	
	public int getOrigY(){
		return origY;
	}
	
	public int getW(){
		return W;
	}
	
	public int getH(){
		return H;
	}
}
