package com.pridarel.roses;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pridarel.roses.Activities.MainActivity;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: does the launcher's part (starts MainActivity), lets the one-second splash and
 * the menu's slide-in pass, and prints the menu that the engine shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		Scene menu = main.getEngine().getScene();
		System.out.println("Main menu:");
		for (int i = 0; i < menu.getChildCount(); i++) {
			IMenuItem item = (IMenuItem) menu.getChildByIndex(i);
			System.out.printf("  item ID %d at (%.0f, %.0f) %s%n", item.getID(), item.getX(), item.getY(),
					item.isVisible() ? "visible" : "hidden");
		}
	}
}
