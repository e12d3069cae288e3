/*
 * Checks the game menu's Resume, Back and Settings buttons by tapping their centres. Each test
 * starts from the main menu through showFromTheMainMenu. The settings test flips sound and
 * vibration, reads them back from the record store, and flips them again so later tests start with
 * the same values.
 */
package com.ixvator.tictactoe;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.selbelor.utilities.buttonclass.ButtonClass;

/** The four 145x60 buttons sit at x 50/205, y 75/145: Play (LevelPickerTest), Resume, Settings, Back. */
public class GameMenuTest {

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
	}

	@Before
	public void showGameMenu() throws Exception {
		showFromTheMainMenu();
	}

	static void showFromTheMainMenu() throws Exception {
		Phone.mainMenu();
		// (85, 75) is Play on the main menu.
		Phone.tap(85, 75);
		final GameMenu menu = Phone.waitFor(GameMenu.class);
		// Taps made before the fourth button exists would hit nothing.
		Phone.waitUntil("buttons built", () -> menu.mButtonsArray[3] != null);
	}

	@Test
	public void resumeOpensTheInterstitial() throws Exception {
		int since = Phone.mark();
		// The centre of the button at (205, 75): 205 + 72 and 75 + 30.
		Phone.tap(277, 105);
		Phone.waitForPrinted("Ad SDK stand-in: no interstitial ad", since);
	}

	@Test
	public void backGoesToTheMainMenu() throws Exception {
		Phone.tap(277, 175);
		Phone.waitFor(GridMenu.class);
	}

	/** Toggles are 230x66 sprite frames at (85, 50) and (85, 120); home is at (368, 2). */
	@Test
	public void settingsToggleSoundAndVibrationSavedForTheNextStart() throws Exception {
		Phone.tap(122, 175);
		Phone.waitFor(GameSetting.class);
		final int sound = MainMidlet.SOUND_STATUS, vibration = MainMidlet.VIBRATION_STATUS;
		// Toggle centres: 85 + 115 = 200, 50 + 33 = 83 and 120 + 33 = 153.
		Phone.tap(200, 83);
		Phone.tap(200, 153);
		assertEquals(1 - sound, MainMidlet.SOUND_STATUS);
		// ButtonClass keeps its own copy of the sound state, which must follow SOUND_STATUS.
		assertEquals(MainMidlet.SOUND_STATUS == 1, ButtonClass.mSoundOnStatus);
		// Setting -1 ensures the values checked next come from getRecordStore, not from memory.
		MainMidlet.SOUND_STATUS = MainMidlet.VIBRATION_STATUS = -1;
		MainMidlet.getRecordStore();
		assertEquals(1 - sound, MainMidlet.SOUND_STATUS);
		assertEquals(1 - vibration, MainMidlet.VIBRATION_STATUS);
		// Tapping each toggle again restores the starting values for the other tests.
		Phone.tap(200, 83);
		Phone.tap(200, 153);
		assertEquals(sound, MainMidlet.SOUND_STATUS);
		assertEquals(vibration, MainMidlet.VIBRATION_STATUS);
		// Home icon centre.
		Phone.tap(383, 17);
		Phone.waitFor(GameMenu.class);
	}
}
