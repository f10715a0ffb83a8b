/*
 * Keeps its children in the order they were added and lets its layout set their bounds. arrange
 * runs the layout on this group, then on each child group in turn, so nested groups are laid out
 * top down. paint draws the group's own fill, then each child at its offset from the group. Focus
 * collection walks the children in the same order.
 */
import java.util.Vector;

/**
 * An item that holds items and has its layout place them.
 */
public class Group extends Item {

	private final Vector items = new Vector();
	private LayoutBase layout;

	public Group(LayoutBase layout) {
		this.layout = layout;
	}

	public void setLayout(LayoutBase layout) {
		this.layout = layout;
	}

	public void addItem(Item item) {
		items.addElement(item);
		item.parent = this;
	}

	public int getCount() {
		return items.size();
	}

	public Item getChild(int index) {
		return (Item) items.elementAt(index);
	}

	public void setReversed(boolean reversed) {
		this.reversed = reversed;
	}

	public int getContentWidth() {
		return getWidth();
	}

	public int getPadding() {
		return 0;
	}

	public void pack() {
		// Takes the parent's content width before arranging, so the layout sees the width it has
		// to fill.
		if (parent != null)
			setWidth(parent.getContentWidth());
		arrange();
	}

	public int getPrefWidth() {
		return layout.preferredSize(this).getWidth();
	}

	public int getPrefHeight() {
		return layout.preferredSize(this).getHeight();
	}

	void arrange() {
		layout.arrange(this);
		for (int i = 0; i < getCount(); i++)
			if (getChild(i) instanceof Group)
				((Group) getChild(i)).arrange();
	}

	void collect(Vector focusables) {
		for (int i = 0; i < getCount(); i++)
			getChild(i).collect(focusables);
	}

	void paint(Raster r, int x, int y) {
		super.paint(r, x, y);
		for (int i = 0; i < getCount(); i++) {
			Item child = getChild(i);
			child.paint(r, x + child.getX(), y + child.getY());
		}
	}
}
