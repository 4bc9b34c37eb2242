package com.pridarel.roses;

import static com.pridarel.roses.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.pridarel.roses.Activities.DiffActivity;
import com.pridarel.roses.Activities.MainActivity;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void startShowsMenuAfterSplashMenuKeyReplaysBackLeaves() {
		MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(0.9);
		assertFalse(main.getEngine().getScene() instanceof org.andengine.entity.scene.menu.MenuScene);
		idle(0.2);
		IMenuItem cont = item(main, MainActivity.MENU_CONTINUE);
		assertSame(cont, main.getEngine().getScene().getChildByIndex(0));
		assertFalse(cont.isVisible());
		for (int id : new int[] { MainActivity.MENU_NEWGAME, MainActivity.MENU_OPTIONS, MainActivity.MENU_MORE, MainActivity.MENU_LIKE })
			assertTrue(item(main, id).isVisible());
		idle(1.5);
		float x = item(main, MainActivity.MENU_NEWGAME).getX();
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		idle(0.1);
		assertTrue(item(main, MainActivity.MENU_NEWGAME).getX() < x);
		idle(1.5);
		assertEquals(x, item(main, MainActivity.MENU_NEWGAME).getX(), 0.01);

		ShadowLog.clear();
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowLog.getLogsForTag("airpush").stream().anyMatch(l -> l.msg.equals("startSmartWallAd")));
		assertTrue(main.isFinishing());
	}
}
