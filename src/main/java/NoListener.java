/**
 * No in the Exit dialog: back to a fresh main screen.
 */
public class NoListener implements ActionListener {

	private final DiamondsApp app;

	public NoListener(DiamondsApp app) {
		this.app = app;
	}

	public void actionPerformed(CommandEvent ev) {
		// Static call with the app passed in; this listener holds nothing else.
		DiamondsApp.rebuildMainScreen(app);
	}
}
