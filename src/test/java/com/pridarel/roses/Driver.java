package com.pridarel.roses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pridarel.roses.Activities.DiffActivity;
import com.pridarel.roses.Activities.GameActivity;
import com.pridarel.roses.Activities.GameOverActivity;
import com.pridarel.roses.Activities.MainActivity;
import com.pridarel.roses.Game.MySpriteData;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Plays Android's part for the tests: starts activities from the intents the app sends, hands
 * results back, touches the engine's view and lets the looper's clock run.
 */
public final class Driver {
	public static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Starts the app and waits for the splash and the menu's slide-in to pass. */
	public static MainActivity startMain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(2.5);
		return main;
	}

	/** Builds and shows the activity that `from` started last, from its intent. */
	public static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
		if (!intent.getComponent().getClassName().equals(type.getName()))
			throw new AssertionError("started " + intent.getComponent());
		ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
		idle(2.5);
		return c;
	}

	/** Closes a finished child as Android would and hands its result to the activity that started it. */
	public static void returnTo(Activity parent, ActivityController<? extends Activity> child) {
		IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
		Activity a = child.get();
		child.pause().stop().destroy();
		shadowOf(parent).receiveResult(started.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
	}

	/** New game from the menu at that difficulty item; returns the game 2.5 s after it started. */
	public static ActivityController<GameActivity> newGame(MainActivity main, int diffItem) {
		tapItem(main, MainActivity.MENU_NEWGAME);
		ActivityController<DiffActivity> d = open(main, DiffActivity.class);
		tapItem(d.get(), diffItem);
		returnTo(main, d);
		return open(main, GameActivity.class);
	}

	/** Plays a game from newGame to its end (3.1 s after it started) and opens the game-over screen. */
	public static ActivityController<GameOverActivity> gameOver(MainActivity main, ActivityController<GameActivity> c) {
		idle(0.6);
		while (!pieces(c.get()).isEmpty()) drop(c.get(), 0);
		idle(0.1);
		returnTo(main, c);
		return open(main, GameOverActivity.class);
	}

	public static void back(Activity a) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The loose pieces, in the scene's order. */
	public static List<Sprite> pieces(GameActivity g) {
		List<Sprite> l = new ArrayList<>();
		for (int i = 0; i < g.getMainScene().getChildCount(); i++)
			if (g.getMainScene().getChildByIndex(i) instanceof Sprite p) l.add(p);
		return l;
	}

	/**
	 * Touches the middle of the first loose piece, then drags the piece that took the touch to
	 * `off` pixels beside its home (sideways, towards the room) and lets go.
	 */
	public static Sprite drop(GameActivity g, int off) {
		Sprite p = pieces(g).get(0);
		float x = p.getX() + p.getWidth() / 2, y = p.getY() + p.getHeight() / 2;
		touch(g, TouchEvent.ACTION_DOWN, x, y);
		Sprite s = g.getCurrSprite();
		MySpriteData h = (MySpriteData) s.getUserData();
		x += h.getOrigX() - s.getX() + (h.getOrigX() < off ? off : -off);
		y += h.getOrigY() - s.getY();
		touch(g, TouchEvent.ACTION_MOVE, x, y);
		touch(g, TouchEvent.ACTION_UP, x, y);
		return s;
	}

	/** Hands a touch at scene coordinates to the engine's view, in the view's coordinates. */
	public static void touch(BaseGameActivity a, int action, float x, float y) {
		View v = find(a.getWindow().getDecorView());
		float sx = v.getWidth() / a.getEngine().getCamera().getWidth();
		float sy = v.getHeight() / a.getEngine().getCamera().getHeight();
		long t = SystemClock.uptimeMillis();
		int ma = action == TouchEvent.ACTION_DOWN ? MotionEvent.ACTION_DOWN
				: action == TouchEvent.ACTION_MOVE ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, ma, x * sx, y * sy, 0));
	}

	public static IMenuItem item(BaseGameActivity a, int id) {
		for (int i = 0; i < a.getEngine().getScene().getChildCount(); i++) {
			if (a.getEngine().getScene().getChildByIndex(i) instanceof IMenuItem m && m.getID() == id) return m;
		}
		throw new AssertionError("no menu item " + id);
	}

	/** Taps the middle of the menu item with that ID. */
	public static void tapItem(BaseGameActivity a, int id) {
		Shape s = (Shape) item(a, id);
		float x = s.getX() + s.getWidth() / 2, y = s.getY() + s.getHeight() / 2;
		touch(a, TouchEvent.ACTION_DOWN, x, y);
		touch(a, TouchEvent.ACTION_UP, x, y);
	}

	private static View find(View v) {
		if (v instanceof RenderSurfaceView) return v;
		if (v instanceof ViewGroup g) {
			for (int i = 0; i < g.getChildCount(); i++) {
				View r = find(g.getChildAt(i));
				if (r != null) return r;
			}
		}
		return null;
	}
}
