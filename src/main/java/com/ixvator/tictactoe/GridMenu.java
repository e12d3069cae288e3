/*
 * Shows the main menu: six image buttons in a centred three-by-two grid over a background, with a
 * banner ad drawn on top. Each time the canvas is shown, showNotify builds the buttons, positions
 * them and renders the background and buttons into one off-screen image. It then starts a thread
 * that slides that image in from the left. Until the thread clears the image, paint draws it at
 * the shared offset mSlideImageX; after that, paint draws the live buttons. Touches count only
 * once the slide has finished, and a button's 1-based id picks the action in
 * ButtonClickNotification.
 */
package com.ixvator.tictactoe;

import com.selbelor.advertisement.BannerAdsHanlder;
import com.selbelor.advertisement.BannerStarterImpl;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.canvas.AboutProductCanvas;
import com.selbelor.utilities.media.AudioManager;
import com.selbelor.utilities.media.IAudioManagerCallback;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class GridMenu extends GameCanvas implements IButtonInterface, IAudioManagerCallback {

	private int mHorizontalMargin = 15;
	private int mVerticalMargin = 20;
	/**
	 * Rebuilt on every showNotify and nulled by hideNotify, so paint and pointerPressed rely on
	 * showNotify having run first; the button at index ind is built with id ind + 1.
	 */
	ButtonClass[] mMenuButtons = new ButtonClass[6];
	Image mBackground = null;
	Image mSlideImage = null;
	Image mShownBackground = null;
	/**
	 * Written by the slide thread and read by paint and pointerPressed; -400 starts the menu image
	 * fully left of a 400-pixel-wide screen.
	 */
	int mSlideImageX = -400;
	AudioManager mAudioManager = AudioManager.getInstance();

	public GridMenu() {
		super(true);
		setFullScreenMode(true);

	}

	protected void showNotify() {
		mSlideImageX = -400;
		mBackground = GeneralImage.mMenuImage;
		mShownBackground = MMITMainMidlet.loadImage("menu/menub.jpg");
		for (int ind = 0; ind < 6; ind++) {
			mMenuButtons[ind] = new ButtonClass(MMITMainMidlet
					.loadImage("menu/menub" + (ind + 1) + ".png"), MMITMainMidlet
							.loadImage("menu/menub" + (ind + 1) + "s.png"), 0, 0, (ind + 1), this);

		}
		// The grid size uses button 0's image for all six, so the buttons must share one size.
		// Example: 100x60 buttons on a 400x240 screen give a grid width of 330 and an x start of
		// 35 (columns at 35, 150 and 265), and a grid height of 140 with a y start of 50 (second
		// row at 50 + 60 + 20 = 130).
		int xStartPos = mMenuButtons[0].GetWidthOfImage() * 3 + mHorizontalMargin * 2;
		xStartPos = (MMITMainMidlet.GetScreenWidth() - xStartPos) / 2;
		int yStartPos = mMenuButtons[0].GetHeightOfImage() * 2 + mVerticalMargin;
		yStartPos = (MMITMainMidlet.GetScreenHeight() - yStartPos) / 2;
		int temp = xStartPos;
		for (int ind = 0; ind < 3; ind++) {
			mMenuButtons[ind].SetCordinates(xStartPos, yStartPos);
			xStartPos += mMenuButtons[0].GetWidthOfImage();
			xStartPos += mHorizontalMargin;

		}
		yStartPos += mMenuButtons[0].GetHeightOfImage() + mVerticalMargin;
		xStartPos = temp;
		for (int ind = 3; ind < 6; ind++) {
			mMenuButtons[ind].SetCordinates(xStartPos, yStartPos);
			xStartPos += mMenuButtons[0].GetWidthOfImage();
			xStartPos += mHorizontalMargin;
		}
		mSlideImage = Image.createImage(MainMidlet.getScreenWidth(), MainMidlet.getScreenHeight());
		Graphics g = mSlideImage.getGraphics();
		g.drawImage(mBackground, 0, 0, 0);
		for (int ind = 0; ind < 6; ind++) {
			mMenuButtons[ind].DrawButtons(g);
		}

		// Slides the pre-rendered menu in from the left
		Thread t = new Thread(new Runnable() {

			public void run() {
				// Starting from -400 in 20-pixel steps, this runs 20 times, about one second at 50
				// ms each, and ends at 0. The offset is then pinned to 0 and the slide image
				// dropped, so paint switches to the live buttons.
				while (mSlideImageX < (-15)) {
					mSlideImageX += 20;
					repaint();
					try {
						Thread.sleep(50);
					} catch (InterruptedException ex) {
						ex.printStackTrace();
					}
				}
				mSlideImageX = 0;
				mShownBackground = mBackground;
				mSlideImage = null;
				System.gc();
				repaint();

			}
		});
		t.start();

	}

	/**
	 * Frees the button images and the shown background while the menu is off screen; showNotify
	 * loads them again.
	 */
	protected void hideNotify() {
		for (int ind = 0; ind < 6; ind++) {
			mMenuButtons[ind].ClearButton();
			mMenuButtons[ind] = null;
		}
		mShownBackground = null;
		mSlideImage = null;
	}

	/**
	 * Id 1 opens the game menu, 2 more apps, 3 an about screen, 4 the help form, 5 a full-screen
	 * ad and 6 closes; any other id only repaints.
	 */
	public void ButtonClickNotification(int abutton) {
		switch (abutton) {
		case 1:
			MainMidlet.getMidlet().startGameMenu(true);
			break;
		case 2:
			MMITMainMidlet.LaunchMoreApps();
			break;
		case 3:
			AboutProductCanvas mAboutProductCanvas = new AboutProductCanvas("about/about.jpg",
					"popup/home.png", "popup/homep.png", this);
			MainMidlet.getDisplay().setCurrent(mAboutProductCanvas);
			break;
		case 4:
			new HelpClass(HelpClass.str);
			break;
		case 5:
			BannerStarterImpl.mAdsHandler.StartFullScreenAds();
			break;
		case 6:
			MainMidlet.getMidlet().close();
			break;

		}
		repaint();

	}

	public void paint(Graphics g) {
		// Draws mShownBackground first: the static background after the slide, or the menu
		// background image during it.
		g.drawImage(mShownBackground, 0, 0, 0);
		// read once: the slide thread clears it when the slide ends
		Image slide = mSlideImage;
		if (slide != null) {
			g.drawImage(slide, mSlideImageX, 0, 0);
		} else {
			for (int ind = 0; ind < 6; ind++) {
				mMenuButtons[ind].DrawButtons(g);
			}

		}
		// Drawn last so the banner lies over the menu; its change callback repaints, and the y
		// value is 85% of the way down the screen, 204 on a 240-pixel-high screen.
		BannerStarterImpl.mAdsHandler.DrawGraphics(g, true, true,
				new BannerAdsHanlder.BannerChangeCallback() {

					public void BannerChangedNotification(boolean mShowingAds) {
						repaint();
					}
		}, 15, 40, MMITMainMidlet.GetScreenHeight()
				- (MMITMainMidlet.GetScreenHeight() * 15) / 100, true);
	}

	protected void pointerPressed(int x, int y) {
		// Touches are ignored during the slide; the loop stops at the first button that claims the
		// press, and the banner is checked after it either way.
		if (mSlideImageX >= 0) {
			for (int ind = 0; ind < 6; ind++) {
				if (mMenuButtons[ind].IsButtonPointerPressed(x, y)) {
					break;
				}
			}
			BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, false, true);
			repaint();
		}

	}

	public void AudioManagerCompleted(int status) {

	}

	public void BannerChangedNotification(boolean mShowingAds) {

	}

}
