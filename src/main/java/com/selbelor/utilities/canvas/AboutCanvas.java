package com.selbelor.utilities.canvas;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.ButtonImageName;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.tools.ImageScalingHandler;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * AboutCanvas is the to display about details of the application with back
 * button.
 *
 * Usage of canvas.
 *
 *
 * mAboutCanvas = new AboutCanvas("image name",CanvasClass.this);
 *
 * mAboutCanvas.setBackgroundColor(0x646464);
 *
 * Display.getDisplay(Midlet).setCurrent(mAboutCanvas);
 *
 *
 * Like this Create constructor of canvas class and set the viewable color of
 * the canvas.
 *
 */
public class AboutCanvas extends Canvas implements IButtonInterface {

	/**
	 * -7 is compared against the key code directly; this handler then returns to mBackDisplayable.
	 */
	protected void keyPressed(int keyCode) {
		if (keyCode == -7) {
			Display.getDisplay(mMidlet).setCurrent(mBackDisplayable);
		}
	}

	/**
	 * Applicatin Icon
	 */
	Image mAppIcon = null;

	/**
	 * Back button image
	 */
	Image mBackButtonImg = null;

	/**
	 * Back ground of the canvas
	 */
	int mBgColor = 0x00C5C7C3;

	/**
	 * Keep Instance of the Displayable class
	 */
	Displayable mBackDisplayable = null;

	/**
	 * Instance of MIDlet;
	 */
	MIDlet mMidlet = null;
	String mMidletName;
	String mMidletVersion;
	String mVendor;

	String mVersionNumber;

	/**
	 * Company Logo image
	 */
	Image mCompanyLogo = null;

	/**
	 * Title Image
	 */
	Image mTitleImage = null;

	/**
	 * Back Button
	 */
	ButtonClass mBackButton = null;

	/**
	 * Back button Id
	 */
	final int BUTTON_ID_BACK = 1;

	/**
	 * Main icon string
	 */
	String mMainIconStr = null;

	/**
	 * Main icon image
	 */
	Image mMainIcon = null;

	/**
	 * Tile image
	 */
	String mTitleImageName = null;

	/**
	 * X Cordinate of the Button
	 */
	int mButtonXCordinate = -1;

	/**
	 * Y Cordinate of the Button
	 */
	int mButtonYCordinate = -1;

	/**
	 * Button Back image nameList
	 */
	ButtonImageName mButtonBackImgName = new ButtonImageName();

	/**
	 * Set Background color of the canvas
	 *
	 * @param aColor
	 *            Color as RGB value
	 */
	public void setBackgroundColor(int aColor) {
		mBgColor = aColor;
	}

	/**
	 * Consturction with Default Image Name
	 *
	 * @param aMainIcon
	 *            Main Icon of Game
	 * @param aBackCanvas
	 *            Back canvas
	 */
	public AboutCanvas(String aMainIcon, Displayable aBackCanvas) {

		mMainIconStr = aMainIcon;
		mBackDisplayable = aBackCanvas;
		setFullScreenMode(true);
		mButtonBackImgName.mButtonNormalImg = "back.png";
		mButtonBackImgName.mButtonPressedImg = "back_1.png";
		mTitleImageName = "title.png";
	}

	/**
	 * Consturction with given Image Names
	 *
	 * @param aMainIcon
	 *            Main Icon of Game
	 * @param aBackCanvas
	 *            Back canvas
	 * @param aBackButton
	 *            Normal and pressed BackImage Names
	 * @param aTitle
	 *            Title Image Name;
	 * @param xButtonCordi
	 *            X Cordinate of the Button
	 * @param yButtonCordi
	 *            Y Cordinate of the Button
	 */
	public AboutCanvas(String aMainIcon, Displayable aBackCanvas,
			ButtonImageName aBackButton, String aTitle, int xButtonCordi,
			int yButtonCordi) {
		mMainIconStr = aMainIcon;
		mBackDisplayable = aBackCanvas;
		mButtonXCordinate = xButtonCordi;
		mButtonYCordinate = yButtonCordi;
		System.out.println("here in");
		mButtonBackImgName.mButtonNormalImg = aBackButton.mButtonNormalImg;
		System.out.println("here in");
		mButtonBackImgName.mButtonPressedImg = aBackButton.mButtonPressedImg;
		mTitleImageName = aTitle;
		System.out.println(mButtonBackImgName.mButtonNormalImg);
		System.out.println(mButtonBackImgName.mButtonPressedImg);
		System.out.println(mTitleImageName);
		setFullScreenMode(true);
	}

