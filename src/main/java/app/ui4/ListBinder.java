/*
 * Presenter state for an expandable list of composite keys. ListData pairs the entries with an
 * expanded flag and compares by value, so two equal snapshots can be recognised as no change.
 */
package app.ui4;

import app.listeners.MultiCallbackListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import bindings.AiIngredientsBinding;

public final class ListBinder extends BasePresenter<AiIngredientsBinding, ListBinder.ListData> {
    public MultiCallbackListener listSource;
    public ArrayList cachedItems;

    public static final class ListData {
        /**
         * Shared empty, collapsed snapshot; any other ListData with an empty list and expanded
         * false equals it.
         */
        public static final ListData EMPTY = new ListData(Collections.EMPTY_LIST, false);
        public final List<CompositeKeyAdapter.CompositeKey> entries;
        public final boolean expanded;

        public ListData(final List<CompositeKeyAdapter.CompositeKey> ids, final boolean expanded) {
            this.entries = ids;
            this.expanded = expanded;
        }

        @Override
        public final boolean equals(final Object obj) {
            // An instanceof check, unlike the exact class check in ItemData, so a ListData equals
            // any ListData instance with the same flag and equal entries.
            if (obj instanceof ListData) {
                final ListData data = (ListData) obj;
                return (this.expanded == data.expanded) && Objects.equals(this.entries, data.entries);
            }

            return false;
        }

        @Override
        public final int hashCode() {
            return Objects.hash(this.entries, this.expanded);
        }
    }
}
