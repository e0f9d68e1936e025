package androidx.datastore.preferences.protobuf;

/**
 * Helpers for the app's int-valued enums (reminder states, timer types, value types, red dots).
 * Each constant is stored as its position plus one, so 0 stands for no value.
 */
public final class IntEnums {
    private IntEnums() {
    }

    /** Whether the stored value is the given constant. */
    public static boolean matches(int constant, int value) {
        return constant == value;
    }

    /** The 0-based position of a stored constant; 0 (no value) is a null dereference. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    /** All constants of an enum with the given number of constants, in declaration order. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
