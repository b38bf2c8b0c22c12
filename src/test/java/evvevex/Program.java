package evvevex;

import static org.junit.Assert.assertTrue;

// The program as AppletHost starts it, once for all tests, waited for until the loader that its AppletUi made has loaded
class Program {
    private static AppletHost host;
    private static long deadline;

    /**
     * Synchronized so tests share one host and one load.
     */
    static synchronized GameApplet applet() throws InterruptedException {
        if (host == null) {
            host = new AppletHost(new GameApplet());
            host.startGame();
            // One 60-second deadline, shared by every later call.
            deadline = System.currentTimeMillis() + 60000;
        }
        GameApplet applet = (GameApplet) host.applet;
        // resources stays null until the UI thread creates the loader. Polls every 20 ms.
        while (applet.ui.resources == null || !applet.ui.resources.loaded) {
            assertTrue("the loader has not loaded", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
        return applet;
    }
}
