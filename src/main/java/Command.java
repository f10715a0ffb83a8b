/**
 * A command with a label, shown on the phone's soft keys.
 */
public class Command extends javax.microedition.lcdui.Command {

	public Command(String label) {
		// Every command has type SCREEN and priority 1; only the label differs.
		super(label, SCREEN, 1);
	}
}
