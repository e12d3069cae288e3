package com.ixvator.tictactoe;

import java.util.Random;

public class RandomNumberGenerator {

	private static Random mRandom = new Random();

	/**
	 * A random number from min to max, both included.
	 */
	public static int GetRandomNumber(int min, int max) {
		// Example: min 1, max 3 gives 1 + nextInt(3), so 1..3. A max below min throws.
		return min + mRandom.nextInt(max - min + 1);
	}
}
