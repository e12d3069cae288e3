/*
 * Stand-in for the Vserv ad SDK, which cannot be had here: holds the ad configuration and
 * serves nothing.
 */
package vInAppAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

	public VservManager(MIDlet aMidlet, Hashtable aConfig) {
	}
}
