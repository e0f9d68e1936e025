/*
 * Holds a string key and an optional Long value, and compares, hashes and prints them by value.
 */
package workdb.dao;

import kotlin.jvm.internal.Intrinsics;

public final class Preference {
    public final String key;
    public final Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Preference)) {
            return false;
        }
        Preference preference = (Preference) other;
        if (!Intrinsics.areEqual(key, preference.key)) {
            return false;
        }
        // Equal only when key and value both match; two null values match.
        return Intrinsics.areEqual(value, preference.value);
    }

    @Override
    public final int hashCode() {
        // For a key with hash h, a null value gives 31*h and a value of 5 gives 31*h + 5, since a
        // Long's hash for 5 is 5.
        int value = 31 * key.hashCode();
        Long l = this.value;
        return value + (l == null ? 0 : l.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Preference(key=");
        sb2.append(this.key);
        sb2.append(", value=");
        sb2.append(this.value);
        sb2.append(")");
        return sb2.toString();
    }
}
