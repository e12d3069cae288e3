/*
 * Checks start-up and saved state: the screens Phone.start recorded while the suite started, the
 * splash advancing one image per key, a pause and resume that keep the shown screen, and game
 * results written to the record store and read back.
 */
package com.ixvator.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import com.selbelor.utilities.tools.FileHandler;

public class StartTest {

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
	}

	@Test
	public void startShowsTheSplashThenTheMainMenu() {
		// Phone.start records a screen class only when it differs from the last one, so exactly
		// these two mean the splash went straight to the main menu.
		assertEquals(Arrays.asList(SplashScreenView.class, GridMenu.class), Phone.startScreens);
	}

	@Test
	public void aKeyAdvancesTheSplashImageByImage() throws Exception {
		MainMidlet.getMidlet().startSplashScreen();
		Phone.waitFor(SplashScreenView.class);
		// The first key moves to the next splash image, so the splash is still shown after 300 ms;
		// the second key ends it.
		Phone.key(-5);
		Thread.sleep(300);
		assertTrue(Phone.current() instanceof SplashScreenView);
		Phone.key(-5);
		Phone.waitFor(GridMenu.class);
	}

	/** As the phone does around a call: the screen on show stays, and the start is not run again. */
	@Test
	public void aResumeAfterAPauseKeepsTheScreenShown() throws Exception {
		Phone.mainMenu();
		Displayable shown = Phone.current();
		MIDletAccess phone = MIDletBridge.getMIDletAccess(MainMidlet.getMidlet());
		// Calls the pause and start entry points through the emulator; after 500 ms the very same
		// screen object must still be shown.
		phone.pauseApp();
		phone.startApp();
		Thread.sleep(500);
		assertSame(shown, Phone.current());
	}

	@Test
	public void resultsAreSavedAndReadBackAtStart() {
		int total = MainMidlet.TOTAL_GAME, human = MainMidlet.HUMAN_WINS, computer = MainMidlet.COMPUTER_WINS;
		// These three results add three games, one human win and one computer win; one of them
		// counts as neither.
		MainMidlet.setRecordStore(1);
		MainMidlet.setRecordStore(0);
		MainMidlet.setRecordStore(-1);
		// Setting -1 ensures the checked values come from the store.
		MainMidlet.TOTAL_GAME = MainMidlet.HUMAN_WINS = MainMidlet.COMPUTER_WINS = -1;
		MainMidlet.getRecordStore();
		assertEquals(total + 3, MainMidlet.TOTAL_GAME);
		assertEquals(human + 1, MainMidlet.HUMAN_WINS);
		assertEquals(computer + 1, MainMidlet.COMPUTER_WINS);
		// The total is saved as a decimal string under TOTALGAME.
		assertEquals(String.valueOf(total + 3), FileHandler.ReadData(MainMidlet.TOTALGAME, "0"));
	}
}
