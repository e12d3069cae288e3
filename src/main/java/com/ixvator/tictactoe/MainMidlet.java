/*
 * Entry point of the game: startApp first hands a start ad to VservManager, and only once
 * VservManager.startMainApp is set does startMainApp run the real startup. That startup stores the
 * display and this MIDlet in static fields that other screens reach through getDisplay and
 * getMidlet. It also sets up the utility layer at a fixed 400x240, shows the splash screen and
 * starts the ad module. Screens are created on first use and reused, game counts and settings are
 * kept in files through FileHandler as decimal strings, and close shows an end ad.
 */
package com.ixvator.tictactoe;

import InneractiveSDK.InneractiveAdEventsListener;

import com.selbelor.advertisement.AdvertPopupCanvas;
import com.selbelor.advertisement.BannerStarterImpl;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.tools.FileHandler;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import vInAppAdEngine.VservAdListener;

public class MainMidlet extends MIDlet implements InneractiveAdEventsListener,VservAdListener
{
/**
 * Fixed size returned by getScreenWidth and getScreenHeight and passed to the utility layer; it is
 * never read from the device.
 */
private static int mWidthOfScreen = 400;
private static int mHeightOfScreen = 240;
private static Display mDisplay;
private static  MainMidlet mMidlet;
public static int TOTAL_GAME;
public static int COMPUTER_WINS;
public static int HUMAN_WINS;
public static String TOTALGAME = "totalgame.txt";
public static String COMPUTERWINS = "computergame.txt";
public static String HUMANWINS = "humanwins.txt";
public static String VIBRATIONSTATUS = "vibration";
public static String SOUNDSTATUS = "sound";
/**
 * 1 means on; any other value counts as off in startVibrate and for the button sound flag.
 */
public static int VIBRATION_STATUS;
public static int SOUND_STATUS;
MyCanvas1 mCanvas1;
MyCanvas mCanvas;
GridMenu mGridMenu;
GameMenu mGameMenu;
SelectLabel mSelectLabel;
public AdvertPopupCanvas mAdvertPopupCanvas;  
static Hashtable configHashTable;
static boolean isStartInstanceRunning;



public static int getScreenWidth()
	{
		return mWidthOfScreen;
	}
void startSplashScreen ()
{
 mDisplay.setCurrent(new SplashScreenView(2000));
}
public static int getScreenHeight()
  {
	return mHeightOfScreen;
  }

public static Display getDisplay(){
  return mDisplay;
}


public static MainMidlet getMidlet(){
  return mMidlet;
}
/**
 * mDisplay and mMidlet are set first because startSplashScreen and the screens it leads to use
 * them, through mDisplay and the static getters.
 */
public void startMainApp()
 {
	 mDisplay=Display.getDisplay(this);
   	 mMidlet=this;
   	 MMITMainMidlet.InitializeMMITMidlet(mWidthOfScreen, mHeightOfScreen, this, mDisplay, "Tic-Tac-Toe_n_Aquarium_400x240.html");
   	 startSplashScreen();
   	 mAdvertPopupCanvas=new  AdvertPopupCanvas(this);
     BannerStarterImpl.StartAdsModule(true);
     getRecordStore();

  }
/**
 * Counters default to 0 and settings to 1, so a first run has sound and vibration on; a stored
 * value that is not a number makes parseInt throw NumberFormatException.
 */
public static void getRecordStore()
{
TOTAL_GAME=Integer.parseInt(FileHandler.ReadData(TOTALGAME, "0"));
HUMAN_WINS=Integer.parseInt(FileHandler.ReadData(HUMANWINS, "0"));
COMPUTER_WINS=Integer.parseInt(FileHandler.ReadData(COMPUTERWINS, "0"));
VIBRATION_STATUS=Integer.parseInt(FileHandler.ReadData(VIBRATIONSTATUS, "1"));
SOUND_STATUS=Integer.parseInt(FileHandler.ReadData(SOUNDSTATUS, "1"));
ButtonClass.mSoundOnStatus=(SOUND_STATUS==1);
}
public static void setSoundStatus(int soundstatus)
{
  SOUND_STATUS=soundstatus;	
  FileHandler.WriteData(SOUNDSTATUS, String.valueOf(SOUND_STATUS));
}

public static void setVibrationStatus(int vibrationstatus)
{
  VIBRATION_STATUS=vibrationstatus;	
  FileHandler.WriteData(VIBRATIONSTATUS, String.valueOf(VIBRATION_STATUS));
}
/**
 * Re-reads each count from its file rather than from the cached field, then writes and caches the
 * new value. A win of 1 adds a human win, 0 a computer win, and any other value only the total.
 * For example, a stored total of 4 with a win of 1 becomes 5.
 */
public static void setRecordStore(int win)
{

int i=Integer.parseInt(FileHandler.ReadData(TOTALGAME, "0"));
i++;	
FileHandler.WriteData(TOTALGAME, String.valueOf(i));
TOTAL_GAME=i;
if(win==1)
{
	 i=Integer.parseInt(FileHandler.ReadData(HUMANWINS, "0"));
	 i++;
	FileHandler.WriteData(HUMANWINS, String.valueOf(i));
	 HUMAN_WINS=i;
}
if(win==0)
{
	 i=Integer.parseInt(FileHandler.ReadData(COMPUTERWINS, "0"));
	 i++;
	FileHandler.WriteData(COMPUTERWINS, String.valueOf(i));
	 COMPUTER_WINS=i;
}
}
/**
 * The canvas is kept across games; addBoxElement runs on every start before the canvas is shown.
 */
public void startManualGame() {
	if (mCanvas == null) {
		mCanvas = new MyCanvas();
	}
	mCanvas.addBoxElement();
	mDisplay.setCurrent(mCanvas);
}

public void startComputerGame() {

	if (mCanvas1 == null) {
		mCanvas1 = new MyCanvas1();
	}
	mCanvas1.addBoxElement();
	mDisplay.setCurrent(mCanvas1);

}

public void pauseMainApp() {

}

public void destroyApp(boolean unconditional) {

}
public static void sleepThread(int millisecond)
{
	try{
		Thread.sleep(millisecond);
	}catch(Exception e){
		
	}
}

public static void startVibrate(int timeinmilliseconds)
{
	if(VIBRATION_STATUS==1)
	{
	mDisplay.vibrate(timeinmilliseconds);
	}
}

/**
 * Loads the image as a resource under /res/ and returns null on any failure, so callers must cope
 * with a null image.
 */
public static Image createImage(String path) {
	Image tempimage = null;
	try {
		tempimage = Image.createImage("/res/" + path);
	} catch (Exception ex) {
		ex.printStackTrace();
	}
	return tempimage;
}

void StartMainMenu()
{
 if(mGridMenu==null)
 {
   mGridMenu=new GridMenu();
 }
 mDisplay.setCurrent(mGridMenu);
}

/**
 * With false the menu is only created, not shown, so it is ready for a later call.
 */
void startGameMenu(boolean mLaunchOrNot)
{
	if(mGameMenu==null){
		mGameMenu=new GameMenu(getMidlet());
	}
	if(mLaunchOrNot){
		mDisplay.setCurrent(mGameMenu);
	}
}

/**
 * destroyApp does nothing here, so closing goes on to build a fresh config table for the end ad
 * and call showAtEnd. The table differs from the start one only in its template file.
 */
public void close()
{
	    try {
	        destroyApp(true);
	          System.out.println("true  ");
	      } catch (Exception e) {
	          e.printStackTrace();
	      }
	    configHashTable=new Hashtable();
	       configHashTable.put("staticAdOnlyOnFailure", "false");
	       configHashTable.put("zoneId", "YOUR_ZONE_ID");
	       configHashTable.put("viewMandatory", "true");
	       configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
	       configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
	       configHashTable.put("staticAdPosition", "0");
	       //Give the txt file name
	       configHashTable.put("staticAdTemplate", "staticAd_end.txt");
	       configHashTable.put("showAds", "true");
	       new VservManager(this,configHashTable).showAtEnd();
}
void selectLabel()
{
	if(mSelectLabel==null)
	{
		mSelectLabel=new SelectLabel();
	}
	mDisplay.setCurrent(mSelectLabel);
}
/**
 * Ad events from both listener interfaces are passed on to the shared banner handler; click and
 * skip events are ignored.
 */
public void vservAdReceived(Object ad) {
	System.out.println("Ads received here in midlet");
	BannerStarterImpl.mAdsHandler.vservAdReceived(ad);	
}
public void vservAdFailed(Object ad) {
	System.out.println("Ads not received here in midlet");
	BannerStarterImpl.mAdsHandler.vservAdFailed(ad);
}
public void inneractiveOnReceiveAd() {
	BannerStarterImpl.mAdsHandler.inneractiveOnReceiveAd();
}
public void inneractiveOnFailedToReceiveAd() {
	BannerStarterImpl.mAdsHandler.inneractiveOnFailedToReceiveAd();
}
public void inneractiveOnClickAd() {
}
public void inneractiveOnSkipAd() {
}
public void inneractiveOnReceiveDefaultAd() {
	BannerStarterImpl.mAdsHandler.inneractiveOnReceiveDefaultAd();
}
/**
 * Pauses that come before the real startup are ignored.
 */
public void pauseApp() {
	if(!VservManager.startMainApp)
		return;
	pauseMainApp();
}

public void constructorMainApp() {
}


/**
 * Called again after the start ad; VservManager.startMainApp then signals the real startup, which
 * runs once: a resume after a pause keeps the screen on show.
 */
protected void startApp()
{
	if(VservManager.startMainApp)
	{
		if(mMidlet==null)
			startMainApp();
		return;
	}
	// Stops a second startApp call, arriving while the start ad is still running, from creating
	// another VservManager.
	if(isStartInstanceRunning)
		return;
	
	isStartInstanceRunning = true;
	configHashTable=new Hashtable();
	configHashTable.put("staticAdOnlyOnFailure", "false");
	configHashTable.put("staticAdTemplate", "staticAd_start.txt");
	configHashTable.put("zoneId", "YOUR_ZONE_ID");
	configHashTable.put("viewMandatory", "true");
	configHashTable.put("staticAdPosition", "0");
	configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
	configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
	configHashTable.put("showAds", "true");
	new VservManager(this,configHashTable).showAtStart();
}

}
