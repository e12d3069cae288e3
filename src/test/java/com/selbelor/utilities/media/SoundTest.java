package com.selbelor.utilities.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ixvator.tictactoe.Phone;
import com.selbelor.utilities.buttonclass.ButtonClass;

public class SoundTest {

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
	}

	/**
	 * A press hands click.amr to the phone's MMAPI while sound is on, and nothing while it is off.
	 * (MicroEmulator's MMAPI has no AMR player: it answers with none and the click stays silent.)
	 */
	@Test
	public void buttonClicksPlayTheClickSampleOnlyWhileSoundIsOn() throws Exception {
		AudioManager audio = AudioManager.getInstance();
		Image image = Image.createImage(10, 10);
		ButtonClass button = new ButtonClass(image, image, 0, 0, 1, id -> { });
		// The flag is static, so its old value is put back in finally for the other tests.
		boolean sound = ButtonClass.mSoundOnStatus;
		try {
			ButtonClass.mSoundOnStatus = false;
			// Clearing this first lets the null check show that a press with sound off handed over
			// nothing.
			audio.mFileToPlay = null;
			button.IsButtonPointerPressed(5, 5);
			assertNull(audio.mFileToPlay);
			ButtonClass.mSoundOnStatus = true;
			int since = Phone.mark();
			button.IsButtonPointerPressed(5, 5);
			assertEquals("click.amr", audio.mFileToPlay);
			// The printed Audio Error shows that the second press did try to play.
			Phone.waitForPrinted("Audio Error", since);
		} finally {
			ButtonClass.mSoundOnStatus = sound;
		}
	}
}
