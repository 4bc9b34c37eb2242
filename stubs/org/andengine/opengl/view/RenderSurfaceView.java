// Stand-in for AndEngine's RenderSurfaceView: a plain View (no GL) that hands its touches to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	public void setRenderer(Engine pEngine, IGameInterface pRendererListener) {
		mEngine = pEngine;
		pEngine.setSurfaceView(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent pMotionEvent) {
		mEngine.onTouchEvent(pMotionEvent);
		return true;
	}
}
