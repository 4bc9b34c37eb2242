/*
 * Each test drives the real activities through Driver, handing results back with returnTo, then
 * checks the scene, the HUD texts and the stored state. Timing is counted from newGame, which
 * returns 2.5 s into the game: the pieces are still scattering then and have stopped by 3.1 s, so
 * most tests idle 0.6 s before touching a piece. The private helpers at the end do Android's part
 * for the options menu, snapshot a board for comparison, and read the HUD texts and the music
 * tracks' state.
 */
package com.pridarel.roses;

import static com.pridarel.roses.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import com.pridarel.roses.Activities.DiffActivity;
import com.pridarel.roses.Activities.GameActivity;
import com.pridarel.roses.Activities.GameOverActivity;
import com.pridarel.roses.Activities.MainActivity;
import com.pridarel.roses.Game.MyGameTime;
import com.pridarel.roses.Game.MySpriteData;
import com.pridarel.roses.Textures.MyMusic;
import com.pridarel.roses.Utils.MyDiff;
import com.pridarel.roses.Utils.MyPersist;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.ITexture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

/**
 * A game from the menu: play, completion, game over, leave and continue, the in-game menu. The
 * game counts time played with System.currentTimeMillis; instrumenting its package puts that on
 * the looper's clock, so idling N seconds plays N seconds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.pridarel.roses")
public class GameTest {
	@Test
	public void playCutsPictureScattersTicksAndParksPieceDroppedNearHome() throws Exception {
		// MENU_L1 picks difficulty 0, so every side of a piece must be at least
		// MyDiff.decodeDiff(0), which RulesTest pins at 130.
		GameActivity g = newGame(startMain(), DiffActivity.MENU_L1).get();
		List<Sprite> pieces = pieces(g);
		// The one modifier on each piece at this point is its scatter move; it is gone after the
		// 0.6 s idle.
		for (Sprite p : pieces) assertEquals(1, p.getEntityModifierCount()); // 2.5 s: still scattering
		idle(0.6);
		int area = 0, min = MyDiff.decodeDiff(0);
		for (Sprite p : pieces) {
			MySpriteData h = (MySpriteData) p.getUserData();
			assertTrue(h.getW() >= min && h.getH() >= min && h.getOrigX() >= 0 && h.getOrigY() >= 0);
			// The home rectangle must lie inside the 480 x 800 picture.
			assertTrue(h.getOrigX() + h.getW() <= 480 && h.getOrigY() + h.getH() <= 800);
			area += h.getW() * h.getH();
			for (Sprite q : pieces) {
				MySpriteData k = (MySpriteData) q.getUserData();
				// Two homes are disjoint when one lies wholly left of, right of, above or below
				// the other; a piece is not compared with itself.
				assertTrue(p == q || h.getOrigX() + h.getW() <= k.getOrigX() || k.getOrigX() + k.getW() <= h.getOrigX()
						|| h.getOrigY() + h.getH() <= k.getOrigY() || k.getOrigY() + k.getH() <= h.getOrigY());
			}
			// Scattered onto an edge, out of parking reach.
			assertEquals(0, p.getEntityModifierCount());
			assertTrue(p.getX() == 0 || p.getY() == 0 || p.getX() + p.getWidth() == 480 || p.getY() + p.getHeight() == 800);
			// The tag is the parking radius (see RulesTest), so a scattered piece lies at least
			// that far from home and never starts parked.
			assertTrue(Math.hypot(p.getX() - h.getOrigX(), p.getY() - h.getOrigY()) >= p.getTag());
		}
		// Disjoint homes whose areas add up to the picture's area tile it with no gaps.
		assertEquals(480 * 800, area);
		assertEquals("0% ", hud(g, 1));
		// The clock shows whole seconds, and one more second of idling advances it by exactly one.
		assertEquals("00:00:02", hud(g, 0));
		idle(1);
		assertEquals("00:00:03", hud(g, 0));

		// The drop lands 25 px beside home, so the piece stays a child of the main scene, progress
		// stays 0% and no click plays.
		Sprite s = drop(g, 25); // beyond the tag distance of 20: stays loose
		assertSame(g.getMainScene(), s.getParent());
		assertEquals("0% ", hud(g, 1));
		assertFalse(playing("mClick"));
		// At 14 px the piece is within its tag, so it parks: it moves under the background sprite
		// and snaps exactly to its home.
		s = drop(g, 14);
		MySpriteData h = (MySpriteData) s.getUserData();
		assertSame(g.getBckgSprite(), s.getParent());
		assertEquals(h.getOrigX(), s.getX(), 0);
		assertEquals(h.getOrigY(), s.getY(), 0);
		assertEquals(pieces.size() - 1, pieces(g).size());
		// Progress is 100 / pieces, an integer division: with 7 pieces one parked piece reads "14%
		// ".
		assertEquals(100 / pieces.size() + "% ", hud(g, 1));
		assertTrue(playing("mClick"));
	}

	@Test
	public void completingRecordsBestTimeAdvancesLevelHidesContinueAndOpensGameOver() {
		MainActivity main = startMain();
		ActivityController<GameActivity> c = newGame(main, DiffActivity.MENU_L2);
		// Levels run from 0 to 3, so three Next selections from level 0 reach level 3, where
		// GetNextLevel wraps to 0.
		for (int i = 0; i < 3; i++) menu(c.get(), R.id.miNext); // to picture #4, the last
		idle(2);
		back(c.get());
		// Leaving with Back saves the board, which is what makes Continue visible.
		returnTo(main, c);
		assertTrue(item(main, MainActivity.MENU_CONTINUE).isVisible());
		tapItem(main, MainActivity.MENU_CONTINUE);
		c = open(main, GameActivity.class);
		GameActivity g = c.get();
		while (!pieces(g).isEmpty()) drop(g, 0);
		assertEquals("100% ", hud(g, 1));
		// Completing the picture removes the saved game.
		assertFalse(MyPersist.hasGame(main));
		assertFalse(g.isFinishing()); // until the ad answers
		String clock = hud(g, 0);
		idle(2);
		// The clock stopped at completion, so 2 s of idling leave it unchanged.
		assertEquals(clock, hud(g, 0));
		assertTrue(ShadowLog.getLogsForTag("mobclix").stream().anyMatch(l -> l.msg.equals("requestAndDisplayAd")));
		assertTrue(g.isFinishing());
		assertTrue(shadowOf(g).getResultIntent().getBooleanExtra("completed", false));
		returnTo(main, c);

		// 2 s after the last "next picture" plus 2.5 s after Continue.
		long[] best = MyGameTime.GetBestTime(3, 1);
		// The 0.2 s tolerance allows for the idle steps in which the last moves and the completion
		// fall.
		assertEquals(4.5, best[0] / 1000.0, 0.2);
		// Best times are kept as six slots per picture and difficulty; here only the first is
		// filled.
		assertArrayEquals(new long[] { best[0], 0, 0, 0, 0, 0 }, best);
		// Completing level 3 stores GetNextLevel(3), which is 0.
		assertEquals(0, MyPersist.getCurrLevel());
		assertFalse(item(main, MainActivity.MENU_CONTINUE).isVisible());
		Intent over = shadowOf(main).peekNextStartedActivityForResult().intent;
		assertEquals(GameOverActivity.class.getName(), over.getComponent().getClassName());
		// The game-over screen is told which picture and difficulty were just finished.
		assertEquals(3, over.getIntExtra("GameLevel", -1));
		assertEquals(1, over.getIntExtra("GameDiff", -1));
	}

	@Test
	public void gameOverShowsTimesAndBestBackGoesToMenuNextToDifficulty() {
		MainActivity main = startMain();
		// Back from game over returns to the menu without starting anything.
		ActivityController<GameOverActivity> o = gameOver(main, newGame(main, DiffActivity.MENU_L1));
		back(o.get());
		returnTo(main, o);
		assertNull(shadowOf(main).peekNextStartedActivityForResult());
		assertTrue(item(main, MainActivity.MENU_NEWGAME).isVisible());

		o = gameOver(main, newGame(main, DiffActivity.MENU_L2)); // picture #2, 3.1 s; 6.2 s in all
		Scene s = o.get().getEngine().getScene();
		// The results text is the scene's last child; 3.1 s shows as "3sec" and 6.2 s of total
		// time as "6sec", since FormatTime drops parts of a second.
		assertEquals("\nTime killed: 3sec\nTotal time killed:\n6sec\nBEST RESULTS\npicture #2 on level Normal\n#1. 3sec",
				((Text) s.getChildByIndex(s.getChildCount() - 1)).getText().toString());
		// Next on the game-over screen makes the menu open the difficulty picker; open checks the
		// class it started.
		tapItem(o.get(), GameOverActivity.MENU_NEXT);
		returnTo(main, o);
		open(main, DiffActivity.class);
	}

	@Test
	public void leavingSavesBoardAndContinueRestoresItWithClockGoingOn() {
		MainActivity main = startMain();
		ActivityController<GameActivity> c = newGame(main, DiffActivity.MENU_L3);
		idle(0.6);
		drop(c.get(), 0);
		// board sorts its lines, so the comparison ignores the order of the scene's children.
		List<String> board = board(c.get());
		assertEquals("00:00:02", hud(c.get(), 0));
		back(c.get());
		// Leaving mid-game reports completed as false.
		assertFalse(shadowOf(c.get()).getResultIntent().getBooleanExtra("completed", true));
		returnTo(main, c);
		assertTrue(item(main, MainActivity.MENU_CONTINUE).isVisible());

		tapItem(main, MainActivity.MENU_CONTINUE);
		c = open(main, GameActivity.class);
		assertEquals(board, board(c.get()));
		assertEquals("00:00:05", hud(c.get(), 0)); // 3.1 s played before, and 2 ticks since
	}

	@Test
	public void inGameMenuTogglesBackgroundAndMusicNextAndResetDealNewBoardsBackLeaves() throws Exception {
		ActivityController<GameActivity> c = newGame(startMain(), DiffActivity.MENU_L1);
		GameActivity g = c.get();
		idle(0.6);
		// The background starts at alpha 0.4 with music playing; each miBckg selection swaps the
		// alpha between 0.4 and 1 and the title of item 0 between "enable" and "disable", and
		// miMusic does the same for the track and item 1.
		assertEquals(0.4f, g.getBckgSprite().getAlpha(), 0);
		assertTrue(playing("mMusic"));
		assertEquals("enable background", menu(g, R.id.miBckg).getItem(0).getTitle());
		assertEquals(1, g.getBckgSprite().getAlpha(), 0);
		assertEquals("disable background", menu(g, R.id.miBckg).getItem(0).getTitle());
		assertEquals(0.4f, g.getBckgSprite().getAlpha(), 0);
		assertEquals("enable music", menu(g, R.id.miMusic).getItem(1).getTitle());
		assertFalse(playing("mMusic"));
		assertEquals("disable music", menu(g, R.id.miMusic).getItem(1).getTitle());
		assertTrue(playing("mMusic"));

		// Next and Reset must each deal a fresh board, so both go through the same checks.
		for (int id : new int[] { R.id.miNext, R.id.miResetGame }) {
			drop(g, 0);
			List<Sprite> old = pieces(g);
			ITexture picture = g.getmTextures().mClrTexture;
			menu(g, id);
			// The pieces list only changes after the looper has run.
			assertEquals(old, pieces(g)); // the new board is dealt on the engine's update thread
			idle(0.05);
			assertEquals(0, g.getBckgSprite().getChildCount());
			assertEquals("0% ", hud(g, 1));
			for (Sprite p : pieces(g)) assertEquals(1, p.getEntityModifierCount());
			// Next moves level 0 to 1, and Reset keeps level 1, both on screen and in MyPersist.
			assertEquals(1, g.getGameLevel());
			assertEquals(1, MyPersist.getCurrLevel());
			// The texture is captured before the selection, so Next must have unloaded it while
			// Reset leaves it loaded.
			assertEquals(id == R.id.miResetGame, picture.isLoadedToHardware()); // next unloads the old picture
			// Lets the new scatter finish before the next drop.
			idle(2);
		}
		// Reset after the board is finished starts the clock again.
		while (!pieces(g).isEmpty()) drop(g, 0);
		menu(g, R.id.miResetGame);
		idle(0.05);
		String clock = hud(g, 0);
		idle(1);
		// After a reset the clock must move again within one second.
		assertNotEquals(clock, hud(g, 0));
		menu(g, R.id.miBackMenu);
		assertTrue(g.isFinishing());
		assertFalse(shadowOf(g).getResultIntent().getBooleanExtra("completed", true));
	}

	/** Android's part for the options menu: create, prepare, select the item, prepare again. */
	private static Menu menu(GameActivity g, int id) {
		// A fresh RoboMenu on each call goes through create and prepare, as Android would do
		// before showing it.
		Menu m = new RoboMenu(g);
		g.onCreateOptionsMenu(m);
		g.onPrepareOptionsMenu(m);
		// onOptionsItemSelected must return true, meaning the game handled the item.
		assertTrue(g.onOptionsItemSelected(m.findItem(id)));
		// Preparing again after the selection lets callers read titles that reflect the new state.
		g.onPrepareOptionsMenu(m);
		return m;
	}

	/** Loose pieces by home, size and place, then parked pieces by place and size. */
	private static List<String> board(GameActivity g) {
		List<String> b = new ArrayList<>();
		for (Sprite p : pieces(g)) {
			MySpriteData h = (MySpriteData) p.getUserData();
			b.add(h.getOrigX() + "," + h.getOrigY() + " " + h.getW() + "x" + h.getH() + " at " + p.getX() + "," + p.getY());
		}
		for (int i = 0; i < g.getBckgSprite().getChildCount(); i++) {
			Sprite p = (Sprite) g.getBckgSprite().getChildByIndex(i);
			b.add("parked " + p.getX() + "," + p.getY() + " " + p.getWidth() + "x" + p.getHeight());
		}
		// Loose entries start with a digit and parked ones with "parked", so sorting puts the
		// loose pieces first.
		Collections.sort(b);
		return b;
	}

	/** The HUD's texts: 0 the clock, 1 the progress. */
	private static String hud(GameActivity g, int i) {
		// The HUD's children are read by index, so the HUD must keep the clock at 0 and the
		// progress at 1.
		return ((Text) g.getEngine().getCamera().getHUD().getChildByIndex(i)).getText().toString();
	}

	/** MyMusic keeps its tracks private: "mMusic" the music, "mClick" the click. */
	private static boolean playing(String track) throws Exception {
		Field f = MyMusic.class.getDeclaredField(track);
		f.setAccessible(true);
		// MainActivity.instc is read to reach the running app's MyMusic instance, whose track
		// field is then queried for isPlaying.
		return ((Music) f.get(MainActivity.instc.getmMusics())).isPlaying();
	}
}