	/**
	 * Handel pointer click
	 */
	protected void pointerPressed(int x, int y) {
		if (mBackButton.IsButtonPointerPressed(x, y)) {
			repaint();
			return;
		}

	}

	/**
	 * Dry run of the paint layout that advances ycordinate through the same steps without drawing.
	 * It returns the top offset that paint starts from, and the xcordinate values it computes are
	 * discarded.
	 */
	int calculateTopOffset(Graphics g) {
		// Set background color
		g.setColor(mBgColor);
		// Fill background with color
		g.fillRect(0, 0, MMITMainMidlet.GetScreenWidth(),
				MMITMainMidlet.GetScreenHeight());

		int ycordinate = 0;
		// Example on a 400-pixel screen: the top margin is 400*5/100 = 20.
		ycordinate = (MMITMainMidlet.GetScreenHeight() * 5) / 100;
		int startposition = ycordinate;

		// The icon's height is used for horizontal centring, which works because showNotify scales
		// it to a square.
		int xcordinate = (MMITMainMidlet.GetScreenWidth() - mAppIcon
				.getHeight()) / 2;

		Font titlefont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_SMALL);
		Font mediumfont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		Font smallfont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC,
				Font.SIZE_SMALL);
		Font smallfont1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		ycordinate += mAppIcon.getHeight();

		// increment according to height
		ycordinate += (MMITMainMidlet.GetScreenHeight() * 2) / 100;

		// Set a font to be set
		g.setFont(titlefont);

		// Midlet Name
		int stringwidth = titlefont.stringWidth(mMidletName);

		xcordinate = (MMITMainMidlet.GetScreenWidth() - stringwidth) / 2;

		// Set color
		g.setColor(0x010100);

		// Logo position

		xcordinate = (MMITMainMidlet.GetScreenWidth() - mCompanyLogo
				.getHeight()) / 2;
		ycordinate += titlefont.getHeight()
				+ (MMITMainMidlet.GetScreenHeight() * 2) / 100;

		g.setColor(0x030A9B);

		ycordinate += mCompanyLogo.getHeight();
		ycordinate += (MMITMainMidlet.GetScreenHeight() * 2) / 100;

		g.setFont(titlefont);
		xcordinate = (MMITMainMidlet.GetScreenWidth() - mediumfont
				.stringWidth(mVendor)) / 2;

		g.setFont(smallfont);
		String punchline = "We develop what you think...";

		// This switch only changes x, which is unused here, so the case list does not have to
		// match paint.
		switch (MMITMainMidlet.GetScreenHeight()) {
		case 320:
		case 400:
			xcordinate = (MMITMainMidlet.GetScreenWidth() - smallfont
					.stringWidth(punchline)) / 2;
			xcordinate += 20;

			break;
		case 640:
			xcordinate = (MMITMainMidlet.GetScreenWidth() - smallfont
					.stringWidth(punchline)) / 2;
			break;
		}

		ycordinate += mediumfont.getHeight();

		g.setFont(smallfont);

		xcordinate = getStringXPos("support@studio.example", smallfont);
		ycordinate += smallfont.getHeight()
				+ (MMITMainMidlet.GetScreenHeight() * 2) / 100;

		g.setFont(smallfont1);
		xcordinate = getStringXPos("http://www.studio.example", smallfont1);

		xcordinate = getStringXPos("copyright@2012-2013", smallfont1);

		xcordinate = getStringXPos("version : " + mMidletVersion, smallfont1);

		// Reserves room for the four small-font lines drawn below ycordinate in paint.
		int endcode = ycordinate + smallfont1.getHeight() * 4;

		// The screen height minus the content height minus the top margin. For example, 400 - 380
		// - 20 = 0, so content taller than the screen gives a negative start.
		int startpos = MMITMainMidlet.GetScreenHeight() - endcode
				- startposition;
		return startpos;
	}

	protected void paint(Graphics g) {
		// Set background color
		g.setColor(mBgColor);
		// Fill background with color
		g.fillRect(0, 0, MMITMainMidlet.GetScreenWidth(),
				MMITMainMidlet.GetScreenHeight());

		// Y Coordinate
		int ycordinate = 0;

		// calculate buffer upper*Start y cordinate
		ycordinate = calculateTopOffset(g);

		// x Co-ordinate of the string
		int xcordinate = (MMITMainMidlet.GetScreenWidth() - mAppIcon
				.getHeight()) / 2;

		// Draw app icon
		if (MMITMainMidlet.GetScreenHeight() != 240)
			g.drawImage(mAppIcon, xcordinate, ycordinate, 0);

		// Font Common for all purpose

		Font titlefont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_SMALL);

		Font mediumfont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		Font smallfont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		Font smallfont1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);

		ycordinate += mAppIcon.getHeight();

		// increment according to height
		ycordinate += (MMITMainMidlet.GetScreenHeight() * 2) / 100;

		// Set a font to be set
		g.setFont(titlefont);

		// Midlet Name
		int stringwidth = titlefont.stringWidth(mMidletName);

		xcordinate = (MMITMainMidlet.GetScreenWidth() - stringwidth) / 2;

		// Set color
		g.setColor(0x010100);

		g.drawString(mMidletName, xcordinate, ycordinate, 0);

		// Draw logo

		xcordinate = (MMITMainMidlet.GetScreenWidth() - mCompanyLogo
				.getHeight()) / 2;
		ycordinate += titlefont.getHeight()
				+ (MMITMainMidlet.GetScreenHeight() * 2) / 100;

		g.drawImage(mCompanyLogo, xcordinate, ycordinate, 0);

		g.setColor(0x030A9B);

		ycordinate += mCompanyLogo.getHeight();
		ycordinate += (MMITMainMidlet.GetScreenHeight() * 2) / 100;

		g.setFont(titlefont);
		xcordinate = (MMITMainMidlet.GetScreenWidth() - titlefont
				.stringWidth(mVendor)) / 2;
		g.drawString(mVendor, xcordinate, ycordinate, 0);

		g.setColor(0x060705);

		// Punch line

		g.setFont(smallfont);
		String punchline = "We develop what you think...";

		switch (MMITMainMidlet.GetScreenHeight()) {
		case 320:

			xcordinate = (MMITMainMidlet.GetScreenWidth() - smallfont
					.stringWidth(punchline)) / 2;
			xcordinate += 10;

			break;
		case 400:
			xcordinate = (MMITMainMidlet.GetScreenWidth() - smallfont
					.stringWidth(punchline)) / 2;
			xcordinate += 20;

			break;
		case 640:
			xcordinate = (MMITMainMidlet.GetScreenWidth() - smallfont
					.stringWidth(punchline)) / 2;
			xcordinate += 20;
			break;
		}

		ycordinate += mediumfont.getHeight();
		g.setFont(smallfont);

		g.drawString(punchline, xcordinate, ycordinate, 0);

		xcordinate = getStringXPos("support@studio.example", smallfont);
		ycordinate += smallfont.getHeight()
				+ (MMITMainMidlet.GetScreenHeight() * 2) / 100;

		g.setFont(smallfont1);
		g.drawString("support@studio.example", xcordinate, ycordinate, 0);

		xcordinate = getStringXPos("http://www.studio.example", smallfont1);
		g.drawString("http://www.studio.example", xcordinate, ycordinate
				+ smallfont1.getHeight(), 0);

		xcordinate = getStringXPos("copyright@2012-2013", smallfont1);
		g.drawString("copyright@2012-2013", xcordinate, ycordinate
				+ smallfont1.getHeight() * 2, 0);

		xcordinate = getStringXPos("version : " + mMidletVersion, smallfont1);
		g.drawString("version : " + mMidletVersion, xcordinate, ycordinate
				+ smallfont1.getHeight() * 3, 0);

		// Draw Title Image
		if (MMITMainMidlet.GetScreenHeight() != 320
				&& MMITMainMidlet.GetScreenHeight() != 240) {
			g.drawImage(mTitleImage, 0, 0, 0);
		}
		// Draw back button
		mBackButton.DrawButtons(g);
	}

	int getStringXPos(String aData, Font aFont) {
		return ((MMITMainMidlet.GetScreenWidth() - aFont.stringWidth(aData))) / 2;
	}

	/**
	 * Handel show notification
	 */
	protected void showNotify() {
		// Load Images
		int height = (MMITMainMidlet.GetScreenHeight() * 25) / 100;
		mAppIcon = ImageScalingHandler.scaleImage(
				MMITMainMidlet.loadImage(mMainIconStr), height, height);
		setFullScreenMode(true);
		mCompanyLogo = MMITMainMidlet.loadImage("logo.png");
		mCompanyLogo = ImageScalingHandler.scaleImage(mCompanyLogo,
				(MMITMainMidlet.GetScreenWidth() * 20) / 100,
				(MMITMainMidlet.GetScreenWidth() * 20) / 100);

		// Generate Button
		Image backbutton = MMITMainMidlet
				.loadImage(mButtonBackImgName.mButtonNormalImg,
						(MMITMainMidlet.GetScreenWidth() * 21) / 100,
						(MMITMainMidlet.GetScreenHeight() * 13) / 100);

		Image backbuttonp = MMITMainMidlet
				.loadImage(mButtonBackImgName.mButtonPressedImg,
						(MMITMainMidlet.GetScreenWidth() * 21) / 100,
						(MMITMainMidlet.GetScreenHeight() * 13) / 100);
		// Built at 0,0 first because its size is needed to place it in the bottom-right corner.
		mBackButton = new ButtonClass(backbutton, backbuttonp, 0, 0,
				BUTTON_ID_BACK, this);

		// Set Back button cordinate: the caller's, else the bottom-right corner
		if (mButtonXCordinate != -1) {
			mBackButton.SetCordinates(mButtonXCordinate, mButtonYCordinate);
		} else {
			mBackButton.SetCordinates(MMITMainMidlet.GetScreenWidth()
					- mBackButton.GetWidthOfImage(), MMITMainMidlet
					.GetScreenHeight() - mBackButton.GetHeightOfImage());
		}

		// Title image

		mTitleImage = MMITMainMidlet.loadImage(mTitleImageName);
		mTitleImage = ImageScalingHandler.scaleImage(mTitleImage,
				MMITMainMidlet.GetScreenWidth(),
				(MMITMainMidlet.GetScreenHeight() * 10) / 100);

		// Get Midlet Instance
		mMidlet = MMITMainMidlet.mMidlet;

		// Get mMidlet name

		mMidletName = mMidlet.getAppProperty("MIDlet-Name");
		mMidletVersion = mMidlet.getAppProperty("MIDlet-Version");
		mVendor = mMidlet.getAppProperty("MIDlet-Vendor");

	}

	/**
	 * Handel hide notify
	 */
	protected void hideNotify() {
		mAppIcon = null;
		// Assumes showNotify already ran and created mBackButton.
		mBackButton.ClearButton();
		mTitleImage = null;
		mAppIcon = null;
	}

	/**
	 * Button Interface method
	 *
	 * @param aButtonId
	 *            Id of button Pressed
	 */
	public void ButtonClickNotification(int aButtonId) {
		switch (aButtonId) {
		case BUTTON_ID_BACK:
			// This is called from the button's Timer thread, 500 ms after the press.
			Display.getDisplay(mMidlet).setCurrent(mBackDisplayable);
			repaint();
			break;
		}
	}
}
