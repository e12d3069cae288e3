package com.selbelor.utilities.tools;

/**
 * The sleep interval and running state of a screen's animation timer.
 */
public class TimeHandler {

	int mSleep;
	/**
	 * Starts as running. Nothing here sets it back after StopInterface.
	 */
	boolean mRunning = true;

	public void SetSleep(int aSleep) {
		mSleep = aSleep;
	}

	public void StopInterface() {
		mRunning = false;
	}
}
