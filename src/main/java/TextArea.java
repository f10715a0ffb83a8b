/*
 * Splits the text into lines on every layout and paint, measuring with the shared font against the
 * item's width less its left and right insets, so the line count follows the width the layout gave
 * it. The content size is the widest line by the line count times the font height. FIRE on an
 * editable area opens a TextBox, and its OK command stores the text and shows the root screen
 * again, which lays everything out afresh.
 */
import java.util.Vector;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Text over lines: a '\n' always breaks a line and, with word wrap, a space where the line is
 * full. Editable text is edited in the host's TextBox on FIRE.
 */
public class TextArea extends Item {

	private String text;
	private boolean editable = true;
	private boolean wordWrap;

	public TextArea(String text) {
		super(2, 0);
		this.text = text;
		focusable = true;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void setWordWrap(boolean wordWrap) {
		this.wordWrap = wordWrap;
	}

	Vector lines() {
		int width = getWidth() - getStyle().getInset(false, 1) - getStyle().getInset(false, 3);
		Vector lines = new Vector();
		int start = 0;
		// Using <= means a text that ends in '\n', or is empty, still yields a last, empty line.
		while (start <= text.length()) {
			int end = text.indexOf('\n', start);
			if (end < 0)
				end = text.length();
			String line = text.substring(start, end);
			while (wordWrap && FONT.stringWidth(line) > width) {
				int cut = line.lastIndexOf(' ');
				while (cut > 0 && FONT.stringWidth(line.substring(0, cut)) > width)
					cut = line.lastIndexOf(' ', cut - 1);
				// A first word wider than the line has no space to cut at, so the rest stays on
				// one overlong line.
				if (cut <= 0)
					break;
				lines.addElement(line.substring(0, cut));
				line = line.substring(cut + 1);
			}
			lines.addElement(line);
			start = end + 1;
		}
		return lines;
	}

	Size getContentSize() {
		Vector lines = lines();
		int width = 0;
		for (int i = 0; i < lines.size(); i++)
			width = Math.max(width, FONT.stringWidth((String) lines.elementAt(i)));
		return new Size(width, lines.size() * FONT.getHeight());
	}

	void paintContent(Raster r, int x, int y) {
		Vector lines = lines();
		r.g.setColor(ink());
		for (int i = 0; i < lines.size(); i++)
			r.g.drawString((String) lines.elementAt(i), x, y + i * FONT.getHeight(),
					Graphics.TOP | Graphics.LEFT);
	}

	void fire() {
		if (!editable)
			return;
		final TextBox box = new TextBox(null, text, text.length() + 1000, TextField.ANY);
		box.addCommand(new Command("OK"));
		box.setCommandListener(new CommandListener() {
			public void commandAction(javax.microedition.lcdui.Command command, Displayable d) {
				text = box.getString();
				Item screen = TextArea.this;
				while (screen.parent != null)
					screen = screen.parent;
				((Screen) screen).show();
			}
		});
		Display.getDisplay(ResourceCache.midlet).setCurrent(box);
	}
}
