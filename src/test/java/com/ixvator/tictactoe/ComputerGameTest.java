/*
 * Plays the game against the computer through taps on cell centres. Each test gets a fresh board
 * from Phone.computerGame. board() then places marks directly and sets BOX_SELECTED and TURN, so
 * one tap plays the move under test. closeResult waits for the result popup, taps it away and
 * waits for the cleared board. MainMidlet's counts persist between tests, so they are compared as
 * before/after differences.
 */
package com.ixvator.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The board's 76x70 cells start at (86, 15); the player is O (0), the computer X (10). */
public class ComputerGameTest {

	static MyCanvas1 game;

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
	}

	@Before
	public void newGame() throws Exception {
		game = Phone.computerGame();
	}

	static void tapCell(int cell) throws Exception {
		// Cell 8 is column 2, row 2: x = 86 + 152 + 38 = 276, y = 15 + 140 + 35 = 190.
		Phone.tap(86 + 76 * (cell % 3) + 38, 15 + 70 * (cell / 3) + 35);
	}

	/** A new board with O on the cells of os, X on those of xs, and O to play. */
	static void board(MyCanvas1 game, int[] os, int[] xs) {
		game.addBoxElement();
		Box[] boxes = game.mBox;
		for (int i = 0; i < os.length; i++) {
			boxes[os[i]].setBoxValue(Box.ZERO_VALUE);
			boxes[os[i]].setImage(GeneralResources.mImageZero);
		}
		for (int i = 0; i < xs.length; i++) {
			boxes[xs[i]].setBoxValue(Box.X_VALUE);
			boxes[xs[i]].setImage(GeneralResources.mImageCross);
		}
		// BOX_SELECTED must match the number of marks placed, which the game uses to detect a full
		// board.
		Box.BOX_SELECTED = os.length + xs.length;
		Box.TURN = Box.ZERO_VALUE;
	}

	/** Waits for the result image, taps it away and waits for the new board. */
	static void closeResult(final Object canvas, final Box[] boxes) throws Exception {
		Phone.waitUntil("result shown", () -> Phone.flag(canvas, "mPopupToDraw"));
		Phone.tap(390, 120);
		Phone.waitUntil("new board", () -> allEmpty(boxes));
	}

	static boolean allEmpty(Box[] boxes) {
		for (int i = 0; i < boxes.length; i++) {
			// -1 marks an empty cell.
			if (boxes[i].getBoxValue() != -1) {
				return false;
			}
		}
		return true;
	}

	int[] counts() {
		return new int[] { MainMidlet.TOTAL_GAME, MainMidlet.HUMAN_WINS, MainMidlet.COMPUTER_WINS };
	}

	@Test
	public void aGameAgainstTheComputerEndsCountedAndANewBoardStarts() throws Exception {
		final int[] before = counts();
		while (!Phone.flag(game, "mWinnerDecided")) {
			// Taps are made only once mPointerPressToTake is false or a result is decided.
			Phone.waitUntil("player's turn", () -> !Phone.flag(game, "mPointerPressToTake") || Phone.flag(game, "mWinnerDecided"));
			for (int cell = 0; cell < 9 && !Phone.flag(game, "mWinnerDecided"); cell++) {
				if (game.mBox[cell].getBoxValue() == -1) {
					tapCell(cell);
					// Gives the move time to start before the flags are read again.
					Thread.sleep(100);
					break;
				}
			}
		}
		// The counts are saved after the result, so the test waits for the total to rise.
		Phone.waitUntil("result saved", () -> MainMidlet.TOTAL_GAME == before[0] + 1);
		int wins = MainMidlet.HUMAN_WINS - before[1], losses = MainMidlet.COMPUTER_WINS - before[2];
		// A draw counts in neither, so at most one of the two rises.
		assertTrue(wins + losses <= 1 && wins >= 0 && losses >= 0);
		closeResult(game, game.mBox);
	}

	@Test
	public void aWinOnTheLastCellCountsOnlyTheWin() throws Exception {
		// O at 0, 2, 4 and 7, X at 1, 3, 5 and 6; tapping 8 fills the board and completes O's
		// 0-4-8 diagonal, which must count as a win, not a draw.
		board(game, new int[] { 0, 2, 4, 7 }, new int[] { 1, 3, 5, 6 });
		int[] before = counts();
		tapCell(8);
		closeResult(game, game.mBox);
		assertEquals(before[0] + 1, MainMidlet.TOTAL_GAME);
		assertEquals(before[1] + 1, MainMidlet.HUMAN_WINS);
		assertEquals(before[2], MainMidlet.COMPUTER_WINS);
	}

	@Test
	public void theComputerCompletesItsOwnLineBeforeBlockingAndWins() throws Exception {
		// Tapping 8 leaves O threatening 5 (3-4-5), while X can finish 0-1-2 at cell 2. The
		// computer must take 2 and win.
		board(game, new int[] { 3, 4 }, new int[] { 0, 1 });
		int computerWins = MainMidlet.COMPUTER_WINS;
		tapCell(8);
		closeResult(game, game.mBox);
		assertEquals(computerWins + 1, MainMidlet.COMPUTER_WINS);
	}

	@Test
	public void theComputerBlocksThePlayersLine() throws Exception {
		// Tapping 4 makes O threaten 3-4-5; after the computer's reply four cells are taken, and X
		// must be at 5.
		board(game, new int[] { 3 }, new int[] { 0 });
		tapCell(4);
		Phone.waitUntil("computer moved", () -> Box.BOX_SELECTED == 4 && !Phone.flag(game, "mPointerPressToTake"));
		assertEquals(Box.X_VALUE, game.mBox[5].getBoxValue());
	}

	@Test
	public void lineFindersSkipLinesTheOpponentHolds() {
		// O's only line through both 0 and 4 (0-4-8) holds an X, so O has no cell to complete. X's
		// 6 and 8 are completed at 7.
		board(game, new int[] { 0, 4 }, new int[] { 8, 6 });
		assertEquals(-1, game.checkForFutureComplete(Box.ZERO_VALUE));
		assertEquals(7, game.checkForFutureComplete(Box.X_VALUE));
		// Clears the hand-built board off the shown canvas.
		game.addBoxElement();
	}

	@Test
	public void theLevelWeighsTheCentreAndTheInnerCells() throws Exception {
		// The level field is set to 60 and then 80, each time followed by a trip through the score
		// page and back to the game. The checks below apply to the state after 80.
		MyCanvas1.WEAKNESS = 60;
		Phone.show(new ScorePage(true, game));
		Phone.show(game);
		MyCanvas1.WEAKNESS = 80;
		Phone.show(new ScorePage(true, game));
		Phone.show(game);
		int centre = 0;
		for (int i = 0; i < MyCanvas1.CENTER_CHECK.length; i++) {
			centre += MyCanvas1.CENTER_CHECK[i];
		}
		assertEquals(2, centre);
		// O at 1 and 3, X at 0: the first 16 picks must be the empty odd cells 5 and 7, and the
		// next 4 empty even cells.
		board(game, new int[] { 1, 3 }, new int[] { 0 });
		game.getPosAvail();
		for (int i = 0; i < 20; i++) {
			int cell = MyCanvas1.RANDOM_SELECTOR[i];
			assertEquals(-1, game.mBox[cell].getBoxValue());
			assertEquals(i < 16 ? 1 : 0, cell % 2);
		}
		game.addBoxElement();
	}
}
