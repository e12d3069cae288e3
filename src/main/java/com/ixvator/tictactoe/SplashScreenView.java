package com.ixvator.tictactoe;

import com.selbelor.utilities.media.AudioManager;
import com.selbelor.utilities.media.IAudioManagerCallback;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Shows two splash images in turn, advancing on timeout, key or touch, then opens the main menu.
 */
public class SplashScreenView extends GameCanvas implements IAudioManagerCallback{


    private Image[] images;

	private int currentImage = -1;
    
    private int timeout;

   
	private Displayable next;

	private Display display;

	private Timer timer;
    
    private static String SPLASH_1 = "splashscreen/splash.jpg";
    
    private static String SPLASH_2 = "splashscreen/splash1.jpg";
    
    private AudioManager mSoundManager = null;
    
    public SplashScreenView(int timeout) {
        super(false);
        try {
            mSoundManager = AudioManager.getInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        images = new Image[2];
        
        
    	images[0] = MainMidlet.createImage(SPLASH_1);
        images[1] = MainMidlet.createImage(SPLASH_2);
        
    	
        this.timeout = timeout;
        
        this.setFullScreenMode(true);
        // Always true here, since the array is created above with length 2.
        if (images != null && images.length > 0) {
			currentImage = 0;
		} else {
			// if there are no images, don't show anything and proceed to next
			// screen
			currentImage = -1;
		}
	}

	// overridden Canvas methods
    @Override
	public void paint(Graphics graphics) {
		if (currentImage != -1) {
			graphics.drawImage(images[currentImage], getWidth() / 2,
					getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
		} else {
			graphics.setColor(0x500000);
			graphics.fillRect(0, 0, getWidth(), getHeight());
		}
	}

    /**
     * A touch stops any playing sound and advances the image.
     */
    @Override
	protected void pointerPressed(int x, int y) {
        mSoundManager.stopAll();
		showNextImage();
        AudioManagerCompleted(1);
        
	}

    @Override
	protected void keyPressed(int keyCode) {
		showNextImage();
	}

	protected void hideNotify() {
	}

	// Canvas methods
    @Override
	protected void showNotify() {
		if (images != null && images.length > 0) {
			currentImage = 0;
		} else {
			// if there are no images, don't show anything and proceed to next
			// screen
			currentImage = -1;
		}
		scheduleTimer();
	}

	/**
	 * A new Timer is created per image; the one before it is cancelled, so only the latest can
	 * advance the splash.
	 */
	private void scheduleTimer() {
		try {
			if (timer != null) {
				timer.cancel();
			}
			timer = new Timer();
			timer.schedule(new CountDown(this), timeout);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Drops the images after cancelling the timer; closing must come once, since later paints or
	 * index use would hit the nulled entries.
	 */
	private void closeSplashScreen() {
		timer.cancel();
		currentImage = -1;
        images[0] = null;
        images[1] = null;
        System.gc();
        MainMidlet.getMidlet().StartMainMenu();
	}

	/**
	 * Increments the current image pointer and schedule the timeout - if the
	 * pointer has exceeded the number of images, closes the splash screen.
	 */
	private void showNextImage() {
		// With two images, index 1 means the last is showing, so the next step closes instead of
		// advancing.
		if (currentImage + 1 >= images.length) {
			closeSplashScreen();
		} else if (currentImage != -1) {
            currentImage++;
            mSoundManager.playSample("sounds/splash.amr", false, 3);
            repaint();
			scheduleTimer();
		}
	}

	/**
	 * Runs on the Timer thread, not the UI thread, so showNextImage can race with key or touch
	 * input.
	 */
	private static class CountDown extends TimerTask {
		private final SplashScreenView splashView;

		private CountDown(SplashScreenView splashView) {
			this.splashView = splashView;
		}

		@Override
		public void run() {
			splashView.showNextImage();
		}
	}

    public void AudioManagerCompleted(int playerNumber) {
       
    }
    public void AudioCompleted(int aPlayerNumber) {
        System.out.println("hello");
    }
}
