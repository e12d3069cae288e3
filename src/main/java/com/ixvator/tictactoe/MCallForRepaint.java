package com.ixvator.tictactoe;

//   *********************************************For getting The callback to repaint Or flush.******************************************************//

interface MCallForRepaint {
	/**
	 * Asks the owner to repaint or flush the given rectangle.
	 */
	public void callRepaint(int x, int y, int w, int h);

}
