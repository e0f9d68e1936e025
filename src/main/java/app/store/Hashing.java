package app.store;

/**
 * Hash-code step of the list items' hashCode: adds one more field to the hash built so far.
 */
public final class Hashing {
    private Hashing() {
    }

    /**
     * Adds the value's hash to the running hash and multiplies by the factor, as each field of a
     * hashCode does. A null value counts as 0.
     */
    public static int combine(Object value, int hash, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
