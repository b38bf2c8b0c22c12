/*
 * Animates a logo on black, frame by frame: it slides up from the bottom to centre, holds, slides
 * off the top, then sets finished. update counts frames through the stage lengths and moves the
 * logo position; paint fills black and draws the logo there until finished.
 */
package evvevex;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;

public class SplashScreen {
	public GameApplet applet;

	public Image logo;
	public Point logoPosition;

	public AssetLoader resources;
	public MediaTracker tracker;

	private int lastFrame;
	private int elapsedFrames;

	private int[] stageLengths;
	private int stage = 0;
	private int stageEnd;
	private int stageStart;

	public boolean finished = false;

	public SplashScreen(GameApplet a, AssetLoader loader, MediaTracker tracker) {
		// Frames per stage: slide in, hold, slide out; stage 3 ends on its first update.
		stageLengths = new int[] { 45, 120, 45, 10000, 0 };

		logoPosition = new Point(0, 0);

		this.applet = a;
		this.resources = loader;
		this.tracker = tracker;

		try {
			logo = applet.getImage(applet.getCodeBase(), resources.imageBaseUrl + "splashlogo.gif");

			tracker.addImage(logo, 100);

			tracker.waitForID(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
			return;
		}

		stage = 0;
		lastFrame = 0;
		elapsedFrames = 0;
		stageStart = 0;
		stageEnd = stageStart + stageLengths[stage];
	}

	public void release() {
		if (logo != null) {
			logo.flush();
			logo = null;
		}
	}

	public void paint(Graphics gc) {
		gc.setColor(new Color(0, 0, 0));
		gc.fillRect(0, 0, 430, 405);

		if (finished) {
			return;
		}

		switch (stage)
		{
			case 0:
			case 1:
			case 2:
			case 3:
				gc.drawImage(logo, logoPosition.x, logoPosition.y, null);
				break;
		}
	}

	public void update() {
		if (finished) {
			return;
		}

		double percent;
		int x;
		int y;
		int height;

		elapsedFrames++;
		// Update stages
		if (elapsedFrames >= stageEnd) {
			stage++;
			stageStart = elapsedFrames;
			stageEnd = stageStart + stageLengths[stage];
		} else {
			percent = (double) (elapsedFrames - stageStart) / stageLengths[stage];

			x = (applet.size().width - logo.getWidth(null)) / 2;
			y = (applet.size().height - logo.getHeight(null)) / 2;
			// Distance from the bottom edge to the centred spot: stage 0 ends at y, and stage 2
			// ends at y - height, which equals minus the logo height, just above the screen.
			height = (applet.size().height + logo.getHeight(null)) / 2;

			switch (stage)
			{
				case 0:
					// Slide up
					logoPosition.move(x, (int) (applet.size().height - height * percent));

					break;
				case 1:
					// Stay put
					logoPosition.move(x, y);

					break;
				case 2:
					// Slide on upwards
					logoPosition.move(x, (int) (y - height * percent));

					break;
				case 3:
					// Continue off screen
					logoPosition.move(x, -logo.getHeight(null));

					finished = true;
					break;
			}
		}
	}
}
