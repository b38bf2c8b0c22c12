/*
 * Runs the game outside a browser: main wraps a new GameApplet in a host, which places it in a
 * frame and drives its init and start calls. Closing the window ends the whole JVM.
 */
package evvevex;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AppletHost extends AppletHostBase {
    public AppletHost(Applet applet) {
        setApplet(applet);
    }

    public void startGame() {
        Frame frame = new Frame();
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        // This is set before pack so that the frame sizes itself around a 430 by 405 content area.
        applet.setPreferredSize(new Dimension(430, 405));
        frame.add(applet);
        applet.init();
        frame.pack();
        frame.setVisible(true);
        applet.start();
    }

    public static void main(String[] args) {
        new AppletHost(new GameApplet()).startGame();
    }

}
