/*
 * Taps each main-menu button at its cell centre. It checks where the tap leads: a screen, a URL
 * handed to the phone, or text printed by the ad path. Each test starts from the main menu after
 * its slide-in ends.
 */
package com.ixvator.tictactoe;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.selbelor.utilities.canvas.AboutProductCanvas;

/** The six 100x70 buttons sit in a centred 3 x 2 grid: columns at x 35/150/265, rows at y 40/130. */
public class MainMenuTest {

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
	}

	@Before
	public void showMainMenu() throws Exception {
		Phone.mainMenu();
	}

	@Test
	public void playOpensTheGameMenu() throws Exception {
		Phone.tap(85, 75);
		Phone.waitFor(GameMenu.class);
	}

	@Test
	public void moreAppsOpensTheStorePage() throws Exception {
		Phone.tap(200, 75);
		// The URL is removed once matched, so a later test cannot be satisfied by this request.
		Phone.waitForRequest("http://store.ovi.com/publisher/SamplePublisher/");
	}

	@Test
	public void aboutShowsTheProductPageUntilAKey() throws Exception {
		Phone.tap(315, 75);
		Phone.waitFor(AboutProductCanvas.class);
		// -7 is the key code sent; any key on the product page returns to the main menu.
		Phone.key(-7);
		Phone.waitFor(GridMenu.class);
	}

	@Test
	public void helpShowsTheRulesUntilBack() throws Exception {
		Phone.tap(85, 165);
		// The rules are a Form titled Help.
		assertEquals("Help", Phone.waitFor(Form.class).getTitle());
		Phone.command("Back");
		Phone.waitFor(GridMenu.class);
	}

	@Test
	public void fullScreenAdReachesTheAdSdk() throws Exception {
		// Only text printed after this mark counts, so earlier ad output cannot pass the test.
		int since = Phone.mark();
		Phone.tap(200, 165);
		Phone.waitForPrinted("Ad SDK stand-in: no interstitial ad", since);
	}
}
