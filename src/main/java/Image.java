/*
 * Wraps a MIDP image and builds new images from it: nearest-neighbour scaling, regions, strip
 * frames, and Sprite transforms applied through createImage. resize swaps a scaled copy into this
 * object, while the other operations return new wrappers. Pixel reads go through getRgb, which
 * scaling and the transparency test both use.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * An image of the toolkit over a host image, with the operations that the items and LazyImage
 * use.
 */
public class Image {

	/**
	 * Indexed by quarter turns and masked with & 3 in getRotated, so 450 degrees gives index 1 and
	 * -90 gives index 3.
	 */
	private static final int[] ROTATIONS = { Sprite.TRANS_NONE, Sprite.TRANS_ROT90,
			Sprite.TRANS_ROT180, Sprite.TRANS_ROT270 };

	private javax.microedition.lcdui.Image image;

	public Image(Object hostImage) {
		image = (javax.microedition.lcdui.Image) hostImage;
	}

	public static Image load(String path) throws IOException {
		return new Image(javax.microedition.lcdui.Image.createImage(path));
	}

	public static Image fromBytes(byte[] data, int offset, int length) {
		return new Image(javax.microedition.lcdui.Image.createImage(data, offset, length));
	}

	public static Image blank(int width, int height, int argb) {
		int[] rgb = new int[width * height];
		for (int i = 0; i < rgb.length; i++)
			rgb[i] = argb;
		return new Image(javax.microedition.lcdui.Image.createRGBImage(rgb, width, height, true));
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	public Image getScaled(int w, int h) {
		int width = getWidth();
		int height = getHeight();
		int[] from = new int[width * height];
		int[] to = new int[w * h];
		getRgb(from, 0, 0, 0, width, height);
		for (int i = 0; i < to.length; i++)
			to[i] = from[i / w * height / h * width + i % w * width / w];
		return new Image(javax.microedition.lcdui.Image.createRGBImage(to, w, h, true));
	}

	public void resize(int width, int height) {
		image = getScaled(width, height).image;
	}

	public Image getRegion(int x, int y, int width, int height, boolean reversed) {
		return part(x, y, width, height, reversed ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE);
	}

	/**
	 * Frames are squares as tall as the strip, laid left to right; frame 2 of a 16-pixel-high
	 * strip starts at x 32.
	 */
	public Image getFrame(int pos) {
		int size = getHeight();
		return getRegion(pos * size, 0, size, size, false);
	}

	public Image getRotated(int degrees) {
		return part(0, 0, getWidth(), getHeight(), ROTATIONS[degrees / 90 & 3]);
	}

	public Image transform(byte horizontalAlignment, int verticalAlignment) {
		// mirrored and upside down together make TRANS_ROT180, 3 = 2 | 1
		return part(0, 0, getWidth(), getHeight(),
				(horizontalAlignment == 3 ? Sprite.TRANS_MIRROR : 0)
						| (verticalAlignment == 2 ? Sprite.TRANS_MIRROR_ROT180 : 0));
	}

	public Image getMirrored(int verticalAlignment) {
		return transform((byte) 3, verticalAlignment);
	}

	public Raster getRaster() {
		// Only a mutable image can be drawn on; an immutable one gives null.
		return image.isMutable() ? new Raster(image.getGraphics()) : null;
	}

	protected void paint(Raster r, Object source, int x, int y) {
		r.g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
	}

	void getRgb(int[] data, int offset, int x, int y, int width, int height) {
		image.getRGB(data, offset, width, x, y, width, height);
	}

	public boolean isMutable() {
		return image.isMutable();
	}

	public boolean isTransparent() {
		int[] rgb = new int[getWidth() * getHeight()];
		getRgb(rgb, 0, 0, 0, getWidth(), getHeight());
		for (int i = 0; i < rgb.length; i++)
			if (rgb[i] >>> 24 != 0xff)
				return true;
		return false;
	}

	private Image part(int x, int y, int width, int height, int transform) {
		return new Image(javax.microedition.lcdui.Image.createImage(image, x, y, width, height,
				transform));
	}
}
