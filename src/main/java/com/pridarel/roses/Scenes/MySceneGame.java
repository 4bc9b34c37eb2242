/*
 * Builds the game scene with a fixed light-blue background and with touch areas tested front to
 * back.
 */
package com.pridarel.roses.Scenes;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;

public class MySceneGame {
	public static Scene GetScene(){
		Scene mainScene = new Scene();
		
		mainScene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));
		
		mainScene.setOnAreaTouchTraversalFrontToBack();
		
		return mainScene;
	}
}
