/*
 * Shows the advert popup over the game menu before each test, then taps its painted rectangles or
 * sends keys and waits for the screen behind or the expected page request.
 */
package com.selbelor.advertisement;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ixvator.tictactoe.MainMidlet;
import com.ixvator.tictactoe.Phone;
import com.selbelor.utilities.rectangle.Rectangle;

public class AdPopupTest {

	static AdvertPopupCanvas popup;
	static Canvas behind;

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
	}

	/** Shows the popup in front of the game menu, as the game's home button does. */
	@Before
	public void showPopup() throws Exception {
		behind = Phone.gameMenu();
		// Set before showing, as skipping goes back to this static screen.
		AdvertPopupCanvas.mBackObject = behind;
		popup = MainMidlet.getMidlet().mAdvertPopupCanvas;
		Phone.show(popup);
		// The tests tap at rectangles that painting sets, so this waits for a paint.
		Phone.waitUntil("popup painted", () -> popup.mBuyRect != null);
	}

	static void tap(Rectangle area) throws Exception {
		// Taps the rectangle's centre, the mean of its corners: x 10 and x1 50 give 30.
		Phone.tap((area.GetX() + area.GetX1()) / 2, (area.GetY() + area.GetY1()) / 2);
	}

	@Test
	public void skipReturnsToTheScreenBehind() throws Exception {
		tap(popup.mThirdRect);
		Phone.waitUntil("back", () -> Phone.current() == behind);
	}

	@Test
	public void stopAdsOpensTheBuyPage() throws Exception {
		Phone.tap(popup.mBuyRect.GetX() + 5, popup.mBuyRect.GetY() + 5);
		Phone.waitForRequest("http://vendor.example/promo/j2me/ovibuy/Tic-Tac-Toe_n_Aquarium_400x240.html");
	}

	@Test
	public void theUpperAdOpensTheBannerLinkAndTheBottomOneTheToastLink() throws Exception {
		assertEquals(BannerAdsHanlder.mToastImage, popup.mBottomImage);
		// Fixes the selected banner so the upper ad's link does not depend on earlier rotation.
		BannerStarterImpl.mAdsHandler.mCurrentSelectedBanner = 0;
		tap(popup.mFirstRect);
		Phone.waitForRequest("http://www.vendor.example/ovi.html");
		tap(popup.mSecondRect);
		Phone.waitForRequest("http://vendor.example/toast/nokia/" + BannerAdsHanlder.mToastFileName + ".html");
	}

	@Test
	public void upAndDownWrapAndSelectActs() throws Exception {
		// From 1 one step gives 4, and three steps the other way go 1, 2, 3: the range 1 to 4
		// wraps at both ends.
		popup.mSelectionCounter = 1;
		Phone.key(-1);
		assertEquals(4, popup.mSelectionCounter);
		Phone.key(-2);
		Phone.key(-2);
		Phone.key(-2);
		assertEquals(3, popup.mSelectionCounter);
		Phone.key(-5);
		Phone.waitUntil("skipped", () -> Phone.current() == behind);
	}
}
