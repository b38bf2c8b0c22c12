/*
 * Draws one dialog: a shadowed rounded panel with a blue header strip, header text, a multi-line
 * title, an optional subtitle and an optional pointer image below or to the right. show sizes and
 * places the box, sizing to the title or centring in a 430 by 405 area when given -1, and resets
 * arrow, offsets, subtitle and background, so callers set those after show. paint draws only while
 * visible; hide just clears that flag.
 */
package evvevex;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class MessageBox {

	public boolean visible;
	public int width;
	public int height;
	public String header;
	public String title;
	public String subtitle;
	public Color background;
	/**
	 * Offsets shift only the image drawn in arrow mode 1.
	 */
	public int offsetX;
	public int offsetY;
	public int arrowMode;
	// 0 = no arrow
	// 1 = arrow below the box
	// 2 = arrow at the right side of the box
	public int x;
	public int y;

	private Color defaultBackground;
	private Color shadowColor;
	private GameApplet applet;
	private AssetLoader resources;

	public MessageBox(GameApplet a, AssetLoader loader) {
		this.applet = a;
		this.resources = loader;

		visible = false;
		defaultBackground = new Color(220, 240, 255);
		shadowColor = new Color(200, 200, 220);
	}

	// Width/height = -1: sizes the box to the title text
	// x/y = -1: centers the box
	public void show(int x, int y, int width, int height, String header, String title) {
		if (width != -1) {
			this.width = width;
		} else {
			// Widest title line plus 14 pixels of padding.
			this.width = resources.measureMaxLineWidth(title, resources.fontImages,
					"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz 0123456789~`!@#$%&*()-_=+[{]};:'\",<.>/?\u00a1\u00a2\u00a3\u00a7\u00a9\u00ae\u00bf\u00c0\u00c1\u00c2\u00c3\u00c4\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d1\u00d2\u00d3\u00d4\u00d5\u00d6\u00d8\u00d9\u00da\u00db\u00dc\u00df\u00e0\u00e1\u00e2\u00e3\u00e4\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f8\u00f9\u00fa\u00fb\u00fc\u00ff")
					+ 10 + 4;
		}

		if (height != -1) {
			this.height = height;
		} else {
			// 20 pixels per title line plus 35: three lines give 95.
			this.height = resources.countLines(title) * 20 + 35;
		}

		if (x != -1) {
			this.x = x;
		} else {
			// A 200-wide box gets x = (430 - 200) / 2 = 115.
			this.x = (430 - this.width) / 2;
		}

		if (y != -1) {
			this.y = y;
		} else {
			// A 95-high box gets y = (405 - 95) / 2 = 155.
			this.y = (405 - this.height) / 2;
		}

		visible = true;
		offsetX = 0;
		offsetY = 0;
		this.header = header;
		this.title = title;
		arrowMode = 0;
		subtitle = null;
		background = defaultBackground;
	}

	public void paint(Graphics gc) {
		if (visible) {
			// Shadow
			gc.setColor(shadowColor);
			gc.fillRoundRect(x + 4, y + 4, width, height, 10, 10);

			// Background
			gc.setColor(background);
			gc.fillRoundRect(x, y, width, height, 10, 10);

			gc.setColor(Color.blue);
			// The rect from y + 6 squares off the strip's lower corners, leaving only the top
			// rounded.
			gc.fillRoundRect(x, y, width, 12, 10, 10);
			gc.fillRect(x, y + 6, width, 6);

			// Outline
			gc.setColor(Color.black);
			gc.drawRoundRect(x, y, width, height, 10, 10);

			if (header != null) {
				resources.drawString(
						header,
						x + 5,
						y + 4,
						gc,
						resources.headerFontImages,
						"ABCDEFGHIJKLMNOPQRSTUVWXYZ .,0123456789!?\u00a1\u00bf\u00c0\u00c1\u00c2\u00c3\u00c4\u00c5\u00df\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d6\u00d8\u00d9\u00da\u00db\u00dc\u00dd");
			}

			if (title != null) {
				resources.drawMultiline(title, x + 8, y + 25, gc, resources.fontImages,
						"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz 0123456789~`!@#$%&*()-_=+[{]};:'\",<.>/?\u00a1\u00a2\u00a3\u00a7\u00a9\u00ae\u00bf\u00c0\u00c1\u00c2\u00c3\u00c4\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d1\u00d2\u00d3\u00d4\u00d5\u00d6\u00d8\u00d9\u00da\u00db\u00dc\u00df\u00e0\u00e1\u00e2\u00e3\u00e4\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f8\u00f9\u00fa\u00fb\u00fc\u00ff");
			}

			if (subtitle != null) {
				// The subtitle forms a second column 185 pixels right of the box's left edge.
				resources.drawMultiline(subtitle, x + 185, y + 25, gc, resources.fontImages,
						"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz 0123456789~`!@#$%&*()-_=+[{]};:'\",<.>/?\u00a1\u00a2\u00a3\u00a7\u00a9\u00ae\u00bf\u00c0\u00c1\u00c2\u00c3\u00c4\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d1\u00d2\u00d3\u00d4\u00d5\u00d6\u00d8\u00d9\u00da\u00db\u00dc\u00df\u00e0\u00e1\u00e2\u00e3\u00e4\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f8\u00f9\u00fa\u00fb\u00fc\u00ff");
			}

			if (arrowMode == 1) {
				// Drawn at the bottom edge below the box centre, moved by offsetX and offsetY.
				gc.drawImage(resources.allImages[39],
						offsetX + x + width / 2 - resources.allImages[39].getHeight(null) / 2,
						offsetY + y + height, null);
			} else if (arrowMode == 2) {
				// Drawn against the right edge, vertically centred on the box.
				gc.drawImage(resources.allImages[36], x + width, y + height / 2 - resources.allImages[36].getHeight(null) / 2, null);
			}
		}
	}

	public void hide() {
		visible = false;
	}
}
