import java.util.Timer;
import java.util.TimerTask;

/**
 * Moves the title of a shown screen along, one character every delay milliseconds, round and
 * round, until the screen is no longer shown.
 */
public class Ticker extends TimerTask {

	private final int delay;
	private Timer timer;
	private Screen screen;
	int offset;

	private Ticker(int delay) {
		this.delay = delay;
	}

	public static Ticker withDelay(int millis) {
		return new Ticker(millis);
	}

	void start(Screen screen) {
		// A TimerTask can be scheduled only once, so a second start does nothing.
		if (timer != null)
			return;
		this.screen = screen;
		timer = new Timer();
		timer.schedule(this, delay, delay);
	}

	public void run() {
		if (!screen.view.isShown()) {
			timer.cancel();
			return;
		}
		// Only grows; Screen takes it modulo the title length.
		offset++;
		screen.repaint();
	}
}
