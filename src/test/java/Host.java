/*
 * Boots the emulator once, then lets tests wait for a screen by its title, press game-action keys
 * and fire commands by their label. The other methods reach the host through MIDletBridge, so
 * start has to run first. Each key press and command ends in settle, so the test reads state only
 * after the event thread has handled it.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts the app once in MicroEmulator's headless host, and drives the screen that it shows
 * through the host's key and command handling.
 */
class Host {

	static DiamondsApp app;

	/**
	 * Synchronized together with the null check, so test classes that each call start share one
	 * host and one app.
	 */
	static synchronized DiamondsApp start() {
		if (app == null) {
			Headless.main(new String[] { "--usesystemclassloader", "--propertiesjad",
					"src/main/resources/META-INF/MANIFEST.MF", "DiamondsApp" });
			app = (DiamondsApp) MIDletBridge.getCurrentMIDlet();
		}
		return app;
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static Screen await(String title) throws InterruptedException {
		// Polls 100 times at 50 ms, about five seconds, for a Screen.View that carries the given
		// title.
		for (int i = 0; i < 100; i++) {
			Displayable current = display().getCurrent();
			if (current instanceof Screen.View && title.equals(current.getTitle()))
				return ((Screen.View) current).screen();
			Thread.sleep(50);
		}
		throw new AssertionError("not shown: " + title);
	}

	static void key(int gameAction) throws InterruptedException {
		DisplayAccess display = display();
		// The game action becomes a key code through the current Canvas, so the displayable on
		// show must be a Canvas.
		display.keyPressed(((Canvas) display.getCurrent()).getKeyCode(gameAction));
		settle(display);
	}

	static void command(String label) throws InterruptedException {
		// The first command whose label matches is dispatched; if none matches, an AssertionError
		// is thrown.
		Vector commands = display().getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++) {
			Command command = ((CommandUI) commands.elementAt(i)).getCommand();
			if (label.equals(command.getLabel())) {
				display().commandAction(command, display().getCurrent());
				settle(display());
				return;
			}
		}
		throw new AssertionError("no command " + label);
	}

	/** Waits until the host's event thread has handled the events sent before. */
	private static void settle(DisplayAccess display) throws InterruptedException {
		final Object done = new Object();
		// The lock is taken before the runnable is queued, so its notify can't come before wait
		// starts; after 2000 ms the wait returns without any error.
		synchronized (done) {
			display.getDisplay().callSerially(new Runnable() {
				public void run() {
					synchronized (done) {
						done.notify();
					}
				}
			});
			done.wait(2000);
		}
	}
}
