/*
 * Static array helpers: a deep content comparison, range copies and fills, float packing into a
 * long, and a close helper for statements. The comparison recurses into nested object arrays and
 * compares primitive and unsigned arrays by value. Most helpers null-check their array arguments
 * first and then hand the work to System.arraycopy or java.util.Arrays, so bad indices surface as
 * the JDK's exceptions. closeFinally passes the actual closing to MultiAdapter.closeResource and
 * rethrows its failures unchecked. The class also acts as a ValueSupplier through its shared
 * INSTANCE.
 */
package app.util;

import com.google.android.gms.internal.measurement.rd_2;

import kotlin.ExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import statscards.ScaleBarBinder;

import androidx.sqlite.SQLiteStatement;

import kotlin.UByteArray;
import kotlin.UIntArray;
import kotlin.ULongArray;
import kotlin.UShortArray;

import app.measurement.EmptyLists;
import functional.ValueSupplier;

import values.Defaults;

public class ArrayUtils implements ValueSupplier {
	/**
	 * The class has no instance fields, so this one object can serve every caller.
	 */
	public static final ArrayUtils INSTANCE = new ArrayUtils();

	@Override
	public Object get() {
		List list = EmptyLists.items;
		// Delegates to the supplier held in rd_2.G and returns its f() value.
		return rd_2.G.get().f();
	}

