/*
 * Wraps one shared BannerAdsHanlder behind a static on/off flag. The handler is created when the
 * class first loads, using MainMidlet.getMidlet(). StartAdsModule switches ads on once: it sets
 * the flag, gives the handler the screen size and asks it to check the provider. The instance
 * methods pass drawing and clicks to the handler only after that launch.
 */
package com.selbelor.advertisement;

import com.ixvator.tictactoe.MainMidlet;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Graphics;

public class BannerStarterImpl
{
    public static BannerAdsHanlder mAdsHandler = new BannerAdsHanlder(MainMidlet.getMidlet());
    
    /**
     * Stays false until StartAdsModule(true); there is no path here that resets it.
     */
    public static boolean mLaunchStatus = false;
     public void startBannerAds()
     {
        mAdsHandler.startBannerAds();
     }
     public void StartAdfetching()
     {
         mAdsHandler.StartAdfetching();
     }
     public void DrawGraphics(Graphics g,boolean mIsOnTop,boolean mIsBottom,BannerAdsHanlder.BannerChangeCallback aCallback,int aBannerHeightInPerc)
     {
         if(mLaunchStatus)
             mAdsHandler.DrawGraphics(g,mIsOnTop,mIsBottom,aCallback,aBannerHeightInPerc);
     }
     /**
      * Returns false without asking the handler until ads are launched.
      */
     public boolean IsAdsClicked(int aXcordi,int aYCordi,boolean mIsOnTop,boolean mIsBottom)
     {
         boolean status = false;
         if(mLaunchStatus)
            status = mAdsHandler.IsAdsClicked(aXcordi, aYCordi, mIsOnTop,mIsBottom);
         return status;
     }
    public static void StartAdsModule(boolean mSetAdsOn)
     {
         // Repeated calls after the first launch do nothing.
         if(mSetAdsOn && !mLaunchStatus)
         {
             mLaunchStatus  = true;
             mAdsHandler.SetDimension(MMITMainMidlet.GetScreenWidth(),MMITMainMidlet.GetScreenHeight());
             mAdsHandler.CheckAdsProviderFromServer1();
         }
     }
}
