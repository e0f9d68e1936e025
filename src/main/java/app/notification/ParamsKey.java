/*
 * Hash key of a name and an argument array, equal when the names match and the arrays hold equal
 * elements.
 */
package app.notification;

import java.util.Arrays;

public final class ParamsKey {
    public final String name;
    public final Object[] params;

    public ParamsKey(String str, Object... objArr) {
        this.name = str;
        this.params = objArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParamsKey)) {
            return false;
        }
        ParamsKey paramsKey = (ParamsKey) obj;
        if (this.name.equals(paramsKey.name)) {
            // Arrays.equals compares elements with equals, so nested arrays match only when they
            // are the same object.
            return Arrays.equals(this.params, paramsKey.params);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The array is kept as passed, so changing its elements later changes the hash of a stored
        // key.
        return Arrays.hashCode(this.params) + (this.name.hashCode() * 31);
    }
}
