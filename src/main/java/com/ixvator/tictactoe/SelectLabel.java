/*
 * Shows a full-screen level picker: three buttons over a menu background, with a banner ad drawn
 * near the bottom. The buttons exist only while the canvas is shown, because showNotify builds
 * them and hideNotify clears and drops them, so paint and pointerPressed rely on showNotify having
 * run. A button click reports id 0, 1 or 2, which sets a value on MyCanvas1, starts the computer
 * game and shows the advert popup before the game.
 */
package com.ixvator.tictactoe;

import com.selbelor.advertisement.AdvertPopupCanvas;
import com.selbelor.advertisement.BannerAdsHanlder;
import com.selbelor.advertisement.BannerStarterImpl;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class SelectLabel extends GameCanvas implements IButtonInterface
{
    
    /**
     * Read once when the object is built, so nulling GeneralImage.mMenuImage later does not clear
     * this field.
     */
    Image mBackGround = GeneralImage.mMenuImage;
   
    ButtonClass mFirstLevel;
    ButtonClass mSecondLevel;
    ButtonClass mThirdLevel;
    
    public SelectLabel()
    {
         super(true);
         setFullScreenMode(true);
    }
    protected void pointerPressed(int x, int y) 
    {
        super.pointerPressed(x, y);
        mFirstLevel.IsButtonPointerPressed(x, y);
        mSecondLevel.IsButtonPointerPressed(x, y);
        mThirdLevel.IsButtonPointerPressed(x, y);
        // The false/true flags match the ones paint passes when drawing the banner.
        BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, false, true);
        repaint();
    }
   
    public void paint(Graphics g) 
    {
        super.paint(g);
        g.drawImage(mBackGround,0,0,0);
        mFirstLevel.DrawButtons(g);
        mSecondLevel.DrawButtons(g);
        mThirdLevel.DrawButtons(g);

         // The last numeric argument is the screen height less 15 percent; for example 320 -
         // 320*15/100 = 272. The callback repaints whenever the banner changes.
         BannerStarterImpl.mAdsHandler.DrawGraphics(g,false,true,new BannerAdsHanlder.BannerChangeCallback(){ 
         public void BannerChangedNotification(boolean mShowingAds){
             
             repaint();
         }
         },15,40,MMITMainMidlet.GetScreenHeight()-(MMITMainMidlet.GetScreenHeight()*15/100),true);
    }
    protected void hideNotify()
    {
        GeneralImage.mMenuImage = null;
        mFirstLevel.ClearButton();
        mSecondLevel.ClearButton();
        mThirdLevel.ClearButton();
        mFirstLevel = null;
        mSecondLevel = null;
        mThirdLevel = null;
        
        System.gc();
    }
    protected void showNotify() 
    {

        // The ids 0, 1 and 2 passed here come back as the level in ButtonClickNotification.
        mFirstLevel = new ButtonClass("level/easy.png","level/easyp.png",135, 60,0,this);
        mSecondLevel = new ButtonClass("level/medium.png","level/mediump.png",135,105,1,this);
        mThirdLevel = new ButtonClass("level/hard.png","level/hardp.png",135,150,2,this);
    }

    public void ButtonClickNotification(int level) 
    {
        // Levels 0, 1 and 2 give 60, 70 and 80.
        MyCanvas1.WEAKNESS = 60 +level*10;
        GeneralImage.loadCanvasImage();
        MainMidlet.getMidlet().startComputerGame();
         // The back target is set before the popup is shown, so the popup's Skip returns to the
         // game canvas read after startComputerGame.
         AdvertPopupCanvas.mBackObject = MainMidlet.getMidlet().mCanvas1;
         MMITMainMidlet.GetDisplay().setCurrent(MainMidlet.getMidlet().mAdvertPopupCanvas);
    }
    public void BannerChangedNotification(boolean mShowingAds) {
    }
   
}
