/**
 * Back from Help & About: a fresh main screen.
 */
public class HelpBackListener implements ActionListener {

	private final DiamondsApp app;

	public HelpBackListener(DiamondsApp app) {
		this.app = app;
	}

	public void actionPerformed(CommandEvent ev) {
		DiamondsApp.rebuildMainScreen(app);
	}
}
