package evvevex;

import java.applet.Applet;

public class GameApplet extends Applet {

  public TextStrings session;
  public AppletUi ui;

  public void init() {
    ui = new AppletUi(this);
    session = new TextStrings();
    session.loadStrings();
  }

  public void start() {
    ui.start();
  }

}
