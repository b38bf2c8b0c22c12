/*
 * Draws a bar whose filled part follows a target fraction: rises jump straight to the target,
 * while falls shrink smoothly over time.
 */
package evvevex;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

public class ProgressBar {
	public int x;
	public int y;
	public int width;
	public int height;

	public boolean active = false;
	private float baseValue;
	private Color fillColor;

	private long lastTime;

	private float displayedValue = 0f;

	/*
	* 0 to 1
	*/
	public float targetValue;

	public ProgressBar() {
		baseValue = 0f;
		lastTime = System.currentTimeMillis();

		fillColor = new Color(32, 200, 255);
	}

	public void addProgress(float amount) {
		targetValue += amount;
	}

	public void drawClipped(Graphics gc, Image image, ImageObserver iobs) {
		Graphics gcClip = gc.create();
		// The clip limits the image to the filled width.
		gcClip.clipRect(x, y, currentWidth(), height);
		gcClip.drawImage(image, x, y, null);
		gcClip.dispose();
	}

	public void paint(Graphics gc) {
		int w = currentWidth();
		gc.setColor(fillColor);
		gc.fillRoundRect(x, y, width, height, 10, 10);
		gc.setColor(Color.blue);
		gc.fillRoundRect(x, y, w, height, 10, 10);
	}

	/**
	 * Each call advances lastTime, so using it from both paint and drawClipped in one frame moves
	 * the animation twice; at 0.0005 per ms a drop from 1.0 to 0.5 takes 1000 ms.
	 */
	private int currentWidth() {
		long time = System.currentTimeMillis();
		float speed = 0.0005f;

		if (targetValue >= displayedValue) {
			displayedValue = targetValue;
		} else {
			displayedValue -= speed * (time - lastTime);
			if (displayedValue < targetValue) {
				displayedValue = targetValue;
			}
		}

		lastTime = time;

		// Clamped so values above 1 never overdraw; 0.25 of a 330-wide bar gives 82.
		return Math.min(width, (int) (width * displayedValue));
	}

	public void setTarget(float value) {
		targetValue = value;
	}
}
