/*
 * Builds the engine options: a camera covering the picture size, fullscreen in the configured
 * orientation, a ratio resolution policy that keeps the picture's aspect ratio when scaling, and
 * music enabled.
 */
package com.pridarel.roses.Game;

import com.pridarel.roses.MyOptions;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class MyEngines {
	
	
	public static EngineOptions getEngineOptions(){
		Camera mCamera = new Camera(0, 0, MyOptions.PIC_WIDTH, MyOptions.PIC_HEIGHT);
		EngineOptions eo = new EngineOptions(true, MyOptions.SCREEN_ORIENTATION, 
				new RatioResolutionPolicy(MyOptions.PIC_WIDTH, MyOptions.PIC_HEIGHT), mCamera);
		eo.getAudioOptions().setNeedsMusic(true);
		
		return eo;

	}
	
}
