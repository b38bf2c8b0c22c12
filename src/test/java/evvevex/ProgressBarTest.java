/*
 * Checks ProgressBar drawing on a 100 by 10 image. A target of 0.3 plus added progress of 0.2
 * moves the colour boundary at once to between x 45 and 55. A lower target of 0.2 leaves it there
 * at first and moves it to between x 15 and 25 only after 700 ms. drawClipped copies a given image
 * only over the filled part.
 */
package evvevex;

import static org.junit.Assert.*;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class ProgressBarTest {

    @Test
    public void theFilledWidthGoesUpAtOnceAndDownAtItsSpeed() throws Exception {
        ProgressBar bar = new ProgressBar();
        bar.width = 100;
        bar.height = 10;
        BufferedImage screen = new BufferedImage(100, 10, BufferedImage.TYPE_INT_RGB);
        Graphics g = screen.getGraphics();

        bar.setTarget(0.3f);
        bar.addProgress(0.2f);
        bar.paint(g);
        assertEquals(0x0000ff, screen.getRGB(45, 5) & 0xffffff);
        assertEquals(0x20c8ff, screen.getRGB(55, 5) & 0xffffff);

        bar.setTarget(0.2f);
        bar.paint(g);
        assertEquals(0x0000ff, screen.getRGB(45, 5) & 0xffffff);
        Thread.sleep(700);
        bar.paint(g);
        assertEquals(0x20c8ff, screen.getRGB(25, 5) & 0xffffff);
        assertEquals(0x0000ff, screen.getRGB(15, 5) & 0xffffff);

        BufferedImage red = new BufferedImage(100, 10, BufferedImage.TYPE_INT_RGB);
        red.getGraphics().fillRect(0, 0, 100, 10);
        screen = new BufferedImage(100, 10, BufferedImage.TYPE_INT_RGB);
        // With the fill ending near x 20, x 15 gets the image and x 25 stays black.
        bar.drawClipped(screen.getGraphics(), red, null);
        assertNotEquals(0, screen.getRGB(15, 5) & 0xffffff);
        assertEquals(0, screen.getRGB(25, 5) & 0xffffff);
    }
}
