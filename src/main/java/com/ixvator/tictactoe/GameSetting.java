/*
 * A full-screen settings screen that shows each toggle as a two-frame Sprite over a given
 * background, with a home button and the ad banner. The constructor builds one Sprite per image
 * (changeImage) before setCordinate positions them, and that order is required because
 * setCordinate uses the sprites. setCordinate also picks each sprite's frame from
 * MainMidlet.SOUND_STATUS and VIBRATION_STATUS, with frame 0 meaning status 1. A tap inside a
 * toggle flips its frame, and doSetting writes the new state through MainMidlet and into those
 * static fields; the home button returns to the game menu.
 */
package com.ixvator.tictactoe;

import com.selbelor.advertisement.BannerAdsHanlder;
import com.selbelor.advertisement.BannerStarterImpl;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class GameSetting extends GameCanvas implements IButtonInterface {

	int mSetItem;
	Image[] mImageItem;
	int[] mxposition;
	int[] myposition;
	Sprite[] mImageSetSprite;
	int[] mFrameWidth;
	int[] mFrameHeight;
	IGameSetting mIGameSetting;
	Image mBackground;
	/**
	 * Placed at 92% of width and 1% of height, e.g. (441, 3) on a 480×320 screen; its id is
	 * ignored by ButtonClickNotification.
	 */
	ButtonClass mBackButton = new ButtonClass(
			MainMidlet.createImage("popup/home.png"),
			MainMidlet.createImage("popup/homep.png"),
			(MainMidlet.getScreenWidth() * 92) / 100,
			(MainMidlet.getScreenHeight() * 1) / 100, 1,
			this);

	public GameSetting(Image[] imageforSetting, int[] startxpos,
			int[] startypos, int[] frameWidth, int[] frameHeight,
			IGameSetting gamesetting, Image background) {
		super(true);
		setFullScreenMode(true);
		mImageItem = imageforSetting;
		mxposition = startxpos;
		myposition = startypos;
		mImageSetSprite = new Sprite[mImageItem.length];
		mFrameWidth = frameWidth;
		mFrameHeight = frameHeight;
		mIGameSetting = gamesetting;
		setBackground(background);
		changeImage(mImageItem);
		setCordinate(startxpos, startypos);

	}

	protected void showNotify() {

		super.showNotify();

	}

	/**
	 * Expects at least two sprites: index 0 is sound and index 1 is vibration. The reference pixel
	 * defaults to the frame's top-left, so each position is that corner.
	 */
	public void setCordinate(int[] startxpos, int[] startypos) {
		for (int i = 0; i < startxpos.length; i++) {
			mxposition = startxpos;
			myposition = startypos;
			mImageSetSprite[i].setRefPixelPosition(startxpos[i], startypos[i]);
		}

		if (MainMidlet.SOUND_STATUS == 1) {
			mImageSetSprite[0].setFrame(0);
		} else {
			mImageSetSprite[0].setFrame(1);
		}

		if (MainMidlet.VIBRATION_STATUS == 1) {
			mImageSetSprite[1].setFrame(0);
		} else {
			mImageSetSprite[1].setFrame(1);
		}		

	}

	/**
	 * The parameter hides the field of the same name. mFrameWidth and mFrameHeight must already be
	 * set, and Sprite rejects an image whose size is not a multiple of its frame size.
	 */
	public void changeImage(Image[] mImageItem) {
		for (int i = 0; i < mImageItem.length; i++) {
			mImageSetSprite[i] = new Sprite(mImageItem[i], mFrameWidth[i],
					mFrameHeight[i]);
		}
	}

	public void paint(Graphics aG) {
		super.paint(aG);
		aG.drawImage(mBackground, 0, 0, Graphics.LEFT | Graphics.TOP);
		mBackButton.DrawButtons(aG);
		mImageSetSprite[0].paint(aG);
		mImageSetSprite[1].paint(aG);
		BannerStarterImpl.mAdsHandler.DrawGraphics(aG, false, true,
				new BannerAdsHanlder.BannerChangeCallback() {

					public void BannerChangedNotification(boolean mShowingAds) {
						GameSetting.this.repaint();
					}
				}, 15, 40,
				MMITMainMidlet.GetScreenHeight()
						- ((MMITMainMidlet.GetScreenHeight() * 15) / 100), true);
	}

	public void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);

		// The home button check does not end handling, so the same tap is still tested against the
		// toggles and the banner.
		mBackButton.IsButtonPointerPressed(x, y);

		for (int i = 0; i < mImageItem.length; i++) {
			// The hit box spans the whole sprite sheet image, not a single frame.
			if (x > mxposition[i]
					&& x < mxposition[i] + mImageItem[i].getWidth()
					&& y > myposition[i]
					&& y < myposition[i] + mImageItem[i].getHeight()) {
				System.out.println("button pressed is===" + i);

				int frame = mImageSetSprite[i].getFrame();

				if (frame == 0) {
					mImageSetSprite[i].setFrame(1);

				} else {
					mImageSetSprite[i].setFrame(0);
				}
				doSetting(i, mImageSetSprite[i].getFrame());
				repaint();
				// At most one toggle changes per tap.
				break;

			}

		}
		BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, false,true);

	}

	public void setBackground(Image background) {
		mBackground = background;

	}

	public void ButtonClickNotification(int aButtonId) {

		MainMidlet.getMidlet().startGameMenu(true);

	}

	/**
	 * Frame 0 maps to status 1 and any other frame to 0. An exception from a MainMidlet setter is
	 * swallowed, and the static field assigned after it is then left unchanged while the sprite
	 * frame already shows the new state.
	 */
	private void doSetting(int i, int frame) {
		if (i == 0) {
			try {
				if (frame == 0) {
					MainMidlet.setSoundStatus(1);
					MainMidlet.SOUND_STATUS = 1;
				} else {
					MainMidlet.setSoundStatus(0);
					MainMidlet.SOUND_STATUS = 0;
				}
				ButtonClass.mSoundOnStatus = (frame == 0);
			} catch (Exception e) {

			}

		}

		if (i == 1) {
			try {
				if (frame == 0) {
					MainMidlet.setVibrationStatus(1);
					MainMidlet.VIBRATION_STATUS = 1;
				} else {
					MainMidlet.setVibrationStatus(0);
					MainMidlet.VIBRATION_STATUS = 0;
				}
			} catch (Exception e) {

			}

		}

	}

}
