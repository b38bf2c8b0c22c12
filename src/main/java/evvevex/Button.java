/*
 * Holds one on-screen button: an id, its rectangle, an optional label, up to five state images,
 * and flags for hover, press, redraw and toggling.
 */
package evvevex;

import java.awt.Image;

public class Button {
	public int id;
	public int x;
	public int y;
	public int width;
	public int height;
	public String label;

	public Image idleImage;
	public Image hoverImage;
	public Image pressedImage;
	public Image toggledImage;
	public Image toggledHoverImage;

	// fade-in of the label, 0 to 1
	public float alpha = 0f;
	public boolean hover = false;
	public boolean pressed = false;
	public boolean dirty = true;
	public boolean toggle = false;
	public boolean toggledOn = false;

	/**
	 * Image buttons have no label, and the hover image doubles as the pressed image.
	 */
	public Button(int id, int x, int y, int width, int height, Image idle, Image hover) {
		this(id, x, y, width, height, (String) null);
		idleImage = idle;
		hoverImage = hover;
		pressedImage = hover;
	}

	public Button(int id, int x, int y, int width, int height, String label) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.label = label;
	}

	/**
	 * The left and top edges count as inside and the right and bottom edges do not, so a 50 wide
	 * button at x 10 covers x 10 to 59.
	 */
	public boolean inside(int x, int y) {
		return x >= this.x && x < this.x + width && y >= this.y && y < this.y + height;
	}

	/**
	 * Flushes each image that is set, then drops all five references.
	 */
	public void release() {
		Image[] images = { idleImage, hoverImage, pressedImage, toggledImage, toggledHoverImage };
		for (int i = 0; i < images.length; i++) {
			if (images[i] != null) {
				images[i].flush();
			}
		}
		idleImage = hoverImage = pressedImage = toggledImage = toggledHoverImage = null;
	}
}
