/*
 * Stand-in for the Vserv ad SDK, which cannot be had here: a request never brings an ad.
 */
package vInAppAdEngine;

import javax.microedition.midlet.MIDlet;

public class VservAd {

	public boolean hasAction = false;
	MIDlet mMidlet;

	public VservAd(MIDlet aMidlet) {
		mMidlet = aMidlet;
	}

	/**
	 * Tells the listener, the MIDlet, that no ad came.
	 */
	public void requestAd() {
		((VservAdListener) mMidlet).vservAdFailed(this);
	}

	public void handleAdAction() {
	}

	public String getAdType() {
		return null;
	}

	public Object getAd() {
		return null;
	}
}
