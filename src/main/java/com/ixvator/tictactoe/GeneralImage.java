/*
 * A static image cache for the canvas screens. The menu image loads when the class initializes and
 * can be reloaded; loadCanvasImage fills the background, grid, popup, fish, bubble and ripple
 * images, and unLoadCanvasImage clears most of them and requests a collection. Each of the
 * FISH_COUNT fish kinds has three animation frames, and each frame gets a mirrored copy for the
 * opposite direction. FishClass indexes these arrays by kind and frame, and it indexes the bubbles
 * 0 to 4.
 */
package com.ixvator.tictactoe;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class GeneralImage {

	/**
	 * Loaded during class initialization, so the first use of GeneralImage already decodes it.
	 */
	public static Image mMenuImage = MainMidlet.createImage("menu/menu.jpg");

	public static Image mImageBackGround;
	public static Image mImageGrid;
	public static Image mImageTransparent;
	public static Image mImageOpen;
	public static Image mImageOpenP;
	public static Image mImageHome;
	public static Image mImageHomeP;

	public final static int FISH_COUNT = 3;
	/**
	 * Rows are fish kinds and columns are animation frames, read from fish/<kind>/<frame>.png.
	 */
	public static Image mFishImages[][] = new Image[FISH_COUNT][3];
	public static Image mFishReverseImages[][] = new Image[FISH_COUNT][3];
	public static Image mFishBubbleImages[] = new Image[5];
	public static Image[] mRippleImages = new Image[5];

	public static void loadMenuImage() {
		// Dropping the old image and requesting a collection first lets its memory be reclaimed
		// before the new copy is decoded.
		mMenuImage = null;
		System.gc();
		mMenuImage = MainMidlet.createImage("menu/menu.jpg");

	}

	public static void loadCanvasImage() {
		mImageBackGround = MainMidlet.createImage("general/background.jpg");
		mImageGrid = MainMidlet.createImage("general/grid.png");
		mImageTransparent = MainMidlet.createImage("general/transparent.png");
		mImageOpen = MainMidlet.createImage("popup/open.png");
		mImageOpenP = MainMidlet.createImage("popup/openp.png");
		mImageHome = MainMidlet.createImage("popup/home.png");
		mImageHomeP = MainMidlet.createImage("popup/homep.png");
		loadFishImages();
		loadBubbleImages();
		loadRippleImages();
	}

	public static void loadFishImages() {
		for (int i = 0; i < FISH_COUNT; i++) {
			for (int j = 0; j < 3; j++) {
				mFishImages[i][j] = MainMidlet.createImage("fish/" + i + "/"
						+ j + ".png");

				// Mirrored copy for fish swimming the other way
				mFishReverseImages[i][j] = Image
						.createImage(mFishImages[i][j], 0, 0,
								mFishImages[i][j].getWidth(),
								mFishImages[i][j].getHeight(),
								Sprite.TRANS_MIRROR);
				
			}
		}
	}

	/**
	 * mImageOpen, mImageOpenP and mMenuImage are left loaded here.
	 */
	public static void unLoadCanvasImage() {
		mImageBackGround = null;
		mImageGrid = null;
		mImageTransparent = null;
		mImageHome = null;
		mImageHomeP = null;
		unLoadBubbleImages();
		unLoadFishImages();
		unLoadRippleImages();
		System.gc();
	}

	public static void unLoadFishImages() {
		for (int i = 0; i < FISH_COUNT; i++) {
			for (int j = 0; j < 3; j++) {
				mFishImages[i][j] = null;
				mFishReverseImages[i][j] = null;

			}
		}
		System.gc();
	}

	public static void loadRippleImages() {
		for (int i = 0; i < mRippleImages.length; i++) {
			// Loads ripple/0.png through ripple/4.png, one per array slot.
			mRippleImages[i] = MainMidlet.createImage("ripple/" + i + ".png");
		}
	}

	public static void unLoadRippleImages() {
		for (int i = 0; i < mRippleImages.length; i++) {
			mRippleImages[i] = null;
		}
		System.gc();
	}

	public static void loadBubbleImages() {
		for (int i = 0; i < mFishBubbleImages.length; i++) {
			mFishBubbleImages[i] = MainMidlet.createImage("bubble/" + i
					+ ".png");
		}
	}

	public static void unLoadBubbleImages() {
		for (int i = 0; i < mFishBubbleImages.length; i++) {
			mFishBubbleImages[i] = null;
		}
		System.gc();
	}
}
