/**
 * Keeps the spinner's sequence, a row of square frames.
 */
public final class SpinnerManager {

	private static final SpinnerManager INSTANCE = new SpinnerManager();
	private Image sequence;

	public static SpinnerManager instance() {
		return INSTANCE;
	}

	public void register(Image sequence) {
		// A later register replaces the earlier sequence.
		this.sequence = sequence;
	}
}
