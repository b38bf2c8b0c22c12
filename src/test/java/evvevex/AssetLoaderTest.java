/*
 * Exercises the asset loader of the shared running program: the sizes and counts of what it loads
 * and cuts up, and its bitmap text routines for measuring, drawing and wrapping. Expected text
 * values come from the widths of single glyphs in the loaded font. Each text check reads pixels
 * back from a black 430 by 405 image to see where ink landed.
 */
package evvevex;

import static org.junit.Assert.*;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import org.junit.Test;

public class AssetLoaderTest {

    private static int centre(Image image) throws InterruptedException {
        int[] pixel = new int[1];
        // Grabs the single pixel at (15, 15), the middle of a 30 by 30 piece, as a packed ARGB
        // int.
        new PixelGrabber(image, 15, 15, 1, 1, pixel, 0, 1).grabPixels();
        return pixel[0];
    }

    @Test
    public void loadsEverythingAndBuildsItsPieces() throws Exception {
        AssetLoader loader = Program.applet().ui.resources;
        assertEquals(1f, loader.getProgress(), 0.0001f);
        for (int i = 0; i < 6; i++) {
            assertNotNull(loader.sounds[i]);
        }
        assertEquals(300, loader.boardImage.getWidth(null));
        assertEquals(405, loader.sidePanelImage.getHeight(null));
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 10; y++) {
                // Each of the 100 squares must be 30 by 30, a tenth of the 300 pixel board width.
                assertEquals(30, loader.boardSquares[x][y].getWidth(null));
                assertEquals(30, loader.boardSquares[x][y].getHeight(null));
            }
        }
        // The int cast matches the truncating size of an image scaled by a factor, here 1.2 and
        // then 1.1.
        assertEquals((int) (loader.allImages[2].getWidth(null) * 1.2), loader.scaledIcons[0].getWidth(null));
        assertEquals((int) (loader.allImages[4].getHeight(null) * 1.1), loader.scaledIcons[2].getHeight(null));
        assertEquals(TextStrings.fontChars.length(), loader.fontImages.length);
        assertEquals(11, loader.digitImages.length);
        for (int i = 0; i < 4; i++) {
            // One int for each pixel of a 30 by 30 piece, 900 in all.
            assertEquals(30 * 30, loader.rotatedPixels[i].length);
        }
        assertNotNull(loader.maskPixels);
        for (int i = 0; i < 6; i++) {
            assertNotNull(loader.penguinImages[i]);
        }
        // Penguins 0 and 1 must agree at their centre pixel, and so must penguins 2 and 3.
        assertEquals(centre(loader.penguinImages[0]), centre(loader.penguinImages[1]));
        assertEquals(centre(loader.penguinImages[2]), centre(loader.penguinImages[3]));
    }

    @Test
    public void measuresAndDrawsBitmapText() throws Exception {
        AssetLoader loader = Program.applet().ui.resources;
        Image[] font = loader.fontImages;
        String chars = TextStrings.fontChars;
        int a = font[chars.indexOf('A')].getWidth(null);
        int b = font[chars.indexOf('B')].getWidth(null);
        BufferedImage screen = new BufferedImage(430, 405, BufferedImage.TYPE_INT_RGB);
        Graphics g = screen.getGraphics();

        // The two widths must differ, or the sums below could not tell A from B.
        assertNotEquals(a, b);
        // '|' adds no width, so A|B measures as A plus B.
        assertEquals(a + b, loader.measureString("A|B", font, chars));
        // '@' splits the text into the lines A, AB and B, and the widest of them is AB.
        assertEquals(a + b, loader.measureMaxLineWidth("A@AB@B", font, chars));
        assertEquals(3, loader.countLines("A@AB@B"));
        assertEquals(b, loader.drawChar('B', 0, 0, g, font, chars));
        // drawChar returns the advance it drew, which is 0 for '|'.
        assertEquals(0, loader.drawChar('|', 0, 0, g, font, chars));

        loader.drawString("AB", 0, 0, g, font, chars);
        // The column at a + b - 1 is inked and the next one is not, so drawString starts at x 0
        // and leaves no gaps between glyphs.
        assertNotEquals(0, screen.getRGB(a + b - 1, 2) & 0xffffff);
        assertEquals(0, screen.getRGB(a + b, 2) & 0xffffff);
        loader.drawMultiline("A@B", 0, 100, g, font, chars);
        // Row 122 falls in the second line, under the first line that starts at y 100.
        assertNotEquals(0, screen.getRGB(0, 122) & 0xffffff);
    }

    @Test
    public void drawWrappedBreaksAtTheWidthAndAtTheSign() throws Exception {
        AssetLoader loader = Program.applet().ui.resources;
        Image[] font = loader.fontImages;
        String chars = TextStrings.fontChars;
        int width = loader.measureString("AB CD", font, chars);
        BufferedImage screen = new BufferedImage(430, 405, BufferedImage.TYPE_INT_RGB);
        Graphics g = screen.getGraphics();

        // At exactly the measured width the text stays on one line and nothing is drawn at row 22;
        // one pixel less wraps CD onto a second line there.
        assertEquals(1, loader.drawWrapped("AB CD", 0, 0, width, -1, g, font, chars));
        assertEquals(0, screen.getRGB(0, 22) & 0xffffff);
        assertEquals(2, loader.drawWrapped("AB CD", 0, 0, width - 1, -1, g, font, chars));
        assertNotEquals(0, screen.getRGB(0, 22) & 0xffffff);
        // With 30 as the sixth argument the second line's ink is expected at row 138, while the -1
        // calls above expect it at row 22.
        assertEquals(2, loader.drawWrapped("AB@CD", 0, 100, 400, 30, g, font, chars));
        assertNotEquals(0, screen.getRGB(0, 138) & 0xffffff);
    }
}
