/*
 * Runs a touch-driven tic-tac-toe board over an animated water scene. showNotify starts background
 * threads that share the run flag mTransparentThreadStatus: one sways a translucent overlay and
 * repaints, and one adds a fish every ten seconds. hideNotify clears that flag and drops the fish.
 * A tap goes to the nine Box objects, then checkForCompleteness looks for three in a line and
 * stores the winner in mWinValue, which the next paint reports through checkWinValue. startAlert
 * then shows the game-over image until another tap, and after that addBoxElement resets the board.
 */
package com.ixvator.tictactoe;

import com.selbelor.advertisement.AdvertPopupCanvas;
import com.selbelor.advertisement.BannerStarterImpl;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.media.AudioManager;
import com.selbelor.utilities.media.IAudioManagerCallback;
import com.selbelor.utilities.tools.ImageScalingHandler;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class MyCanvas extends GameCanvas implements IButtonInterface,MCallForRepaint,IAudioManagerCallback
{
	ButtonClass mButtonOpen,mButtonAdv,mButtonClose,mButtonComputer,mButtonHome;
	
	/**
	 * Button ids handed to each ButtonClass and received back in ButtonClickNotification.
	 */
	public static final int OPEN=0;
	public static final int ADV=1;
	public static final int COMPUTER=2;
	public static final int SCORE=3;
	public static final int HOME=4;
	public static final int CLOSE=5;
	
    Box []mBox;
    int mDrawInitialX,mDrawInitialY;
    int mDrawFinalX,mDrawFinalY;
    boolean mLineToDraw;
    /**
     * A value of -1 means no result is pending; checkForCompleteness sets it to the winning box
     * value, and checkWinValue consumes and clears it on the next paint.
     */
    int mWinValue=-1;
    int mTransparentXPOS=-30;
	int mTransparentYPOS=-30;
	/**
	 * True between showNotify and hideNotify; the repaint, fish and ripple threads each loop only
	 * while it holds.
	 */
	boolean mTransparentThreadStatus;
	/**
	 * True while the extra menu buttons are loaded; paint and pointerPressed use it to choose
	 * between the open button and the three extra buttons.
	 */
	boolean mButtonOpenStatus;
	Image mImageLine;
	Vector mFishVector;
	/**
	 * Static self-reference passed to each new FishClass by the fish thread.
	 */
	public static MyCanvas mThis;
	private boolean mRippleImageToShow;
	private Image mTempRippleImage;
	private int mRippleCounter;
	private int mRippleXPos;
	private int mRippleYPos;
	private Image mImageWLD;
	Image mButtonBackImage;
	private boolean mWinnerDecided;
	private boolean mPopupToDraw;
	/**
	 * Locks board taps from the moment a result is reported until the popup thread in startAlert
	 * has reset the board.
	 */
	private boolean mPointerPressToTake;
	private Thread mAddFish;
	private AudioManager mAudioManager;
	int mWaterMovement;

    public MyCanvas()
    {
    	super(true);
   		setFullScreenMode(true);
   		mBox=new Box[9];
   		
   		mFishVector=new Vector();
   		mThis=this;
   		mAudioManager=  AudioManager.getInstance(this);
   		addBoxElement();
    }
	
	public void addFishToGame() 
	{
		mAddFish=new Thread(new Runnable()
		{
			public void run() 
			{
				while(mTransparentThreadStatus)
				{
					try
					{
						// Picks a random direction between the two FishClass constants; exceptions
						// are swallowed, so one failed fish does not end the loop.
						mFishVector.addElement(new FishClass(RandomNumberGenerator.GetRandomNumber(FishClass.LEFTWARD, FishClass.RIGHTWARD),MyCanvas.mThis));
						MainMidlet.sleepThread(10000);
					}catch(Exception ex){}
				}
			}
		});
		mAddFish.start();
	}
	
	private void createButton() 
	{
		// Open sits at 1% of width and height, home at 1% width and 87% height; on a 240x320
		// screen home lands at (2, 278).
		mButtonOpen=new ButtonClass(GeneralImage.mImageOpen, GeneralImage.mImageOpenP,MainMidlet.getScreenWidth()*1/100, MainMidlet.getScreenHeight()*1/100 ,OPEN,this);
		mButtonHome=new ButtonClass(GeneralImage.mImageHome, GeneralImage.mImageHomeP,MainMidlet.getScreenWidth()*1/100, MainMidlet.getScreenHeight()*87/100 ,HOME,this);
		
	}

	protected void hideNotify()
	{
		mTransparentThreadStatus=false;
		try
		{
			// Wakes the fish thread from its sleep so it sees the cleared flag; the try absorbs
			// any failure here, such as no fish thread having been started.
			mAddFish.interrupt();
		}catch(Exception ex){}
		mFishVector.removeAllElements();
		System.gc();
    }

    protected void showNotify() 
    {
    	mTransparentThreadStatus=true;
    	mTransparentXPOS=-30;
    	mTransparentYPOS=-30;
    	startRepaintThread();
    	addFishToGame();
    	BannerStarterImpl.mAdsHandler.SetAdvertisementStatus(false);
    	// The buttons are rebuilt on every show.
    	createButton();
    }
  
    // moves the transparent overlay back and forth and repaints while the canvas is shown
    public void startRepaintThread() 
    {
		Thread th=new Thread(new Runnable()
		{
			public void run() 
			{
				// The offsets sum to zero, so over ten steps the overlay moves from (-30,-30) to
				// (-25,-25), then (-20,-20), back to (-25,-25) and home to (-30,-30); each step
				// spans two 50 ms sleeps, so one cycle takes about a second.
				int []xpos={5,0,0,5,0,0,-5,0,0,-5};
				int count=0;
				while(mTransparentThreadStatus)
				{
					MainMidlet.sleepThread(50);
					mTransparentXPOS+=xpos[count];
					mTransparentYPOS+=xpos[count];
					repaint();
					count++;
					if(count==xpos.length)
						count=0;
					
					// The second repaint keeps frames about 50 ms apart while the overlay moves
					// only every 100 ms; the ripple and highlight threads never repaint and rely
					// on these calls.
					MainMidlet.sleepThread(50);
					repaint();
				}
				System.out.println("repaint thread dead");
			}
		});
		
		th.start();
    }
    
    public void addBoxElement()
    {
    	for(int i=0;i<9;i++)
    		mBox[i]=new Box(i,GeneralResources.xcordi[i],GeneralResources.ycordi[i]);
    	mWinValue=-1;
    	Box.BOX_SELECTED = 0;
    	Box.TURN=Box.ZERO_VALUE;
    	mWinnerDecided=false;
    	// Once startAlert has counted more than three results, the counter restarts and a
    	// full-screen ad is shown.
    	if(MyCanvas1.mGameCountPlayed>3)
    	{
    		MyCanvas1.mGameCountPlayed=0;
    		BannerStarterImpl.mAdsHandler.StartFullScreenAds();   		
    	}
    }

    protected void pointerPressed(int x, int y) 
    {
    	super.pointerPressed(x, y);
    	// Centres the ripple on the touch; for example, a 40x40 frame at touch (100,150) is drawn
    	// from (80,130).
    	mRippleXPos=x-GeneralImage.mRippleImages[0].getWidth()/2;
    	mRippleYPos=y-GeneralImage.mRippleImages[0].getHeight()/2;
    	
    	MainMidlet.startVibrate(1000);
    	playSound();
    	
    	startRippleThread();
   		// A tap while the popup shows only dismisses it; mPointerPressToTake stays set until the
   		// startAlert thread notices, up to a second later, resets the board and unlocks taps, so
   		// this tap places no mark.
   		if(mPopupToDraw)
   		{
   			mPopupToDraw=false;
   			mLineToDraw=false;
   		}
   		
   		// BOX_SELECTED counts filled boxes; at 9 the board is full and taps are ignored until the
   		// reset.
   		if(Box.BOX_SELECTED<9){
   			if(!mPointerPressToTake&&!mWinnerDecided){
		    	for(int i=0;i<mBox.length;i++)
		    	{
		    		// Only a box that reports true, having taken the mark, triggers the win scan.
		    		if(mBox[i].pointerPressed(x, y))
		    		{
		    			repaint();
		    			checkForCompleteness();
		    		}
		    	}
		    	
		    	// Only one set of menu buttons is live at a time, matching what paint draws. A click's
		    	// notification runs on the button's timer thread and may unload the extra buttons
		    	// while this touch is handled.
		    	if(!mButtonOpenStatus)
		    		mButtonOpen.IsButtonPointerPressed(x, y);
		    	else
		    	{
		    		if(mButtonClose!=null) mButtonClose.IsButtonPointerPressed(x, y);
		    		if(mButtonComputer!=null) mButtonComputer.IsButtonPointerPressed(x, y);
		    		if(mButtonAdv!=null) mButtonAdv.IsButtonPointerPressed(x, y);
		    	}
		    	mButtonHome.IsButtonPointerPressed(x, y);
		    	for(int i=0;i<mFishVector.size();i++)
		    	{
		    		((FishClass)mFishVector.elementAt(i)).pointerPressed(x, y);
		    	}
   			}
    	}
    }

	private void startRippleThread() 
	{
		Thread ripple=new Thread(new Runnable()
		{
			public void run() 
			{
				mRippleImageToShow=true;
				while(mRippleImageToShow&&mTransparentThreadStatus)
				{
					// Each frame stays for 200 ms, and paint draws mTempRippleImage while
					// mRippleImageToShow holds, so a ripple lasts 200 ms per frame.
					mTempRippleImage=GeneralImage.mRippleImages[mRippleCounter];
					MainMidlet.sleepThread(200);
					mRippleCounter++;
					if(mRippleCounter>=GeneralImage.mRippleImages.length)
					{
						mRippleImageToShow=false;
						mRippleCounter=0;
					}
				}
				mTempRippleImage=null;
			}
		});
		ripple.start();
	}
    public void paint(Graphics g) 
    {
    	// Any exception silently ends the rest of this frame; the next repaint draws again.
    	try{
    		g.drawImage(GeneralImage.mImageBackGround,0, 0,0);
    		for(int i=0;i<mFishVector.size();i++)
    		{
    			// Fish flagged mElementToRemove are removed here, during drawing.
    			if(((FishClass)mFishVector.elementAt(i)).mElementToRemove)
    				mFishVector.removeElementAt(i);
    			else
    				((FishClass)mFishVector.elementAt(i)).paint(g);
    		}
    		
    		g.drawImage(GeneralImage.mImageTransparent,mTransparentXPOS, mTransparentYPOS,0);
    		g.drawImage(GeneralImage.mImageGrid,GeneralResources.mInitialX,GeneralResources.mInitialY, 0);
        	
    		for(int i=0;i<mBox.length;i++)
    		{
    			mBox[i].paint(g);
    		}
    		if(!mButtonOpenStatus)
    			mButtonOpen.DrawButtons(g);
    		else
    		{
    			// The strip is drawn behind the three extra buttons.
    			g.drawImage(mButtonBackImage, 0, 0, 0);
    				mButtonClose.DrawButtons(g);
    				mButtonComputer.DrawButtons(g);
    				mButtonAdv.DrawButtons(g);
    		}
			mButtonHome.DrawButtons(g);
    		if(mRippleImageToShow)
    		{
    			g.drawImage(mTempRippleImage, mRippleXPos,mRippleYPos, 0);
    		}
    		// The result check runs on every frame while no popup is shown.
    		if(!mPopupToDraw){
    			checkWinValue(mWinValue,g);
    		}
    		if(mPopupToDraw)
			{
    			g.drawImage(mImageWLD, 100, 20, 0);
			}
    	}catch(Exception ex){}
    }

	private void checkWinValue(int winValue, Graphics g) 
	{
		
		// A value equal to Box.ZERO_VALUE or Box.X_VALUE means the last move completed a line;
		// both cases lock the board and queue the game-over popup.
		switch (mWinValue) 
		{
			case Box.ZERO_VALUE:
				mWinnerDecided=true;
				mPointerPressToTake=true;
				startAlert("ooh","Alex won the game");
				mImageWLD=MainMidlet.createImage("general/gameover.jpg");
				break;
	
			case Box.X_VALUE:
				mWinnerDecided=true;
				mPointerPressToTake=true;
				startAlert("Ohh!","Sam Have won the game");
				mImageWLD=MainMidlet.createImage("general/gameover.jpg");
				break;
				
		}
		
		// A draw means all nine boxes are filled with no line found. addBoxElement clears the
		// board at once and zeroes BOX_SELECTED, so later frames do not report the draw again,
		// while mPointerPressToTake keeps taps locked until the popup closes.
		if(Box.BOX_SELECTED==9&&mWinValue==-1&&!mWinnerDecided)
		{
			mWinnerDecided=true;
			mWinValue=-2;
			mPointerPressToTake=true;
			startAlert("Sorry!","Match Drawn");
			mImageWLD=MainMidlet.createImage("general/gameover.jpg");
			addBoxElement();
		}
		// Clearing on every call means each result is reported by exactly one paint, the first one
		// after checkForCompleteness set it.
		mWinValue=-1;
	}

	public void startAlert(String alert,String msg) 
	{
		// Counts finished games for the full-screen ad check in addBoxElement.
		MyCanvas1.mGameCountPlayed++;
		new Thread(new Runnable()
		{
			public void run() 
			{
				// The two-second wait leaves the board and its highlighted line visible before the
				// popup appears; the loop then polls each second until a tap clears mPopupToDraw.
				MainMidlet.sleepThread(2000);
				mPopupToDraw=true;
				while(mPopupToDraw)
				{
					MainMidlet.sleepThread(1000);
				}
				addBoxElement();
				mPointerPressToTake=false;
			}
		}).start();
	}

	private void checkForCompleteness() 
	{
		//row highlighted
		for(int i=0;i<9;i+=3)
		{
			// Rows start at boxes 0, 3 and 6, and -1 marks an empty box. A row match returns at
			// once, skipping columns and diagonals; i/3 turns the start box into row 0, 1 or 2, so
			// boxes 3, 4, 5 give row 1.
			if(mBox[i].getBoxValue()!=-1&&mBox[i].getBoxValue()==mBox[i+1].getBoxValue()&&mBox[i+1].getBoxValue()==mBox[i+2].getBoxValue())
			{
				mLineToDraw=true;
				mDrawInitialX=mBox[i].getImageX();
				mDrawInitialY=mBox[i].getImageY()+10;
				mDrawFinalX=mBox[i+2].getImageX()+30;
				mDrawFinalY=mBox[i+2].getImageY()+30;
				mWinValue=mBox[i].getBoxValue();
				startColorChangeThread(i/3,"Row",mWinValue);
				return;
			}
		}
		//column highlighted
		for(int i=0;i<3;i++)
		{
			// Columns are boxes i, i+3 and i+6. With no return, a later match overwrites the line
			// and winner, and each match starts its own highlight thread.
			if(mBox[i].getBoxValue()!=-1&&mBox[i].getBoxValue()==mBox[i+3].getBoxValue()&&mBox[i+3].getBoxValue()==mBox[i+6].getBoxValue())
			{
				 System.out.println("column made  in == "+i);
				mLineToDraw=true;
				mDrawInitialX=mBox[i].getImageX()+15;
				mDrawInitialY=mBox[i].getImageY()-10;
				mDrawFinalX=mBox[i+6].getImageX()+30;
				mDrawFinalY=mBox[i+6].getImageY()+30;
				mWinValue=mBox[i].getBoxValue();
				System.out.println("mWinValue==="+mWinValue);
				startColorChangeThread(i,"Column",mWinValue);
			}
		}
		//diagonal highlighted
		if(mBox[0].getBoxValue()!=-1&&mBox[0].getBoxValue()==mBox[4].getBoxValue()&&mBox[4].getBoxValue()==mBox[8].getBoxValue())
		{
			System.out.println("diagonal made  in ==  first");
			mLineToDraw=true;
			mDrawInitialX=mBox[0].getImageX()+30;
			mDrawInitialY=mBox[0].getImageY()+30;
			mDrawFinalX=mBox[8].getImageX()+30;
			mDrawFinalY=mBox[8].getImageY()+30;
			mWinValue=mBox[0].getBoxValue();
			System.out.println("mWinValue==="+mWinValue);
			startColorChangeThread(0,"Diagonal",mWinValue);
			// This fixed start point replaces the one computed above.
			mDrawInitialX=105;
			mDrawInitialY=35;
		}
		if(mBox[2].getBoxValue()!=-1&&mBox[2].getBoxValue()==mBox[4].getBoxValue()&&mBox[4].getBoxValue()==mBox[6].getBoxValue())
		{
			System.out.println("diagonal made  in ==  second");
			mLineToDraw=true;
			mDrawInitialX=mBox[2].getImageX()+30;
			mDrawInitialY=mBox[2].getImageY()+30;
			mDrawFinalX=mBox[6].getImageX()+30;
			mDrawFinalY=mBox[6].getImageY()+30;
			// Index 1 selects boxes 2, 4, 6 from the diagonal table in startColorChangeThread.
			mWinValue=mBox[6].getBoxValue();
			mDrawInitialX=115;
			mDrawInitialY=35;
			System.out.println("mWinValue==="+mWinValue);
			startColorChangeThread(1,"Diagonal",mWinValue);
		}
	}
	
	public void ButtonClickNotification(int buttonId) 
	{
		switch (buttonId) {
		case OPEN:
			loadExtraButton();
			mButtonOpenStatus=true;
			break;
		case COMPUTER:
			MainMidlet.getMidlet().startComputerGame();
			break;
		case ADV:
			BannerStarterImpl.mAdsHandler.StartFullScreenAds();
			break;
		case HOME:
			// Frees this canvas's images and turns ads back on, then shows the advert popup with
			// the game menu as its back target.
			MainMidlet.getMidlet().startGameMenu(false);
    		GeneralImage.unLoadCanvasImage();
    		BannerStarterImpl.mAdsHandler.SetAdvertisementStatus(true);
    		AdvertPopupCanvas.mBackObject=MainMidlet.getMidlet().mGameMenu;
    		MMITMainMidlet.GetDisplay().setCurrent(MainMidlet.getMidlet().mAdvertPopupCanvas);
			break;
		default:
			break;
		}
		// Any id other than OPEN, including CLOSE, which has no case above, collapses the menu and
		// drops the extra buttons.
		mButtonOpenStatus=buttonId==OPEN;
		if(!mButtonOpenStatus)
			unLoadExtraButton();
		repaint();
	}
	public void loadExtraButton()
	{
		mButtonBackImage=MainMidlet.createImage("general/strip.png");
		// Scales the strip to 75% of its height with the width unchanged; for example, 240x80
		// becomes 240x60.
		mButtonBackImage=ImageScalingHandler.scaleImage(mButtonBackImage, mButtonBackImage.getWidth(), mButtonBackImage.getHeight()*75/100);
		// The extra buttons stack at 1%, 17% and 33% of screen height, which is y 3, 54 and 105 on
		// a 320-pixel screen.
		mButtonAdv=new ButtonClass(MainMidlet.createImage("popup/adv.png"),MainMidlet.createImage("popup/advp.png"),MainMidlet.getScreenWidth()*1/100,MainMidlet.getScreenHeight()*1/100,ADV, this);
		mButtonComputer=new ButtonClass(MainMidlet.createImage("popup/human.png"),MainMidlet.createImage("popup/comp.png"),MainMidlet.getScreenWidth()*1/100,MainMidlet.getScreenHeight()*17/100,COMPUTER, this);
		mButtonClose=new ButtonClass(MainMidlet.createImage("popup/close.png"),MainMidlet.createImage("popup/closep.png"),MainMidlet.getScreenWidth()*1/100,MainMidlet.getScreenHeight()*33/100,CLOSE, this);
	}
	public void unLoadExtraButton()
	{
		// the extra buttons only exist after the open button was pressed
		if(mButtonAdv!=null)
			mButtonAdv.ClearButton();
		if(mButtonClose!=null)
			mButtonClose.ClearButton();
		if(mButtonComputer!=null)
			mButtonComputer.ClearButton();
		// paint reads these only while mButtonOpenStatus holds.
		mButtonAdv=mButtonComputer=mButtonClose=null;
		mButtonBackImage=null;
		System.gc();
	}
	public void callRepaint(int x, int y, int width, int height) 
	{
	}
	public void playSound()
	{
		// The touch sound plays only when SOUND_STATUS is 1.
		if(MainMidlet.SOUND_STATUS==1)
		mAudioManager.playSample("sound/touchsound.amr",false,0);
	}
	public void AudioManagerCompleted(int type) 
	{
		
	}
	private void startColorChangeThread(final int i,final String item,final int val)
	{
		Thread color=new Thread(new Runnable()
		{
			public void run() 
			{
				// == compares references; it matches because checkForCompleteness passes these
				// same string literals, and identical literals share one interned instance.
				if(item=="Row")
				{
					int []first={0,1,2};
					int []second={3,4,5};
					int []third={6,7,8};
					int [][]lines={first,second,third};
					// A value of 0 gets the zero highlight and the positive sound, and any other
					// value gets the cross highlight and the negative sound; the three boxes
					// change 200 ms apart.
					if(val==0)
					{
						mBox[lines[i][0]].setImage(GeneralResources.mImageZeroG);
						makeHumanSound();
						MainMidlet.sleepThread(200);
						
						mBox[lines[i][1]].setImage(GeneralResources.mImageZeroG);
						makeHumanSound();
						MainMidlet.sleepThread(200);
						
						mBox[lines[i][2]].setImage(GeneralResources.mImageZeroG);
						makeHumanSound();

					}
					else
					{
						mBox[lines[i][0]].setImage(GeneralResources.mImageCrossG);
						makeComputerSound();
						MainMidlet.sleepThread(200);
			
						mBox[lines[i][1]].setImage(GeneralResources.mImageCrossG);
						makeComputerSound();
						MainMidlet.sleepThread(200);
						
						mBox[lines[i][2]].setImage(GeneralResources.mImageCrossG);
						makeComputerSound();
					}
				}
				
				if(item=="Column")
				{
					// Each table lists its boxes top to bottom, so i is the column index from
					// checkForCompleteness.
					int []first={0,3,6};
					int []second={1,4,7};
					int []third={2,5,8};
					int [][]lines={first,second,third};
					if(val==0)
					{
						mBox[lines[i][0]].setImage(GeneralResources.mImageZeroG);
						makeHumanSound();
						MainMidlet.sleepThread(200);
			
						mBox[lines[i][1]].setImage(GeneralResources.mImageZeroG);
						makeHumanSound();
						MainMidlet.sleepThread(200);
						
						mBox[lines[i][2]].setImage(GeneralResources.mImageZeroG);
						makeHumanSound();
					}
					else
					{
						mBox[lines[i][0]].setImage(GeneralResources.mImageCrossG);
						makeComputerSound();
						MainMidlet.sleepThread(200);
			
						mBox[lines[i][1]].setImage(GeneralResources.mImageCrossG);
						makeComputerSound();
						MainMidlet.sleepThread(200);
						
						mBox[lines[i][2]].setImage(GeneralResources.mImageCrossG);
						makeComputerSound();
					}
				}
				if(item=="Diagonal")
				{
					// Index 0 is the diagonal from box 0, and index 1 the one from box 2.
					int []first={0,4,8};
					int []second={2,4,6};
					int [][]lines={first,second};
					if(val==0)
					{
						mBox[lines[i][0]].setImage(GeneralResources.mImageZeroG);
						makeHumanSound();
						MainMidlet.sleepThread(200);
			
						mBox[lines[i][1]].setImage(GeneralResources.mImageZeroG);
						makeHumanSound();
						MainMidlet.sleepThread(200);
						
						mBox[lines[i][2]].setImage(GeneralResources.mImageZeroG);
						makeHumanSound();
					}
					else
					{
						mBox[lines[i][0]].setImage(GeneralResources.mImageCrossG);
						makeComputerSound();
						MainMidlet.sleepThread(200);
			
						mBox[lines[i][1]].setImage(GeneralResources.mImageCrossG);
						makeComputerSound();
						MainMidlet.sleepThread(200);
						
						mBox[lines[i][2]].setImage(GeneralResources.mImageCrossG);
						makeComputerSound();
					} 
				}
			}
		});
		color.start();
	}
	public void makeHumanSound() 
	{
		// Stopping all audio first makes each highlight sound, played 200 ms apart, cut off the
		// previous one.
		mAudioManager.stopAll();
		if(MainMidlet.SOUND_STATUS==1)
			mAudioManager.playSample("sound/positive.amr",false,100);
	}
	public void makeComputerSound() 
	{
		mAudioManager.stopAll();
		if(MainMidlet.SOUND_STATUS==1)
			mAudioManager.playSample("sound/negative.amr",false,100);
	}
}
