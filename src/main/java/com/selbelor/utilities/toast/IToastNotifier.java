package com.selbelor.utilities.toast;

/**
 * Told when the shown toast is tapped.
 */
public interface IToastNotifier {
	/**
	 * Called from Toast.IsClickURL, and only while a toast image is shown.
	 */
	public void ToastSelected();
}
