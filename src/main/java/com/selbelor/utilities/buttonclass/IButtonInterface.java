package com.selbelor.utilities.buttonclass;

/**
 * Told of a click by ButtonClass's timer, 500 ms after the press.
 */
public interface IButtonInterface {
	/**
	 * aButtonId tells which button was clicked, so one listener can serve several buttons.
	 */
	public void ButtonClickNotification(int aButtonId);
}
