/*
 * Drives start-up: a splash animation, then a white screen with a message box and a progress bar
 * following the asset loader, then a pause and a picture from the loader. The constructor blocks
 * until two font images load, cuts them into glyph arrays on the loader and opens the loading
 * message. update advances a state counter once per frame and paint draws what that state shows.
 */
package evvevex;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

public class LoadingScreen {
	public GameApplet applet;

	private int state;
	private int frameCounter;
	private int frameDelay = 0;

	public SplashScreen splash;
	public MessageBox dialog;
	public AssetLoader resources;
	public ProgressBar progressBar;

	public LoadingScreen(GameApplet a, MessageBox dialog, AssetLoader loader) {
		this.applet = a;
		this.dialog = dialog;
		this.resources = loader;

		// The same tracker goes to the splash screen, which waits on its own image id.
		MediaTracker tracker = new MediaTracker(a);
		splash = new SplashScreen(applet, resources, tracker);

		Image headerFontImage;
		Image logoFontImage;
		try {
			headerFontImage = a.getImage(a.getCodeBase(), resources.imageBaseUrl + "headerfont.gif");
			logoFontImage = a.getImage(a.getCodeBase(), resources.imageBaseUrl + "logofont.gif");

			tracker.addImage(headerFontImage, 0);
			tracker.addImage(logoFontImage, 0);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		try {
			tracker.waitForID(-1);
			tracker.waitForID(0);
		} catch (InterruptedException e) {
			e.printStackTrace();
			return;
		}

		resources.headerFontImages = resources.splitLetters(headerFontImage,
				"ABCDEFGHIJKLMNOPQRSTUVWXYZ .,0123456789!?\u00a1\u00bf\u00c0\u00c1\u00c2\u00c3\u00c4\u00c5\u00df\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d6\u00d8\u00d9\u00da\u00db\u00dc\u00dd");
		// The source sheets are flushed once split; only the glyph arrays on the loader are kept.
		headerFontImage.flush();
		headerFontImage = null;

		resources.logoFontImages = resources.splitLetters(logoFontImage,
				"A BCDEFGHIJKLMNOPQRSTUVWXYZ0123456789!?\u00a1\u00bf\u00c0\u00c1\u00c4\u00c2\u00c3\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d6\u00d8\u00d9\u00da\u00db\u00dc\u00dd");
		logoFontImage.flush();
		logoFontImage = null;

		dialog.show(-1, 340, 400, 50, TextStrings.loadingMessage, null);

		progressBar = new ProgressBar();
		progressBar.x = 50;
		progressBar.y = 366;
		progressBar.width = 330;
		progressBar.height = 10;

		// States: -1 splash, 0 waiting for the loader, 1 counting 100 frames, 2 and above also
		// drawing the first loaded image.
		state = -1;
		frameCounter = 0;
	}

	public void paint(Graphics gc) {
		if (state < 0) {
			splash.paint(gc);
		} else {
			gc.setColor(new Color(255, 255, 255));
			gc.fillRect(0, 0, 430, 405);
			dialog.paint(gc);
			if (progressBar != null) {
				progressBar.setTarget(resources.getProgress());
				progressBar.paint(gc);
			}
			if (state >= 2) {
				// Centred in the 430-wide area, then moved 6 pixels right.
				gc.drawImage(resources.allImages[0], (430 - resources.allImages[0].getWidth(null)) / 2 + 6, 52, null);
			}
		}
	}

	public void dismiss(ButtonManager bm) {
		// With the bar null, paint stops drawing it.
		progressBar = null;
		dialog.hide();
	}

	public void update() {
		switch (state)
		{
			case -1:
				if (splash.finished) {
					splash.release();
					state++;
				} else {
					splash.update();
				}
				break;
			case 0:
				if (resources.loaded) {
					state++;
				}
				break;
			case 1:
				// Wait 100 frames before going on
				frameCounter++;
				if (frameCounter == 100) {
					state++;
				}
				break;
		}
	}
}
