/*
 * Returns at most the first charCount characters of a string, clamping counts past the end and
 * rejecting negative ones.
 */
package text;

import app.callbacks2.StoreItemDescriptor;
import kotlin.jvm.internal.Intrinsics;

public class PrefixUtils extends TextSource {
	public static String take(int charCount, String sourceString) {
		Intrinsics.checkNotNullParameter(sourceString, "<this>");
		if (charCount >= 0) {
			int length = sourceString.length();
			// Clamps to the length, so take(10, "abc") returns "abc" while take(2, "abc") returns
			// "ab".
			if (charCount > length) {
				charCount = length;
			}
			String substring = sourceString.substring(0, charCount);
			Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
			return substring;
		}
		// Negative counts throw IllegalArgumentException, with a message built around the count.
		throw new IllegalArgumentException(StoreItemDescriptor.concat(charCount, "Requested character count ", " is less than zero.").toString());
	}
}
