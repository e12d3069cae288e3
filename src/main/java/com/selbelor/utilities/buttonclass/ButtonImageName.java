package com.selbelor.utilities.buttonclass;

/**
 * Image names of a button's normal and pressed state, under res/.
 */
public class ButtonImageName {
	/**
	 * Both names stay null until a caller sets them.
	 */
	public String mButtonNormalImg;
	public String mButtonPressedImg;
}
