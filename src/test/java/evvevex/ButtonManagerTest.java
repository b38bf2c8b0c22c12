/*
 * Drives a ButtonManager built on the shared program through press, click and release calls, and
 * checks which button a click returns and which image each state paints. A click counts only when
 * it lands on the button the press began on. Painting is read back from a 10 by 10 image that one
 * 10 by 10 button covers.
 */
package evvevex;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class ButtonManagerTest {

    /**
     * Fills a 10 by 10 image with one colour, so a single pixel shows which state image was drawn.
     */
    private static BufferedImage solid(Color color) {
        BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 10, 10);
        return image;
    }

    @Test
    public void onlyAButtonPressedAndReleasedOverItselfIsClicked() throws Exception {
        ButtonManager buttons = new ButtonManager(Program.applet(), Program.applet().ui.resources);
        Button okay = buttons.addButton(1, 10, 10, 50, 20, TextStrings.okay);
        buttons.addButton(2, 100, 10, 50, 20, TextStrings.no);

        buttons.press(15, 15);
        // (59, 29) is the last pixel inside the 50 by 20 button at (10, 10).
        assertSame(okay, buttons.click(59, 29));
        buttons.press(15, 15);
        // A release over the other button returns null, and so does the next click that has no new
        // press.
        assertNull(buttons.click(110, 15));
        assertNull(buttons.click(15, 15));

        // Once removed, the button no longer answers a press.
        buttons.removeButton(1);
        buttons.press(15, 15);
        assertNull(buttons.click(15, 15));
    }

    @Test
    public void eachStatePaintsItsImageAndARemovedButtonIsReleased() throws Exception {
        ButtonManager buttons = new ButtonManager(Program.applet(), Program.applet().ui.resources);
        Button button = buttons.addButton(1, 0, 0, 10, 10, solid(Color.red), solid(Color.green));
        BufferedImage screen = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        Graphics g = screen.getGraphics();

        buttons.paint(g, 0);
        assertEquals(Color.red.getRGB(), screen.getRGB(5, 5));
        buttons.press(5, 5);
        buttons.paint(g, 0);
        // While the button is pressed, the hover image, which is also its pressed image, is drawn.
        assertEquals(Color.green.getRGB(), screen.getRGB(5, 5));
        buttons.click(5, 5);
        // A release away from the button brings back the idle image.
        buttons.release(50, 50);
        buttons.paint(g, 0);
        assertEquals(Color.red.getRGB(), screen.getRGB(5, 5));

        button.toggle = true;
        // Setting toggle without switching it on still paints the idle image.
        buttons.paint(g, 0);
        assertEquals(Color.red.getRGB(), screen.getRGB(5, 5));
        button.toggledOn = true;
        button.toggledImage = solid(Color.blue);
        button.toggledHoverImage = solid(Color.yellow);
        buttons.paint(g, 0);
        assertEquals(Color.blue.getRGB(), screen.getRGB(5, 5));
        buttons.release(5, 5);
        buttons.paint(g, 0);
        // After a release over the button, the toggled hover image shows.
        assertEquals(Color.yellow.getRGB(), screen.getRGB(5, 5));

        buttons.removeButton(1);
        // Removing the button also releases its images.
        assertNull(button.idleImage);
        assertNull(button.toggledImage);
    }
}
