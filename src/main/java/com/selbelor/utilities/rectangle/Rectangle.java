/*
 * Holds a hit rectangle, given in pixels or as percentages of the screen size, and tests taps
 * against it. A tap inside plays a click sound if sound is on, then reports the rectangle's button
 * number to its callback. Each instance registers itself as the audio manager's callback when
 * created, so the most recently built rectangle receives end-of-playback notices.
 */
package com.selbelor.utilities.rectangle;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.media.AudioManager;
import com.selbelor.utilities.media.IAudioManagerCallback;

public class Rectangle implements IAudioManagerCallback  
{
    private int x;
    private int y;
    private int y1;
    private int x1;
    private int mScreenWidth ;
    private int mScreenHeight ;

    public IRectSelectedNotificationImpl mCallback = null;
    int mButtonNumber = 0; 
    AudioManager mAudioManager = AudioManager.getInstance(this);
    /**
     * This constructor sets no callback, so PointerPressed always returns false for rectangles
     * built with it.
     */
    public Rectangle(int x, int y, int x1, int y1,boolean ispercentage ) 
    {
    	
    	mScreenWidth = MMITMainMidlet.GetScreenWidth();
	    mScreenHeight = MMITMainMidlet.GetScreenHeight();
        if(ispercentage)
        {
        	// Percentages scale by integer division: on a 240x320 screen, x=10 and y1=50 give 24
        	// and 160.
        	this.x=((mScreenWidth*x)/100);
            this.y=((mScreenHeight*y)/100);
        	this.x1=((mScreenWidth*x1)/100);
            this.y1=((mScreenHeight*y1)/100);
        }
        else
        {
	        this.x=x;
		    this.y=y;
		    this.x1=x1;
	        this.y1=y1;
        }
        
    }
    
    
    /**
     * Uses the given screen size instead of the midlet's, and stores the callback and the button
     * number reported when the rectangle is tapped.
     */
    public Rectangle(int x, int y, int x1, int y1,boolean ispercentage,
    		int aScreenWidth,int aScreenHeight,IRectSelectedNotificationImpl aCallback,
    		int aButtonNumber ) 
    {
    	mScreenWidth = aScreenWidth;
	    mScreenHeight = aScreenHeight;
	    
	    mCallback = aCallback;
	    
	    mButtonNumber = aButtonNumber;
	    
        if(ispercentage)
        {
        	this.x=((mScreenWidth*x)/100);
            this.y=((mScreenHeight*y)/100);
        	this.x1=((mScreenWidth*x1)/100);
            this.y1=((mScreenHeight*y1)/100);
        }
        else
        {
	        this.x=x;
		    this.y=y;
		    this.x1=x1;
	        this.y1=y1;
        }
        
    }
    
    
    public boolean PointerPressed(int x, int y)
    {
      if (this.contains(x, y) && mCallback != null)
      { 
          if(ButtonClass.mSoundOnStatus)
          {
          	// stopAll clears the remembered file, so each click builds a new player instead of
          	// rewinding. The click is reported as player 1000 when it finishes.
          	mAudioManager.stopAll();
        	mAudioManager.playSample("click.amr", false, 1000);	
          }
          mCallback.RectSelectedNotification(mButtonNumber);
          return true;
      }
      return false; 
    }
    
    public boolean contains(int x, int y)
    {
        boolean ret = false;
    	// Edges count as inside: with x 24 and x1 216, taps at 24 and at 216 both hit.
    	if((x>=this.x)&&(x<=x1)&&(y>=this.y)&&(y<=y1))
        {
    		ret= true;	
        }
        return ret;
    }
    
    public int GetX()
    {
    	return x;
    }
    
    public int GetY()
    {
    	return y;
    }
    public int GetX1()
    {
    	return x1;
    }
    public int GetY1()
    {
    	return y1;
    }
    
    
	/**
	 * End-of-playback notices are ignored here.
	 */
	public void AudioManagerCompleted(int aPlayerNumber) 
	{
	
	}
}
