/*
 * Draws a one-line label on a light grey fill, in white when focused; fire hands the set action,
 * if any, an event with no command.
 */
import javax.microedition.lcdui.Graphics;

/**
 * A focusable item with a label, left (1), right (3) or centred (4); FIRE runs its action.
 */
public class Button extends Item {

	private final String label;
	private ActionListener action;
	private int align = 1;

	public Button(String label) {
		super(3, 1);
		this.label = label;
		focusable = true;
		getStyle().setColor(0xdddddd);
	}

	public void setAction(ActionListener action) {
		this.action = action;
	}

	public void setStyle(int align) {
		this.align = align;
	}

	void fire() {
		if (action != null)
			action.actionPerformed(new CommandEvent(null));
	}

	Size getContentSize() {
		return new Size(FONT.stringWidth(label), FONT.getHeight());
	}

	void paintContent(Raster r, int x, int y) {
		// With width 100 and preferred width 60, room is 40, so align 4 shifts the label 20 and
		// align 3 shifts it 40.
		int room = getWidth() - getPrefWidth();
		r.g.setColor(focused ? 0xffffff : ink());
		r.g.drawString(label, x + (align == 4 ? room / 2 : align == 3 ? room : 0), y,
				Graphics.TOP | Graphics.LEFT);
	}
}
