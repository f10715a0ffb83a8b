/**
 * Yes in the Exit dialog: ends the app.
 */
public class YesListener implements ActionListener {

	private final DiamondsApp app;

	public YesListener(DiamondsApp app) {
		this.app = app;
	}

	public void actionPerformed(CommandEvent ev) {
		// notifyDestroyed does not call destroyApp, so it is called first.
		app.destroyApp(true);
		app.notifyDestroyed();
	}
}
