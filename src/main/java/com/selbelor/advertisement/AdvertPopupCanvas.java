/*
 * Shows an advert popup: an upper and a lower ad image stacked and centred on a dark screen, with
 * Skip and Stop Ads buttons side by side under the lower image. There are four controls, ids 1 to
 * 4; the keys move mSelectionCounter with wrap-around and Select acts on it. Touch goes through
 * Rectangle objects rebuilt on every paint, which call back RectSelectedNotification. Skip
 * restores the static mBackObject, which callers set before showing this canvas. paint needs the
 * two images that showNotify fetches, and pointerPressed needs the rectangles that paint builds.
 */
package com.selbelor.advertisement;

import com.ixvator.tictactoe.MainMidlet;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.rectangle.IRectSelectedNotificationImpl;
import com.selbelor.utilities.rectangle.Rectangle;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AdvertPopupCanvas extends Canvas implements IRectSelectedNotificationImpl
{
  
    /**
     * Both images are fetched again from BannerAdsHanlder each time the canvas is shown.
     */
    Image mUpperImage;
    Image mBottomImage;
   public static  Canvas       mBackObject = null;
   /**
    * Highlighted control id, from 1 to 4; it starts on the upper image.
    */
   int mSelectionCounter = 1;
   /**
    * Raw key codes, compared directly in keyPressed.
    */
   final int        KEY_CODE_UP            = -1;
    final int        KEY_CODE_DOWN          = -2;
    final int        KEY_CODE_SELECT        = -5;
    private MainMidlet mMidlet = null;
    /**
     * These ids are shared by the highlight, the key handling and the Rectangle callbacks.
     */
    final int BUTTON_ID_FIRST_RECT = 1;
    final int BUTTON_ID_SECOND_RECT = 2;
    final int BUTTON_ID_THIRD_RECT = 3;
    final int BUTTON_ID_BUY_RECT = 4;
    public AdvertPopupCanvas(MainMidlet aMidlet)
    {
        mMidlet = aMidlet;
        setFullScreenMode(true);
    }
    protected void showNotify() 
    {
         mUpperImage = BannerAdsHanlder.GetUpperImage();
         mBottomImage = BannerAdsHanlder.GetBottomImage();
    }
    /**
     * BUTTON_ID_THIRD_RECT is the Skip button, which is half the image width and 40 px tall, so its
     * highlight uses those sizes instead of the image's.
     */
    void DrawSelectionRect(Graphics g,int aXCordi,int aYCordi,Image aImage,int aControlId)
    {
      // The caller's colour is saved and put back at the end, so the highlight colour does not
      // leak into later drawing.
      int color = g.getColor();
        g.setColor(0xfc0332);
      
        if(mSelectionCounter == aControlId && mSelectionCounter != BUTTON_ID_THIRD_RECT)
        {
            // One pixel of margin on each side; for a 100x50 image this fills 102x52 at (x-1,
            // y-1). The image drawn on top leaves only a 1-pixel border showing.
            g.fillRoundRect(aXCordi-1, aYCordi-1, aImage.getWidth()+2, aImage.getHeight()+2, 1, 1);
        }
        else if(mSelectionCounter == aControlId)
        {
            g.fillRoundRect(aXCordi-1, aYCordi-1, aImage.getWidth()/2+2, 40+2, 1, 1); 
        }
        g.setColor(color);
    }
    protected void paint(Graphics g) 
    {
     
        g.setColor(0x0e0d0d);
        // Two images plus two 2-pixel gaps (4) plus the 40-pixel button row; for example 120 + 80
        // + 44 = 244, and on a 320-pixel screen ycordi = (320 - 244)/2 = 38.
        int totalheight = mUpperImage.getHeight()+mBottomImage.getHeight() + 4 + 40;//butn height = 40
        int ycordi = (MMITMainMidlet.GetScreenHeight() - totalheight)/2;
        g.fillRect(0, 0,MMITMainMidlet.GetScreenWidth(),MMITMainMidlet.GetScreenHeight());
        // Centres the upper image horizontally; the lower image is centred on its own width below.
        int xcordinate = (MMITMainMidlet.GetScreenWidth()-mUpperImage.getWidth())/2;
        if(mSelectionCounter == BUTTON_ID_FIRST_RECT)
        {
            DrawSelectionRect(g,xcordinate,ycordi,mUpperImage,BUTTON_ID_FIRST_RECT);
        }
        // Built fresh on every paint with this canvas as listener, so touch areas always follow
        // the current layout.
        mFirstRect = new Rectangle(  xcordinate,  ycordi,  xcordinate+  mUpperImage.getWidth(),  ycordi+  mUpperImage.getHeight(), false, MMITMainMidlet.GetScreenWidth(), MMITMainMidlet.GetScreenHeight(), this, BUTTON_ID_FIRST_RECT);
       int startpos = xcordinate;
        
        
        g.drawImage(mUpperImage, xcordinate, ycordi, 0);
        // The lower image sits 2 pixels below the upper one.
        int ycordinate = ycordi + mUpperImage.getHeight() + 2;
        xcordinate = (MMITMainMidlet.GetScreenWidth()-mBottomImage.getWidth())/2;
         if(mSelectionCounter == BUTTON_ID_SECOND_RECT)
        {
            DrawSelectionRect(g,xcordinate,ycordinate,mBottomImage,BUTTON_ID_SECOND_RECT);
        }
        mSecondRect = new Rectangle(  xcordinate,  ycordinate,  xcordinate+  mBottomImage.getWidth(),  ycordinate+  mBottomImage.getHeight(), false, MMITMainMidlet.GetScreenWidth(), MMITMainMidlet.GetScreenHeight(), this, BUTTON_ID_SECOND_RECT);

        g.drawImage(mBottomImage,xcordinate,ycordinate,0);
       
        g.setColor(0xfa063a);
        // The button uses one fill colour normally and another while it is selected.
        if(mSelectionCounter == BUTTON_ID_THIRD_RECT)
            g.setColor(0x16fb05);
          // The Skip touch area is the left half of the lower image's width, 40 pixels tall, 2
          // pixels below that image.
          mThirdRect = new Rectangle(xcordinate,ycordinate + mBottomImage.getHeight()+2,xcordinate + mBottomImage.getWidth()/2,ycordinate + mBottomImage.getHeight()+2+40, false, MMITMainMidlet.GetScreenWidth(), MMITMainMidlet.GetScreenHeight(), this, BUTTON_ID_THIRD_RECT);
        
        int skipbuttony,skipbuttonx;
       
        skipbuttony = ycordinate + mBottomImage.getHeight() + 2;
        skipbuttonx = xcordinate;
        g.fillRoundRect(xcordinate, skipbuttony, mBottomImage.getWidth()/2, 40, 5, 5);
        int halfrect = mBottomImage.getWidth()/2;
        g.setColor(0x305);
        String text = "Skip";
        Font font = g.getFont();
        int textw = font.stringWidth(text);
        // Centres the label in the half-width button; with a 60-pixel half and a 30-pixel label
        // this gives an offset of 15.
        halfrect = ( halfrect-textw )/2;
        xcordinate = xcordinate + halfrect;
        int height = font.getHeight();
        // Centres the text vertically in the 40-pixel row; a 16-pixel font gives 12 pixels of top
        // space.
        ycordinate = ycordinate + mBottomImage.getHeight() + 2 + ((40-height)/2);
        // Kept so the Stop Ads label uses the same row.
        int textycordinate = ycordinate;
        g.drawString(text, xcordinate, ycordinate, 0);
        
        halfrect = mBottomImage.getWidth()/2;
        g.setColor(0xfa063a);
        if(mSelectionCounter == BUTTON_ID_BUY_RECT)
            g.setColor(0x16fb05);
         // The Stop Ads button starts 1 pixel to the right of the Skip half, with the same width
         // and height.
         g.fillRoundRect(skipbuttonx + halfrect+1, skipbuttony, mBottomImage.getWidth()/2, 40, 5, 5);
         text = "Stop Ads";
         textw = font.stringWidth(text);
         int textstartpos = ( halfrect-textw )/2;
       
         g.setColor(0x305);
         int buyxcordinate = skipbuttonx + halfrect+1 + textstartpos;
         // Its touch area begins at the label's top-left corner, not the button's.
         mBuyRect = new Rectangle(buyxcordinate, textycordinate, buyxcordinate+  mBottomImage.getWidth()/2, ycordinate+  mBottomImage.getHeight()+2+40, false, MMITMainMidlet.GetScreenWidth(), MMITMainMidlet.GetScreenHeight(), this, BUTTON_ID_BUY_RECT);
         g.drawString(text, buyxcordinate, textycordinate, 0);
    }
     protected void keyPressed( int keyCode )
    {
        // Other key codes are ignored.
        switch(keyCode)
        {
            case KEY_CODE_SELECT :
                // Select does the same action that touching the highlighted control does.
                if(mSelectionCounter == BUTTON_ID_THIRD_RECT)
                   MMITMainMidlet.GetDisplay().setCurrent(mBackObject);
                else if(mSelectionCounter  == BUTTON_ID_FIRST_RECT)
                    BannerAdsHanlder.LaunchUpperAdvertisement();
                else if(mSelectionCounter == BUTTON_ID_SECOND_RECT)
                    BannerAdsHanlder.LaunchBottomAdvertisement();
                else if(mSelectionCounter == BUTTON_ID_BUY_RECT)
                    HandleBuyButton();
                
                repaint();      
            break;
            case KEY_CODE_DOWN :
                    // Down wraps from 4 back to 1.
                    if(mSelectionCounter == BUTTON_ID_BUY_RECT)
                     mSelectionCounter = BUTTON_ID_FIRST_RECT;
                    else
                        mSelectionCounter++;
                    repaint();
            break;
            case KEY_CODE_UP :
                    // Up wraps from 1 to 4.
                    if(mSelectionCounter == BUTTON_ID_FIRST_RECT)
                        mSelectionCounter = BUTTON_ID_BUY_RECT;
                    else
                         mSelectionCounter--;
                    repaint();
            break;
        }
    }
     
    void HandleBuyButton()
    { 
        String baselink = "http://vendor.example/promo/j2me/ovibuy/";
        // The page name from MMITMainMidlet.mBuyLink is appended to a fixed base string and opened
        // in the browser.
        String pagename = MMITMainMidlet.mBuyLink;
         MMITMainMidlet.LaunchBrowser(baselink+pagename);
         
        
    }
    Rectangle mFirstRect = null;
    Rectangle mSecondRect = null;
    Rectangle mThirdRect = null;
    Rectangle mBuyRect = null;
   
   
    protected void pointerPressed(int x, int y) 
    {
         super.pointerPressed(x, y);
         // Each Rectangle tests the point itself and calls RectSelectedNotification on a hit.
         mFirstRect.PointerPressed(x,y);
         mSecondRect.PointerPressed(x,y);
         mThirdRect.PointerPressed(x,y);
         mBuyRect.PointerPressed(x,y);
    }
   
    protected void pointerReleased(int x, int y) 
    {
      super.pointerReleased(x, y); 
     
    }
    
    /**
     * Called by a Rectangle when it is touched; the id selects the same action as the Select key.
     */
    public void RectSelectedNotification(int rectId) 
    {
      switch(rectId)
      {
          case BUTTON_ID_FIRST_RECT:
             BannerAdsHanlder.LaunchUpperAdvertisement();
               break;
              case BUTTON_ID_SECOND_RECT:
                  BannerAdsHanlder.LaunchBottomAdvertisement();
                  break;
              case BUTTON_ID_THIRD_RECT:
                  MMITMainMidlet.GetDisplay().setCurrent(mBackObject);
                  break;
              case BUTTON_ID_BUY_RECT : 
                  HandleBuyButton();
                  break;
      }
    }

   
}
