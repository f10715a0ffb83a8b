import java.lang.ref.WeakReference;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Holds objects under keys by weak reference, so the host may drop them when memory runs short,
 * and knows the app's MIDlet.
 */
public final class ResourceCache {

	private static final ResourceCache INSTANCE = new ResourceCache();
	/**
	 * Must be set by init before any screen is shown or text is edited.
	 */
	static MIDlet midlet;

	private final Hashtable entries = new Hashtable();

	public static void init(MIDlet app) {
		midlet = app;
	}

	public static ResourceCache instance() {
		return INSTANCE;
	}

	public Object put(Object value) {
		// A new object for every put, so only the returned key finds the value.
		Object key = new Object();
		entries.put(key, new WeakReference(value));
		return key;
	}

	public Object get(Object key) {
		WeakReference ref = (WeakReference) entries.get(key);
		// Null for an unknown key or a collected value.
		return ref == null ? null : ref.get();
	}
}
