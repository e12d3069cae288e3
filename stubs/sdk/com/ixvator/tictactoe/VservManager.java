/*
 * Stand-in for the Vserv ad SDK's start and end ads, which cannot be had here. It stands in
 * MainMidlet's package, as MainMidlet names it without an import. It shows no ad: at the start
 * it hands straight back to the MIDlet, at the end it ends the MIDlet.
 */
package com.ixvator.tictactoe;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

	/**
	 * Set once the start ad is over; MainMidlet.startApp then starts the game.
	 */
	static boolean startMainApp;

	MIDlet mMidlet;

	public VservManager(MIDlet aMidlet, Hashtable aConfig) {
		mMidlet = aMidlet;
	}

	public void showAtStart() {
		startMainApp = true;
		((MainMidlet) mMidlet).startApp();
	}

	public void showAtEnd() {
		mMidlet.notifyDestroyed();
	}
}
