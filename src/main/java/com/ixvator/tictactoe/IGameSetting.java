/*
 * Callback for a pressed settings button, identified by an int.
 */
package com.ixvator.tictactoe;

interface IGameSetting {
	void SettingButtonClicked(int abuttonpressed);
}
