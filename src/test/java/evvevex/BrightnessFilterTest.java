/*
 * At 1.5, 0x64 becomes 0x96 and 0xc8 is capped at 0xff; at 0.5 each channel halves, and alpha
 * stays as it was.
 */
package evvevex;

import static org.junit.Assert.*;

import org.junit.Test;

public class BrightnessFilterTest {

    @Test
    public void scalesEachChannelCappedAt255AndKeepsAlpha() {
        assertEquals(0x8096ff00, new BrightnessFilter(1.5).filterRGB(0, 0, 0x8064c800));
        assertEquals(0xff203040, new BrightnessFilter(0.5).filterRGB(0, 0, 0xff406080));
    }
}
