/*
 * Stand-in for the Inneractive ad SDK, which cannot be had here: it serves no ad.
 */
package InneractiveSDK;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class IADView {

	/**
	 * The banner image and its click link; null, as no ad is served.
	 */
	public static Vector getBannerAdData(MIDlet aMidlet) {
		return null;
	}

	/**
	 * Shows no interstitial ad.
	 */
	public static void displayInterstitialAd(MIDlet aMidlet,
			InneractiveAdEventsListener aListener) {
		System.out.println("Ad SDK stand-in: no interstitial ad");
	}
}
