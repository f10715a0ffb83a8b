/*
 * Tests LazyImage by wrapping PNGs built in memory with ImageIO, then comparing the pixels of each
 * derived image with the expected arrangement of PIXELS. ResourceFile is checked against the
 * bundled diamond.res and against a truncated copy of it. Host.start runs once before the tests,
 * because the images build on the emulator's lcdui.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * LazyImage with ResourceCache and the image operations it hands on, and ResourceFile.
 */
public class LazyImageTest {

	/** The pixels of the test picture, 4 wide and 2 high. */
	private static final int[] PIXELS = { 0xff000000, 0xff0000ff, 0xff00ff00, 0xff00ffff,
			0xffff0000, 0xffff00ff, 0xffffff00, 0xffffffff };

	@BeforeClass
	public static void start() {
		Host.start();
	}

	/**
	 * Pixels are read row by row, so the 4×2 test picture has p[0] to p[3] on top and p[4] to p[7]
	 * below.
	 */
	private static byte[] png(int width, int height, int[] pixels) throws IOException {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, width, height, pixels, 0, width);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static int[] rgb(Image image) {
		int[] rgb = new int[image.getWidth() * image.getHeight()];
		image.getRgb(rgb, 0, 0, 0, image.getWidth(), image.getHeight());
		return rgb;
	}

	@Test
	public void decodesOnUseThroughTheCacheAndKeepsTheImageOnlyWhilePinned() throws Exception {
		// A 90° turn of the decoded 4×2 picture is 4 high, and a height of 8 shows the 8×4 resize
		// is still held. The test expects that only while the image is pinned, so after unpin and
		// a collection the image is decoded again.
		LazyImage lazy = LazyImage.wrap(png(4, 2, PIXELS));
		lazy.resize(8, 4);
		System.gc();
		assertEquals(4, lazy.getRotated(90).getHeight());
		lazy.pin();
		lazy.resize(8, 4);
		System.gc();
		assertEquals(8, lazy.getRotated(90).getHeight());
		lazy.unpin();
		System.gc();
		assertEquals(4, lazy.getRotated(90).getHeight());

		// Three bytes that are no PNG still wrap and report width 5, while a null array throws at
		// once.
		assertEquals(5, LazyImage.wrap(new byte[] { 1, 2, 3 }).getWidth());
		try {
			LazyImage.wrap(null);
			fail();
		} catch (NullPointerException expected) {
		}
	}

	@Test
	public void handsEachImageOperationOn() throws Exception {
		LazyImage lazy = LazyImage.wrap(png(4, 2, PIXELS));
		assertEquals(4, lazy.getWidth());
		assertEquals(2, lazy.getHeight());
		int[] p = PIXELS;
		// This is row 0, x 1 to 2, reversed by the true flag.
		assertArrayEquals(new int[] { p[2], p[1] }, rgb(lazy.getRegion(1, 0, 2, 1, true)));
		assertArrayEquals(new int[] { p[2], p[3], p[6], p[7] }, rgb(lazy.getFrame(1)));
		// The turned picture is 2 wide and 4 high, with bottom-left then top-left on its first
		// row, so the turn is clockwise.
		assertArrayEquals(new int[] { p[4], p[0], p[5], p[1], p[6], p[2], p[7], p[3] },
				rgb(lazy.getRotated(90)));
		// Here each row is mirrored; in the next check the two rows swap places instead.
		assertArrayEquals(new int[] { p[3], p[2], p[1], p[0], p[7], p[6], p[5], p[4] },
				rgb(lazy.transform((byte) 3, 0)));
		assertArrayEquals(new int[] { p[4], p[5], p[6], p[7], p[0], p[1], p[2], p[3] },
				rgb(lazy.transform((byte) 1, 2)));
		assertArrayEquals(new int[] { p[7], p[6], p[5], p[4], p[3], p[2], p[1], p[0] },
				rgb(lazy.getMirrored(2)));
		assertArrayEquals(new int[] { p[0], p[2] }, rgb(lazy.getScaled(2, 1)));
		int[] block = new int[3];
		// The arguments are array, offset, x, y, width and height. Offset 1 leaves block[0] at 0,
		// and x 2, y 1 fills the rest with p[6] and p[7].
		lazy.getRgb(block, 1, 2, 1, 2, 1);
		assertArrayEquals(new int[] { 0, p[6], p[7] }, block);
		Image canvas = new Image(javax.microedition.lcdui.Image.createImage(4, 2));
		lazy.paint(canvas.getRaster(), null, 0, 0);
		assertArrayEquals(PIXELS, rgb(canvas));
		// Every test pixel has alpha 0xff, while the single pixel 0 has alpha 0.
		assertFalse(lazy.isTransparent());
		assertTrue(LazyImage.wrap(png(1, 1, new int[] { 0 })).isTransparent());
	}

	@Test
	public void resourceFileReadsItsEntriesAndFailsWhenMissingOrCutShort() throws Exception {
		Image spinners = ResourceFile.open("/diamond.res").getSequence("spinners");
		assertEquals(16, spinners.getFrame(3).getWidth());
		assertNull(ResourceFile.open("/diamond.res").getSequence("unknown"));
		// The first 20 bytes of diamond.res are written into target/test-classes so the class path
		// finds them as /cut.res. Opening that file must throw IOException, just as a missing one
		// does.
		byte[] cut = new byte[20];
		InputStream in = getClass().getResourceAsStream("/diamond.res");
		in.read(cut);
		in.close();
		FileOutputStream out = new FileOutputStream(new File("target/test-classes/cut.res"));
		out.write(cut);
		out.close();
		String[] broken = { "/missing.res", "/cut.res" };
		for (int i = 0; i < broken.length; i++) {
			try {
				ResourceFile.open(broken[i]);
				fail(broken[i]);
			} catch (IOException expected) {
			}
		}
	}
}
