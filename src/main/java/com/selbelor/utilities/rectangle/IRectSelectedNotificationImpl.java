package com.selbelor.utilities.rectangle;

/**
 * Told by Rectangle.PointerPressed which rectangle was pressed.
 */
public interface IRectSelectedNotificationImpl {
	/**
	 * aRectId tells which rectangle was pressed, so one listener can serve several.
	 */
	public void RectSelectedNotification(int aRectId);
}
