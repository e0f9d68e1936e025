package text;

import app.callbacks2.StoreItemDescriptor;
import gi.l_2;

public class PrefixUtils extends TextSource {
	/**
	 * Returns at most charCount leading characters: a count beyond the length is clamped to the
	 * whole string, a negative count throws.
	 */
	public static String take(int charCount, String sourceString) {
		l_2.e(sourceString, "<this>");
		if (charCount >= 0) {
			int length = sourceString.length();
			if (charCount > length) {
				charCount = length;
			}
			String substring = sourceString.substring(0, charCount);
			l_2.d(substring, "substring(...)");
			return substring;
		}
		throw new IllegalArgumentException(StoreItemDescriptor.concatenate(charCount, "Requested character count ", " is less than zero.").toString());
	}
}
