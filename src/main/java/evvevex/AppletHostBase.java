/*
 * Lets an Applet run without a browser by acting as both its AppletStub and its AppletContext:
 * setApplet hands this object to the applet as its stub, and getAppletContext returns the same
 * object. The code base and the document base are both the location this class was loaded from.
 * Images load through the AWT toolkit and audio clips through Applet's static loader. Parameters,
 * other applets and streams answer null, and documents and status messages do nothing.
 */
package evvevex;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

// Hosts an applet outside a browser: its stub and its context
public class AppletHostBase implements AppletStub, AppletContext {
    public Applet applet;

    public void setApplet(Applet applet) {
        this.applet = applet;
        // From here the applet's own getCodeBase, getParameter and getAppletContext calls go
        // through this object.
        applet.setStub(this);
    }

    //
    // AppletStub
    //
    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return getCodeBase();
    }

    // the folder that the classes load from
    public URL getCodeBase() {
        return AppletHostBase.class.getProtectionDomain().getCodeSource().getLocation();
    }

    public String getParameter(String name) {
        return null;
    }

    public AppletContext getAppletContext() {
        return this;
    }

    public void appletResize(int width, int height) {
    }

    //
    // AppletContext
    //
    public AudioClip getAudioClip(URL url) {
        return Applet.newAudioClip(url);
    }

    public Image getImage(URL url) {
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    public Applet getApplet(String name) {
        return null;
    }

    public Enumeration getApplets() {
        return null;
    }

    public void showDocument(URL url) {
    }

    public void showDocument(URL url, String target) {
    }

    public void showStatus(String status) {
    }

    public void setStream(String key, InputStream stream) {
    }

    public InputStream getStream(String key) {
        return null;
    }

    public Iterator getStreamKeys() {
        return null;
    }
}
