/*
 * Plays two-player tic-tac-toe by tapping cells on one emulator started per class, then checks box
 * values, the win and draw states and the strip's screen switches. Before each test the canvas
 * MainMidlet holds is shown and kept in game.
 */
package com.ixvator.tictactoe;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TwoPlayerTest {

	static MyCanvas game;

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
	}

	@Before
	public void showTheTwoPlayerGame() throws Exception {
		GeneralImage.loadCanvasImage();
		// A new game starts when none exists or another screen is in front; otherwise
		// addBoxElement is called on the canvas already shown.
		if (MainMidlet.getMidlet().mCanvas == null || Phone.current() != MainMidlet.getMidlet().mCanvas) {
			MainMidlet.getMidlet().startManualGame();
		} else {
			MainMidlet.getMidlet().mCanvas.addBoxElement();
		}
		game = MainMidlet.getMidlet().mCanvas;
		Phone.waitUntil("game shown", () -> Phone.current() == game && game.mButtonOpen != null);
	}

	void play(int[] cells) throws Exception {
		for (int i = 0; i < cells.length; i++) {
			ComputerGameTest.tapCell(cells[i]);
		}
	}

	@Test
	public void oAndXAlternateUntilALineWins() throws Exception {
		play(new int[] { 0, 3, 1, 4 });
		assertEquals(Box.X_VALUE, game.mBox[3].getBoxValue());
		assertEquals(Box.ZERO_VALUE, game.mBox[1].getBoxValue());
		play(new int[] { 2 });
		Phone.waitUntil("win found", () -> Phone.flag(game, "mWinnerDecided"));
		ComputerGameTest.closeResult(game, game.mBox);
	}

	@Test
	public void aFullBoardWithoutALineIsADraw() throws Exception {
		// O ends on 0, 2, 3, 7 and 8 and X on 1, 4, 5 and 6: neither has a line, and the ninth tap
		// fills the board.
		play(new int[] { 0, 1, 2, 4, 3, 5, 7, 6, 8 });
		Phone.waitUntil("draw found, board cleared at once", () -> ComputerGameTest.allEmpty(game.mBox));
		ComputerGameTest.closeResult(game, game.mBox);
	}

	/** The strip: open at (4, 2), then the computer game at (4, 40); home at (4, 208). */
	@Test
	public void theStripSwitchesToTheComputerGameAndHomeLeadsToTheGameMenu() throws Exception {
		Phone.tap(20, 20);
		Phone.waitUntil("strip open", () -> game.mButtonOpenStatus);
		Phone.tap(20, 58);
		Phone.waitFor(MyCanvas1.class);
		MainMidlet.getMidlet().startManualGame();
		Phone.waitUntil("back to two players", () -> Phone.current() == game && game.mButtonOpen != null);
		Phone.tap(18, 223);
		Phone.skipAdPopup();
		Phone.waitFor(GameMenu.class);
	}
}
