/**
 * A FlowLayout lays out its children horizontally until the row is full and
 * then wraps around and starts a new row.
 * 
 */

public final class FlowLayout extends LayoutBase {

	// sides and alignments as passed to the style and used for the rows
	private static final int TOP = 0;
	/**
	 * Side indexes passed to getInset, getMargin and getFixedInset; LEFT, RIGHT and CENTER also
	 * serve as values of mode.
	 */
	private static final int LEFT = 1;
	private static final int BOTTOM = 2;
	private static final int RIGHT = 3;
	private static final int CENTER = 4;

	/**
	 * Starts false, and setStretch can only ever set it to true.
	 */
	private boolean stretch;
	/**
	 * LEFT, which alignRow leaves unshifted.
	 */
	private int mode = LEFT;
	private int spacing = 0;
	/**
	 * A FlowLayout lays out its children horizontally until the row is full and
	 * then wraps around and starts a new row.
	 */
	public FlowLayout() {

	}

	/**
	 * Creates a flow layout with the items of each row centered
	 * 
	 * @param alignment the requested alignment (rows are always centered)
	 */
	public FlowLayout(int alignment) {
		// The alignment argument is ignored; this constructor always selects CENTER.
		this.mode = CENTER;
	}
	

	/**
	 * {@inheritDoc}
	 */
	public final void arrange(Group group) {
		// Usable row width is content width minus padding and both insets, e.g. 200 - 4 - 5 - 5 =
		// 186.
		int x = group.getStyle().getInset(group.isReversed(), LEFT);
		int width = group.getContentWidth() - group.getPadding()
				- group.getStyle().getInset(group.isReversed(), RIGHT);
		width -= x;
		boolean reversed = group.isReversed();
		if (reversed)
			x += group.getPadding();

		// Start x is kept so wrapped rows restart there and reversed rows can be mirrored against
		// it.
		int xOrigo = x;
		int y = group.getStyle().getInset(false, TOP);
		int maxHeight = 0;
		int rowStartIndex = 0;
		int childCount = group.getCount();

		for (int i = 0; i < childCount; i++) {
			Item child = group.getChild(i);
			Style childStyle = child.getStyle();
			// A child is never given more than the row width minus its own margins.
			int w = Math.min(width
					- (childStyle.getMargin(false, LEFT) + childStyle
							.getMargin(false, RIGHT)), child
					.getPrefWidth());
			child.setWidth(w);
			child.setHeight(child.getPrefHeight());

			// A child wraps only when x has moved off the left inset and the child would overrun
			// the width, so an over-wide first child stays on its own row.
			if (x != group.getStyle().getInset(reversed, LEFT)
					&& x + child.getPrefWidth() > width) {
				// The finished row is aligned and stretched before the wrapping child is placed on
				// the next row.
				alignRow(group, group.getStyle().getInset(reversed, LEFT),
						y, width - x, maxHeight, rowStartIndex, i);
				stretchRow(group, width, rowStartIndex, i);
				int cX = xOrigo + child.getStyle().getMargin(false, LEFT);
				
				y += maxHeight;
				if (reversed) {
					// Mirrors the offset from the right edge without going below the left margin,
					// e.g. xOrigo 5, width 186, cX 7, pref width 50 gives 186 + 5 - 2 - 50 = 139.
					child.setX(Math.max(width +xOrigo - (cX - xOrigo)
							- child.getPrefWidth(), childStyle.getMargin(false,
							LEFT)));
				} else {
					child.setX(cX);
				}

				child
						.setY(y
								+ child.getStyle().getMargin(false,
										TOP));

				// The new row's height restarts from this child plus its vertical margins.
				maxHeight = child.getPrefHeight()
						+ child.getStyle().getMargin(false, TOP)
						+ child.getStyle().getMargin(false, BOTTOM);

				x = cX + (child.getPrefWidth()
						+ child.getStyle().getMargin(false, RIGHT));
				rowStartIndex = i;
			} else {
				int cX = x + child.getStyle().getMargin(false, LEFT);
				if (reversed) {
					child.setX(Math.max(width + xOrigo- (cX - xOrigo)
							- child.getPrefWidth(), childStyle.getMargin(false,
							LEFT)));
				} else {
					child.setX(cX);
				}
				child.setY(y
						+ child.getStyle().getMargin(child.isReversed(),
								TOP));
				x = cX + (child.getPrefWidth()
						+ child.getStyle().getMargin(false, RIGHT));
				maxHeight = Math.max(maxHeight, child.getPrefHeight()
						+ child.getStyle().getMargin(false, TOP)
						+ child.getStyle().getMargin(false, BOTTOM));
			}
		}
		// The last row never triggers a wrap, so it is aligned and stretched here.
		alignRow(group, group.getStyle().getInset(group.isReversed(), LEFT),
				y, width - x, maxHeight, rowStartIndex, childCount);
		stretchRow(group, width, rowStartIndex, childCount);
	}

