package com.selbelor.utilities.MMITMidlet;

import com.selbelor.utilities.tools.ImageScalingHandler;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Static holder for the MIDlet, Display, screen size, server id and purchase link. Every member
 * that reads them depends on InitializeMMITMidlet having run first.
 */
public class MMITMainMidlet  {

	/**
	 * These defaults stay in force until InitializeMMITMidlet overwrites them, so buttons or
	 * canvases built before that see 240x400.
	 */
	private static int mWidthOfScreen = 240;
	private static int mHeightOfScreen = 400;
	public static boolean mLaunchStatus = false;
	private static Display mMMITDisplay = null;
	public static MIDlet mMidletObject = null;
	public static MIDlet mMidlet = null;
	public static String mServerId ;
	public static String mBuyLink ;


	/**
	 * Get height of the screen
	 *
	 * @return height of screen
	 */
	public static int GetScreenHeight() {
		return mHeightOfScreen;
	}

	/**
	 * Get width of the screen
	 *
	 * @return width of screen
	 */
	public static int GetScreenWidth() {
		return mWidthOfScreen;
	}

	/**
	 * Display more apps
	 */
	public static void LaunchMoreApps() {
		LaunchBrowser("http://store.ovi.com/publisher/SamplePublisher/");
	}

	/**
	 * Get Display instance
	 *
	 * @return instance of display
	 */
	public static Display GetDisplay() {
		if (mMMITDisplay == null) {
			// The exception is thrown and caught on the spot only to print a stack trace, so
			// callers still receive null and fail later at first use.
			String status = "MMITMainMidlet is Not initialized. Please call  in StartApp";
			try {
				throw new Exception(status);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return mMMITDisplay;
	}

	/**
	 * Get Midlet Instance
	 *
	 * @return instance of Midlet
	 */
	public static MIDlet GetMidlet() {
		return mMidlet;
	}

	/**
	 * Initialize MMITMIDlet which is a Main Midlt of the application. This
	 * method must be called in StartApp method
	 *
	 * @param aScreenWidth
	 *            Width of the Screen
	 *
	 * @param aScreenHeight
	 *            Height of the Screen
	 *
	 * @param aMidlet
	 *            Inplementation of the Midlet
	 *
	 * @param aDisplay
	 *            Implementation of the Display
	 *
	 * @param aBuyLink
	 *            Purchase Url
	 */
	public static void InitializeMMITMidlet(int aScreenWidth,
			int aScreenHeight, MIDlet aMidlet, Display aDisplay,String aBuyLink) {
		// Fetch Midlet instance
		mMidlet = aMidlet ;
		// Set Purchase Url
		mBuyLink = aBuyLink ;

		// Build server id from the MIDlet name, spaces replaced by underscores
		String serverid = mMidlet.getAppProperty("MIDlet-Name");
		// Example: a MIDlet-Name of "My Game" becomes "My_Game.txt". If the property is absent,
		// the concatenation yields "null.txt".
		serverid += ".txt";
		String temp = new String();
		for (int k = 0; k < serverid.length(); k++) {
			if (serverid.charAt(k) == ' ')
				temp += "_";
			else
				temp += serverid.charAt(k);
		}

		System.out
				.println("_____________________Server Id________________________________");
		System.out.println(temp);

		System.out.println("Buy Page - " + aBuyLink);

		System.out
				.println("_____________________End_____________________________");

		mServerId = temp;

		// Set display
		mMMITDisplay = aDisplay;

		// Set Screen Width and Height
		setScreen(aScreenWidth, aScreenHeight);
	}

	/**
	 * Set Screen Width and height
	 *
	 * @param aWidth
	 *            Width of Screen
	 *
	 * @param aHeight
	 *            Height of Screen
	 */
	private static void setScreen(int aWidth, int aHeight) {
		mWidthOfScreen = aWidth;
		mHeightOfScreen = aHeight;
	}

	/**
	 * This method exits the Midlet
	 */
	public void Exit() {

	}

	/**
	 * LoadImage function is to Load Image from res folder. so just provide the
	 * sub folder name
	 * 
	 * @param image
	 *            Image Name
	 * @return Image Instance
	 */
	public static Image loadImage(String image) {
		// Rejects names that start with '/' or "res" because "/res/" is prepended below. A name
		// shorter than three characters throws StringIndexOutOfBoundsException from substring, and
		// an empty name throws at charAt.
		if (image.charAt(0) == '/' || "res".equals(image.substring(0, 3))) {
			try {
				throw new Exception("Invalide Path " + image);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		// On any load failure this returns null after printing a trace, so callers must handle a
		// null image.
		Image loadedImage = null;
		try {
			loadedImage = Image.createImage("/res/" + image);
		} catch (Exception e) {
			try {
				throw new Exception("Invalid File Path" + image);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return loadedImage;
	}

	/**
	 * LoadImage function is to Load Image from res folder. so just provide the
	 * sub folder name
	 * 
	 * @param image
	 *            Image Name
	 * 
	 * @param aWidth
	 *            Width of Image Instance
	 * 
	 * @param aHeight
	 *            Height Image Instance
	 * 
	 * @return Image Instance
	 */
	public static Image loadImage(String image, int aWidth, int aHeight) {
		if (image.charAt(0) == '/' || "res".equals(image.substring(0, 3))) {
			try {
				throw new Exception("Invalide Path");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		Image loadedImage = null;
		try {
			loadedImage = Image.createImage("/res/" + image);
			// Scaling happens inside the same try, so a failure in either the load or the scale
			// yields null.
			loadedImage = ImageScalingHandler.scaleImage(loadedImage, aWidth,
					aHeight);

		} catch (Exception e) {
			try {
				throw new Exception("Invalid File Path");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return loadedImage;
	}

	/**
	 * Launch Platform Browser
	 * 
	 * @param url
	 *            URL to be open
	 * @return true if successful else false
	 */
	public static boolean LaunchBrowser(String url) {
		boolean returnvalue = false;
		try {

			// A NullPointerException is swallowed here if InitializeMMITMidlet has not run yet,
			// and false is returned.
			returnvalue = mMidlet.platformRequest(url);
		} catch (Exception e) {

		}

		return returnvalue;
	}

	public void inneractiveOnClickAd() {
		System.out
				.println("inneractive sample application - inneractiveOnClickAd event occurs");
	}

	public void inneractiveOnSkipAd() {
		System.out
				.println("inneractive sample application - inneractiveOnSkipAd event occurs");
	}

	public void inneractiveOnFailedToReceiveAd() {
		System.out
				.println("inneractive sample application - inneractiveOnFailedToReceiveAd event occurs");
	}

	public void inneractiveOnReceiveAd() {
		System.out
				.println("inneractive sample application - inneractiveOnReceiveAd event occurs");
	}

	public void inneractiveOnReceiveDefaultAd() {
		System.out
				.println("inneractive sample application - inneractiveOnReceiveDefaultAd event occurs");
	}
}
