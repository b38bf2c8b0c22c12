/*
 * After the program has started, every static field of TextStrings must be filled from the strings
 * file, and a lookup of an absent id must fail with ERR_ID_NOT_FOUND followed by the id.
 */
package evvevex;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Test;

public class TextStringsTest {

    @Test
    public void initFillsEveryStringFromTheStringsFile() throws Exception {
        Program.applet();
        Field[] fields = TextStrings.class.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            // get(null) reads a static field, and the field's name serves as the failure message.
            assertNotNull(fields[i].getName(), fields[i].get(null));
        }
        assertEquals("Out of time", TextStrings.outOfTime);
        assertEquals(57, TextStrings.imageNames.length);
    }

    @Test
    public void anIdThatTheFileLacksIsReported() throws Exception {
        try {
            Program.applet().strings.localizer.getString("NO_SUCH_ID");
            fail();
        } catch (Exception e) {
            assertEquals(MessageStrings.ERR_ID_NOT_FOUND + "NO_SUCH_ID", e.getMessage());
        }
    }
}
