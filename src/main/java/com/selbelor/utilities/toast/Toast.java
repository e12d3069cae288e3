package com.selbelor.utilities.toast;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image shown over a canvas at a given position until it is stopped. mShowImg holds the image
 * while it shows and is null otherwise.
 */
public class Toast {

	/**
	 * Static, so the shown image is shared: Show on one toast makes every toast paint it and take
	 * taps, each at its own position.
	 */
	public static Image mShowImg = null;

	Image mImage;
	int mXPos;
	int mYPos;
	IToastNotifier mNotifier;
	Canvas mCanvas;

	public Toast(Image aImage, int aXPos, int aYPos, IToastNotifier aNotifier,
			Canvas aCanvas) {
		mImage = aImage;
		mXPos = aXPos;
		mYPos = aYPos;
		mNotifier = aNotifier;
		mCanvas = aCanvas;
	}

	public void SetToastYCordinate(int aYPos) {
		mYPos = aYPos;
	}

	public void Show() {
		mShowImg = mImage;
		mCanvas.repaint();
	}

	public void StopToast() {
		mShowImg = null;
		mCanvas.repaint();
	}

	public void paint(Graphics g) {
		if (mShowImg != null) {
			g.drawImage(mShowImg, mXPos, mYPos, 0);
		}
	}

	/**
	 * True for a tap on the shown image; the notifier is told of it.
	 */
	public boolean IsClickURL(int x, int y) {
		// Bounds are half open: at x 10 with width 50, taps at x 10..59 hit.
		if (mShowImg != null && x >= mXPos && x < mXPos + mShowImg.getWidth()
				&& y >= mYPos && y < mYPos + mShowImg.getHeight()) {
			mNotifier.ToastSelected();
			return true;
		}
		return false;
	}
}
