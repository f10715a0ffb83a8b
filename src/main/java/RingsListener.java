/**
 * The Diamond Rings button: opens the rings gallery.
 */
public class RingsListener implements ActionListener {

	private final DiamondsApp app;

	public RingsListener(DiamondsApp app) {
		this.app = app;
	}

	public void actionPerformed(CommandEvent ev) {
		// Static call with the app passed in; this listener holds nothing else.
		DiamondsApp.initRingsScreen(app);
	}
}
