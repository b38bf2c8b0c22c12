/*
 * Checks ImageCache tinting. A 3 by 1 strip of a grey 100 source, drawn at (1, 2), is mixed with a
 * colour by one mask value per pixel. The tinted image is cached under its width and height.
 */
package evvevex;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class ImageCacheTest {

    @Test
    public void tintsThroughTheMaskAndALaterDrawShowsTheNewPixels() throws Exception {
        GameApplet applet = Program.applet();
        ImageCache cache = new ImageCache(applet);
        BufferedImage source = new BufferedImage(5, 5, BufferedImage.TYPE_INT_RGB);
        Graphics sourceGC = source.getGraphics();
        sourceGC.setColor(new Color(100, 100, 100));
        sourceGC.fillRect(0, 0, 5, 5);
        // One mask value for each pixel of the strip: 250 gives the tint 0xc80000, 128 gives a
        // mix, and 5 leaves the grey 0x646464.
        int[] mask = { 250, 128, 5 };
        BufferedImage screen = new BufferedImage(5, 5, BufferedImage.TYPE_INT_RGB);
        Graphics g = screen.getGraphics();

        cache.drawTintedImage(source, 200, 0, 0, mask, g, 1, 2, 3, 1);
        // The tracker waits until the cached image is complete, so the second draw can show its
        // pixels.
        MediaTracker tracker = new MediaTracker(applet);
        tracker.addImage(((ImageCache.CachedImage) cache.cache.get(new Point(3, 1))).image, 0);
        tracker.waitForID(0);
        cache.drawTintedImage(source, 200, 0, 0, mask, g, 1, 2, 3, 1);
        assertEquals(0xc80000, screen.getRGB(1, 2) & 0xffffff);
        assertEquals(0x953131, screen.getRGB(2, 2) & 0xffffff);
        assertEquals(0x646464, screen.getRGB(3, 2) & 0xffffff);

        cache.drawTintedImage(source, 0, 0, 200, mask, g, 1, 2, 3, 1);
        assertEquals(0x0000c8, screen.getRGB(1, 2) & 0xffffff);
        // A blue tint of the same size reuses the single cache entry.
        assertEquals(1, cache.cache.size());
    }
}
