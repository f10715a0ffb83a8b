/**
 * The Diamond Watches button: opens the watches gallery.
 */
public class WatchesListener implements ActionListener {

	private final DiamondsApp app;

	public WatchesListener(DiamondsApp app) {
		this.app = app;
	}

	public void actionPerformed(CommandEvent ev) {
		// Static call with the app passed in; this listener holds nothing else.
		DiamondsApp.initWatchesScreen(app);
	}
}
