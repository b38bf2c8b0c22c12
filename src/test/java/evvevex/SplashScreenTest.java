/*
 * Runs a new splash screen frame by frame, for at most 300 frames. The logo must stay centred
 * across the 430 width and never move down from its start at 405. It must rest at the vertical
 * centre for at least 100 frames and end fully above the top, at minus its height.
 */
package evvevex;

import static org.junit.Assert.*;

import java.awt.MediaTracker;
import org.junit.Test;

public class SplashScreenTest {

    @Test
    public void logoSlidesUpHoldsInTheCentreSlidesOffThenFinishes() throws Exception {
        GameApplet applet = Program.applet();
        SplashScreen splash = new SplashScreen(applet, applet.ui.resources, new MediaTracker(applet));
        int centre = (405 - splash.logo.getHeight(null)) / 2;
        int previous = 405;
        int held = 0;

        for (int frame = 0; !splash.finished; frame++) {
            assertTrue(frame < 300);
            splash.update();
            assertTrue(splash.logoPosition.y <= previous);
            assertEquals((430 - splash.logo.getWidth(null)) / 2, splash.logoPosition.x);
            previous = splash.logoPosition.y;
            held += previous == centre ? 1 : 0;
        }
        assertTrue(held >= 100);
        assertEquals(-splash.logo.getHeight(null), previous);
    }
}
