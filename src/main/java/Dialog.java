/**
 * A screen that asks something. showMessage shows a text with two commands and waits until one
 * of them is chosen.
 */
public class Dialog extends Screen implements ActionListener {

	private Command chosen;

	public Dialog(String title) {
		super(title);
	}

	public static void showMessage(String title, String text, String okLabel,
			String cancelLabel) {
		Dialog dialog = new Dialog(title);
		TextArea message = new TextArea(text);
		message.setEditable(false);
		message.setFocusable(false);
		message.setWordWrap(true);
		dialog.addItem(message);
		dialog.addCommand(new Command(okLabel));
		dialog.addCommand(new Command(cancelLabel));
		// The dialog hears its own commands, which sets chosen and wakes the caller.
		dialog.setCommandListener(dialog);
		dialog.show();
		// The caller blocks until a command arrives, so it must not be the thread delivering
		// commands; an interrupt returns without a choice.
		synchronized (dialog) {
			while (dialog.chosen == null) {
				try {
					dialog.wait();
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	public synchronized void actionPerformed(CommandEvent ev) {
		chosen = ev.getCommand();
		notifyAll();
	}
}
