/*
 * Shows a full-screen about image with an exit button in its top-right corner, and goes back to
 * the displayable given at construction when any key is pressed or the exit button is clicked. The
 * constructor loads the image, builds the button with a click callback and places it. On each
 * repaint, paint then draws the image and the button.
 */
package com.selbelor.utilities.canvas;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**************************************************
 * This class will draw the about screen and handles the event when pointer is pressed
 * on the screen
 *
 **************************************************/
public class AboutProductCanvas extends Canvas
{
	Image mImage;
	ButtonClass mButtonExit;
    
    final int BUTTON_ID_EXIT = 1;
    
    int mWidthOfScreen;
    int mHeightOfScreen;
    Displayable mBackView;
	
	/**
	 * Any key leaves this screen, not only a back or exit key.
	 */
	protected void keyPressed(int keyCode) 
	{
		MMITMainMidlet.GetDisplay().setCurrent(mBackView);
	}

	protected void pointerPressed(int x, int y) 
	{
		// Only a tap that the exit button reports as its own triggers a repaint; every other tap
		// goes to the default Canvas handling.
		if(mButtonExit.IsButtonPointerPressed(x, y))
		{
			repaint();
		}
		else
		{
			super.pointerPressed(x, y);
		}
	}
	
	public void SetXYPositionOfButton(int x , int y)
	{
		mButtonExit.SetCordinates(x, y);
	}
	

	public AboutProductCanvas(String aImage, String aButtonNormal, String aButtonPressed , Displayable aBackView)
	{
	    mWidthOfScreen = MMITMainMidlet.GetScreenWidth();
	    mHeightOfScreen = MMITMainMidlet.GetScreenHeight();
	    mBackView = aBackView;
		try
		{
			mImage = MMITMainMidlet.loadImage(aImage);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		int xcordinate = mWidthOfScreen - ( (mWidthOfScreen*19)/100 );
		int ycordinate = 10;
		
		mButtonExit = new ButtonClass(aButtonNormal, aButtonPressed, xcordinate, ycordinate, BUTTON_ID_EXIT, new IButtonInterface() 
	    {	
			public void ButtonClickNotification(int aButtonId) 
			{	 
				 repaint();
				 MMITMainMidlet.GetDisplay().setCurrent(mBackView);
			}
		});
		
		// Right-aligns the button with a 5-pixel margin: a 240-pixel screen and a 40-pixel image
		// give x 195, y 5.
		mButtonExit.SetCordinates(mWidthOfScreen - (  mButtonExit.GetWidthOfImage() + 5 ), 5);
		
		setFullScreenMode( true );
	}
	
	
	public void paint(Graphics g)
	{
	    // MIDP treats anchor 0 as top-left, so the image starts at the screen corner.
	    g.drawImage(mImage,0,0,0);
		mButtonExit.DrawButtons(g);
	}
}