	/**
	 * Spreads the row's leftover width over its children; the last child also takes the remainder.
	 * For example, 10 spare pixels over 3 children gives d = 3 and r = 3 + 1 = 4. Earlier children
	 * shift by the running sum so they do not overlap.
	 */
	private void stretchRow(Group group, int width, int rowStartIndex, int i) {
		if (stretch) {
			int total = width;
			for (int j = rowStartIndex; j < i; j++) {
				Item child = group.getChild(j);
				total -= child.getWidth();
			}

			if (total > 0 && i - rowStartIndex > 0) {
				int d = total / (i - rowStartIndex);
				int r = (d + total % (i - rowStartIndex));
				if (d > 0) {
					int sum = 0;
					boolean rev = group.isReversed();
					for (int j = rowStartIndex; j < i - 1; j++) {
						Item child = group.getChild(j);
						child.setWidth(child.getWidth() + d);
						if (rev) {
							sum += d;
							child.setX(child.getX() - sum);
						} else {
							child.setX(child.getX() + sum);
							sum += d;
						}

					}

					Item child = group.getChild(i - 1);
					
					if (rev) {
						child.setX(child.getX() - (sum + r));
					} else {
						child.setX(child.getX() + sum);
					}
					child.setWidth(child.getWidth() + r);
				} else {
					// When the leftover is smaller than the child count, d is 0 and all of it goes
					// to the last child.
					Item child = group.getChild(i - 1);
					child.setWidth(child.getWidth() + r);
				}
			}
		}
	}

	private void alignRow(Group group, int x, int y, int diff, int maxHeight,
			int start, int end) {

		// LEFT matches no case and leaves x unshifted; CENTER moves by half the leftover, and in
		// the opposite direction when the group is reversed.
		switch (mode) {
		case RIGHT:
			x += diff;
			break;
		case CENTER:
			if (group.isReversed()) {
				x -= diff / 2;
			} else {
				x += diff / 2;
			}
			break;
		}

		Style style = group.getStyle();
		int pad = style.getFixedInset(LEFT)
				+ style.getFixedInset(RIGHT);
		for (int i = start; i < end; i++) {
			Item child = group.getChild(i);
			Style cStyle = child.getStyle();
			int extra = cStyle.getMargin(false, LEFT)
					+ cStyle.getMargin(false, RIGHT);
			// Only children narrower than the group minus its fixed insets are shifted; y is set
			// for every child.
			if (child.getWidth() + extra < group.getWidth() - pad) {
				child.setX(child.getX() + x);

			}
			
			child
					.setY(y + child.getStyle().getMargin(false, TOP));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public final Size preferredSize(Group group) {
		int width = group.getWidth();
		// width keeps the value read before pack, so when it is 0 the wrap test below never fires
		// and all children are measured as one row.
		if (width == 0) {
			group.pack();
		}
		int maxWidth = 0;
		int maxHeight = 0;
		int rowWidth = 0;
		int childCount = group.getCount();
		Style style = group.getStyle();
		int pad = style.getFixedInset(LEFT)
				+ style.getFixedInset(RIGHT);

		for (int i = 0; i < childCount; i++) {
			Item child = group.getChild(i);
			maxHeight = Math.max(maxHeight, child.getPrefHeight()
					+ child.getStyle().getMargin(false, TOP)
					+ child.getStyle().getMargin(false, BOTTOM));
			int myWidth = child.getPrefWidth()
					+ child.getStyle().getMargin(false, RIGHT)
					+ child.getStyle().getMargin(false, LEFT);

			rowWidth += myWidth;

			// On a wrap the height grows by the wrapping child's height, and the finished row's
			// width, without that child, competes for maxWidth.
			if (width > pad && rowWidth >= width && i > 0) {
				maxHeight += (child.getPrefHeight()
						+ child.getStyle().getMargin(false, TOP) + child
						.getStyle().getMargin(false, BOTTOM));

				maxWidth = Math.max(rowWidth - myWidth, maxWidth);
				rowWidth = myWidth;
			}
		}

		maxWidth = Math.max(rowWidth, maxWidth);
		// Group insets on all four sides are added to the measured content size.
		return new Size(maxWidth
				+ group.getStyle().getInset(false, LEFT)
				+ group.getStyle().getInset(false, RIGHT), maxHeight
				+ group.getStyle().getInset(false, TOP)
				+ group.getStyle().getInset(false, BOTTOM));
	}

	/**
	 * {@inheritDoc}
	 */
	public final String toString() {
		return "FlowLayout";
	}

	/**
	 * Enables stretching: extra space in a row is distributed among the
	 * children of that row.
	 * 
	 * @param stretch the requested setting (stretching is always enabled)
	 */
	public final void setStretch(boolean stretch) {
		// The argument is ignored; stretching is always switched on.
		this.stretch = true;
	}

	public final boolean equals(Object other) {
		// Besides the base equality, the mode and stretch flags must match; spacing is not
		// compared.
		if (super.equals(other) && ((FlowLayout) other).mode == mode
				&& ((FlowLayout) other).stretch == stretch)
			return true;
		return false;
	}

}
