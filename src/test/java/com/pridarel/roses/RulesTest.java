/*
 * Checks the rules beneath the game: level wrap, clamping of stored times, best-time lists, time
 * formats, the parking test, the cutter's tiling and piece sizes, default settings, unknown
 * difficulties and powers of two. Most tests call static methods directly. The tests that use
 * MyGameTime or need a board start the main activity first, and the cutter test cuts extra
 * pictures into a running game's scene.
 */
package com.pridarel.roses;

import static com.pridarel.roses.Driver.*;
import static org.junit.Assert.*;

import android.content.Context;

import com.pridarel.roses.Activities.DiffActivity;
import com.pridarel.roses.Activities.GameActivity;
import com.pridarel.roses.Activities.MainActivity;
import com.pridarel.roses.Game.MyCutter;
import com.pridarel.roses.Game.MyGameTime;
import com.pridarel.roses.Game.MySprite;
import com.pridarel.roses.Game.MySpriteData;
import com.pridarel.roses.Utils.MyDiff;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	/** A game the app cut and scattered: New game, Normal, and the looper runs until the pieces rest. */
	private static GameActivity game() {
		// MENU_L2 is Normal; one more second of idling puts the game at 3.5 s, past the scatter.
		GameActivity game = newGame(startMain(), DiffActivity.MENU_L2).get();
		idle(1);
		return game;
	}

	@Test
	public void nextLevelWrapsAfterThree() {
		assertEquals(1, MainActivity.GetNextLevel(0));
		assertEquals(0, MainActivity.GetNextLevel(3));
		// Both 3 and a negative level give 0.
		assertEquals(0, MainActivity.GetNextLevel(-1));
	}

	@Test
	public void negativeStoredTimesCountAsZero() {
		MainActivity main = startMain();
		var times = main.getSharedPreferences("gameTime", Context.MODE_PRIVATE);
		// Negative stored times read as 0 and are also written back as 0.
		times.edit().putLong("TimeGame", -5000).putLong("TimeAll", -7000).commit();
		assertEquals(0, MyGameTime.GetGameTime());
		assertEquals(0, times.getLong("TimeGame", -1));
		assertEquals(0, MyGameTime.GetAllTime());
		assertEquals(0, times.getLong("TimeAll", -1));
		times.edit().putLong("TimeGame", -5000).putLong("TimeAll", -7000).commit();
		// Adding to negative stored totals starts from 0, so both totals read 1500.
		MyGameTime.AddGameTime(1500);
		assertEquals(1500, MyGameTime.GetGameTime());
		assertEquals(1500, MyGameTime.GetAllTime());
	}

	@Test
	public void bestTimesKeepTheFiveSmallestPositiveOnesPerPictureAndDifficulty() {
		startMain();
		// ClearGameTime resets the current game's time before each add; 0 is not kept, and of the
		// six positive times the five smallest are, in ascending order, leaving the sixth slot 0.
		for (long t : new long[] { 300, 100, 0, 500, 200, 600, 400 }) {
			MyGameTime.ClearGameTime();
			MyGameTime.AddGameTime(t);
			MyGameTime.UpdateBestTime(2, 3);
		}
		assertArrayEquals(new long[] { 100, 200, 300, 400, 500, 0 }, MyGameTime.GetBestTime(2, 3));
		// The list for picture 3 at difficulty 2 is separate and still empty.
		assertArrayEquals(new long[6], MyGameTime.GetBestTime(3, 2));
	}

	@Test
	public void timesAreFormattedInPartsAndAsClock() {
		// 90061000 ms is 86400000 + 3600000 + 60000 + 1000, one of each part; parts that are zero
		// are left out.
		assertEquals("1d, 1h, 1min, 1sec", MyGameTime.FormatTime(90061000));
		assertEquals("1y, 2min", MyGameTime.FormatTime(365L * 86400000 + 120000));
		// Under one second the text is "0 sec", with a space.
		assertEquals("0 sec", MyGameTime.FormatTime(999));
		assertEquals("01:02:05", MyGameTime.FormatGameTime(3725000));
		// The clock format has no day part, so one day and 1:01:01 shows as "01:01:01".
		assertEquals("01:01:01", MyGameTime.FormatGameTime(90061000));
	}

	@Test
	public void pieceParksOnlyStrictlyWithinItsTagAndUnturned() {
		// The offset (3, 4) is 5 px from home: parked only when the tag is above 5, and a tag of 0
		// parks nothing.
		assertTrue(MySprite.IsParkedCoord(3, 4, 0, 0, 6));
		assertFalse(MySprite.IsParkedCoord(3, 4, 0, 0, 5));
		assertFalse(MySprite.IsParkedCoord(0, 0, 0, 0, 0));

		Sprite p = (Sprite) game().getMainScene().getChildByIndex(0);
		MySpriteData d = (MySpriteData) p.getUserData();
		// Exactly one tag away is not parked, and half a pixel closer is.
		p.setPosition(d.getOrigX() + p.getTag(), d.getOrigY());
		assertFalse(MySprite.IsParked(p));
		p.setPosition(d.getOrigX() + p.getTag() - 0.5f, d.getOrigY());
		assertTrue(MySprite.IsParked(p));
		// A mirrored or rotated piece is never parked, even at home.
		d.isMirroredX = true;
		assertFalse(MySprite.IsParked(p));
		d.isMirroredX = false;
		d.isMirroredY = true;
		assertFalse(MySprite.IsParked(p));
		d.isMirroredY = false;
		d.rotAngle = 90;
		assertFalse(MySprite.IsParked(p));
	}

	@Test
	public void cutterTilesThePictureWithPiecesSizedByDifficulty() {
		GameActivity game = game();
		Scene scene = game.getMainScene();
		// The minimum side for difficulties 0 to 3, in order.
		int[] mins = { 130, 100, 70, 50 };
		for (int diff = 0; diff < 4; diff++) {
			int min = mins[diff];
			game.setGameDiff(diff);
			for (int round = 0; round < 5; round++) {
				// CutImage adds its pieces to the end of the scene, so this round's pieces start
				// at this index.
				int first = scene.getChildCount();
				new MyCutter(game).CutImage(0, 0, MyOptions.PIC_WIDTH, MyOptions.PIC_HEIGHT);
				boolean[][] covered = new boolean[MyOptions.PIC_WIDTH][MyOptions.PIC_HEIGHT];
				for (int i = first; i < scene.getChildCount(); i++) {
					MySpriteData d = (MySpriteData) scene.getChildByIndex(i).getUserData();
					int w = d.getW(), h = d.getH();
					String piece = "diff " + diff + ": " + w + "x" + h;
					// Each side is between min and 3 * min + 1, for example 100 to 301 at
					// difficulty 1, and no piece exceeds 2 * min + 1 on both sides.
					assertTrue(piece, w >= min && h >= min && w <= 3 * min + 1 && h <= 3 * min + 1);
					assertFalse(piece, w > 2 * min + 1 && h > 2 * min + 1);
					for (int x = d.getOrigX(); x < d.getOrigX() + w; x++)
						for (int y = d.getOrigY(); y < d.getOrigY() + h; y++) {
							assertFalse(piece + " overlaps", covered[x][y]);
							covered[x][y] = true;
						}
				}
				// Every pixel of the picture is covered exactly once.
				for (boolean[] column : covered)
					for (boolean c : column)
						assertTrue("diff " + diff + " leaves a gap", c);
			}
		}
	}

	@Test
	public void settingsDefaultToFirstPictureNormalMusicAndBackground() {
		MainActivity main = startMain();
		assertEquals(0, main.getGameLevel());
		assertEquals(1, main.getGameDiff());
		assertTrue(main.getGameMusic());
		assertTrue(main.getGameBack());
	}

	@Test
	public void unknownDifficultyFallsBackToNormalSizeAndUnknownName() {
		// Difficulty 4 is unknown: it gets the Normal size of 100 and the name "???".
		assertEquals(100, MyDiff.decodeDiff(4));
		assertEquals("???", MyDiff.decodeDiffTxt(4));
		assertEquals("???", MyDiff.decodeDiffTxt(-1));
	}

	@Test
	public void nextPowerOfTwo() {
		// The value is rounded up to the next power of two; a power of two maps to itself, and 0
		// gives 1.
		assertEquals(512, MyOptions.GetNextPower2(480));
		assertEquals(1024, MyOptions.GetNextPower2(800));
		assertEquals(512, MyOptions.GetNextPower2(512));
		assertEquals(1, MyOptions.GetNextPower2(0));
	}
}
