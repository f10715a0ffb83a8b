/**
 * Back from the chains gallery: a fresh main screen.
 */
public class ChainsBackListener implements ActionListener {

	private final DiamondsApp app;

	public ChainsBackListener(DiamondsApp app) {
		this.app = app;
	}

	public void actionPerformed(CommandEvent ev) {
		// Static call with the app passed in; this listener holds nothing else.
		DiamondsApp.rebuildMainScreen(app);
	}
}
