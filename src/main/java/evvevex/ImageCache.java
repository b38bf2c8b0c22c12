/*
 * Blends a rectangle of a source image toward one colour using a per-pixel alpha array, then draws
 * it. loadPixels copies the region into a buffer and pixel array kept per size, drawTintedImage
 * blends the pixels, and updateImage builds the image on first use and resends it afterwards.
 * Same-size calls share one entry, overwriting earlier pixels.
 */
package evvevex;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.DirectColorModel;
import java.awt.image.PixelGrabber;
import java.util.Hashtable;

public class ImageCache {
	public Hashtable cache;
	public GameApplet applet;

	public ImageCache(GameApplet a) {
		applet = a;

		cache = new Hashtable();
	}

	/**
	 * alpha needs one entry per pixel; 245 or more replaces the pixel, 10 or less leaves it,
	 * anything between blends: red 200 at alpha 128 over old red 100 gives 100 + 49 = 149.
	 */
	public void drawTintedImage(Image src, int r, int g, int b, int alpha[], Graphics gc, int x, int y, int width, int height) {
		int j;

		CachedImage cie = loadPixels(src, x, y, width, height);
		int dp[] = cie.pixels;

		int color = 0xff000000 | (r << 16) | (g << 8) | b;
		for (int i = 0; i < dp.length; i++) {
			if (alpha[i] >= 245) {
				dp[i] = color;
			} else if (alpha[i] > 10) {
				j = dp[i];
				dp[i] = 0xff000000 |
						// Red channel
						(((r * alpha[i]) >> 8) + ((((j >> 16) & 0xff) * (255 - alpha[i])) >> 8) << 16) |
						(((g * alpha[i]) >> 8) + ((((j >> 8) & 0xff) * (255 - alpha[i])) >> 8) << 8) |
						(((b * alpha[i]) >> 8) + (((j & 0xff) * (255 - alpha[i])) >> 8));
			}
		}

		updateImage(cie);

		gc.drawImage(cie.image, x, y, null);
	}

	public CachedImage loadPixels(Image src, int x, int y, int width, int height) {
		Point dim = new Point(width, height);
		// Point compares by x and y, so entries are keyed by size alone, not by position.
		CachedImage cie = (CachedImage) cache.get(dim);
		if (cie == null) {
			cie = new CachedImage();
			cie.buffer = applet.createImage(width, height);
			cie.pixels = new int[width * height];
			cie.width = width;
			cie.height = height;
			cache.put(dim, cie);
		}

		int pixels[] = new int[width * height];
		{
			Graphics tmpGC = cie.buffer.getGraphics();

			// The negative offset puts the source's (x, y) at the buffer's top-left corner.
			tmpGC.drawImage(src, -x, -y, null);
			tmpGC.dispose();
			PixelGrabber temp = new PixelGrabber(cie.buffer, 0, 0, width, height, pixels, 0, width);
			try {
				temp.grabPixels();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		System.arraycopy(pixels, 0, cie.pixels, 0, width * height);

		return cie;
	}

	public void updateImage(CachedImage cie) {
		if (cie.source == null) {
			// Create image
			DirectColorModel dcm = new DirectColorModel(32, 0x00ff0000, 0x0000ff00, 0x000000ff, 0xff000000);
			cie.source = new PixelImageSource(cie.width, cie.height, dcm, cie.pixels);
			cie.image = applet.createImage(cie.source);
		} else {
			// Update image
			cie.source.resend();
		}
	}

	/**
	 * Result lies from 0 to range inclusive.
	 */
	static public int randomInt(int range) {
		int result = (int) (Math.random() * (range + 1));
		if (result >= range + 1) {
			result = range;
		}
		return result;
	}

	public class CachedImage {
		public Image image;

		public PixelImageSource source;

		public int pixels[];
		public int width;
		public int height;
		public Image buffer;
	}
}
