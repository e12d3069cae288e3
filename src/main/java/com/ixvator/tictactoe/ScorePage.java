/*
 * Shows the score screen: human wins, computer wins and draws, with draws derived as total games
 * minus both win counts, over a background image with a home button and a banner ad. The images
 * and the button exist only between showNotify and hideNotify. Pressing the button returns the
 * display to the canvas given at construction.
 */
package com.ixvator.tictactoe;

import com.selbelor.advertisement.BannerAdsHanlder;
import com.selbelor.advertisement.BannerStarterImpl;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class ScorePage extends GameCanvas implements IButtonInterface
{
	Image mBackGround;
	ButtonClass mButtonHome;
	GameCanvas mBack;
    /**
     * suppressKey also decides full-screen mode.
     */
    public ScorePage(boolean suppressKey,GameCanvas back) 
    {
    	super(suppressKey);
    	setFullScreenMode(suppressKey);
    	mBack=back;
    }

    protected void showNotify() 
    {
    	mBackGround=MainMidlet.createImage("general/score.jpg");
    	Image mHome=MainMidlet.createImage("popup/home.png");
    	Image mHomeP=MainMidlet.createImage("popup/homep.png");
    	// The id MyCanvas.OPEN is ignored by ButtonClickNotification.
    	mButtonHome=new ButtonClass(mHome, mHomeP,3,MainMidlet.getScreenHeight()*87/100 ,MyCanvas.OPEN,this);
    }
    
    protected void hideNotify() 
    {
    	mBackGround=null;
    	mButtonHome=null;
    	System.gc();
    }
    public void paint(Graphics g) 
    {
    	g.drawImage(mBackGround, 0, 0, 0);
    	g.drawString(String.valueOf(MainMidlet.HUMAN_WINS),130, 75, 0);
    	g.drawString(String.valueOf(MainMidlet.COMPUTER_WINS),160,110,0);
    	// Draws are derived; for example, 10 total games with 4 human and 3 computer wins prints
    	// 3.
    	g.drawString(String.valueOf(MainMidlet.TOTAL_GAME-MainMidlet.COMPUTER_WINS-MainMidlet.HUMAN_WINS),65,143,0);
    	mButtonHome.DrawButtons(g);
    	// The callback repaints whenever the banner changes.
    	BannerStarterImpl.mAdsHandler.DrawGraphics(g, false, true,new BannerAdsHanlder.BannerChangeCallback() {
			public void BannerChangedNotification(boolean mShowingAds) 
			{
				repaint();
			}

		}, 15, 40, MMITMainMidlet.GetScreenHeight()-MMITMainMidlet.GetScreenHeight()*15/100, true);
    }
    
    protected void pointerPressed(int x, int y) 
    {
    	mButtonHome.IsButtonPointerPressed(x, y);
    	// Each touch also goes to the ad handler before the repaint.
    	BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, false, true);
    	 repaint();
    }
    public void ButtonClickNotification(int buttonId) 
    {
    		// Any button id leads back to mBack.
    		MainMidlet.getDisplay().setCurrent(mBack);
    }
 }
