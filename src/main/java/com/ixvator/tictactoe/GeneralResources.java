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
	 * Three cells of Box.BOX_WIDTH and BOX_HEIGHT; change these together with those constants.
	 */
	public static int mGridImageWidth = 76 * 3;
	public static int mGridImageHeight = 70 * 3;

	/**
	 * Centres the grid on the screen; for example, a 480-wide screen gives (480-228)/2 = 126.
	 */
	public static int mInitialX = (MainMidlet.getScreenWidth() - mGridImageWidth) / 2;
	public static int mInitialY = (MainMidlet.getScreenHeight() - mGridImageHeight) / 2;
	
	/**
	 * Cell origins in row order: the index is row*3 + column, with a step of 76 across and 70
	 * down.
	 */
	public static int[] xcordi = { mInitialX, mInitialX + 76, mInitialX + 152,
		mInitialX, mInitialX + 76, mInitialX + 152, mInitialX,
		mInitialX + 76, mInitialX + 152 };
	public static int[] ycordi = { mInitialY, mInitialY, mInitialY, mInitialY + 70, mInitialY + 70,
		mInitialY + 70, mInitialY + 140, mInitialY + 140, mInitialY + 140 };

}
