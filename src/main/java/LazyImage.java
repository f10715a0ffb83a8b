/**
 * <p>
 * Wrapper that lazily loads an image. The wrapped image is fetched from the
 * {@link ResourceCache ResourceCache} using a cache key for identifying the
 * image. This saves memory if the image is not used right after the
 * {@link LazyImage LazyImage} has been constructed.
 * </p>
 * 
 * 
 */
public final class LazyImage extends Image {

	private byte[] data;
	private int width = -1;
	private int height = -1;
	private boolean ready = false;
	private boolean transparent = false;

	private Object cacheKey;
	private Image resolved;
	private boolean pinned;

	/**
	 * The image is decoded only on first use.
	 */
	private LazyImage(byte[] data) {
		super(null);
		this.data = data;
	}

	/**
	 * Wraps an image as a {@link LazyImage LazyImage}
	 * 
	 * @param data the bytes of the image, must not be null
	 * @return a {@link LazyImage LazyImage}
	 * @throws NullPointerException if data is null
	 */
	public static LazyImage wrap(byte[] data) {
		if (data == null) {
			throw new NullPointerException();
		}
		return new LazyImage(data);
	}

	/**
	 * Unless pinned, the decoded image is not kept, so each call may hit the cache or decode
	 * again.
	 */
	private Image resolve() {
		if (resolved != null) {
			return resolved;
		}
		Image ret = load();
		if (pinned) {
			resolved = ret;
		}
		return ret;
	}

	/**
	 * The cache is tried first. A decode failure gives a 5x5 blank image instead of null, and
	 * every load stores a new cache key.
	 */
	private Image load() {
		if (cacheKey != null) {
			Image img = (Image) ResourceCache.instance().get(cacheKey);
			if (img != null) {
				return img;
			}
		}

		Image image = null;
		try {
			image = Image.fromBytes(data, 0, data.length);
		} catch (Exception e) {
			e.printStackTrace();
			image = Image.blank(5, 5, 0xffffffff);
		}

		cacheKey = ResourceCache.instance().put(image);

		return image;
	}

	/**
	 * Keeps a direct reference so use does not depend on the cache.
	 */
	public final void pin() {
		pinned = true;
		if (cacheKey != null) {
			resolved = (Image) ResourceCache.instance().get(cacheKey);
		}

	}

	/**
	 * If the cache dropped the image, it is put back so cacheKey finds it again, and the direct
	 * reference is let go.
	 */
	public final void unpin() {
		if (resolved != null
				&& (cacheKey == null || ResourceCache.instance().get(cacheKey) == null)) {
			cacheKey = ResourceCache.instance().put(resolved);
		}

		pinned = false;
		resolved = null;
	}

	public final Image getRegion(int x, int y, int width, int height,
			boolean reversed) {
		return resolve().getRegion(x, y, width, height, reversed);
	}

	public final Image getFrame(int pos) {
		return resolve().getFrame(pos);
	}

	public final Image transform(byte horizontalAlignment, int verticalAlignment) {
		return resolve().transform(horizontalAlignment, verticalAlignment);
	}

	public final Raster getRaster() {
		return null;
	}

	public final int getWidth() {
		// -1 means unknown, so resolve runs only on the first call.
		if (width >= 0) {
			return width;
		}
		width = resolve().getWidth();
		return width;

	}

	public final int getHeight() {
		if (height >= 0) {
			return height;
		}
		height = resolve().getHeight();
		return height;
	}

	public final Image getRotated(int degrees) {
		return resolve().getRotated(degrees);
	}

	public final Image getMirrored(int verticalAlignment) {
		return resolve().getMirrored(verticalAlignment);
	}

	protected final void paint(Raster r, Object source, int x, int y) {
		resolve().paint(r, source, x, y);
	}

	final void getRgb(int[] data, int offset, int x, int y, int width,
			int height) {
		resolve().getRgb(data, offset, x, y, width, height);
	}

	public final Image getScaled(int w, int h) {
		return resolve().getScaled(w, h);
	}

	public final void resize(int width, int height) {
		resolve().resize(width, height);
	}

	public final boolean isMutable() {
		return false;
	}

	public final boolean isTransparent() {
		transparent = resolve().isTransparent();
		return transparent;
	}

}
