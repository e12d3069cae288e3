package com.ixvator.tictactoe;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import adserver.AdServer;

import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Screen;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * The suite started once per JVM in MicroEmulator's headless phone (400x240 touch screen), with
 * the ad server stand-in on loopback as its http proxy; taps, keys and commands go through the
 * emulator's own input path to the current screen.
 */
public class Phone {

	static final String REQUEST = "MIDlet requests that the device handle the following URL: ";
	/** URLs the suite handed to the phone through platformRequest. */
	public static final List<String> requests = new ArrayList<String>();
	/** What the suite printed. */
	public static final StringBuffer printed = new StringBuffer();
	/** The screens shown while the suite started, in order. */
	public static final List<Class<?>> startScreens = new ArrayList<Class<?>>();
	/** What the suite's threads threw and did not catch. */
	public static final List<Throwable> crashes = new java.util.Vector<Throwable>();

	/**
	 * Synchronized with an early return, so all test classes share one suite per JVM.
	 */
	public static synchronized void start() throws Exception {
		if (MainMidlet.getMidlet() != null) {
			return;
		}
		final PrintStream out = System.out;
		// Copies every printed byte into printed and still writes it out. Each byte is taken as
		// one char.
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) {
				printed.append((char) b);
				out.write(b);
			}
		}, true));
		// Set up before the suite starts, so its first http requests already go through the proxy.
		serve(new File("stubs/adserver/www"));
		Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
			crashes.add(error);
			error.printStackTrace();
		});
		// platformRequest reaches the emulator only as a message, so the URL is cut out of the
		// text.
		Message.addListener((level, title, text, error) -> {
			if (text != null && text.startsWith(REQUEST)) {
				synchronized (requests) {
					requests.add(text.substring(REQUEST.length()));
				}
			}
		});
		// The file system implementation backs FileConnection. The properties come from the built
		// jad.
		Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "400", "240",
				"--impl", "org.microemu.cldc.file.FileSystem",
				"com.ixvator.tictactoe.MainMidlet", "--propertiesjad", "target/TicTacToe.jad" });
		// Records each new screen class until the main menu shows, for up to 15 s. A screen shown
		// twice in a row is recorded once.
		long end = System.currentTimeMillis() + 15000;
		while (!(current() instanceof GridMenu) && System.currentTimeMillis() < end) {
			Displayable shown = current();
			if (shown != null && (startScreens.isEmpty()
					|| startScreens.get(startScreens.size() - 1) != shown.getClass())) {
				startScreens.add(shown.getClass());
			}
			Thread.sleep(20);
		}
		startScreens.add(waitFor(GridMenu.class).getClass());
	}

	/** Starts an ad server stand-in on loopback for FOLDER and makes it the phone's http proxy. */
	public static HttpServer serve(File folder) throws Exception {
		// Port 0 takes any free port, read back below.
		HttpServer server = AdServer.start(0, folder);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(MainMidlet.getMidlet()).getDisplayAccess();
	}

	public static Displayable current() {
		return MainMidlet.getMidlet() == null ? null : MainMidlet.getDisplay().getCurrent();
	}

	/** Shows the screen; showing the current screen again would hide it. */
	public static void show(Displayable screen) throws Exception {
		if (current() != screen) {
			MainMidlet.getDisplay().setCurrent(screen);
		}
		waitUntil("showing " + screen, () -> current() == screen);
	}

	/** Shows the game against the computer with a new board, its images loaded as the level picker does. */
	public static MyCanvas1 computerGame() throws Exception {
		// The game draws these images, so they are loaded before it shows.
		GeneralImage.loadCanvasImage();
		final MainMidlet midlet = MainMidlet.getMidlet();
		// Reuses the game on show with a new board; otherwise starts one.
		if (midlet.mCanvas1 != null && current() == midlet.mCanvas1) {
			midlet.mCanvas1.addBoxElement();
		} else {
			midlet.startComputerGame();
		}
		waitUntil("game shown", () -> current() == midlet.mCanvas1 && midlet.mCanvas1.mButtonOpen != null);
		return midlet.mCanvas1;
	}

	/** Opens the game menu, as the game's home button does after the ad popup. */
	public static GameMenu gameMenu() throws Exception {
		if (!(current() instanceof GameMenu)) {
			MainMidlet.getMidlet().startGameMenu(true);
		}
		final GameMenu menu = waitFor(GameMenu.class);
		waitUntil("buttons built", () -> menu.mButtonsArray[3] != null);
		return menu;
	}

	/** Opens the main menu from the game menu, as a player does, once its slide-in has ended. */
	public static GridMenu mainMenu() throws Exception {
		if (!(current() instanceof GridMenu)) {
			gameMenu();
			// Back, in the game menu.
			tap(277, 175);
		}
		final GridMenu menu = waitFor(GridMenu.class);
		// mSlideImage turns null once the slide-in has ended.
		waitUntil("menu slid in", () -> menu.mMenuButtons[0] != null && menu.mSlideImage == null);
		return menu;
	}

	/** Taps Skip on the ad popup. */
	public static void skipAdPopup() throws Exception {
		Displayable popup = waitFor(com.selbelor.advertisement.AdvertPopupCanvas.class);
		waitUntil("popup painted", () -> field(popup, "mThirdRect").get(popup) != null);
		com.selbelor.utilities.rectangle.Rectangle skip =
				(com.selbelor.utilities.rectangle.Rectangle) field(popup, "mThirdRect").get(popup);
		// Taps the centre of Skip's rectangle.
		tap((skip.GetX() + skip.GetX1()) / 2, (skip.GetY() + skip.GetY1()) / 2);
	}

	/** Waits until the phone's event thread has handled what was put to it before. */
	static void handled() throws Exception {
		final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
		// callSerially runs after the events already queued, so returning means earlier input was
		// handled. The wait is capped at 5 s.
		MainMidlet.getDisplay().callSerially(done::countDown);
		assertTrue("event thread stuck", done.await(5, java.util.concurrent.TimeUnit.SECONDS));
	}

	public static void tap(int x, int y) throws Exception {
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
		handled();
	}

	public static void key(int code) throws Exception {
		display().keyPressed(code);
		display().keyReleased(code);
		handled();
	}

	/** Chooses the command with this label on the current screen. */
	public static void command(String label) throws Exception {
		Screen screen = (Screen) current();
		// getCommands is not public, so it is reached by reflection.
		java.lang.reflect.Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		for (Object c : (java.util.Vector<?>) commands.invoke(screen)) {
			if (((Command) c).getLabel().equals(label)) {
				display().commandAction((Command) c, screen);
				return;
			}
		}
		fail("no command " + label);
	}

	@SuppressWarnings("unchecked")
	public static <T> T waitFor(Class<T> screen) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!screen.isInstance(current()) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertTrue("expected " + screen.getSimpleName() + " but was " + current(), screen.isInstance(current()));
		return (T) current();
	}

	/** A private flag of a screen, such as a game canvas's mWinnerDecided. */
	public static boolean flag(Object screen, String name) throws Exception {
		// Throws if the field is not a boolean.
		return (Boolean) field(screen, name).get(screen);
	}

	/** A private field of an object, or a static one of a class. */
	public static java.lang.reflect.Field field(Object owner, String name) throws Exception {
		Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		// Only finds fields declared by that exact class, not by its superclasses.
		java.lang.reflect.Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	public interface Condition {
		boolean holds() throws Exception;
	}

	public static void waitUntil(String what, Condition condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		boolean holds;
		// Checks at least once, then every 20 ms for up to 15 s. The last check decides.
		while (!(holds = condition.holds()) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertTrue(what, holds);
	}

	/** Waits for the suite to hand this URL to the phone, and takes it off the list. */
	public static void waitForRequest(final String url) throws Exception {
		waitUntil("platformRequest " + url, () -> {
			synchronized (requests) {
				// remove consumes one copy, so a later wait for the same URL needs a new request.
				return requests.remove(url);
			}
		});
	}

	/** Where the printed text ends now. */
	public static int mark() {
		return printed.length();
	}

	public static void waitForPrinted(final String text, final int since) throws Exception {
		// since limits the search to text printed after mark.
		waitUntil("printed " + text, () -> printed.indexOf(text, since) >= 0);
	}

	/** Paints a screen and keeps the strings it draws. */
	public static class Recorder extends J2SEDisplayGraphics {
		public final List<String> strings = new ArrayList<String>();

		public Recorder() {
			// The same 400x240 size as the emulated screen.
			this(new J2SEMutableImage(400, 240));
		}

		private Recorder(J2SEMutableImage image) {
			super((Graphics2D) ((BufferedImage) image.getImage()).getGraphics(), image);
		}

		public void drawString(String text, int x, int y, int anchor) {
			// Kept in paint order, so tests can pick strings by index.
			strings.add(text);
			super.drawString(text, x, y, anchor);
		}
	}
}
