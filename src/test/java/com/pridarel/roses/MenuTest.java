/*
 * Drives the main menu and the screens it opens through Driver's helpers and checks what follows:
 * which activity starts and with which extras, what ends up in the default shared preferences, and
 * which lines the ad classes write to the log under their tags. Menu items are found by ID, and
 * taps go through the engine's view at the item's middle. ShadowLog.clear before a step keeps log
 * matches to that step alone.
 */
package com.pridarel.roses;

import static com.pridarel.roses.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.pridarel.roses.Activities.DiffActivity;
import com.pridarel.roses.Activities.GameActivity;
import com.pridarel.roses.Activities.GameOverActivity;
import com.pridarel.roses.Activities.MainActivity;
import com.pridarel.roses.Activities.OptionsActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.Shape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void startShowsMenuAfterSplashMenuKeyReplaysBackLeaves() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// At 0.9 s the splash is still up; at 1.1 s the scene is the menu.
		idle(0.9);
		assertFalse(main.getEngine().getScene() instanceof org.andengine.entity.scene.menu.MenuScene);
		idle(0.2);
		IMenuItem cont = item(main, MainActivity.MENU_CONTINUE);
		// Continue is the menu's first child and stays hidden while there is no saved game.
		assertSame(cont, main.getEngine().getScene().getChildByIndex(0));
		assertFalse(cont.isVisible());
		for (int id : new int[] { MainActivity.MENU_NEWGAME, MainActivity.MENU_OPTIONS, MainActivity.MENU_MORE, MainActivity.MENU_LIKE })
			assertTrue(item(main, id).isVisible());
		idle(1.5);
		float x = item(main, MainActivity.MENU_NEWGAME).getX();
		// The menu key replays the slide-in: 0.1 s later New game sits left of its resting x, and
		// 1.5 s later it is back there.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		idle(0.1);
		assertTrue(item(main, MainActivity.MENU_NEWGAME).getX() < x);
		idle(1.5);
		assertEquals(x, item(main, MainActivity.MENU_NEWGAME).getX(), 0.01);

		ShadowLog.clear();
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Back from the menu first asks for the full-screen ad under the push ad tag, then
		// finishes.
		assertTrue(ShadowLog.getLogsForTag("airpush").stream().anyMatch(l -> l.msg.equals("startSmartWallAd")));
		assertTrue(main.isFinishing());
	}

	@Test
	public void newGamePicksDifficultySavesItAndStartsFreshGame() {
		MainActivity main = startMain();
		tapItem(main, MainActivity.MENU_NEWGAME);
		ActivityController<DiffActivity> diff = open(main, DiffActivity.class);
		for (int id = DiffActivity.MENU_L1; id <= DiffActivity.MENU_L4; id++) {
			Shape s = (Shape) item(diff.get(), id);
			// Only MENU_L2, which is difficulty 1, the default, is drawn scaled to 1.4; the other
			// items stay at 1.
			assertEquals(s.getWidth() * (id == DiffActivity.MENU_L2 ? 1.4f : 1f), s.getWidthScaled(), 0.01);
		}
		tapItem(diff.get(), DiffActivity.MENU_L3);
		returnTo(main, diff);
		// MENU_L3 maps to difficulty 2, which is saved as the string "2".
		assertEquals(2, main.getGameDiff());
		assertEquals("2", PreferenceManager.getDefaultSharedPreferences(main).getString("GameDiff", null));
		Intent game = shadowOf(main).peekNextStartedActivityForResult().intent;
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		// A new game starts fresh at level 0 with the background on.
		assertFalse(game.getBooleanExtra("continue", true));
		assertEquals(0, game.getIntExtra("GameLevel", -1));
		assertTrue(game.getBooleanExtra("GameBack", false));
	}

	@Test
	public void cancelledPickerLeavesMenuAsItWas() {
		MainActivity main = startMain();
		Object menu = main.getEngine().getScene();
		tapItem(main, MainActivity.MENU_NEWGAME);
		ActivityController<DiffActivity> diff = open(main, DiffActivity.class);
		back(diff.get());
		// Back on the picker cancels, so nothing starts, the difficulty stays 1, nothing is
		// written to preferences and the same menu scene stays shown.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(diff.get()).getResultCode());
		returnTo(main, diff);
		assertNull(shadowOf(main).peekNextStartedActivityForResult());
		assertEquals(1, main.getGameDiff());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(main).contains("GameDiff"));
		assertSame(menu, main.getEngine().getScene());
	}

	@Test
	public void optionsChangesAreReloadedAndChangedDifficultyHidesContinue() {
		MainActivity main = startMain();
		// A saved game at difficulty 1 makes Continue visible.
		ActivityController<GameActivity> game = newGame(main, DiffActivity.MENU_L2);
		idle(1);
		back(game.get());
		returnTo(main, game);
		assertTrue(item(main, MainActivity.MENU_CONTINUE).isVisible());

		tapItem(main, MainActivity.MENU_OPTIONS);
		ActivityController<OptionsActivity> opts = open(main, OptionsActivity.class);
		((ListPreference) opts.get().findPreference("GameDiff")).setValue("2");
		// A click on the list's second row turns music off, as the assertion on getGameMusic shows
		// below.
		shadowOf(opts.get().getListView()).performItemClick(1);
		back(opts.get());
		returnTo(main, opts);
		assertEquals(2, main.getGameDiff());
		assertFalse(main.getGameMusic());
		// The reloaded difficulty differs from the saved game's, so Continue is hidden.
		assertFalse(item(main, MainActivity.MENU_CONTINUE).isVisible());
	}

	@Test
	public void moreLikeAndRateOpenTheirPages() {
		MainActivity main = startMain();
		tapItem(main, MainActivity.MENU_MORE);
		// getNextStartedActivity consumes the intent, so each tap is checked against its own
		// intent.
		assertView("market://search?q=pub:" + MyOptions.moreUrl, shadowOf(main).getNextStartedActivity());
		tapItem(main, MainActivity.MENU_LIKE);
		assertView("http://www.facebook.com/plugins/like.php?href=" + MyOptions.fbUrl, shadowOf(main).getNextStartedActivity());
		GameOverActivity over = gameOver(main, newGame(main, DiffActivity.MENU_L1)).get();
		tapItem(over, GameOverActivity.MENU_RATE);
		assertView("market://details?id=" + MyOptions.rateUrl, shadowOf(over).getNextStartedActivity());
	}

	private static void assertView(String url, Intent i) {
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(url, i.getDataString());
	}

	@Test
	public void bootBroadcastLoadsNotificationAd() {
		ShadowLog.clear();
		Context ctx = ApplicationProvider.getApplicationContext();
		ctx.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// idle(0) runs the work posted on the looper, so the broadcast reaches its receiver before
		// the log is read.
		idle(0);
		assertTrue(ShadowLog.getLogsForTag("xappad").stream().anyMatch(l -> l.msg.equals("loadNotification YOUR_NOTIFY_AD_ID")));
	}

	@Test
	public void screensDriveTheirBannersAndGameBannerHidesWhenLoadFails() {
		// The controller is kept so that main can be destroyed at the end, which adds its last log
		// line.
		ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = mc.get();
		idle(2.5);
		ActivityController<GameActivity> game = newGame(main, DiffActivity.MENU_L1);
		// The banner's load failed, so both the banner and its frame are gone.
		assertEquals(View.GONE, game.get().getBnrMC().getVisibility());
		assertEquals(View.GONE, game.get().getFlMC().getVisibility());
		ActivityController<GameOverActivity> over = gameOver(main, game);
		back(over.get());
		returnTo(main, over);
		mc.pause().stop().destroy();
		List<String> log = ShadowLog.getLogsForTag("iappad").stream()
				.map(l -> l.msg.replaceAll("YOUR_|_(SMALL|BIG)_AD_ID", "")).collect(Collectors.toList());
		// The picker's and game-over screens' banners load, resume, pause and are destroyed with
		// their screens; main's banner is paused twice in this run, resumed only after game over
		// returns, and destroyed with main; the game's banner writes nothing under this tag.
		assertEquals(List.of("loadAd MAIN", "resumeAd MAIN", "pauseAd MAIN", "loadAd DIFF", "resumeAd DIFF", "pauseAd DIFF",
				"destroyAd DIFF", "pauseAd MAIN", "pauseAd MAIN", "loadAd GAMEOVER", "resumeAd GAMEOVER", "pauseAd GAMEOVER",
				"destroyAd GAMEOVER", "resumeAd MAIN", "destroyAd MAIN"), log);
	}
}
