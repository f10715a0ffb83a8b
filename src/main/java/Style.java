/**
 * How an item looks: its background colour and its inner (inset) and outer (margin) spacing on
 * each side, TOP 0, LEFT 1, BOTTOM 2, RIGHT 3. LEFT and RIGHT swap places when reversed.
 */
public class Style {

	/**
	 * -1 means no background, since Item.paint skips negative colours.
	 */
	int color = -1;
	private final int[] insets = new int[4];
	private final int[] margins = new int[4];
	private Item listener;

	Style(int inset, int margin) {
		for (int i = 0; i < 4; i++) {
			insets[i] = inset;
			margins[i] = margin;
		}
	}

	public void setColor(int color) {
		this.color = color;
		if (listener != null)
			listener.repaint();
	}

	public void setListener(Item listener) {
		this.listener = listener;
	}

	public int getInset(boolean reversed, int side) {
		return insets[side(reversed, side)];
	}

	public int getMargin(boolean reversed, int side) {
		return margins[side(reversed, side)];
	}

	/**
	 * Ignores reversed and reads the side as given.
	 */
	public int getFixedInset(int side) {
		return insets[side];
	}

	private static int side(boolean reversed, int side) {
		// Reversed swaps only the odd sides: LEFT 1 reads 3 and RIGHT 3 reads 1.
		return reversed && side % 2 == 1 ? 4 - side : side;
	}
}
