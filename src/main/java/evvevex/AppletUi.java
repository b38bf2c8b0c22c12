/*
 * Puts one canvas in the centre of the applet and, on its own thread, builds the asset loader and
 * loading screen, then updates and repaints that screen about every 20 ms until the thread is
 * interrupted. Painting goes through a 430 by 405 offscreen image made on first paint, and does
 * nothing until run has made the loading screen.
 */
package evvevex;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

// The applet's drawing surface: runs and paints the loading screen
public class AppletUi extends Canvas implements Runnable {
	public GameApplet applet;
	public AssetLoader resources;
	public LoadingScreen loadingScreen;

	private Image offscreen;

	public AppletUi(GameApplet a) {
		applet = a;
		applet.setLayout(new BorderLayout());
		applet.add(this, BorderLayout.CENTER);
	}

	public void start() {
		new Thread(this).start();
	}

	public void run() {
		resources = new AssetLoader(applet);
		loadingScreen = new LoadingScreen(applet, new MessageBox(applet, resources), resources);

		while (true) {
			loadingScreen.update();
			repaint();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/**
	 * Skips the default clear before paint, since paint draws the whole offscreen image over the
	 * canvas.
	 */
	public void update(Graphics gc) {
		paint(gc);
	}

	public void paint(Graphics gc) {
		if (loadingScreen == null) {
			return;
		}
		if (offscreen == null) {
			offscreen = createImage(430, 405);
		}
		Graphics offscreenGC = offscreen.getGraphics();
		loadingScreen.paint(offscreenGC);
		offscreenGC.dispose();
		gc.drawImage(offscreen, 0, 0, this);
	}
}
