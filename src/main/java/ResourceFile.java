import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * A resource file of the jar: entries to its end, each a name (writeUTF), a length (writeInt)
 * and that many bytes of a PNG or JPEG picture.
 */
public final class ResourceFile {

	private final Hashtable entries = new Hashtable();

	public static ResourceFile open(String path) throws IOException {
		InputStream in = ResourceFile.class.getResourceAsStream(path);
		if (in == null)
			throw new IOException("missing " + path);
		DataInputStream data = new DataInputStream(in);
		ResourceFile file = new ResourceFile();
		try {
			while (true) {
				String name;
				// End of file ends cleanly only between entries; a cut inside one throws from
				// readInt or readFully.
				try {
					name = data.readUTF();
				} catch (EOFException end) {
					return file;
				}
				byte[] bytes = new byte[data.readInt()];
				data.readFully(bytes);
				// A repeated name keeps the later bytes.
				file.entries.put(name, bytes);
			}
		} finally {
			data.close();
		}
	}

	public Image getSequence(String name) {
		byte[] bytes = (byte[]) entries.get(name);
		// Null for an unknown name.
		return bytes == null ? null : LazyImage.wrap(bytes);
	}
}
