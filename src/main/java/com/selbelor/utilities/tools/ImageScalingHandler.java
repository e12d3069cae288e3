package com.selbelor.utilities.tools;

import javax.microedition.lcdui.Image;

public class ImageScalingHandler {

	/**
	 * A new image of the given size, each pixel taken from the nearest source pixel; alpha is
	 * kept.
	 */
	public static Image scaleImage(Image aImage, int aWidth, int aHeight) {
		int width = aImage.getWidth();
		int height = aImage.getHeight();
		int[] source = new int[width * height];
		aImage.getRGB(source, 0, width, 0, 0, width, height);
		int[] scaled = new int[aWidth * aHeight];
		for (int y = 0; y < aHeight; y++) {
			// The source row is floored. Scaling a height of 4 down to 2 takes source rows 0 and
			// 2.
			int row = (y * height / aHeight) * width;
			for (int x = 0; x < aWidth; x++) {
				// Columns are picked the same way as rows.
				scaled[y * aWidth + x] = source[row + x * width / aWidth];
			}
		}
		return Image.createRGBImage(scaled, aWidth, aHeight, true);
	}
}
