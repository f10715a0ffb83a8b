import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * A stand-in for the Vserv ad SDK, which can't be had: it shows no ad, marks the main app
 * started and starts it as the SDK does after its ad, constructorMainApp before startMainApp.
 */
public class VservManager {

	public static boolean startMainApp;

	private final MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	public void showAtStart() {
		startMainApp = true;
		((DiamondsApp) midlet).constructorMainApp();
		((DiamondsApp) midlet).startMainApp();
	}
}
