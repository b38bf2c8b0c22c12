/*
 * Checks the layout and drawing of MessageBox with the shared program's font.
 */
package evvevex;

import static org.junit.Assert.*;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class MessageBoxTest {

    @Test
    public void minusOneCentresTheBoxAndSizesItToItsTitle() throws Exception {
        AssetLoader loader = Program.applet().ui.resources;
        MessageBox box = new MessageBox(Program.applet(), loader);
        String title = "Well done!@Please try again";

        // All four -1 values ask the box to size and place itself.
        box.show(-1, -1, -1, -1, "HINT", title);
        // The width is the wider of the two title lines plus 14, and the height is 20 per line
        // plus 35, which gives 75 here, so y is (405 - 75) / 2 = 165.
        int width = loader.measureMaxLineWidth(title, loader.fontImages, TextStrings.fontChars) + 14;
        assertEquals(width, box.width);
        assertEquals(2 * 20 + 35, box.height);
        assertEquals((430 - width) / 2, box.x);
        assertEquals((405 - 75) / 2, box.y);
    }

    @Test
    public void paintsHeaderTitleSubtitleAndArrowsUntilHidden() throws Exception {
        AssetLoader loader = Program.applet().ui.resources;
        MessageBox box = new MessageBox(Program.applet(), loader);
        // The box spans x 20 to 169 and y 20 to 99, so the checks at (175, 60), (206, 47) and (95,
        // 105) look outside it.
        box.show(20, 20, 150, 80, "HINT", "Hint");
        box.subtitle = "Hint";
        box.arrowMode = 1;
        BufferedImage image = new BufferedImage(430, 405, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();

        box.paint(g);
        assertNotEquals(0x0000ff, image.getRGB(26, 25) & 0xffffff);
        assertNotEquals(0xdcf0ff, image.getRGB(29, 47) & 0xffffff);
        assertNotEquals(0, image.getRGB(206, 47) & 0xffffff);
        assertNotEquals(0, image.getRGB(95, 105) & 0xffffff);
        assertEquals(0, image.getRGB(175, 60) & 0xffffff);

        box.arrowMode = 2;
        box.paint(g);
        // Switching to mode 2 adds ink at (175, 60), which stayed black in mode 1.
        assertNotEquals(0, image.getRGB(175, 60) & 0xffffff);

        image = new BufferedImage(430, 405, BufferedImage.TYPE_INT_RGB);
        // After hide, painting on a fresh black image leaves the box area black.
        box.hide();
        box.paint(image.getGraphics());
        assertEquals(0, image.getRGB(26, 25) & 0xffffff);
    }
}
