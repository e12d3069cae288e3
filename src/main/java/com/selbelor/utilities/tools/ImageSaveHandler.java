/*
 * Saves an image as a 24-bit BMP file. saveImageToFile takes the photo folder from the
 * fileconn.dir.photos property, or the first file-system root when that property is null. It opens
 * or creates the .bmp file there and writes the bytes from toBmp. It then shows a confirmation or
 * error alert, which gives way to the back view given to the constructor. toBmp writes a 54-byte
 * header of little-endian fields through putInt and then the pixel rows.
 */
package com.selbelor.utilities.tools;

import java.io.OutputStream;
import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

/**
 * Writes an image as a 24-bit BMP file into the phone's photo folder, then returns to the back
 * view behind an alert that tells how it went.
 */
public class ImageSaveHandler {

	/**
	 * The display that shows the result alert, and the screen it goes to once the alert is
	 * dismissed.
	 */
	Display mDisplay;
	Displayable mBackView;

	public ImageSaveHandler(Display aDisplay, Displayable aBackView) {
		mDisplay = aDisplay;
		mBackView = aBackView;
	}

	public void saveImageToFile(String aName, Image aImage) {
		FileConnection file = null;
		try {
			String folder = System.getProperty("fileconn.dir.photos");
			if (folder == null) {
				Enumeration roots = FileSystemRegistry.listRoots();
				// If there are no roots, nextElement throws and the catch below shows the error
				// alert.
				folder = "file:///" + roots.nextElement();
			}
			file = (FileConnection) Connector.open(folder + aName + ".bmp");
			if (!file.exists()) {
				file.create();
			}
			OutputStream out = file.openOutputStream();
			out.write(toBmp(aImage));
			out.close();
			// The two-argument setCurrent shows the alert first and then mBackView.
			mDisplay.setCurrent(new Alert("Saved", aName + ".bmp saved", null,
					AlertType.CONFIRMATION), mBackView);
		} catch (Exception ex) {
			ex.printStackTrace();
			mDisplay.setCurrent(new Alert("Error", "Image not saved", null,
					AlertType.ERROR), mBackView);
		} finally {
			// Any error while closing is dropped, so it cannot replace the alert already shown.
			try {
				if (file != null) {
					file.close();
				}
			} catch (Exception ex) {
			}
		}
	}

	static byte[] toBmp(Image aImage) {
		int width = aImage.getWidth();
		int height = aImage.getHeight();
		// Each BMP row is padded to a multiple of 4 bytes: a width of 5 gives 15 bytes, and (15 +
		// 3) / 4 * 4 = 16.
		int rowSize = (width * 3 + 3) / 4 * 4;
		// 54 bytes is the 14-byte file header plus the 40-byte info header.
		byte[] bmp = new byte[54 + rowSize * height];
		bmp[0] = 'B';
		bmp[1] = 'M';
		putInt(bmp, 2, bmp.length);
		putInt(bmp, 10, 54);
		putInt(bmp, 14, 40);
		putInt(bmp, 18, width);
		// A positive height means rows are stored bottom-up.
		putInt(bmp, 22, height);
		bmp[26] = 1;
		// Planes = 1 and 24 bits per pixel; compression at offset 30 stays 0.
		bmp[28] = 24;
		putInt(bmp, 34, rowSize * height);
		int[] row = new int[width];
		for (int y = 0; y < height; y++) {
			// Reads source row height-1-y, because the first BMP row is the bottom of the image.
			aImage.getRGB(row, 0, width, 0, height - 1 - y, width, 1);
			int pos = 54 + y * rowSize;
			for (int x = 0; x < width; x++) {
				// Writes blue, green and red from the ARGB int; alpha is dropped, and the padding
				// bytes stay zero from the array's creation.
				bmp[pos++] = (byte) row[x];
				bmp[pos++] = (byte) (row[x] >> 8);
				bmp[pos++] = (byte) (row[x] >> 16);
			}
		}
		return bmp;
	}

	private static void putInt(byte[] aData, int aPos, int aValue) {
		for (int i = 0; i < 4; i++) {
			// Least significant byte first: 54 becomes 0x36, 0, 0, 0.
			aData[aPos + i] = (byte) (aValue >> (8 * i));
		}
	}
}
