package com.selbelor.utilities.media;

/**
 * Told by AudioManager when a sample reaches its end.
 */
public interface IAudioManagerCallback {
	/**
	 * aPlayerNumber tells which player's sample ended, so one callback can serve several players.
	 */
	public void AudioManagerCompleted(int aPlayerNumber);
}
