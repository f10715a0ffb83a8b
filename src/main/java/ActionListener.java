/**
 * Told when a command is chosen or a button is fired.
 */
public interface ActionListener {

	/**
	 * Called from the screen's key and command callbacks; a button passes no command.
	 */
	void actionPerformed(CommandEvent ev);
}
