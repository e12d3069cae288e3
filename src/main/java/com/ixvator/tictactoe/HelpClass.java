/*
 * Shows a Help form holding the given text with a Back command; the constructor itself puts the
 * form on the display, so creating an instance is enough, and Back returns to the main menu.
 */
package com.ixvator.tictactoe;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class HelpClass implements CommandListener {

	Form fm = new Form("Help");
	String text;
	StringItem helpItem;
	Command Back;
	public static String str = "Tic-tac-toe (or Noughts and crosses, Xs and Os) is a pencil-and-paper game for two players, X and O, who take turns marking the spaces in a 3\u00d73 grid. The player who succeeds in placing three respective marks in a horizontal, vertical, or diagonal row wins the game.";

	public HelpClass(String text1) {
		text = text1;
		helpItem = new StringItem("", text);
		fm.append(helpItem);
		Back = new Command("Back", Command.BACK, 2);
		fm.addCommand(Back);
		fm.setCommandListener(this);
		Display.getDisplay(MainMidlet.getMidlet()).setCurrent(fm);

	}

	public void commandAction(Command c, Displayable d) {
		// Matches on the command's label, so any command not labelled Back is ignored.
		if (c.getLabel().equals("Back")) {
			MainMidlet.getMidlet().StartMainMenu();
		}

	}

}
