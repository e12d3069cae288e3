/*
 * Runs a single-screen tic-tac-toe game in which a touch places the player's mark and a background
 * thread answers with the computer's cross. Each computer turn first takes a cell that completes a
 * computer line, then one that blocks the player, and otherwise makes a weighted random pick. A
 * line search records the winner in mWinValue; the next paint reads it, raises a result popup and
 * stores the outcome, and a touch on the popup rebuilds the board. Short-lived threads for
 * repaints, fish, ripples, thinking frames and line highlights share the canvas fields and stop
 * when mTransparentThreadStatus goes false in hideNotify.
 */
package com.ixvator.tictactoe;

import com.selbelor.advertisement.AdvertPopupCanvas;
import com.selbelor.advertisement.BannerStarterImpl;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.media.AudioManager;
import com.selbelor.utilities.media.IAudioManagerCallback;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Cells are indexed 0 to 8 row by row, so the ROW, COLUMN and DIAGONAL tables list the eight lines
 * that win.
 */
public class MyCanvas1 extends GameCanvas implements IButtonInterface,
		MCallForRepaint, IAudioManagerCallback {
	/**
	 * These are the box values passed to checkForFutureComplete. The computer's value is tried
	 * first, to find a winning cell, and the user's value second, to find a cell to block.
	 */
	public int COMPUTER_SELECTED = 10;
	public int USER_SELECTED = 0;

	public static final int CENTER_POS = 4;
	/**
	 * This static percentage drives both CENTER_CHECK and the split of RANDOM_SELECTOR between
	 * inner and outer cells. A change made through setWeakness reaches CENTER_CHECK only on the
	 * next showNotify.
	 */
	public static int WEAKNESS = 60;

	// Inner Position

	public static final int INNER_ONE = 1;
	public static final int INNER_TWO = 3;
	public static final int INNER_THREE = 5;
	public static final int INNER_FOUR = 7;

	/**
	 * Cells 1, 3, 5 and 7 are the middles of the edges. getPosAvail draws from those of them that
	 * are still empty.
	 */
	public static final int INNER[] = { INNER_ONE, INNER_TWO, INNER_THREE,
			INNER_FOUR };

	// Outer Postion

	public static final int OUTER_FIRST = 0;
	public static final int OUTER_TWO = 2;
	public static final int OUTER_THREE = 6;
	public static final int OUTER_FOUR = 8;

	/**
	 * Cells 0, 2, 6 and 8 are the corners, the other pool that getPosAvail draws from.
	 */
	public static final int OUTER[] = { OUTER_FIRST, OUTER_TWO, OUTER_THREE,
			OUTER_FOUR };

	// rows

	public static final int ROW1[] = { 0, 1, 2 };
	public static final int ROW2[] = { 3, 4, 5 };
	public static final int ROW3[] = { 6, 7, 8 };

	/**
	 * rowCheck, checkRowComplete and startColorChangeThread all index this table, so every row
	 * must keep its cells in left-to-right order.
	 */
	public static final int ROW[][] = { ROW1, ROW2, ROW3 };

	// /columns

	public static final int COLUMN1[] = { 0, 3, 6 };
	public static final int COLUMN2[] = { 1, 4, 7 };
	public static final int COLUMN3[] = { 2, 5, 8 };

	public static final int COLUMN[][] = { COLUMN1, COLUMN2, COLUMN3 };

	// /Diagonal

	public static final int DIAGONAL1[] = { 0, 4, 8 };
	public static final int DIAGONAL2[] = { 2, 4, 6 };

	public static final int DIAGONAL[][] = { DIAGONAL1, DIAGONAL2 };

	/**
	 * getPosAvail refills all 20 slots before each random move, and playComputerChance then picks
	 * one slot at random.
	 */
	public static final int RANDOM_SELECTOR[] = new int[20];
	/**
	 * Holds ten 0/1 flags. playComputerChance reads the flag at a random index 0..9 to decide
	 * whether to try the centre.
	 */
	public static final int CENTER_CHECK[] = new int[10];

	// Variable required
	Box mBox[] = new Box[9];
	int mDrawInitialX, mDrawInitialY, mDrawFinalX, mDrawFinalY;
	boolean mLineToDraw;
	/**
	 * Holds -1 while no result is pending. The line checks set it to the winner's box value, and
	 * checkWinValue consumes it and puts -1 back.
	 */
	int mWinValue = -1;

	/**
	 * The overlay starts 30 px up and to the left, and the repaint thread moves it along the
	 * diagonal from there.
	 */
	int mTransparentXPOS = -30;
	int mTransparentYPOS = -30;
	/**
	 * This flag is the run condition for the repaint, fish and ripple threads. showNotify sets it
	 * and hideNotify clears it.
	 */
	boolean mTransparentThreadStatus;
	/**
	 * Set while the strip of extra buttons is open. paint and pointerPressed then use the four
	 * extra buttons in place of the open button.
	 */
	boolean mButtonOpenStatus;

	Image mImageLine;
	Vector mFishVector = new Vector();
	/**
	 * Static handle to the current canvas, passed to each new FishClass.
	 */
	public static MyCanvas1 mThis;
	private boolean mRippleImageToShow;
	private Image mTempRippleImage;
	private int mRippleCounter;
	private int mRippleXPos;
	private int mRippleYPos;
	private boolean mComputerThinkImageShow;
	private int mComputerThinkCounter;
	Image mButtonBackImage;
	private Image mComputerThinkImage;

	/**
	 * Blocks new moves while the computer is thinking or a result is showing. The computer thread
	 * or the popup thread clears it when the board may be touched again.
	 */
	private boolean mPointerPressToTake;
	/**
	 * While this is true, paint draws the result image and skips the win check. The next touch
	 * clears it, and that lets the popup thread rebuild the board.
	 */
	private boolean mPopupToDraw;
	private Image mImageWLD;
	/**
	 * Set on a win or a draw so that touches on the board are ignored until addBoxElement starts a
	 * new game.
	 */
	private boolean mWinnerDecided;
	private Thread mAddFish;
	private AudioManager mAudioManager;
	int mWaterMovement;
	ButtonClass mButtonOpen, mButtonAdv, mButtonClose, mButtonComputer,
			mButtonHome, mButtonScore;

	public final static int OPEN = 0;
	public final static int ADV = 1;
	public final static int COMPUTER = 2;
	public final static int SCORE = 3;
	public final static int HOME = 4;
	public final static int CLOSE = 5;

	/**
	 * Builds the board at once. Buttons, threads and the centre flags wait for showNotify, because
	 * GameCanvas calls it each time the canvas becomes visible.
	 */
	public MyCanvas1() {

		// this will call the GameCanvas Constructor with true value so game
		// key events are suppressed

		super(true);
		mThis = this;
		setFullScreenMode(true);
		mAudioManager = AudioManager.getInstance(this);
		addBoxElement();

	}

	/**
	 * Keeps adding one fish every 10 s, moving in a random direction, for as long as the canvas is
	 * shown. paint removes the fish that flag themselves for removal.
	 */
	public void addFishToGame() {
		mAddFish = new Thread(new Runnable() {
			public void run() {
				while (mTransparentThreadStatus) {
					try {
						mFishVector.addElement(new FishClass(RandomNumberGenerator
								.GetRandomNumber(FishClass.LEFTWARD, FishClass.RIGHTWARD),mThis));
						MainMidlet.sleepThread(10000);
					} catch (Exception e) {
					}
				}
			}
		});
		mAddFish.start();

	}

	/**
	 * Called from showNotify, so the open and home buttons are recreated every time the canvas is
	 * shown, at 1% from the left and at 1% and 87% of the screen height.
	 */
	private void createButton() {

		mButtonOpen = new ButtonClass(GeneralImage.mImageOpen,
				GeneralImage.mImageOpenP, MainMidlet.getScreenWidth() * 1 / 100,
				MainMidlet.getScreenHeight() * 1 / 100, OPEN, this);

		mButtonHome = new ButtonClass(GeneralImage.mImageHome,
				GeneralImage.mImageHomeP, MainMidlet.getScreenWidth() * 1 / 100,
				MainMidlet.getScreenHeight() * 87 / 100, HOME, this);

	}

	/**
	 * Clearing the flag lets the repaint, fish and ripple loops end at their next check. The fish
	 * list is emptied so that stale fish do not come back on the next show.
	 */
	protected void hideNotify() {

		mTransparentThreadStatus = false;
		mFishVector.removeAllElements();
		try {
			mAddFish.interrupt();
		} catch (Exception e) {
		}

		System.gc();

	}

	/**
	 * The flag must be true before the threads start, because each loop checks it as soon as it
	 * runs and would otherwise exit at once.
	 */
	protected void showNotify() {
		mTransparentThreadStatus = true;
		mTransparentXPOS = -30;
		mTransparentYPOS = -30;
		startRepaintThread();
		BannerStarterImpl.mAdsHandler.SetAdvertisementStatus(false);
		addFishToGame();
		// Rebuilding CENTER_CHECK here applies any WEAKNESS set while the canvas was hidden.
		getCenterCheck();
		createButton();

	}

	/**
	 * Each step sleeps 50 ms twice and repaints twice, so one step takes about 100 ms. The whole
	 * cycle of ten steps takes about 1 s.
	 */
	public void startRepaintThread() {
		new Thread(new Runnable() {
			public void run() {
				// The offsets add up to zero, so the overlay drifts 10 px down and right and back
				// again along the diagonal, returning to -30,-30 every ten steps, because x and y
				// share the same table.
				int[] xpos = { 5, 0, 0, 5, 0, 0, -5, 0, 0, -5 };
				int count = 0;
				while (mTransparentThreadStatus) {
					MainMidlet.sleepThread(50);
					mTransparentXPOS += xpos[count];
					mTransparentYPOS += xpos[count];
					repaint();
					count++;
					if (count == xpos.length)
						count = 0;

					MainMidlet.sleepThread(50);
					repaint();
				}
				System.out.println("repaint thread dead");
			}
		}).start();
	}

	/**
	 * Static, so it can be set before the canvas exists.
	 */
	public static void setWeakness(int weakness) {
		WEAKNESS = weakness;

	}

	/**
	 * Sets the first 10 - WEAKNESS/10 entries of CENTER_CHECK to 1 and the rest to 0. Example:
	 * WEAKNESS 60 gives j = 6, so entries 0..3 become 1 and a random draw of 0..9 takes the centre
	 * about 4 times in 10.
	 */
	private void getCenterCheck() {
		int j = WEAKNESS / 10;
		// A WEAKNESS of 100 or more clears every entry; a negative WEAKNESS sets them all.
		for (int i = 0; i < 10; i++) {
			CENTER_CHECK[i] = i < 10 - j ? 1 : 0;
		}

	}

	/**
	 * Resets both the turn and the cell count so that the player moves first. This runs at
	 * construction and after every finished game.
	 */
	public void addBoxElement() {

		for (int i = 0; i < 9; i++) {
			// GeneralResources.xcordi - is the value of x cordinate for all the
			// boxes
			// GeneralResources.ycordi- is the value of y cordinate for all the
			// boxes
			mBox[i] = new Box(i, GeneralResources.xcordi[i],
					GeneralResources.ycordi[i]);
		}
		mWinValue = -1;
		Box.BOX_SELECTED = 0;
		Box.TURN = Box.ZERO_VALUE;
		mWinnerDecided = false;
		// startAlert counts each finished game. Counting up from zero, the fourth result makes the
		// count 4, which passes the test and shows a full-screen ad, and the count starts again at
		// zero.
		if (mGameCountPlayed > 3) {
			mGameCountPlayed = 0;
			BannerStarterImpl.mAdsHandler.StartFullScreenAds();
		}
		repaint();

	}

	/**
	 * Every touch vibrates, starts a ripple centred on the touch point and plays the touch sound,
	 * even when the board is locked.
	 */
	protected void pointerPressed(int x, int y) {
		// Vibrate device
		MainMidlet.startVibrate(1000);

		// Subtracting half the size of the first frame centres the ripple on the finger.
		mRippleXPos = x - GeneralImage.mRippleImages[0].getWidth() / 2;
		mRippleYPos = y - GeneralImage.mRippleImages[0].getHeight() / 2;
		startRippleThread();

		playSound();
		if (mPopupToDraw) {
			mPopupToDraw = false;
			mLineToDraw = false;
		}
		// The board takes the move only when it is not full, the computer is not moving and no
		// result is pending.
		if (Box.BOX_SELECTED < 9 && !mPointerPressToTake && !mWinnerDecided) {
			for (int i = 0; i < mBox.length; i++) {
				if (mBox[i].pointerPressed(x, y)) {
					mPointerPressToTake = true;
					repaint();
					// The computer answers only if the player's move ended nothing. A full board
					// is handled as a draw by checkWinValue on the next paint.
					if (!checkForCompleteness() && Box.BOX_SELECTED < 9) {

						// Computer Chance to Retaliate against User

						startComputerThinkThread();
					}

				}
			}
			repaint();
		}

		// A click's notification runs on the button's timer thread and may unload the extra
		// buttons while this touch is handled.
		if (!mButtonOpenStatus) {
			mButtonOpen.IsButtonPointerPressed(x, y);
		} else {
			if (mButtonScore != null) mButtonScore.IsButtonPointerPressed(x, y);
			if (mButtonClose != null) mButtonClose.IsButtonPointerPressed(x, y);
			if (mButtonComputer != null) mButtonComputer.IsButtonPointerPressed(x, y);
			if (mButtonAdv != null) mButtonAdv.IsButtonPointerPressed(x, y);
		}
		mButtonHome.IsButtonPointerPressed(x, y);

		// Every fish also gets the touch, whatever happened on the board.
		for (int i = 0; i < mFishVector.size(); i++) {
			((FishClass) mFishVector.elementAt(i)).pointerPressed(x, y);
		}

	}

	/**
	 * The thread shows the thinking frames for about 2 s, chooses a move, waits, places a cross
	 * and then clears mPointerPressToTake so that the player can touch again.
	 */
	private void startComputerThinkThread() {
		new Thread(new Runnable() {
			public void run() {
				mComputerThinkImageShow = true;
				MainMidlet.sleepThread(500);
				mComputerThinkCounter = 0;
				// Seven frames at 200 ms each, loaded from com/cp0.png, com/cp1.png and
				// com/cp2.png. The outer loop runs only once because the flag is cleared inside
				// it.
				int[] imageCounter = { 0, 1, 0, 1, 0, 2, 2 };
				while (mComputerThinkImageShow) {
					for (int i = 0; i < imageCounter.length; i++) {
						mComputerThinkImage = MainMidlet.createImage("com/cp"+
						 imageCounter[i] + ".png");
						repaint();
						MainMidlet.sleepThread(200);

					}
					// Clearing the image together with the flag stops paint from drawing a stale
					// frame.
					mComputerThinkImageShow = false;
					mComputerThinkImage = null;
					repaint();

				}
				int temp = -1;
				// Perform Chance
				// Check for win chance for Computer and Human both
				if ((temp = checkForFutureComplete(COMPUTER_SELECTED)) == -1) {
					if ((temp = checkForFutureComplete(USER_SELECTED)) == -1) {
						MainMidlet.sleepThread(500);
						playComputerChance();
						MainMidlet.sleepThread(500);
						mPointerPressToTake = false;
						return;

					}
				}
				MainMidlet.sleepThread(1000);
				// Hands the turn back to the player and counts the cell that is now filled. Both
				// the win path and the block path need this before the cross is placed.
				Box.TURN = Box.ZERO_VALUE;
				Box.BOX_SELECTED++;
				mBox[temp].setImage(GeneralResources.mImageCross);
				mBox[temp].setBoxValue(Box.X_VALUE);
				mComputerThinkImage = null;
				checkForCompleteness();
				repaint();
				MainMidlet.sleepThread(1000);
				mPointerPressToTake = false;

			}
		}).start();

	}

	/**
	 * Shows each ripple frame for 200 ms. All taps step the shared mRippleCounter, so a tap during
	 * a ripple shortens it instead of starting a new one.
	 */
	private void startRippleThread() {
		new Thread(new Runnable() {
			public void run() {
				mRippleImageToShow = true;
				while (mRippleImageToShow && mTransparentThreadStatus) {
					mTempRippleImage = GeneralImage.mRippleImages[mRippleCounter];
					MainMidlet.sleepThread(200);
					mRippleCounter++;
					// A second tap's thread steps the same counter, so it can pass the end.
					if (mRippleCounter >= GeneralImage.mRippleImages.length) {
						mRippleImageToShow = false;
						mRippleCounter = 0;
					}
				}
				mTempRippleImage = null;
			}
		}).start();

	}

	/**
	 * The drawing order sets the layers: background, fish, moving overlay, grid, cells, buttons,
	 * ripple, thinking frame, and the result popup on top. Any exception ends the frame quietly.
	 */
	public void paint(Graphics g) {
		try {
			g.drawImage(GeneralImage.mImageBackGround, 0, 0, 0);
			// When a fish is removed, the one that slides into its index is not drawn until the
			// next frame.
			for (int i = 0; i < mFishVector.size(); i++) {
				if (((FishClass) mFishVector.elementAt(i)).mElementToRemove) {
					mFishVector.removeElementAt(i);
				} else {
					((FishClass) mFishVector.elementAt(i)).paint(g);
				}
			}
			g.drawImage(GeneralImage.mImageTransparent, mTransparentXPOS,
					mTransparentYPOS, 0);

			// Draw the grid
			g.drawImage(GeneralImage.mImageGrid, GeneralResources.mInitialX,
					GeneralResources.mInitialY, 0);
			for (int i = 0; i < mBox.length; i++) {
				mBox[i].paint(g);
			}
			// The win check runs only while no popup is showing. That keeps a result from being
			// handled again while its popup is on screen.
			if (!mPopupToDraw) {
				checkWinValue(mWinValue, g);
			}

			if (!mButtonOpenStatus) {
				mButtonOpen.DrawButtons(g);
			} else {
				// The strip image goes under the four extra buttons, which exist only while the
				// strip is open.
				g
						.drawImage(mButtonBackImage, 0,
								0, 0);
				mButtonClose.DrawButtons(g);
				mButtonComputer.DrawButtons(g);
				mButtonAdv.DrawButtons(g);
				mButtonScore.DrawButtons(g);

			}
			mButtonHome.DrawButtons(g);

			if (mRippleImageToShow) {
				g.drawImage(mTempRippleImage, mRippleXPos, mRippleYPos, 0);

			}

			// The inner try covers the gap in which the thinking flag is still set but the image
			// is null or still loading.
			if (mComputerThinkImageShow) {
				try {
					g.drawImage(mComputerThinkImage,
							(MainMidlet.getScreenWidth() - mComputerThinkImage
									.getWidth()) / 2,
							(MainMidlet.getScreenHeight() - mComputerThinkImage
									.getHeight()) / 2, 0);
				} catch (Exception e) {
				}
			}

			// The result image is drawn at a fixed point 100 px across and 20 px down.
			if (mPopupToDraw) {
				g.drawImage(mImageWLD, 100, 20, 0);

			}

		} catch (Exception e) {
		}

	}

	/**
	 * paint calls this on every repaint while no popup is showing. The switch reads the field, not
	 * the winValue parameter, although the two hold the same value here.
	 */
	private void checkWinValue(int winValue, Graphics g) {
		// Both win branches lock the board, start the popup thread and store the result: 1 when
		// the ZERO_VALUE player wins and 0 when the X_VALUE player wins.
		switch (mWinValue) {
		case Box.ZERO_VALUE:

			mWinnerDecided = true;
			mPointerPressToTake = true;
			startAlert("ooh", "Alex won the game");
			mImageWLD = MainMidlet.createImage("general/win.jpg");
			MainMidlet.setRecordStore(1);
			break;

		case Box.X_VALUE:
			mWinnerDecided = true;
			mPointerPressToTake = true;
			startAlert("Ohh", "Sam Have won the game");
			mImageWLD = MainMidlet.createImage("general/lost.jpg");
			MainMidlet.setRecordStore(0);
			break;
		}

		// A full board with no winner counts as a draw. BOX_SELECTED is reset here so the draw is
		// not reported again on the next repaint.
		if (Box.BOX_SELECTED == 9 && mWinValue == -1 && !mWinnerDecided) {
			mWinnerDecided = true;
			mWinValue = -2;
			mPointerPressToTake = true;
			startAlert("Sorry!", "Match Drawn");
			System.out.println("mWinValue == " + mWinValue);
			mImageWLD = MainMidlet.createImage("general/drawn.jpg");
			MainMidlet.setRecordStore(-1);
			Box.BOX_SELECTED = 0;

		}

		// Resetting to -1 makes each detected result trigger exactly one alert and one stored
		// score.
		mWinValue = -1;

	}

	/**
	 * Games finished since the last full-screen ad. startAlert raises it and addBoxElement checks
	 * it and resets it.
	 */
	static int mGameCountPlayed = 0;

	/**
	 * The popup appears after 2 s and stays while mPopupToDraw is true. A touch clears it in
	 * pointerPressed, and then the board is rebuilt for a new game.
	 */
	public void startAlert(String alert, String msg) {
		// The thread waits 2 s so that the line highlight can play, then spins once a second until
		// a touch clears mPopupToDraw.
		mGameCountPlayed++;
		new Thread(new Runnable() {
			public void run() {
				MainMidlet.sleepThread(2000);
				mPopupToDraw = true;
				while (mPopupToDraw) {
					MainMidlet.sleepThread(1000);
				}
				// Starts the next game only after the popup has been dismissed, and only then
				// unlocks touches.
				addBoxElement();
				mPointerPressToTake = false;
			}
		}).start();

	}

	// Function to Check The Game is complete
	private boolean checkForCompleteness() {
		// Rows are checked before columns and columns before diagonals, and the first match wins.
		// Only the matching check sets the line coordinates and mWinValue.
		boolean complete = false;
		if (!(complete = checkRowComplete())) {
			if (!(complete = checkColumnComplete())) {
				complete = checkDiagonalComplete();

			}
		}

		mLineToDraw = complete;
		return complete;

	}

	// Function to check row is complete or not
	private boolean checkRowComplete() {
		// A row counts as complete only when its first cell is taken (not -1) and both other cells
		// hold the same value.
		for (int i = 0; i < ROW.length; i++) {
			if (mBox[ROW[i][0]].getBoxValue() != -1) {
				if (mBox[ROW[i][0]].getBoxValue() == mBox[ROW[i][1]]
						.getBoxValue()
						&& mBox[ROW[i][0]].getBoxValue() == mBox[ROW[i][2]]
								.getBoxValue()) {
					mDrawInitialX = mBox[ROW[i][0]].getImageX();

					mDrawInitialY = mBox[ROW[i][0]].getImageY() + 17;

					mDrawFinalX = mBox[ROW[i][2]].getImageX();
					mDrawFinalY = mBox[ROW[i][2]].getImageY();
					mWinValue = mBox[ROW[i][0]].getBoxValue();
					mImageLine = MainMidlet
							.createImage("general/line1.png");
					startColorChangeThread(i, "Row", mWinValue);
					return true;
				}

			}
		}

		return false;

	}

	// Function to check column is complete
	public boolean checkColumnComplete() {

		// Works like the row check, but the line coordinates are shifted by fixed pixel offsets
		// that suit the vertical line image.
		for (int i = 0; i < COLUMN.length; i++) {
			if (mBox[COLUMN[i][0]].getBoxValue() != -1) {
				if (mBox[COLUMN[i][0]].getBoxValue() == mBox[COLUMN[i][1]]
						.getBoxValue()
						&& mBox[COLUMN[i][0]].getBoxValue() == mBox[COLUMN[i][2]]
								.getBoxValue()) {
					mDrawInitialX = mBox[COLUMN[i][0]].getImageX() + 16;
					mDrawInitialY = mBox[COLUMN[i][0]].getImageY() - 10;
					mDrawFinalX = mBox[COLUMN[i][2]].getImageX();
					mDrawFinalY = mBox[COLUMN[i][2]].getImageY();
					mWinValue = mBox[COLUMN[i][0]].getBoxValue();
					
					mImageLine = MainMidlet
							.createImage("general/line2.png");
					startColorChangeThread(i, "Column", mWinValue);
					return true;

				}

			}
		}
		return false;
	}

	// Function to check Diagonal is complete
	public boolean checkDiagonalComplete() {
		// Works like the row check. For each of the two diagonals the start point is replaced by a
		// fixed screen position, and a different tilted line image is used.
		for (int i = 0; i < DIAGONAL.length; i++) {
			if (mBox[DIAGONAL[i][0]].getBoxValue() != -1) {
				if (mBox[DIAGONAL[i][0]].getBoxValue() == mBox[DIAGONAL[i][1]]
						.getBoxValue()
						&& mBox[DIAGONAL[i][0]].getBoxValue() == mBox[DIAGONAL[i][2]]
								.getBoxValue()) {
					mDrawInitialX = mBox[DIAGONAL[i][0]].getImageX();
					mDrawInitialY = mBox[DIAGONAL[i][0]].getImageY();
					mDrawFinalX = mBox[DIAGONAL[i][2]].getImageX();
					mDrawFinalY = mBox[DIAGONAL[i][2]].getImageY();
					mWinValue = mBox[DIAGONAL[i][0]].getBoxValue();

					if (i == 0) {
						mImageLine = MainMidlet
								.createImage("general/tilt.png");
						mDrawInitialX = 105;
						mDrawInitialY = 35;

					} else {
						mDrawInitialX = 115;
						mDrawInitialY = 35;
						mImageLine = MainMidlet
								.createImage("general/tilt2.png");
					}
					startColorChangeThread(i, "Diagonal", mWinValue);
					return true;

				}

			}
		}
		return false;

	}

	// Function To play the Computer Chance

	private void playComputerChance() {

		// x is an index 0..9 into CENTER_CHECK. For example, if WEAKNESS is 60, only indices 0..3
		// are marked, so the centre is tried about 4 times in 10.
		int x = RandomNumberGenerator.GetRandomNumber(0, 9);
		System.out.println("x=====" + x + " C " + " " + CENTER_CHECK[x]);
		// The centre is taken only when the drawn slot is marked and the centre box is still empty
		// (-1). Otherwise a random free inner or outer cell is drawn from RANDOM_SELECTOR.
		if (CENTER_CHECK[x] == 1 && mBox[CENTER_POS].getBoxValue() == -1) {
			x = CENTER_POS;

		} else {
			getPosAvail();
			x = RandomNumberGenerator.GetRandomNumber(0,
					RANDOM_SELECTOR.length - 1);
			x = RANDOM_SELECTOR[x];
		}

		// Hands the turn back to the player, counts the new cell and places the cross. After that
		// the line check may record a computer win.
		Box.TURN = Box.ZERO_VALUE;
		Box.BOX_SELECTED++;
		mBox[x].setImage(GeneralResources.mImageCross);
		mBox[x].setBoxValue(Box.X_VALUE);
		checkForCompleteness();

	}

	/**
	 * Collects the empty inner and outer cells and fills RANDOM_SELECTOR with them. For example,
	 * if WEAKNESS is 60, 60*20/100 gives 12, so 12 slots come from inner cells and 8 from outer
	 * cells, and either pool fills in for the other when that one is empty.
	 */
	public void getPosAvail() {
		Vector vectorForInner = new Vector();
		Vector vectorForOuter = new Vector();

		for (int i = 0; i < INNER.length; i++) {
			if (mBox[INNER[i]].getBoxValue() == -1) {
				vectorForInner.addElement(new Integer(INNER[i]));
			}
		}
		for (int i = 0; i < OUTER.length; i++) {
			if (mBox[OUTER[i]].getBoxValue() == -1) {
				vectorForOuter.addElement(new Integer(OUTER[i]));
			}
		}

		int innerAvail[] = new int[vectorForInner.size()];
		int outerAvail[] = new int[vectorForOuter.size()];

		for (int i = 0; i < innerAvail.length; i++) {
			innerAvail[i] = ((Integer) vectorForInner.elementAt(i)).intValue();

		}

		for (int i = 0; i < outerAvail.length; i++) {
			outerAvail[i] = ((Integer) vectorForOuter.elementAt(i)).intValue();

		}

		int temp = 0;
		// WEAKNESS percent of the 20 slots prefer inner positions, the rest
		// outer positions

		for (int i = 0; i < (WEAKNESS * 20 / 100); i++) {
			if (innerAvail.length > 0) {
				RANDOM_SELECTOR[temp] = innerAvail[RandomNumberGenerator
						.GetRandomNumber(0, innerAvail.length - 1)];
			} else {
				RANDOM_SELECTOR[temp] = outerAvail[RandomNumberGenerator
						.GetRandomNumber(0, outerAvail.length - 1)];
			}
			temp++;
		}

		// The second loop's count is 20 minus the first, so the two loops fill exactly the 20
		// entries of RANDOM_SELECTOR and leave no stale picks from an earlier call.
		for (int i = 0; i < 20 - (WEAKNESS * 20 / 100); i++) {
			if (outerAvail.length > 0) {
				RANDOM_SELECTOR[temp] = outerAvail[RandomNumberGenerator
						.GetRandomNumber(0, outerAvail.length - 1)];
			} else {
				RANDOM_SELECTOR[temp] = innerAvail[RandomNumberGenerator
						.GetRandomNumber(0, innerAvail.length - 1)];
			}
			temp++;
		}

	}

	// Returns the box that completes a line for the given player, or -1

	public int checkForFutureComplete(int chance) {
		// Tries rows, then columns, then diagonals. The result is a cell index 0..8 or -1.
		int temp = -1;

		if ((temp = rowCheck(chance)) == -1) {
			if ((temp = columnCheck(chance)) == -1) {
				temp = diagonalCheck(chance);

			}

		}

		return temp;

	}

	/**
	 * In each row it counts the cells equal to chance and remembers the last cell that is not
	 * equal. For example, if cells 3 and 5 match and 4 is -1, it returns 4. If 4 belongs to the
	 * other side, it moves on to the next row.
	 */
	public int rowCheck(int chance) {
		int blankspace = -1;
		for (int i = 0; i < ROW.length; i++) {
			int rowcount = 0;
			blankspace = -1;
			for (int j = 0; j < ROW[i].length; j++) {
				if (mBox[ROW[i][j]].getBoxValue() == chance) {
					rowcount++;
				} else {
					blankspace = ROW[i][j];

				}
			}

			if (rowcount == 2) {
				if (mBox[blankspace].getBoxValue() == -1) {
					return blankspace;
				}
			}
		}

		return -1;
	}

	/**
	 * Follows the same counting as rowCheck, applied to the three columns.
	 */
	public int columnCheck(int chance) {
		int blankspace = -1;
		for (int i = 0; i < COLUMN.length; i++) {
			int columnCount = 0;
			blankspace = -1;
			for (int j = 0; j < COLUMN[i].length; j++) {
				if (mBox[COLUMN[i][j]].getBoxValue() == chance) {
					columnCount++;
				} else {
					blankspace = COLUMN[i][j];

				}
			}

			if (columnCount == 2) {
				if (mBox[blankspace].getBoxValue() == -1) {
					return blankspace;
				}
			}
		}

		return -1;
	}

	/**
	 * Follows the same counting as rowCheck, applied to the two diagonals.
	 */
	public int diagonalCheck(int chance) {
		int blankspace = -1;
		for (int i = 0; i < DIAGONAL.length; i++) {
			int diagonalcount = 0;
			blankspace = -1;
			for (int j = 0; j < DIAGONAL[i].length; j++) {
				if (mBox[DIAGONAL[i][j]].getBoxValue() == chance) {
					diagonalcount++;

				} else {
					blankspace = DIAGONAL[i][j];

				}
			}

			if (diagonalcount == 2) {
				if (mBox[blankspace].getBoxValue() == -1) {
					return blankspace;
				}
			}
		}

		return -1;
	}

	/**
	 * True when the centre cell still holds -1.
	 */
	public boolean checkForCenter() {

		return (mBox[CENTER_POS].getBoxValue() == -1);
	}

	/**
	 * After the switch, only OPEN leaves the strip open. Every other button, CLOSE included,
	 * closes the strip and releases its four buttons.
	 */
	public void ButtonClickNotification(int buttonId) {

		switch (buttonId) {
		case OPEN:
			loadExtraButton();
			mButtonOpenStatus = true;

			break;
		case HOME:
			BannerStarterImpl.mAdsHandler.SetAdvertisementStatus(true);
			GeneralImage.unLoadCanvasImage();
			MainMidlet.getMidlet().startGameMenu(false);
			AdvertPopupCanvas.mBackObject = MainMidlet.getMidlet().mGameMenu;
			MMITMainMidlet.GetDisplay().setCurrent(
					MainMidlet.getMidlet().mAdvertPopupCanvas);
			break;

		case CLOSE:
			break;
		case SCORE:
			MainMidlet.getDisplay().setCurrent(new ScorePage(true,this));
			break;
		case COMPUTER:
			MainMidlet.getMidlet().startManualGame();
			break;
		case ADV:
			BannerStarterImpl.mAdsHandler.StartFullScreenAds();
			break;

		}
		mButtonOpenStatus = buttonId == OPEN;
		if (!mButtonOpenStatus) {
			unLoadExtraButton();
		}
		repaint();
	}

	/**
	 * Creates the strip and its four buttons at 1%, 17%, 33% and 49% of the screen height, all at
	 * 1% from the left edge.
	 */
	public void loadExtraButton() {
		mButtonBackImage = MainMidlet.createImage(
				"general/strip.png");
		mButtonAdv = new ButtonClass(MainMidlet.createImage("popup/adv.png"),
				MainMidlet.createImage("popup/advp.png"), MainMidlet
						.getScreenWidth()
						* 1 / 100, MainMidlet.getScreenHeight() * 1 / 100, ADV,
				this);

		mButtonComputer = new ButtonClass(MainMidlet
				.createImage("popup/comp.png"), MainMidlet
				.createImage("popup/human.png"), MainMidlet.getScreenWidth()
				* 1 / 100, MainMidlet.getScreenHeight() * 17 / 100, COMPUTER,
				this);
		mButtonScore = new ButtonClass(MainMidlet
				.createImage("popup/score.png"), MainMidlet
				.createImage("popup/scorep.png"), MainMidlet.getScreenWidth()
				* 1 / 100, MainMidlet.getScreenHeight() * 33 / 100, SCORE, this);

		mButtonClose = new ButtonClass(MainMidlet
				.createImage("popup/close.png"), MainMidlet
				.createImage("popup/closep.png"), MainMidlet.getScreenWidth()
				* 1 / 100, MainMidlet.getScreenHeight() * 49 / 100, CLOSE, this);

	}

	/**
	 * Afterwards all four extra buttons and the strip image are null. pointerPressed checks for
	 * null before using them.
	 */
	public void unLoadExtraButton() {
		// the extra buttons only exist after the open button was pressed
		if (mButtonAdv != null) {
			mButtonAdv.ClearButton();
			mButtonClose.ClearButton();
			mButtonScore.ClearButton();
			mButtonComputer.ClearButton();
		}
		mButtonAdv = null;
		mButtonComputer = null;
		mButtonScore = null;
		mButtonClose = null;
		mButtonBackImage = null;
		System.gc();
	}

	/**
	 * Left empty: this canvas repaints the whole screen through its own threads.
	 */
	public void callRepaint(int x, int y, int width, int height) {

	}

	/**
	 * Plays only when MainMidlet.SOUND_STATUS is 1.
	 */
	public void playSound() {
		if (MainMidlet.SOUND_STATUS == 1) {
			mAudioManager.playSample("sound/touchsound.amr", false,
					0);
		}
	}

	/**
	 * Left empty: no action is taken when a sample finishes.
	 */
	public void AudioManagerCompleted(int id) {

	}

	/**
	 * Recolours the three cells of the winning line one at a time, 200 ms apart, with a sound on
	 * each. val 0 uses the green zero image, and any other value uses the red cross image.
	 */
	private void startColorChangeThread(final int i, final String item,
			final int val) {

		new Thread(new Runnable() {
			public void run() {
				if (item == "Row") {
					int firstRow[] = { 0, 1, 2 };
					int secondRow[] = { 3, 4, 5 };
					int thirdRow[] = { 6, 7, 8 };
					int row[][] = { firstRow, secondRow, thirdRow };
					if (val == 0) {
						mBox[row[i][0]].setImage(GeneralResources.mImageZeroG);
						makeHumanSound();
						MainMidlet.sleepThread(200);
						mBox[row[i][1]].setImage(GeneralResources.mImageZeroG);
						makeHumanSound();
						MainMidlet.sleepThread(200);
						mBox[row[i][2]].setImage(GeneralResources.mImageZeroG);
						makeHumanSound();
					} else {
						mBox[row[i][0]].setImage(GeneralResources.mImageCrossR);
						makeComputerSound();
						MainMidlet.sleepThread(200);
						mBox[row[i][1]].setImage(GeneralResources.mImageCrossR);
						makeComputerSound();
						MainMidlet.sleepThread(200);
						mBox[row[i][2]].setImage(GeneralResources.mImageCrossR);
						makeComputerSound();
					}

				}

				if (item == "Column") {
					int firstColumn[] = { 0, 3, 6 };
					int secondColumn[] = { 1, 4, 7 };
					int thirdColumn[] = { 2, 5, 8 };
					int column[][] = { firstColumn, secondColumn, thirdColumn };
					if (val == 0) {
						mBox[column[i][0]]
								.setImage(GeneralResources.mImageZeroG);
						makeHumanSound();
						MainMidlet.sleepThread(200);
						mBox[column[i][1]]
								.setImage(GeneralResources.mImageZeroG);
						makeHumanSound();
						MainMidlet.sleepThread(200);
						mBox[column[i][2]]
								.setImage(GeneralResources.mImageZeroG);
						makeHumanSound();
					} else {

						mBox[column[i][0]]
								.setImage(GeneralResources.mImageCrossR);
						makeComputerSound();
						MainMidlet.sleepThread(200);
						mBox[column[i][1]]
								.setImage(GeneralResources.mImageCrossR);
						makeComputerSound();
						MainMidlet.sleepThread(200);
						mBox[column[i][2]]
								.setImage(GeneralResources.mImageCrossR);
						makeComputerSound();

					}
				}

				if (item == "Diagonal") {
					int firstDiagonal[] = { 0, 4, 8 };
					int secondDiagonal[] = { 2, 4, 6 };
					int diagonal[][] = { firstDiagonal, secondDiagonal };
					if (val == 0) {

						mBox[diagonal[i][0]]
								.setImage(GeneralResources.mImageZeroG);
						makeHumanSound();
						MainMidlet.sleepThread(200);
						mBox[diagonal[i][1]]
								.setImage(GeneralResources.mImageZeroG);
						makeHumanSound();
						MainMidlet.sleepThread(200);
						mBox[diagonal[i][2]]
								.setImage(GeneralResources.mImageZeroG);
						makeHumanSound();
					} else {
						mBox[diagonal[i][0]]
								.setImage(GeneralResources.mImageCrossR);
						makeComputerSound();
						MainMidlet.sleepThread(200);
						mBox[diagonal[i][1]]
								.setImage(GeneralResources.mImageCrossR);
						makeComputerSound();
						MainMidlet.sleepThread(200);
						mBox[diagonal[i][2]]
								.setImage(GeneralResources.mImageCrossR);
						makeComputerSound();
					}
				}

			}

		}).start();

	}

	/**
	 * Stopping all samples first keeps the three cues of a highlight from overlapping.
	 */
	public void makeHumanSound() {
		mAudioManager.stopAll();
		if (MainMidlet.SOUND_STATUS == 1) {
			mAudioManager.playSample("sound/positive.amr", false, 100);
		}
	}

	/**
	 * Same as makeHumanSound, but plays the negative cue.
	 */
	public void makeComputerSound() {
		mAudioManager.stopAll();
		if (MainMidlet.SOUND_STATUS == 1) {
			mAudioManager.playSample("sound/negative.amr", false, 100);
		}
	}

}
