/**
 * Shows an image at its own size; without an image, from a load that failed, it draws nothing.
 */
public class Picture extends Item {

	private Image image;

	public Picture() {
	}

	public Picture(Image image) {
		this.image = image;
	}

	public void setImage(Image image) {
		this.image = image;
		repaint();
	}

	Size getContentSize() {
		// Without an image it measures 0 by 0, so the picture takes no room.
		return image == null ? new Size(0, 0) : new Size(image.getWidth(), image.getHeight());
	}

	void paintContent(Raster r, int x, int y) {
		// The picture passes itself as the source.
		if (image != null)
			image.paint(r, this, x, y);
	}
}
