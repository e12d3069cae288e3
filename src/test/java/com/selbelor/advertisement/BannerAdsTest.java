/*
 * Feeds the ad handler a provider reply and a number of toast images from a fresh temporary folder
 * served by Phone, then checks the fields and the saved toast index the handler derives. The
 * handler is shared by all tests through BannerStarterImpl, so restore asks it again against the
 * stock folder and later tests see the suite's usual state.
 */
package com.selbelor.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ixvator.tictactoe.Phone;
import com.selbelor.utilities.tools.FileHandler;
import com.sun.net.httpserver.HttpServer;

/** The provider reply and the toasts, each test with its own ad server stand-in. */
public class BannerAdsTest {

	static BannerAdsHanlder ads;
	HttpServer server;

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
		ads = BannerStarterImpl.mAdsHandler;
	}

	/** Back to the suite's own reply, as at start. */
	@After
	public void restore() throws Exception {
		// Each test leaves a server running, which is stopped before the stock folder is served on
		// a new one.
		server.stop(0);
		server = Phone.serve(new File("stubs/adserver/www"));
		ads.CheckAdsProviderFromServer1();
		server.stop(0);
	}

	/** Serves the reply and toasts toast0..toast(count - 1), then asks for the provider. */
	void ask(String reply, int toasts) throws Exception {
		Path folder = Files.createTempDirectory("adserver");
		Files.createDirectories(folder.resolve("promo/j2me/providerv2"));
		Files.write(folder.resolve("promo/j2me/providerv2/Tic-Tac-Toe_n_Aquarium.txt"), reply.getBytes());
		Files.createDirectories(folder.resolve("toast"));
		// Every toast is a copy of the stock toast0.jpg, so only their count and names differ.
		for (int i = 0; i < toasts; i++) {
			Files.copy(new File("stubs/adserver/www/toast/toast0.jpg").toPath(), folder.resolve("toast/toast" + i + ".jpg"));
		}
		// One test may call ask several times, so the previous server is stopped first.
		if (server != null) {
			server.stop(0);
		}
		server = Phone.serve(folder.toFile());
		ads.CheckAdsProviderFromServer1();
	}

	@Test
	public void theReplySetsProviderIntervalAndToastCountAndAShortOneLeavesThem() throws Exception {
		FileHandler.WriteData(ads.MMIT_FILE_TOAST, "0");
		// With 3 toasts the saved index moves from 0 to 1.
		ask("i453", 3);
		assertTrue(BannerAdsHanlder.mServerStatus);
		assertTrue(ads.mIsInnerActive);
		assertEquals(2, ads.mServerClientNo);
		assertEquals(45, ads.mAdsChangeDuration);
		assertEquals("1", FileHandler.ReadData(ads.MMIT_FILE_TOAST, "-"));
		// Replies too short, here one letter and then an empty one, must leave client, interval
		// and server status as they were.
		ask("v", 1);
		assertEquals(2, ads.mServerClientNo);
		assertEquals(45, ads.mAdsChangeDuration);
		ask("", 1);
		assertTrue(BannerAdsHanlder.mServerStatus);
		ask("v12", 1);
		assertFalse(ads.mIsInnerActive);
		assertEquals(1, ads.mServerClientNo);
		assertEquals(12, ads.mAdsChangeDuration);
	}

	@Test
	public void theToastIndexRotatesThroughTheCountAndIsSaved() throws Exception {
		FileHandler.WriteData(ads.MMIT_FILE_TOAST, "0");
		String[] saved = { "1", "2", "0" };
		for (int i = 0; i < 3; i++) {
			int since = Phone.mark();
			// Round i reads toast i and saves (i + 1) modulo 3, so the third round saves 0.
			ask("0203", 3);
			assertEquals("toast" + i, BannerAdsHanlder.mToastFileName);
			assertEquals(saved[i], FileHandler.ReadData(ads.MMIT_FILE_TOAST, "-"));
			// since marks the log before the call, so only this round's request for the toast
			// image counts.
			Phone.waitForPrinted("ad server: http://vendor.example/toast/toast" + i + ".jpg 200", since);
		}
		assertFalse(BannerAdsHanlder.mServerStatus);
	}

	@Test
	public void inHouseBannersChangeOnTheRepliedIntervalAndWrapAfterTheLast() throws Exception {
		// Starts at 14 both in memory and in the file, so the next change must wrap the counter to
		// 0.
		ads.mMMITBannerCounter = 14;
		FileHandler.WriteData(ads.MMIT_FILE_NAME, "14");
		ask("0011", 1);
		Phone.waitUntil("banner changed", () -> "0".equals(FileHandler.ReadData(ads.MMIT_FILE_NAME, "-")));
		assertEquals(14, ads.mCurrentSelectedBanner);
		assertEquals(0, ads.mMMITBannerCounter);
	}

	@Test
	public void aTapOnTheMenuBannerOpensItsLink() throws Exception {
		server = Phone.serve(new File("stubs/adserver/www"));
		Phone.mainMenu();
		Phone.waitUntil("banner drawn", () -> ads.mBottomAdsRectangle != null);
		ads.mCurrentSelectedBanner = 5;
		Phone.tap(200, 225);
		Phone.waitForRequest("http://store.ovi.com/content/333861");
	}
}
