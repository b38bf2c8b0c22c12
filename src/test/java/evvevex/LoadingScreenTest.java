/*
 * Steps a fresh loading screen through its stages by calling update and reading pixels from a 430
 * by 405 image. Before the splash finishes, the lower left stays black. Two updates later a box
 * and a progress bar are drawn, and the bar's target equals the loader's progress. After 100 more
 * updates the pixel at (221, 80) changes. dismiss(null) drops the bar and leaves the lower left
 * white.
 */
package evvevex;

import static org.junit.Assert.*;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class LoadingScreenTest {

    @Test
    public void splashThenBoxAndBarThenLogoUntilDismissed() throws Exception {
        GameApplet applet = Program.applet();
        AssetLoader loader = applet.ui.resources;
        LoadingScreen screen = new LoadingScreen(applet, new MessageBox(applet, loader), loader);
        BufferedImage image = new BufferedImage(430, 405, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();

        screen.paint(g);
        assertEquals(0, image.getRGB(20, 380) & 0xffffff);
        while (!screen.splash.finished) {
            screen.update();
        }
        screen.update();
        screen.update();
        screen.paint(g);
        assertEquals(0xdcf0ff, image.getRGB(20, 380) & 0xffffff);
        assertNotEquals(0x0000ff, image.getRGB(21, 345) & 0xffffff);
        assertEquals(loader.getProgress(), screen.progressBar.targetValue, 0f);
        assertEquals(0x0000ff, image.getRGB(370, 371) & 0xffffff);
        assertEquals(0xffffff, image.getRGB(221, 80) & 0xffffff);

        for (int frame = 0; frame < 100; frame++) {
            screen.update();
        }
        screen.paint(g);
        assertNotEquals(0xffffff, image.getRGB(221, 80) & 0xffffff);

        screen.dismiss(null);
        screen.paint(g);
        assertNull(screen.progressBar);
        assertEquals(0xffffff, image.getRGB(20, 380) & 0xffffff);
    }
}
