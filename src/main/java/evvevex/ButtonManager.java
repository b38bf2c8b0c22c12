/*
 * Keeps a list of on-screen buttons and turns mouse coordinates into hover and pressed flags on
 * the first button whose inside test matches. press, release and click only set flags and mark a
 * button dirty; paint later picks one of five draw modes from those flags. Image buttons draw one
 * of their stored images, while label buttons are drawn as a shadowed rounded box with bitmap-font
 * text from the asset loader. A click counts only when the button under the pointer was already
 * set pressed by an earlier press call.
 */
package evvevex;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

public class ButtonManager {

	private GameApplet applet;
	private Vector buttons;
	private AssetLoader resources;
	/**
	 * Label-button fills: hover for modes 0 and 2, selected for modes 1 and 3, idle for mode 4.
	 */
	private Color selectedColor;
	private Color hoverColor;
	private Color idleColor;

	public ButtonManager(GameApplet a, AssetLoader loader) {
		applet = a;
		resources = loader;

		buttons = new Vector();

		idleColor = new Color(129, 218, 255);
		hoverColor = new Color(192, 239, 255);
		selectedColor = new Color(255, 255, 255);
	}

	/**
	 * Returns the first match in insertion order, so among overlapping buttons the earliest added
	 * wins; null when no button contains the point.
	 */
	private Button buttonAt(int x, int y) {
		Enumeration buts = buttons.elements();
		Button button;

		while (buts.hasMoreElements()) {
			button = (Button) buts.nextElement();
			if (button.inside(x, y)) {
				return button;
			}
		}

		return null;
	}

	/**
	 * Hover is always cleared, and pressed only when the argument is true; each changed button is
	 * marked dirty so paint redraws it.
	 */
	private void clearStates(boolean pressed) {
		Enumeration buts = buttons.elements();
		Button button;

		while (buts.hasMoreElements()) {
			button = (Button) buts.nextElement();
			if (button.hover) {
				button.hover = false;
				button.dirty = true;
			}
			if (pressed && button.pressed) {
				button.pressed = false;
				button.dirty = true;
			}
		}
	}

	/**
	 * Modes: 0 hover, 1 pressed, 2 toggled with hover, 3 toggled, 4 idle; an image button with no
	 * image for its mode draws nothing.
	 */
	private void drawButton(Graphics gc, Button button, int mode) {
		Image image = null;

		if (button.label == null) {
			switch (mode) {
				case 0:
					image = button.hoverImage;
						break;
				case 1:
					image = button.pressedImage;
						break;
				case 2:
					image = button.toggledHoverImage;
						break;
				case 3:
					image = button.toggledImage;
						break;
				case 4:
					image = button.idleImage;
						break;
				default:
					image = null;
			}
			if (image != null) {
				gc.drawImage(image, button.x, button.y, applet);
			}
		} else {
			int x = button.x;
			int y = button.y;
			int width = button.width;
			int height = button.height;

			// Shadow
			gc.setColor(Color.lightGray);
			gc.fillRoundRect(x + 3, y + 3, width, height, 10, 10);

			// Background
			switch (mode) {
				case 0:
				case 2:
					gc.setColor(hoverColor);
					break;
				case 1:
				case 3:
					gc.setColor(selectedColor);
					break;
				case 4:
					gc.setColor(idleColor);
					break;
			}
			gc.fillRoundRect(x, y, width, height, 10, 10);

			// Outline
			gc.setColor(Color.black);
			gc.drawRoundRect(x, y, width, height, 10, 10);

			// Centres the label: a 100-wide button with text measured at 60 puts the text at x +
			// 20, one pixel below the top edge.
			resources.drawString(
					button.label,
					x + (width - resources.measureString(
							button.label,
							resources.fontImages,
							"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz 0123456789~`!@#$%&*()-_=+[{]};:'\",<.>/?\u00a1\u00a2\u00a3\u00a7\u00a9\u00ae\u00bf\u00c0\u00c1\u00c2\u00c3\u00c4\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d1\u00d2\u00d3\u00d4\u00d5\u00d6\u00d8\u00d9\u00da\u00db\u00dc\u00df\u00e0\u00e1\u00e2\u00e3\u00e4\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f8\u00f9\u00fa\u00fb\u00fc\u00ff")) / 2,
					y + 5 - 4,
					gc,
					resources.fontImages,
					"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz 0123456789~`!@#$%&*()-_=+[{]};:'\",<.>/?\u00a1\u00a2\u00a3\u00a7\u00a9\u00ae\u00bf\u00c0\u00c1\u00c2\u00c3\u00c4\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d1\u00d2\u00d3\u00d4\u00d5\u00d6\u00d8\u00d9\u00da\u00db\u00dc\u00df\u00e0\u00e1\u00e2\u00e3\u00e4\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f8\u00f9\u00fa\u00fb\u00fc\u00ff");

			// Alpha climbs by 0.1 per label draw and is held at 1 once it gets there.
			if (button.alpha < 1) {
				button.alpha += 0.1F;
			} else {
				button.alpha = 1;
			}
		}
	}

