/*
 * Holds an item's bounds, which a layout sets, and derives its preferred size from the content
 * size plus the style's insets, taking the reversed sides for the width. paint fills the bounds
 * with the highlight when focused, otherwise with the style colour unless that is negative. It
 * then hands paintContent the origin moved in by the left and top insets. A repaint climbs the
 * parent chain, so an item outside any group repaints nothing.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * The base of every widget: its bounds relative to the parent group, its style, and whether it
 * is enabled, focusable and reversed. A disabled item is drawn dimmed, a focused one highlighted.
 */
public abstract class Item {

	static final Font FONT = Font.getDefaultFont();

	private final Style style;
	private int x, y, width, height;
	/**
	 * enabled starts true; collect skips an item that is disabled or not focusable.
	 */
	boolean reversed, focusable, focused, enabled = true;
	Group parent;

	Item() {
		this(0, 0);
	}

	Item(int inset, int margin) {
		style = new Style(inset, margin);
		style.setListener(this);
	}

	public Style getStyle() {
		return style;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getPrefWidth() {
		return getContentSize().getWidth() + style.getInset(reversed, 1)
				+ style.getInset(reversed, 3);
	}

	public int getPrefHeight() {
		return getContentSize().getHeight() + style.getInset(false, 0)
				+ style.getInset(false, 2);
	}

	public boolean isReversed() {
		return reversed;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		repaint();
	}

	public void setFocusable(boolean focusable) {
		this.focusable = focusable;
	}

	Size getContentSize() {
		return new Size(0, 0);
	}

	void collect(Vector focusables) {
		if (focusable && enabled)
			focusables.addElement(this);
	}

	void fire() {
	}

	void repaint() {
		if (parent != null)
			parent.repaint();
	}

	int ink() {
		return enabled ? 0x000000 : 0x999999;
	}

	void paint(Raster r, int x, int y) {
		int color = focused ? 0x3366cc : style.color;
		// The style colour starts at -1, which means no fill.
		if (color >= 0) {
			r.g.setColor(color);
			r.g.fillRect(x, y, width, height);
		}
		paintContent(r, x + style.getInset(reversed, 1), y + style.getInset(false, 0));
	}

	void paintContent(Raster r, int x, int y) {
	}
}
