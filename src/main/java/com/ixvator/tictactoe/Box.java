/*
 * A single tic-tac-toe cell. A tap inside an empty cell claims it with the mark of the player
 * named by the shared static TURN, hands TURN to the other player and counts the move in
 * BOX_SELECTED. The mark image is centred in the cell and drawn only once the cell holds a value.
 * setImage and setBoxValue let callers replace the image or the value directly.
 */
package com.ixvator.tictactoe;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Box {
	public static final int X_VALUE = 10;
	public static final int ZERO_VALUE = 0;
	public static final int BOX_WIDTH = 76;
	public static final int BOX_HEIGHT = 70;

	/**
	 * Both are static, so every Box shares one move counter and one turn; TURN starts at
	 * ZERO_VALUE, so zero moves first.
	 */
	public static int BOX_SELECTED = 0;
	public static int TURN = 0;

	private int mBoxId;
	private int mBoxValue = -1;

	private int mXCordi;
	private int mYCordi;

	private Image mImage;
	private int mXImage;
	private int mYImage;

	public Box(int boxid, int xcordi, int ycordi) {
		mBoxId = boxid;
		this.mXCordi = xcordi;
		this.mYCordi = ycordi;
	}

	public boolean pointerPressed(int x, int y) {
		// -1 marks an empty cell, so an occupied cell ignores every tap and returns false.
		if (mBoxValue == -1) {
			// Strict comparisons leave a tap that lands exactly on the cell border unclaimed.
			if (x > mXCordi && x < mXCordi + BOX_WIDTH && y > mYCordi
					&& y < mYCordi + BOX_HEIGHT) {
				BOX_SELECTED++;

				switch (TURN) {
				case ZERO_VALUE: {
					mImage = GeneralResources.mImageZero;
					mBoxValue = ZERO_VALUE;
					TURN = X_VALUE;
				}
					break;
				case X_VALUE: {
					mImage = GeneralResources.mImageCross;
					mBoxValue = X_VALUE;
					TURN = ZERO_VALUE;
				}
					break;
				}

				// Centring offset, e.g. an image 50 wide gives 76 - 50 = 26, halved to 13 pixels
				// in from the cell's left edge.
				mXImage = mXCordi + (BOX_WIDTH - mImage.getWidth()) / 2;
				mYImage = mYCordi + (BOX_HEIGHT - mImage.getHeight()) / 2;
				return true;
			}
			return false;
		}

		return false;
	}

	public void paint(Graphics graphics) {
		if (mBoxValue != -1) {
			graphics.drawImage(mImage, mXImage, mYImage, Graphics.TOP
					| Graphics.LEFT);
		}
	}

	public int getBoxId() {
		return mBoxId;
	}

	public int getBoxValue() {
		return mBoxValue;
	}

	public int getXCordi() {
		return mXCordi;
	}

	public int getYCordi() {
		return mYCordi;
	}

	public int getImageX() {
		return mXImage;
	}

	public int getImageY() {
		return mYImage;
	}

	public void setImage(Image image) {
		mImage = image;

		// Recentres with the same formula pointerPressed uses, so a replacement image of another
		// size still sits in the middle.
		mXImage = mXCordi + (BOX_WIDTH - mImage.getWidth()) / 2;
		mYImage = mYCordi + (BOX_HEIGHT - mImage.getHeight()) / 2;
	}

	public void setBoxValue(int value) {
		mBoxValue = value;
	}
}
