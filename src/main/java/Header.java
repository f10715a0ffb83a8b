import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * A strip across a screen with the app's name, the MIDlet-Name of its MIDlet.
 */
public class Header extends Item {

	private final MIDlet midlet;
	private String text = "";

	public Header(MIDlet midlet) {
		// Inset 2 on every side, no margin.
		super(2, 0);
		this.midlet = midlet;
		getStyle().setColor(0xb0c4de);
	}

	/**
	 * Until this runs the text is empty and measures zero wide.
	 */
	public void init() {
		text = midlet.getAppProperty("MIDlet-Name");
	}

	Size getContentSize() {
		return new Size(FONT.stringWidth(text), FONT.getHeight());
	}

	void paintContent(Raster r, int x, int y) {
		r.g.setColor(ink());
		r.g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
