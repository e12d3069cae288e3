/*
 * An animated fish that moves itself on its own thread, which the constructor starts. run advances
 * the position every 30 ms when moving left or 50 ms when moving right. Every 20 ticks it flips
 * the vertical drift and the bubble, every 5 ticks it picks a random animation frame, and it sets
 * mElementToRemove once the fish leaves the bounds. paint and pointerPressed run on the caller's
 * thread and share these fields with that thread; a tap on the fish sets mIsFishDisturbed, which
 * speeds it to 10 pixels per tick and stops the drift.
 */
package com.ixvator.tictactoe;

import javax.microedition.lcdui.Graphics;

public class FishClass implements Runnable {
	public static final int LEFTWARD = 1;
	public static final int RIGHTWARD = 2;
	private int mCurrentXPos;
	private int mCurrentYPos;
	private int mMovementDirection;
	private int mCurrentAnimationNo;
	private int mAnimationCount;
	/**
	 * Set only after run's loop exits, meaning the fish has left the region that loop checks.
	 */
	boolean mElementToRemove;
	boolean mIsFishDisturbed;
	MCallForRepaint mCallBack;
	private int mFishImageIndex;
	private int mImageAnimationToUse;
	/**
	 * Starts at 0, so there is no vertical drift for the first 20 ticks. After that it alternates
	 * -1 and +1 (0 is not below 0, so the first flip gives -1), which keeps y between the start
	 * value minus 20 and the start value.
	 */
	private int mYMovement;
	private int mDriftTicks;
	/**
	 * Toggled every 20 ticks. mBubbleImageCount counts undisturbed ticks since the last toggle and
	 * picks the bubble frame, so a bubble shows only for the first 5 of those ticks.
	 */
	boolean mBubbletoDraw;
	public int mBubbleImageCount;

	public FishClass(int movementDirection, MCallForRepaint callback) {
		mMovementDirection = movementDirection;
		mCallBack = callback;
		switch (mMovementDirection) {
		case LEFTWARD: {

			// LEFTWARD starts off the right edge and moves left; RIGHTWARD starts at -100 and
			// moves right.
			mCurrentXPos = 480;
			mCurrentYPos = RandomNumberGenerator.GetRandomNumber(50, 140);
			mFishImageIndex = RandomNumberGenerator.GetRandomNumber(0, 2);
		}
			break;
		case RIGHTWARD: {
			mCurrentXPos = -100;
			mCurrentYPos = RandomNumberGenerator.GetRandomNumber(50, 140);
			mFishImageIndex = RandomNumberGenerator.GetRandomNumber(0, 2);
		}
			break;

		}
		// The thread starts at once. With any direction other than the two constants, run matches
		// no case and marks the fish for removal immediately.
		new Thread(this).start();
	}

	public void run() {
		switch (mMovementDirection) {
		case LEFTWARD: {
			// The drift keeps y inside these limits, so in practice the x bound ends the loop.
			// Undisturbed, a fish starting at 480 needs 580 one-pixel ticks of 30 ms, about 17 s,
			// to reach -100.
			while (mCurrentXPos > -100 && mCurrentXPos < (480 + 20)
					&& mCurrentYPos > -100 && mCurrentYPos < 240) {
				if (mIsFishDisturbed) {
					mCurrentXPos -= 10;
				} else {
					mCurrentXPos--;
					mCurrentYPos += mYMovement;
					mBubbleImageCount++;
				}
				mAnimationCount++;
				mDriftTicks++;
				if (mDriftTicks == 20) {
					mDriftTicks = 0;
					if (mYMovement < 0) {
						mYMovement = 1;
					} else {
						mYMovement = -1;
					}
					mBubbletoDraw = !mBubbletoDraw;
					mBubbleImageCount = 0;
				}
				// Picks the column of the fish image arrays, which have three animation frames per
				// fish kind.
				if (mAnimationCount == 5) {
					mImageAnimationToUse = RandomNumberGenerator
							.GetRandomNumber(0, 2);
					mAnimationCount = 0;
				}
				MainMidlet.sleepThread(30);
			}
		}
			break;
		case RIGHTWARD: {
			// The start x of -100 is already inside the bound of -120. Undisturbed, the fish needs
			// 600 ticks of 50 ms, about 30 s, to reach 500.
			while (mCurrentXPos > (-100 - 20)
					&& mCurrentXPos < (480 + 20)
					&& mCurrentYPos > -100 && mCurrentYPos < 240) {
				if (mIsFishDisturbed) {
					mCurrentXPos += 10;
				} else {
					mCurrentXPos++;
					mCurrentYPos += mYMovement;
					mBubbleImageCount++;
				}
				mAnimationCount++;
				mDriftTicks++;
				if (mDriftTicks == 20) {
					mDriftTicks = 0;
					if (mYMovement < 0) {
						mYMovement = 1;
					} else {
						mYMovement = -1;
					}
					mBubbletoDraw = !mBubbletoDraw;
					mBubbleImageCount = 0;
				}
				if (mAnimationCount == 5) {
					mImageAnimationToUse = RandomNumberGenerator
							.GetRandomNumber(0, 2);
					mAnimationCount = 0;
				}
				MainMidlet.sleepThread(50);
			}
		}
			break;

		}

		mElementToRemove = true;
	}

	public void paint(Graphics graphics) {
		// Moving right uses the images as loaded; moving left uses their mirrored copies.
		if (mMovementDirection == RIGHTWARD) {
			graphics.drawImage(
					GeneralImage.mFishImages[mFishImageIndex][mImageAnimationToUse],
					mCurrentXPos, mCurrentYPos, Graphics.TOP | Graphics.LEFT);

		} else {
			graphics.drawImage(
					GeneralImage.mFishReverseImages[mFishImageIndex][mImageAnimationToUse],
					mCurrentXPos, mCurrentYPos, Graphics.TOP | Graphics.LEFT);

		}
		if (mBubbletoDraw && mBubbleImageCount < 5) {
			if (mMovementDirection == LEFTWARD) {
				graphics.drawImage(GeneralImage.mFishBubbleImages[mBubbleImageCount],
						mCurrentXPos, mCurrentYPos, Graphics.TOP | Graphics.LEFT);
			}else{
				// When moving right, the bubble sits 10 pixels inside the image's right edge; when
				// moving left, it is drawn at the image's left edge.
				graphics.drawImage(GeneralImage.mFishBubbleImages[mBubbleImageCount],(mCurrentXPos+GeneralImage.mFishReverseImages[mFishImageIndex][mImageAnimationToUse].getWidth()-10),
						mCurrentYPos, Graphics.TOP | Graphics.LEFT);
			}
		}
	}

	public void pointerPressed(int x, int y) {

		// The hit box uses the mirrored image's size, which equals the unmirrored one, so it fits
		// both directions.
		if (x > mCurrentXPos
				&& x < mCurrentXPos
						+ GeneralImage.mFishReverseImages[mFishImageIndex][mImageAnimationToUse]
								.getWidth()
				&& y > mCurrentYPos
				&& y < mCurrentYPos
						+ GeneralImage.mFishReverseImages[mFishImageIndex][mImageAnimationToUse]
								.getHeight()) {
			mIsFishDisturbed = true;
		}

	}

}
