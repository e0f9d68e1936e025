/*
 * Presenter whose item, CompositeKey, is a mutable value of two strings and a position, compared
 * field by field.
 */
package app.ui4;

import java.util.Objects;

import bindings.IngredientItemBinding;

public final class CompositeKeyAdapter extends BasePresenter<IngredientItemBinding, CompositeKeyAdapter.CompositeKey> {
    public static final class CompositeKey {
        public String primary;
        public String secondary;
        public int position;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CompositeKey)) {
                return false;
            }
            CompositeKey key = (CompositeKey) other;
            // Equal only when the position and both strings match; two null strings count as equal
            // through Objects.equals.
            return position == key.position && Objects.equals(primary, key.primary) && Objects.equals(secondary, key.secondary);
        }

        @Override
        public final int hashCode() {
            // Hashes the same three fields as equals. Changing a field while a key is in a hash
            // set makes it unfindable.
            return Objects.hash(primary, secondary, position);
        }
    }
}
