/**
 * Back from the rings gallery: a fresh main screen.
 */
public class RingsBackListener implements ActionListener {

	private final DiamondsApp app;

	public RingsBackListener(DiamondsApp app) {
		this.app = app;
	}

	public void actionPerformed(CommandEvent ev) {
		// Static call with the app passed in; this listener holds nothing else.
		DiamondsApp.rebuildMainScreen(app);
	}
}
