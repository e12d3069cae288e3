/*
 * Static mark images for X and zero, each with G and R variants, plus the grid geometry: a 3×3
 * board of Box-sized cells centred on screen, with each cell's origin worked out in advance.
 */
package com.ixvator.tictactoe;

import javax.microedition.lcdui.Image;

public class GeneralResources {
	public static Image mImageCross = MainMidlet.createImage("general/x.png");
	public static Image mImageZero = MainMidlet.createImage("general/0.png");
	public static Image mImageCrossG = MainMidlet.createImage("general/xg.png");
	public static Image mImageCrossR = MainMidlet.createImage("general/xr.png");
	public static Image mImageZeroG = MainMidlet.createImage("general/0g.png");
	public static Image mImageZeroR = MainMidlet.createImage("general/0r.png");

	/**
	 * Three cells of Box.BOX_WIDTH and BOX_HEIGHT.
	 */
	public static int mGridImageWidth = Box.BOX_WIDTH * 3;
	public static int mGridImageHeight = Box.BOX_HEIGHT * 3;

	/**
	 * Static fields initialize in the order they are written, so these rely on the grid sizes
	 * above. On a 480×320 screen the grid is 228×210, which gives mInitialX (480 - 228) / 2 = 126
	 * and mInitialY (320 - 210) / 2 = 55.
	 */
	public static int mInitialX = (MainMidlet.getScreenWidth() - mGridImageWidth) / 2;
	public static int mInitialY = (MainMidlet.getScreenHeight() - mGridImageHeight) / 2;
	
	/**
	 * Cell origins in row order: the index is row*3 + column, with a step of one cell across and
	 * down.
	 */
	public static int[] xcordi = { mInitialX, mInitialX + Box.BOX_WIDTH, mInitialX + 2 * Box.BOX_WIDTH,
		mInitialX, mInitialX + Box.BOX_WIDTH, mInitialX + 2 * Box.BOX_WIDTH,
		mInitialX, mInitialX + Box.BOX_WIDTH, mInitialX + 2 * Box.BOX_WIDTH };
	/**
	 * With the numbers above, index 4, the centre cell, starts at (126 + 76, 55 + 70) = (202,
	 * 125).
	 */
	public static int[] ycordi = { mInitialY, mInitialY, mInitialY,
		mInitialY + Box.BOX_HEIGHT, mInitialY + Box.BOX_HEIGHT, mInitialY + Box.BOX_HEIGHT,
		mInitialY + 2 * Box.BOX_HEIGHT, mInitialY + 2 * Box.BOX_HEIGHT, mInitialY + 2 * Box.BOX_HEIGHT };

}