	public void paint(Graphics gc, long time) {
		Enumeration buts = buttons.elements();
		Button button;

		// Draw buttons
		while (buts.hasMoreElements()) {
			button = (Button) buts.nextElement();

			// Only dirty buttons are drawn; toggle buttons choose by hover and toggledOn, other
			// buttons by pressed first, then hover.
			if (button.dirty) {
				if (button.toggle) {
					if (button.hover) {
						// Mouse over
						if (button.toggledOn) {
							drawButton(gc, button, 2);
						} else {
							drawButton(gc, button, 0);
						}
					} else {
						if (button.toggledOn) {
							drawButton(gc, button, 3);
						} else {
							drawButton(gc, button, 4);
						}
					}
				} else {
					if (button.pressed) {
						// Mouse down
						drawButton(gc, button, 1);
					} else if (button.hover) {
						// Mouse over
						drawButton(gc, button, 0);
					} else {
						// Both false
						drawButton(gc, button, 4);
					}
				}
			}
		}
	}

	/**
	 * Scans the whole list, so if several buttons share the id, the last one found is removed and
	 * released.
	 */
	public void removeButton(int id) {
		Button rButton = null;
		Enumeration buts = buttons.elements();
		Button button;
		while (buts.hasMoreElements()) {
			button = (Button) buts.nextElement();
			if (button.id == id) {
				rButton = button;
			}
		}

		if (rButton != null) {
			buttons.removeElement(rButton);
			rButton.release();
		}
	}

	public void press(int x, int y) {
		Button but = buttonAt(x, y);
		if (but != null) {
			but.hover = true;
			but.pressed = true;
			but.dirty = true;
		}
	}

	public void release(int x, int y) {
		// Passing false keeps the pressed flag, so a following click can still see which button
		// was pressed.
		clearStates(false);

		Button but = buttonAt(x, y);
		if (but != null) {
			but.hover = true;
			but.dirty = true;
		}
	}

	public Button click(int x, int y) {
		boolean downed = false;
		Button but = buttonAt(x, y);
		if (but != null) {
			// Read before clearStates wipes every pressed flag, since the click test depends on
			// it.
			downed = but.pressed;
		}

		clearStates(true);

		// Only a button that was pressed and released over itself counts as clicked
		if (but != null && downed) {
			but.hover = true;
			but.pressed = false;
			but.dirty = true;
			return but;
		} else {
			return null;
		}
	}

	/**
	 * New buttons go to the end of the list, so they lose hit tests to older buttons they overlap.
	 */
	public Button addButton(int id, int x, int y, int width, int height,
			Image idle, Image hover) {
		Button b = new Button(id, x, y, width, height, idle, hover);
		buttons.addElement(b);

		return b;
	}

	public Button addButton(int id, int x, int y, int width, int height,
			String label) {
		Button b = new Button(id, x, y, width, height, label);
		buttons.addElement(b);

		return b;
	}
}
