package com.selbelor.utilities.buttonclass;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.media.AudioManager;
import com.selbelor.utilities.media.IAudioManagerCallback;
import com.selbelor.utilities.rectangle.Rectangle;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Image button with optional press sound. A click is reported to IButtonInterface only after a 500
 * ms timer, and the pressed image shows until then.
 */
public class ButtonClass implements Runnable, IAudioManagerCallback {

	/**
	 * Button interface Object
	 */
	private IButtonInterface mButtonInterface = null;

	/**
	 * Button image
	 */
	private Image mButtonImage = null;

	/**
	 * Normal Button image
	 */
	private Image mNormalImage = null;

	/**
	 * Pressed Button image
	 */
	private Image mPressedImage = null;

	/**
	 * While this is non-null the button draws it and ignores all presses.
	 */
	private Image mDisabledImage = null;

	/**
	 * X cordinate of Button
	 */
	private int mXPos;

	/**
	 * Y cordinate of Button
	 */
	private int mYPos;

	/**
	 * Button Rectangle
	 */
	private Rectangle mButtonRect = null;

	/**
	 * Button Timer
	 */
	private Timer mTimer = null;

	/**
	 * Button Id
	 */
	private int mButtonId;

	/**
	 * Height of the Screen
	 */
	int mHeightOfScreen;

	/**
	 * Width of the Screen
	 */
	int mWidthOfScreen;

	/**
	 * Status Of button Interchanged
	 */
	boolean mSetInterchanged = false;

	/**
	 * Reference of audio manager
	 */
	AudioManager mAudioManager = AudioManager.getInstance(this);

	/**
	 * Status of sound
	 */
	public static boolean mSoundOnStatus = true;

	/**
	 * Status of button
	 */
	boolean mButtonStatus = true;

	/**
	 * Current Image dependes on the status
	 */

	Image mCurrentImage = null;

	/* Constructor */

