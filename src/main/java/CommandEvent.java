/**
 * Tells an ActionListener which command was chosen; a button's event has none.
 */
public class CommandEvent {

	private final Command command;

	public CommandEvent(Command command) {
		// Null for a button's event, so read it only in command listeners.
		this.command = command;
	}

	public Command getCommand() {
		return command;
	}
}
