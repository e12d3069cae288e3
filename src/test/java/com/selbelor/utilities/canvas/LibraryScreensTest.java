/*
 * Uses AboutCanvas and SaveImgToGallery on the shared emulator, each with a fresh Form as the
 * screen they return to. The about test reads the drawn text through a Recorder passed to paint,
 * and the save test checks the file written under the emulator's file system as well as the alerts
 * and commands around the save.
 */
package com.selbelor.utilities.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ixvator.tictactoe.MainMidlet;
import com.ixvator.tictactoe.Phone;

/** AboutCanvas and SaveImgToGallery as a caller uses them, on the suite's phone. */
public class LibraryScreensTest {

	/**
	 * The emulator's c root, kept under the user's home; a save is checked by the file appearing
	 * here.
	 */
	static final File PHOTOS = new File(System.getProperty("user.home"), ".microemulator/filesystem/c");
	Form back;

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
	}

	@Before
	public void backScreen() {
		back = new Form("back");
	}

	@Test
	public void aboutShowsTheSuiteAndItsBackButtonReturns() throws Exception {
		AboutCanvas about = new AboutCanvas("logo.png", back);
		Phone.show(about);
		Phone.Recorder screen = new Phone.Recorder();
		// Calling paint directly on a Recorder collects the drawn strings without reading pixels.
		about.paint(screen);
		assertTrue(screen.strings.contains("Tic-Tac-Toe n Aquarium"));
		assertTrue(screen.strings.contains("Ixvator"));
		assertTrue(screen.strings.contains("version : 1.0.0"));
		Phone.tap(390, 230);
		Phone.waitUntil("back", () -> Phone.current() == back);
		Phone.show(about);
		Phone.key(-7);
		Phone.waitUntil("back by key", () -> Phone.current() == back);
	}

	@Test
	public void saveWritesTheImageAsAFileAndAnEmptyNameIsRefused() throws Exception {
		Image picture = Image.createImage(30, 20);
		Graphics g = picture.getGraphics();
		g.setColor(0xff0000);
		g.fillRect(0, 0, 30, 20);
		SaveImgToGallery form = new SaveImgToGallery(MainMidlet.getDisplay(), back, picture, MainMidlet.getMidlet());
		Phone.show(form);
		// Counted before the empty-name save, so the refusal can be shown to add no file.
		int files = PHOTOS.exists() ? PHOTOS.list().length : 0;
		Phone.command("SAVE");
		Alert refused = Phone.waitFor(Alert.class);
		assertEquals(AlertType.ERROR, refused.getType());
		assertEquals(files, PHOTOS.exists() ? PHOTOS.list().length : 0);
		Phone.show(form);
		form.tf.setString("picture");
		Phone.command("SAVE");
		File saved = new File(PHOTOS, "picture.bmp");
		Phone.waitUntil("saved", saved::exists);
		BufferedImage read = ImageIO.read(saved);
		assertEquals(30, read.getWidth());
		assertEquals(20, read.getHeight());
		// Only the low 24 bits are compared, dropping the alpha the read pixel carries; 0xff0000
		// is the colour filled above.
		assertEquals(0xff0000, read.getRGB(5, 5) & 0xffffff);
		assertEquals(AlertType.CONFIRMATION, Phone.waitFor(Alert.class).getType());
		Phone.command("OK");
		Phone.waitUntil("back after the alert", () -> Phone.current() == back);
		Phone.show(form);
		Phone.command("Back");
		Phone.waitUntil("back", () -> Phone.current() == back);
		// Triggers the form's first item through commandAction, which is expected to request the
		// privacy policy page.
		form.commandAction(null, form.get(0));
		Phone.waitForRequest("http://www.vendor.example/privacypolicy.html");
	}
}
