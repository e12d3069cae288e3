/*
 * A full-screen menu with four image buttons in a 2×2 layout. showNotify loads the shared menu
 * background and creates the buttons, and hideNotify clears and drops them, so the buttons exist
 * only while the menu is shown. A tap goes first to the buttons, whose ButtonClass reports the
 * pressed id to ButtonClickNotification; a tap that hits no button goes to the shared ad handler.
 * Play and Back switch screens through MainMidlet, Resume starts full-screen ads, and Setting
 * builds one GameSetting the first time and reuses it afterwards.
 */
package com.ixvator.tictactoe;

import com.selbelor.advertisement.BannerAdsHanlder;
import com.selbelor.advertisement.BannerStarterImpl;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.tools.TimeHandler;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class GameMenu extends GameCanvas implements IButtonInterface,
		IGameSetting {

	/**** indicate Id of button ****/
	private final int BUTTON_ID_PLAY = 1;
	private final int BUTTON_ID_RESUME = 2;
	private final int BUTTON_ID_SETTING = 3;
	private final int BUTTON_ID_BACK = 4;
	private final int BUTTON_COUNT = 4;
	private final int MARGIN = 2 * MainMidlet.getScreenWidth() / 100;
	int[] mButtonIdArray = new int[] { BUTTON_ID_PLAY, BUTTON_ID_RESUME,
			BUTTON_ID_SETTING, BUTTON_ID_BACK };
	ButtonClass[] mButtonsArray = new ButtonClass[BUTTON_COUNT];
	Image mBackground = null;
	Image mBackBlack;
	TimeHandler mTime = new TimeHandler();
	int mMovingImageX = 0;
	int mMenuxposition = 0;
	private MainMidlet mMidlet;

	int xcordi = 21;
	int ycordi = 71;

	/**
	 * paint and pointerPressed dereference the buttons, so after this runs they must not be called
	 * until showNotify has rebuilt the buttons.
	 */
	protected void hideNotify() {

		super.hideNotify();
		mBackground = null;
		for (int index = 0; index < BUTTON_COUNT; index++) {
			mButtonsArray[index].ClearButton();
			mButtonsArray[index] = null;
		}
		System.gc();

	}

	protected void showNotify() {

		super.showNotify();
		if (GeneralImage.mMenuImage == null) {
			GeneralImage.loadMenuImage();
		}
		mBackground = GeneralImage.mMenuImage;
		LoadButtons();
		// Starts the sliding position one button width left of x = 0, off screen.
		mMovingImageX = 0 - mButtonsArray[0].GetWidthOfImage();

	}

	private void LoadButtons() {
		for (int index = 0; index < BUTTON_COUNT; index++) {
			// Index order gives play at (50,75), resume at (205,75), setting at (50,145) and back
			// at (205,145); each button uses menubN.png and a second image whose name ends in s.
			int[] xcordi = { 50, 205, 50, 205 };
			int[] ycordi = { 75, 75, 145, 145 };
			mButtonsArray[index] = new ButtonClass(
					MainMidlet.createImage("gamemenu/menub"
							+ (index + 1) + ".png"),
					MainMidlet.createImage("gamemenu/menub"
							+ (index + 1) + "s.png"), xcordi[index],
					ycordi[index], mButtonIdArray[index], this);
		}
	}

	// Creating the menus...
	public GameMenu(MainMidlet aMidlet) {
		// true suppresses the key events GameCanvas would otherwise deliver for game keys.
		super(true);
		setFullScreenMode(true);
		mMidlet = aMidlet;

	}

	public void BannerChangedNotification(boolean mShowingAds) {

	}

	public void ButtonClickNotification(int aButtonId) {

		switch (aButtonId) {
		case BUTTON_ID_PLAY:

			MainMidlet.getMidlet().selectLabel();
			break;
		case BUTTON_ID_RESUME:
			BannerStarterImpl.mAdsHandler.StartFullScreenAds();
			break;

		case BUTTON_ID_SETTING:

			// Built once. The two sprite sheets use frames 230 by 66, placed at (85,50) and
			// (85,120), over whatever background this menu held at that moment.
			if (mGameSetting == null) {
				int x[] = { 85, 85 };
				int y[] = { 50, 120 };
				int framewidth[] = { 230, 230 };
				int frameheight[] = { 66, 66 };

				// Creating images for Setting...
				Image mFirst = MainMidlet.createImage("setting/sound.png");
				Image mSecond = MainMidlet
						.createImage("setting/vibration.png");

				Image[] newImage = { mFirst, mSecond };

				mGameSetting = new GameSetting(newImage, x, y, framewidth,
						frameheight, this, mBackground);
				MainMidlet.getDisplay().setCurrent(mGameSetting);
			} else
				MainMidlet.getDisplay().setCurrent(mGameSetting);
			
			break;

		case BUTTON_ID_BACK:
			/*** Back to the main menu ***/
			MainMidlet.getMidlet().StartMainMenu();
			break;

		}
		this.repaint();

	}

	public void paint(Graphics aG) {
		super.paint(aG);
		aG.drawImage(mBackground, 0, 0, Graphics.LEFT | Graphics.TOP);

		/****** DRAW ALL THE BUTTONS HERE *****/
		for (int ind = 1; ind <= BUTTON_COUNT; ind++) {
			mButtonsArray[ind - 1].DrawButtons(aG);
		}
		// Drawn after the buttons, so the banner sits on top; its y is 85% of screen height, e.g.
		// 320 - 48 = 272 on a 320-high screen.
		BannerStarterImpl.mAdsHandler.DrawGraphics(aG, false, true,
				new BannerAdsHanlder.BannerChangeCallback() {

					public void BannerChangedNotification(boolean mShowingAds) {
						GameMenu.this.repaint();
					}
				}, 15, 40,
				MMITMainMidlet.GetScreenHeight()
						- ((MMITMainMidlet.GetScreenHeight() * 15) / 100), true);

	}

	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
		/****** CHECK FOR CLICKING OF ANY BUTTON ******/
		for (int index = 0; index < BUTTON_COUNT; index++) {
			// The first button that reports a press consumes the tap, so the ad handler never sees
			// it.
			if (mButtonsArray[index].IsButtonPointerPressed(x, y)) {
				/***** CLICKED THE BUTTON *****/
				this.repaint();
				return;
			}
		}
		BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, false,true);

	}

	/**
	 * No shown code sets mMenuxposition, so it stays 0 and every threshold is 0. mMovingImageX
	 * starts negative, so each callback adds 20. For a button 100 wide: -100, -80, … -20, then 0,
	 * which stops the timer.
	 */
	public void TimeNotificationCallback(int aTimerCode) {

		int velocity = 20;
		int halfValue = 0 - mMenuxposition / 2;
		if (mMovingImageX >= halfValue) {
			velocity = 10;
		} else if (mMovingImageX >= halfValue / 2 / 2) {
			velocity = 5;
			System.out.println("FSDFSDFSDFSDFSDFSDFhere");
		} else if (mMovingImageX >= halfValue / 2 / 2 / 2) {
			velocity = 0;
			mTime.SetSleep(1);
			System.out.println("FSDFSDFSDFSDFSDFSDF");
		}

		mMovingImageX += velocity;
		if (mMovingImageX >= mMenuxposition) {
			mTime.StopInterface();
		}
		repaint();

	}

	GameSetting mGameSetting;

	public void SettingButtonClicked(int aButtonid) {

	}

	public void AudioCompleted(int aPlayerNumber) {

	}

}
