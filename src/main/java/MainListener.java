/**
 * The main screen's commands: Help opens Help & About, every other command goes to the app.
 */
public class MainListener implements ActionListener {

	private final DiamondsApp app;

	public MainListener(DiamondsApp app) {
		this.app = app;
	}

	public void actionPerformed(CommandEvent ev) {
		// Matched by label, so a renamed Help command would go to the app.
		if ("Help".equals(ev.getCommand().getLabel()))
			DiamondsApp.initHelpScreen(app);
		else
			app.actionPerformed(ev);
	}
}
