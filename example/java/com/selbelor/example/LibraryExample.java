/*
 * An example caller of the com.selbelor library's screens that the game does not use: the about
 * screen, whose back button leads to the form that saves a picture of the example's as a file in
 * the phone's photo folder. It is not part of the game's suite.
 */
package com.selbelor.example;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.canvas.AboutCanvas;
import com.selbelor.utilities.canvas.SaveImgToGallery;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * An example MIDlet that shows the library's about screen, whose back button leads to a form with
 * a drawn picture that can be saved.
 */
public class LibraryExample extends MIDlet {

	protected void startApp() {
		Display display = Display.getDisplay(this);
		MMITMainMidlet.InitializeMMITMidlet(400, 240, this, display, "LibraryExample.html");

		// A mutable image, so it can be drawn on below; the same image is shown on the form and
		// handed to the saver.
		Image picture = Image.createImage(120, 80);
		Graphics g = picture.getGraphics();
		g.setColor(0x2080c0);
		g.fillRect(0, 0, 120, 80);
		g.setColor(0xffffff);
		g.drawString("Library example", 4, 30, 0);

		Form saved = new Form("Library example");
		saved.append(picture);
		// Built before the about screen, which takes it as the view its back button leads to.
		SaveImgToGallery save = new SaveImgToGallery(display, saved, picture, this);
		display.setCurrent(new AboutCanvas("logo.png", save));
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