	/**
	 * Returns true when the lengths match and each pair of elements matches. A pair matches when
	 * it is the same reference, two object arrays with deep-equal content, two primitive or
	 * unsigned arrays of the same kind with equal values, or two objects that are equal by equals.
	 * Example: {new int[]{1,2}} and {new int[]{1,2}} are equal even though the inner arrays are
	 * different objects. If both outer arguments are null it returns true; if only one is null,
	 * reading its length throws.
	 */
	public static boolean contentDeepEquals(Object[] first, Object[] second) {
		if (first == second) {
			return true;
		}
		if (first.length != second.length) {
			return false;
		}
		for (int index = 0; index < first.length; index++) {
			Object element = first[index];
			Object otherElement = second[index];
			// Identical references, including two nulls, need no further check.
			if (element != otherElement) {
				if (element == null || otherElement == null) {
					return false;
				}
				// It recurses only when both elements are object arrays; a mixed pair falls
				// through to the typed checks and finally to equals.
				if (!(element instanceof Object[]) || !(otherElement instanceof Object[])) {
					if (element instanceof byte[]) {
						if (!(otherElement instanceof byte[]) || !Arrays.equals((byte[]) element, (byte[]) otherElement)) {
							return false;
						}
					} else if (element instanceof short[]) {
						if (!(otherElement instanceof short[]) || !Arrays.equals((short[]) element, (short[]) otherElement)) {
							return false;
						}
					} else if (element instanceof int[]) {
						if (!(otherElement instanceof int[]) || !Arrays.equals((int[]) element, (int[]) otherElement)) {
							return false;
						}
					} else if (element instanceof long[]) {
						if (!(otherElement instanceof long[]) || !Arrays.equals((long[]) element, (long[]) otherElement)) {
							return false;
						}
					} else if (element instanceof float[]) {
						if (!(otherElement instanceof float[]) || !Arrays.equals((float[]) element, (float[]) otherElement)) {
							return false;
						}
					} else if (element instanceof double[]) {
						if (!(otherElement instanceof double[]) || !Arrays.equals((double[]) element, (double[]) otherElement)) {
							return false;
						}
					} else if (element instanceof char[]) {
						if (!(otherElement instanceof char[]) || !Arrays.equals((char[]) element, (char[]) otherElement)) {
							return false;
						}
					} else if (element instanceof boolean[]) {
						if (!(otherElement instanceof boolean[]) || !Arrays.equals((boolean[]) element, (boolean[]) otherElement)) {
							return false;
						}
					} else if (element instanceof UByteArray) {
						// Unsigned arrays are compared by the values their toArray() returns.
						if (!(otherElement instanceof UByteArray) || !Arrays.equals(((UByteArray) element).toArray(), ((UByteArray) otherElement).toArray())) {
							return false;
						}
					} else if (element instanceof UShortArray) {
						if (!(otherElement instanceof UShortArray) || !Arrays.equals(((UShortArray) element).toArray(), ((UShortArray) otherElement).toArray())) {
							return false;
						}
					} else if (element instanceof UIntArray) {
						if (!(otherElement instanceof UIntArray) || !Arrays.equals(((UIntArray) element).toArray(), ((UIntArray) otherElement).toArray())) {
							return false;
						}
					} else if (element instanceof ULongArray) {
						if (!(otherElement instanceof ULongArray) || !Arrays.equals(((ULongArray) element).toArray(), ((ULongArray) otherElement).toArray())) {
							return false;
						}
					} else if (!element.equals(otherElement)) {
						return false;
					}
				} else if (!contentDeepEquals((Object[]) element, (Object[]) otherElement)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Copies source[startIndex, endIndex) into destination from destinationOffset onward; endIndex
	 * is exclusive, so startIndex 2 and endIndex 5 copy three elements. Parameter order differs
	 * between the copy helpers, so check each signature before calling.
	 */
	public static void copyBytesRange(int destinationOffset, int startIndex, int endIndex, byte[] source, byte[] destination) {
		Intrinsics.checkNotNullParameter(source, "<this>");
		Intrinsics.checkNotNullParameter(destination, "destination");
		System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
	}

	public static void copyObjectsRange(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
		Intrinsics.checkNotNullParameter(source, "<this>");
		Intrinsics.checkNotNullParameter(destination, "destination");
		System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
	}

	/**
	 * In this overload endIndex comes last, after the two arrays.
	 */
	public static void copyIntsRange(int destinationOffset, int startIndex, int[] source, int[] destination, int endIndex) {
		Intrinsics.checkNotNullParameter(source, "<this>");
		Intrinsics.checkNotNullParameter(destination, "destination");
		System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
	}

	public static void copyLongsRange(long[] source, long[] destination, int destinationOffset, int startIndex, int endIndex) {
		Intrinsics.checkNotNullParameter(source, "<this>");
		Intrinsics.checkNotNullParameter(destination, "destination");
		System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
	}

	// Bits of mask mark arguments to be replaced by their defaults.
	public static void copyObjectsDefault(int startIndex, int endIndex, int mask, Object[] source, Object[] destination) {
		// Bit 4 makes the copy start at source index 0, and bit 8 makes it run to source.length.
		// The copy always lands at destination offset 0. Example: mask 12 copies the whole source.
		copyObjectsRange(0, (mask & 4) != 0 ? 0 : startIndex, (mask & 8) != 0 ? source.length : endIndex, source, destination);
	}

	// Bits of mask mark arguments to be replaced by their defaults.
	public static void copyIntsDefault(int destinationOffset, int endIndex, int[] source, int[] destination, int mask) {
		// Bit 2 replaces the offset with 0, and bit 8 copies through source.length. Copying always
		// starts at source index 0. Example: mask 10 copies all of source to the start of
		// destination.
		copyIntsRange((mask & 2) != 0 ? 0 : destinationOffset, 0, source, destination, (mask & 8) != 0 ? source.length : endIndex);
	}

	// Closes the resource; a failure while closing is added as suppressed to the given cause, if any.
	public static final void closeFinally(SQLiteStatement resource, Throwable cause) {
		try {
			if (resource != null) {
				// With no cause, a close failure propagates. With a cause, the failure is attached
				// to it and not thrown, so the original exception stays primary.
				if (cause == null) {
					MultiAdapter.closeResource(resource);
					return;
				}
				try {
					MultiAdapter.closeResource(resource);
				} catch (Throwable closeError) {
					ExceptionsKt.addSuppressed(cause, closeError);
				}
			}
		} catch (Throwable thrown) {
			// Any throwable from closing, checked ones included, is rethrown unchanged through
			// sneakyThrow, so this method declares nothing.
			throw sneakyThrow(thrown);
		}
	}

	public static Object[] copyOfRangeObjects(Object[] source, int fromIndex, int toIndex) {
		Intrinsics.checkNotNullParameter(source, "<this>");
		// toIndex is checked here first because Arrays.copyOfRange would otherwise pad past the
		// end with nulls instead of failing.
		checkToIndex(toIndex, source.length);
		Object[] copy = Arrays.copyOfRange(source, fromIndex, toIndex);
		Intrinsics.checkNotNullExpressionValue(copy, "copyOfRange(...)");
		return copy;
	}

	public static final void checkToIndex(int toIndex, int size) {
		// Only the upper bound is checked; toIndex equal to size is allowed because the bound is
		// exclusive.
		if (toIndex <= size) {
			return;
		}
		throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
	}

	public static void fillObjects(int fromIndex, int toIndex, Object value, Object[] array) {
		Intrinsics.checkNotNullParameter(array, "<this>");
		// Every slot in [fromIndex, toIndex) receives the same value reference.
		Arrays.fill(array, fromIndex, toIndex, value);
	}

	// Places the value in the upper 32 bits, leaving the lower 32 bits zero.
	public static final long shiftToHigh(int value) {
		int defaultValue = Defaults.value;
		// Example: 3 yields 0x0000000300000000. A negative value is sign-extended before the
		// shift, so -1 yields 0xFFFFFFFF00000000.
		return ((long) value) << 32;
	}

	// Packs the raw bits of the first float into the upper and of the second into the lower 32 bits.
	public static final long packFloats(float first, float second) {
		// The mask stops a negative second value from sign-extending into the upper half, where it
		// would overwrite the first float's bits. Example: 1.0f and 2.0f give 0x3F80000040000000.
		return (Float.floatToRawIntBits(second) & 4294967295L) | (((long) Float.floatToRawIntBits(first)) << 32);
	}

	public static void fillLongs(long[] array, long value) {
		// Length is read before the null check, so a null array throws here rather than at the
		// check.
		int length = array.length;
		Intrinsics.checkNotNullParameter(array, "<this>");
		Arrays.fill(array, 0, length, value);
	}

	public static void fillWithInit(Object[] array, ScaleBarBinder scaleBarBinder) {
		// Every slot receives the same scaleBarBinder reference.
		fillObjects(0, array.length, scaleBarBinder, array);
	}

	public static void sortWith(Object[] array, Comparator comparator, int fromIndex, int toIndex) {
		Intrinsics.checkNotNullParameter(array, "<this>");
		Intrinsics.checkNotNullParameter(comparator, "comparator");
		// Only [fromIndex, toIndex) is sorted; Arrays.sort is stable for objects.
		Arrays.sort(array, fromIndex, toIndex, comparator);
	}

	public static List asList(Object[] array) {
		Intrinsics.checkNotNullParameter(array, "<this>");
		// The list is a fixed-size view backed by the array: set writes through to the array,
		// while add and remove throw.
		List list = Arrays.asList(array);
		Intrinsics.checkNotNullExpressionValue(list, "asList(...)");
		return list;
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the throwable leaves unchanged and the compiler treats it as
		// unchecked. The return type lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
