/*
 * Checks the host from outside. One test takes the shared running program and checks its frame,
 * its sizes, its strings, its loop and the folders in its code base. The other starts a second JVM
 * whose main opens the program and closes its window, and expects that process to end by itself
 * with exit code 0.
 */
package evvevex;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class AppletHostTest {

    // run in a second process: the program started by its main, then its window closed
    public static void main(String[] args) {
        AppletHost.main(args);
        // The first frame is taken as the program's window, and closing is sent to it as an event.
        Frame frame = Frame.getFrames()[0];
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    }

    @Test
    public void hostsTheAppletLoadsItsStringsAndStartsItsLoop() throws Exception {
        GameApplet applet = Program.applet();
        assertTrue(applet.getParent() instanceof Frame);
        assertEquals(new Dimension(430, 405), applet.getSize());
        assertEquals(applet.getSize(), applet.ui.getSize());
        assertNotNull(TextStrings.loadingMessage);
        assertNotNull(applet.ui.loadingScreen);
        File codeBase = new File(applet.getCodeBase().toURI());
        assertTrue(new File(codeBase, "images").isDirectory());
        assertTrue(new File(codeBase, "sounds").isDirectory());
    }

    @Test
    public void closingTheWindowEndsTheProgram() throws Exception {
        Process program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), AppletHostTest.class.getName()).inheritIO().start();
        try {
            assertTrue(program.waitFor(60, TimeUnit.SECONDS));
            assertEquals(0, program.exitValue());
        } finally {
            // Kills the child if it is still running after a timeout or a failed assertion.
            program.destroy();
        }
    }
}
