/*
 * Taps Play on the game menu and then the hard level at (200, 170). It expects the level field at
 * 80, the grid image loaded, and the ad popup returning to the game canvas. Skipping the popup
 * must then show the game.
 */
package com.ixvator.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;

import com.selbelor.advertisement.AdvertPopupCanvas;

/** Easy, medium and hard are 130x40 buttons at x 135, y 60/105/150. */
public class LevelPickerTest {

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
	}

	@Test
	public void playThenALevelSetsTheWeaknessAndOpensTheGameBehindTheAdPopup() throws Exception {
		GameMenuTest.showFromTheMainMenu();
		Phone.tap(122, 105);
		final SelectLabel picker = Phone.waitFor(SelectLabel.class);
		// The picker's buttons are built after it is shown, so taps wait for the third one.
		Phone.waitUntil("buttons built", () -> picker.mThirdLevel != null);
		Phone.tap(200, 170);
		Phone.waitFor(AdvertPopupCanvas.class);
		assertEquals(80, MyCanvas1.WEAKNESS);
		assertNotNull(GeneralImage.mImageGrid);
		assertSame(MainMidlet.getMidlet().mCanvas1, AdvertPopupCanvas.mBackObject);
		Phone.skipAdPopup();
		Phone.waitFor(MyCanvas1.class);
	}
}
