/**
 * The app's layouts: 2 stacks the children one under another, each as wide as the group's
 * content; 1 lays them in rows that wrap, through a FlowLayout.
 */
public class Layout extends LayoutBase {

	/**
	 * These are Style's side indices; in a reversed group Style swaps LEFT and RIGHT.
	 */
	private static final int TOP = 0;
	private static final int LEFT = 1;
	private static final int BOTTOM = 2;
	private static final int RIGHT = 3;

	private final int type;
	private final FlowLayout flow = new FlowLayout();

	public Layout(int type) {
		this.type = type;
	}

	public void arrange(Group group) {
		if (type == 1) {
			flow.arrange(group);
			return;
		}
		Style style = group.getStyle();
		boolean reversed = group.isReversed();
		// A reversed group leaves the padding (a scrollable Screen's scrollbar width) free on the
		// left instead of the right; width always loses it, so children never reach under it.
		int x = style.getInset(reversed, LEFT) + (reversed ? group.getPadding() : 0);
		int width = group.getContentWidth() - group.getPadding()
				- style.getInset(reversed, LEFT) - style.getInset(reversed, RIGHT);
		int y = style.getInset(false, TOP);
		for (int i = 0; i < group.getCount(); i++) {
			Item child = group.getChild(i);
			Style childStyle = child.getStyle();
			child.setX(x + childStyle.getMargin(reversed, LEFT));
			child.setWidth(width - childStyle.getMargin(reversed, LEFT)
					- childStyle.getMargin(reversed, RIGHT));
			// Neighbouring margins add up instead of collapsing: a bottom margin of 1 above a top
			// margin of 1 leaves a 2-pixel gap.
			y += childStyle.getMargin(false, TOP);
			child.setY(y);
			child.setHeight(child.getPrefHeight());
			y += child.getHeight() + childStyle.getMargin(false, BOTTOM);
		}
	}

	public Size preferredSize(Group group) {
		if (type == 1)
			return flow.preferredSize(group);
		Style style = group.getStyle();
		int width = 0;
		int height = style.getInset(false, TOP) + style.getInset(false, BOTTOM);
		for (int i = 0; i < group.getCount(); i++) {
			Item child = group.getChild(i);
			Style childStyle = child.getStyle();
			// This is the widest child plus its own margins; unreversed sides are fine because the
			// sum of left and right does not depend on which is which.
			width = Math.max(width, child.getPrefWidth() + childStyle.getMargin(false, LEFT)
					+ childStyle.getMargin(false, RIGHT));
			height += child.getPrefHeight() + childStyle.getMargin(false, TOP)
					+ childStyle.getMargin(false, BOTTOM);
		}
		return new Size(width + style.getInset(false, LEFT) + style.getInset(false, RIGHT),
				height);
	}
}
