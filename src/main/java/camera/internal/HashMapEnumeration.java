package camera.internal;

import java.util.Enumeration;
import java.util.HashMap;

/**
 * Enumeration that yields a new, empty HashMap for each codec profile.
 */
public final class HashMapEnumeration implements Enumeration {
	public int index;

	@Override
	public boolean hasMoreElements() {
		// Yields one map per entry in CodecProfiles.profiles, counting from index 0.
		return index < CodecProfiles.profiles.length;
	}

	@Override
	public Object nextElement() {
		index++;
		return new HashMap();
	}
}
