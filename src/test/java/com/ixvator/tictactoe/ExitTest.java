/*
 * Taps Exit on the main menu and waits until the emulator's current MIDlet is no longer the
 * game's.
 */
package com.ixvator.tictactoe;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void exitEndsTheMidlet() throws Exception {
		Phone.start();
		Phone.mainMenu();
		Phone.tap(315, 165);
		Phone.waitUntil("MIDlet ended", () -> MIDletBridge.getCurrentMIDlet() != MainMidlet.getMidlet());
	}
}
