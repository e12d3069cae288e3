/*
 * Exercises the game's side strip and home button through taps 16 to 18 pixels into each 36x36
 * button. For example, Close at (4, 117) is tapped at (20, 135). Each test gets the computer game
 * fresh, and open() taps the top button and waits for mButtonOpenStatus.
 */
package com.ixvator.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.selbelor.advertisement.AdvertPopupCanvas;

/**
 * The game's 36x36 strip: open at (4, 2); once open Ad (4, 2), two players (4, 40), Score (4, 79)
 * and Close (4, 117). Home is at (4, 208).
 */
public class StripTest {

	static MyCanvas1 game;

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
	}

	@Before
	public void showTheComputerGame() throws Exception {
		game = Phone.computerGame();
	}

	void open() throws Exception {
		Phone.tap(20, 20);
		Phone.waitUntil("strip open", () -> game.mButtonOpenStatus);
	}

	@Test
	public void theStripOpensAnAdClosesAndSwitchesToTwoPlayers() throws Exception {
		open();
		int since = Phone.mark();
		// Once the strip is open, the top button is Ad: it prints the ad message and closes the
		// strip.
		Phone.tap(20, 20);
		Phone.waitForPrinted("Ad SDK stand-in: no interstitial ad", since);
		assertFalse(game.mButtonOpenStatus);
		open();
		Phone.tap(20, 135);
		Phone.waitUntil("strip closed", () -> !game.mButtonOpenStatus);
		open();
		Phone.tap(20, 58);
		// Two players switches to the MyCanvas screen.
		Phone.waitFor(MyCanvas.class);
	}

	@Test
	public void scorePageShowsTheSavedCountsAndHomeGoesBack() throws Exception {
		// Adds a result that counts as neither a human nor a computer win, so the draws shown are
		// above zero.
		MainMidlet.setRecordStore(-1);
		open();
		Phone.tap(20, 97);
		ScorePage page = Phone.waitFor(ScorePage.class);
		Phone.Recorder screen = new Phone.Recorder();
		// Paints into a Recorder, whose first three strings are human wins, computer wins and
		// draws.
		page.paint(screen);
		assertEquals(String.valueOf(MainMidlet.HUMAN_WINS), screen.strings.get(0));
		assertEquals(String.valueOf(MainMidlet.COMPUTER_WINS), screen.strings.get(1));
		// Draws are derived as the total minus both win counts.
		int draws = MainMidlet.TOTAL_GAME - MainMidlet.HUMAN_WINS - MainMidlet.COMPUTER_WINS;
		assertTrue(draws > 0);
		assertEquals(String.valueOf(draws), screen.strings.get(2));
		// Home at (4, 208), tapped inside its button.
		Phone.tap(18, 223);
		Phone.waitUntil("back in the game", () -> Phone.current() == game);
	}

	@Test
	public void homeLeadsToTheGameMenuBehindTheAdPopup() throws Exception {
		// Only crashes thrown after this count are checked, not those from earlier tests.
		int crashes = Phone.crashes.size();
		Phone.tap(18, 223);
		Phone.waitFor(AdvertPopupCanvas.class);
		assertSame(MainMidlet.getMidlet().mGameMenu, AdvertPopupCanvas.mBackObject);
		Phone.skipAdPopup();
		Phone.waitFor(GameMenu.class);
		// An empty list prints as "[]", so the check passes only if nothing was thrown while
		// leaving.
		assertEquals("with the strip closed", "[]", Phone.crashes.subList(crashes, Phone.crashes.size()).toString());
	}
}
