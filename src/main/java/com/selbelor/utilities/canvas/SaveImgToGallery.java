/*
 * Asks the user for a file name and saves the given image under it, on a form that also carries a
 * privacy-policy link. The form listens for its own Back and SAVE commands. The link's Select
 * command goes to the item listener, which opens the policy page, and the text field has a
 * separate listener for its CLEAR command. On SAVE, a non-empty name is passed with the image to
 * ImageSaveHandler, which is built with the display and the back view.
 */
package com.selbelor.utilities.canvas;

import com.selbelor.utilities.tools.ImageSaveHandler;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class SaveImgToGallery extends Form implements CommandListener,
		ItemCommandListener {

	/**
	 * Name field, limited to 10 characters of any input.
	 */
	TextField tf = new TextField(null, "", 10, TextField.ANY);
	StringItem mName;
	Command Back;
	Command SAVE;
	Command Resume;

	Command CLEAR_COMMAND;
	Displayable mDisplayable;
	Display mDisplay;
	String mFileName;
	Image mImage;
	MIDlet mMidlet;
	boolean mToBeUpdated;

	public SaveImgToGallery(Display aDisplay, Displayable aBackView,
			Image aImage, MIDlet aMidlet) {

		super("Enter File Name");

		mImage = aImage;
		mMidlet = aMidlet;
		mDisplayable = aBackView;
		mDisplay = aDisplay;

		StringItem stringItem = new StringItem("", "Privacy Policy",
				Item.HYPERLINK);
		Command selectCommand = new Command("Select", Command.SCREEN, 1);
		stringItem.addCommand(selectCommand);
		stringItem.setDefaultCommand(selectCommand);
		stringItem.setItemCommandListener(this);
		this.append(stringItem);

		// Label shown above the name field.
		mName = new StringItem("", "Enter Name              ");
		this.append(mName);
		CLEAR_COMMAND = new Command("CLEAR", Command.SCREEN, 1);
		tf.addCommand(CLEAR_COMMAND);
		tf.setItemCommandListener(new ItemCommandListener() {
			public void commandAction(Command c, Item item) {
				// Commands are matched by label text, so changing a label's text stops its handler
				// from firing.
				if (c.getLabel().equals("CLEAR")) {
					tf.setString("");
					System.out.println("here inside");
				}
			}
		});
		this.append(tf);
		Back = new Command("Back", Command.CANCEL, 2);
		SAVE = new Command("SAVE", Command.OK, 2);
		this.addCommand(Back);
		this.addCommand(SAVE);
		this.setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		if (c.getLabel().equals("SAVE")) {
			mFileName = tf.getString();

			// An empty name shows an error alert. Display.setCurrent with an alert returns to this
			// form when the alert is dismissed.
			if (mFileName.length() == 0) {
				mDisplay.setCurrent(new Alert("Error", "Invalid File Name",
						null, AlertType.ERROR));

			}

			else {
				// A new handler is built on each save, with the back view it may return to.
				ImageSaveHandler file = new ImageSaveHandler(mDisplay,
						mDisplayable);
				file.saveImageToFile(mFileName, mImage);

			}

		}

		// Back drops the typed name and shows the screen this form was opened from.
		if (c.getLabel().equals("Back")) {

			mDisplay.setCurrent(mDisplayable);

		}

	}

	/**
	 * Only the hyperlink item registers this listener, so its Select command opens the policy page
	 * through the platform. A failure to open it only prints the stack trace.
	 */
	public void commandAction(Command c, Item item) {
		try {
			mMidlet.platformRequest("http://www.vendor.example/privacypolicy.html");
		} catch (ConnectionNotFoundException ex) {
			ex.printStackTrace();
		}
	}

}
