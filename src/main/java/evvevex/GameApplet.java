/*
 * Applet whose init builds the UI and loads the text strings, and whose start passes control to
 * the UI.
 */
package evvevex;

import java.applet.Applet;

public class GameApplet extends Applet {

  public TextStrings strings;
  public AppletUi ui;

  public void init() {
    ui = new AppletUi(this);
    strings = new TextStrings();
    strings.loadStrings();
  }

  public void start() {
    ui.start();
  }

}
