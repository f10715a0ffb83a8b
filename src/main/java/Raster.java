import javax.microedition.lcdui.Graphics;

/**
 * The drawing surface over a host Graphics, a Canvas's or a mutable image's.
 */
public class Raster {

	/**
	 * Items draw straight on this Graphics; a Raster only wraps it.
	 */
	final Graphics g;

	Raster(Graphics g) {
		this.g = g;
	}
}
