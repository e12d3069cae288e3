/*
 * Registers a toast on the main menu, taps where it is drawn, and checks that the tap opens the
 * toast link only while the toast is registered.
 */
package com.selbelor.advertisement;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ixvator.tictactoe.Phone;
import com.selbelor.utilities.toast.Toast;

public class ToastTest {

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
	}

	/** The toast is drawn from x 0 at the given y; (10, 50) is left of the main menu's buttons. */
	@Test
	public void aRegisteredToastOpensItsLinkUntilUnregistered() throws Exception {
		Canvas menu = Phone.mainMenu();
		BannerAdsHanlder.RegisterToast(0, menu);
		assertNotNull(Toast.mShowImg);
		assertTrue(BannerAdsHanlder.IsShowingToast());
		String link = "http://vendor.example/toast/nokia/" + BannerAdsHanlder.mToastFileName + ".html";
		Phone.tap(10, 50);
		Phone.waitForRequest(link);
		BannerAdsHanlder.UnregisterToast();
		assertNull(Toast.mShowImg);
		assertFalse(BannerAdsHanlder.IsShowingToast());
		Phone.tap(10, 50);
		// An absent request cannot be waited for, so the test sleeps, then checks under the lock
		// on Phone.requests that the list holds no request for the link.
		Thread.sleep(300);
		synchronized (Phone.requests) {
			assertFalse(Phone.requests.contains(link));
		}
	}
}
