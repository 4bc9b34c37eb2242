// Stand-in for AndEngine's Engine: holds the camera, the scene and update handlers, ticks them on the
// main looper while started (runnables posted for the update thread run at the next tick), and hands
// the view's touches to the HUD and then the scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class Engine {
	private static final long TICK_MILLIS = 20;

	private final Camera mCamera;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = this::tick;
	private Scene mScene;
	private View mSurfaceView;
	private boolean mRunning;
	private long mLastTickMillis;

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() {
		return mCamera;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	public void start() {
		if (mRunning) return;
		mRunning = true;
		mLastTickMillis = SystemClock.uptimeMillis();
		mHandler.postDelayed(mTick, TICK_MILLIS);
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	/** Runs the posted runnables, then passes the looper time since the last tick to the handlers, the scene, then the HUD. */
	private void tick() {
		long now = SystemClock.uptimeMillis();
		float seconds = (now - mLastTickMillis) / 1000f;
		mLastTickMillis = now;
		mHandler.postDelayed(mTick, TICK_MILLIS);
		ArrayList<Runnable> runnables = new ArrayList<>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (Runnable runnable : runnables) runnable.run();
		for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) handler.onUpdate(seconds);
		mScene.onUpdate(seconds);
		HUD hud = mCamera.getHUD();
		if (hud != null) hud.onUpdate(seconds);
	}

	/** The view whose size maps its touches to the camera (set by RenderSurfaceView.setRenderer). */
	public void setSurfaceView(View pSurfaceView) {
		mSurfaceView = pSurfaceView;
	}

	/**
	 * Takes a touch in view coordinates, scales it by camera size over view size (as it is when the
	 * view has no size yet) and offers it to the HUD, then the scene.
	 */
	public boolean onTouchEvent(MotionEvent pMotionEvent) {
		float x = pMotionEvent.getX(), y = pMotionEvent.getY();
		if (mSurfaceView != null && mSurfaceView.getWidth() > 0 && mSurfaceView.getHeight() > 0) {
			x *= mCamera.getWidth() / mSurfaceView.getWidth();
			y *= mCamera.getHeight() / mSurfaceView.getHeight();
		}
		TouchEvent event = new TouchEvent(pMotionEvent.getActionMasked(), x, y);
		HUD hud = mCamera.getHUD();
		return hud != null && hud.onSceneTouchEvent(event) || mScene.onSceneTouchEvent(event);
	}
}
