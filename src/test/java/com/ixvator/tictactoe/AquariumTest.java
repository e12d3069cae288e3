/*
 * Checks the fish animation on the game canvas. After the computer game is shown, the test waits
 * until a fish is beside the board and the overlay's x position has moved. It then taps that fish
 * and expects it marked disturbed, a ripple shown and the touch sound set in AudioManager.
 */
package com.ixvator.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.selbelor.utilities.media.AudioManager;

public class AquariumTest {

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
	}

	static int fishX(FishClass fish) throws Exception {
		// Fish positions are private, so they are read by reflection.
		return Phone.field(fish, "mCurrentXPos").getInt(fish);
	}

	static int fishY(FishClass fish) throws Exception {
		return Phone.field(fish, "mCurrentYPos").getInt(fish);
	}

	/** A fish point on screen beside the board (x 86..314), where a tap reaches only the fish. */
	static FishClass fishBesideTheBoard(MyCanvas1 game) throws Exception {
		for (int i = 0; i < game.mFishVector.size(); i++) {
			FishClass fish = (FishClass) game.mFishVector.elementAt(i);
			// The tap point is 10 pixels into the fish.
			int x = fishX(fish) + 10;
			// x values left or right of the board's span, so the tap cannot land on a cell.
			if ((x > 45 && x < 80) || (x > 320 && x < 395)) {
				return fish;
			}
		}
		return null;
	}

	@Test
	public void fishSwimATapScaresOneAndRipplesWithSound() throws Exception {
		final MyCanvas1 game = Phone.computerGame();
		int overlay = game.mTransparentXPOS;
		Phone.waitUntil("a fish beside the board", () -> fishBesideTheBoard(game) != null);
		assertNotEquals(overlay, game.mTransparentXPOS);
		FishClass fish = fishBesideTheBoard(game);
		// Sound must be on for a tap to set a sound file.
		assertEquals(1, MainMidlet.SOUND_STATUS);
		// Clears the last file so the final check sees only the tap's sound.
		Phone.field(AudioManager.class, "mFileToPlay").set(AudioManager.getInstance(), null);
		Phone.tap(fishX(fish) + 10, fishY(fish) + 10);
		assertTrue(fish.mIsFishDisturbed);
		Phone.waitUntil("ripple shown", () -> Phone.flag(game, "mRippleImageToShow"));
		assertEquals("sound/touchsound.amr", Phone.field(AudioManager.class, "mFileToPlay").get(AudioManager.getInstance()));
	}
}
