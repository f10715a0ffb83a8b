/**
 * The Diamond Chains button: opens the chains gallery.
 */
public class ChainsListener implements ActionListener {

	private final DiamondsApp app;

	public ChainsListener(DiamondsApp app) {
		this.app = app;
	}

	public void actionPerformed(CommandEvent ev) {
		// Static call with the app passed in; this listener holds nothing else.
		DiamondsApp.initChainsScreen(app);
	}
}