	/**
	 * Public Constructor
	 * 
	 * @param aNormalImage
	 *            Normal Image name
	 * @param aPressedImage
	 *            Presed Image name
	 * @param aButtonId
	 *            Bbutton id
	 * @param aInterface
	 *            Interface Object
	 */
	public ButtonClass(String aNormalImage, String aPressedImage, int aXPos,
			int aYPos, int aButtonId, IButtonInterface aInterface) {

		// The screen size is captured once at construction, so buttons built before
		// InitializeMMITMidlet keep the 240x400 defaults.
		mWidthOfScreen = MMITMainMidlet.GetScreenWidth();
		mHeightOfScreen = MMITMainMidlet.GetScreenHeight();
		mButtonId = aButtonId;
		mXPos = aXPos;
		mYPos = aYPos;

		// Setting Interface
		mButtonInterface = aInterface;

		/* Normal Button Image */

		try {
			mNormalImage = MMITMainMidlet.loadImage(aNormalImage);
			mPressedImage = MMITMainMidlet.loadImage(aPressedImage);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Assigning Button Image
		mButtonImage = mNormalImage;

		// Creating Button Rect
		mButtonRect = new Rectangle(mXPos, mYPos, mXPos
				+ mButtonImage.getWidth(), mYPos + mButtonImage.getHeight(),
				false);

		// Initializing current image
		mCurrentImage = mNormalImage;
	}

	public void SetDisable(String aImagePath) {
		mDisabledImage = MMITMainMidlet.loadImage(aImagePath);
	}

	public void SetEnable() {
		mDisabledImage = null;
	}

	/**
	 * Public Constructor. It Takes the normal and pressed Image from User
	 * 
	 * @param aNormalImage
	 *            Normal Image
	 * @param aPressedImage
	 *            Presed Image
	 * @param aButtonId
	 *            Bbutton id
	 * @param aInterface
	 *            Interface Object
	 */
	public ButtonClass(Image aNormalImage, Image aPressedImage, int aXPos,
			int aYPos, int aButtonId, IButtonInterface aInterface) {

		mWidthOfScreen = MMITMainMidlet.GetScreenWidth();
		mHeightOfScreen = MMITMainMidlet.GetScreenHeight();
		mButtonId = aButtonId;
		mXPos = aXPos;
		mYPos = aYPos;

		// Setting Interface
		mButtonInterface = aInterface;

		/* Normal Button Image */

		mNormalImage = aNormalImage;
		mPressedImage = aPressedImage;

		// Assigning Button Image
		mButtonImage = mNormalImage;

		// Creating Button Rect
		mButtonRect = new Rectangle(mXPos, mYPos, mXPos
				+ mButtonImage.getWidth(), mYPos + mButtonImage.getHeight(),
				false);

		// Initializing current image
		mCurrentImage = mNormalImage;
	}

	/**
	 * Clear Button resources
	 */
	public void ClearButton() {
		// mButtonImage and mCurrentImage still reference the images, so drawing after this call
		// keeps working until they are reassigned.
		mNormalImage = null;
		mPressedImage = null;
	}

	/**
	 * Set Interchangation status of the button
	 * 
	 * @param aIsInterchangedOn
	 *            Set Values to interchange between button
	 */
	public void SetInterchangeStatus(boolean aIsInterchangedOn) {
		mSetInterchanged = aIsInterchangedOn;
	}

	/**
	 * empty Constructor
	 */
	public ButtonClass() {

	}

	/**
	 * Public run method of the runnable interface
	 */
	public void run() {

	}

	static Image loadImage(String image) {

		Image loadedImage = null;
		try {
			loadedImage = Image.createImage("/res/" + image);

		} catch (Exception e) {

			System.out.println("Couldn't load image " + image + e.getMessage());
		}
		return loadedImage;
	}

	/**
	 * Draw Button
	 * 
	 * @param g
	 *            Graphics object
	 */
	public void DrawButtons(Graphics g) {
		// Priority order is disabled image, then interchange mode driven by mButtonStatus, then
		// the plain normal/pressed image set by press and timer.
		if (mDisabledImage != null) {
			g.drawImage(mDisabledImage, mXPos, mYPos, 0);
		} else if (mSetInterchanged) {

			// Check For Button Status
			if (mButtonStatus) {
				mCurrentImage = mNormalImage;
			} else {
				mCurrentImage = mPressedImage;
			}
			// Draw Button
			g.drawImage(mCurrentImage, mXPos, mYPos, 0);
		}

		else {

			g.drawImage(mButtonImage, mXPos, mYPos, 0);
		}
	}

	/**
	 * Check if button is pressed or not
	 * 
	 * @param xcordi
	 *            X Cordinate
	 * @param ycordi
	 *            Y Cordinate
	 * @return true if button pointer pressed.
	 */
	public boolean IsButtonPointerPressed(int xcordi, int ycordi) {

		if (mDisabledImage != null) {
			return false;
		}
		// Check if cordinates are insid ee button rect
		if (mButtonRect.contains(xcordi, ycordi)) {
			// Check For interchange
			if (mSetInterchanged) {
				// In interchange mode the image is not swapped on press; DrawButtons chooses it
				// from mButtonStatus instead.
				if (mSoundOnStatus) {
					mAudioManager.stopAll();
					mAudioManager.playSample("click.amr", false, 1000);
				}

			} else {
				if (mSoundOnStatus) {
					mAudioManager.stopAll();
					mAudioManager.playSample("click.amr", false, 1000);
				}
				mButtonImage = mPressedImage;
			}
			// Cancle Timer if it creted before
			if (mTimer != null) {
				mTimer.cancel();
			}
			// Reset Timer
			mTimer = new Timer();
			// Example: a press at t=0 shows the pressed image, then at t=500 ms the normal image
			// is restored and ButtonClickNotification fires. This runs on the Timer thread, not
			// the UI thread.
			mTimer.schedule(new TimerHandler(this, mTimer), 500);
			return true;
		}
		return false;
	}

	/**
	 * Timer for pointer pressed event
	 */
	static class TimerHandler extends TimerTask {
		private final ButtonClass owner;
		private final Timer timer;

		TimerHandler(ButtonClass buttonClass, Timer pressTimer) {
			owner = buttonClass;
			timer = pressTimer;
		}

		/**
		 * Resets the button image and notifies the listener of the click
		 */
		public void run() {
			// The timer served this one press; its thread ends once this task is done.
			timer.cancel();
			// In interchange mode mButtonImage was never changed, so it is left alone here.
			if (!owner.mSetInterchanged) {
				owner.mButtonImage = owner.mNormalImage;
			}

			owner.mButtonInterface.ButtonClickNotification(owner.mButtonId);
		}
	}

	public void AudioManagerCompleted(int aPlayerNumber) {

	}

	/**
	 * Get width of image
	 * 
	 * @return width of image
	 */
	public int GetWidthOfImage() {
		return mButtonImage.getWidth();
	}

	/**
	 * Get Height of Image
	 * 
	 * @return height of image
	 */
	public int GetHeightOfImage() {
		return mButtonImage.getHeight();
	}

	/**
	 * Set Cordinates of button
	 * 
	 * @param aXCordi
	 *            X cordinate
	 * @param aYCordi
	 *            Y Cordinate
	 */
	public void SetCordinates(int aXCordi, int aYCordi) {
		mXPos = aXCordi;
		mYPos = aYCordi;
		// The hit rectangle must be rebuilt whenever the position changes, or presses would still
		// be tested at the old spot.
		mButtonRect = new Rectangle(mXPos, mYPos, mXPos
				+ mButtonImage.getWidth(), mYPos + mButtonImage.getHeight(),
				false);
	}

	/**
	 * Set X Cordinate of the button
	 * 
	 * @param aXCordi
	 *            X cordinate
	 */
	public void SetX(int aXCordi) {
		mXPos = aXCordi;
		mButtonRect = new Rectangle(mXPos, mYPos, mXPos
				+ mButtonImage.getWidth(), mYPos + mButtonImage.getHeight(),
				false);
	}

	/**
	 * Get X Cordinate
	 * 
	 * @return X Cordinate
	 */
	public int GetX() {
		return mXPos;
	}

	/**
	 * Get Y Cordinate
	 * 
	 * @return Y Cordinate
	 */
	public int GetY() {
		return mYPos;
	}

	/**
	 * Set Sound Status
	 * 
	 * @param mStatus
	 *            Status to be set
	 */
	public static void SetSoundStatus(boolean mStatus) {
		mSoundOnStatus = mStatus;
	}

	/**
	 * Set Button On or OFF
	 * 
	 * @param mOnOrOff
	 *            Button status
	 */
	public void SetButtonOn(boolean mOnOrOff) {
		mButtonStatus = mOnOrOff;
	}

	/**
	 * Returns button id
	 * 
	 * @return button id
	 */
	public int Id() {
		return mButtonId;
	}
}
