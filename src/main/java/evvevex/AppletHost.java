package evvevex;

import java.applet.Applet;

public class AppletHost extends AppletHostBase {
    public AppletHost(Applet applet) {
        setApplet(applet);
    }

    public void startGame() {
    }

}
