/**
 * Back from the watches gallery: a fresh main screen.
 */
public class WatchesBackListener implements ActionListener {

	private final DiamondsApp app;

	public WatchesBackListener(DiamondsApp app) {
		this.app = app;
	}

	public void actionPerformed(CommandEvent ev) {
		// Static call with the app passed in; this listener holds nothing else.
		DiamondsApp.rebuildMainScreen(app);
	}
}
