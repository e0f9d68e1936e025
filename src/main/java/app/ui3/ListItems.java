package app.ui3;

import app.model.Identifiable;

import java.util.Objects;

/**
 * Rows a ListAdapter draws besides its item rows (ItemBinder.ItemData) and plain separators.
 */
public final class ListItems {
    private ListItems() {
    }

    /** A line of explanation under a list, e.g. what the values of the rows mean. */
    public static final class HeaderItem implements Identifiable {
        public final long id;
        public final CharSequence text;

        public HeaderItem(long id, CharSequence text) {
            this.id = id;
            this.text = text;
        }

        @Override
        public long getId() {
            return id;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || obj.getClass() != HeaderItem.class) {
                return false;
            }
            HeaderItem that = (HeaderItem) obj;
            return id == that.id && Objects.equals(String.valueOf(text), String.valueOf(that.text));
        }

        @Override
        public int hashCode() {
            return Long.hashCode(id) * 31 + String.valueOf(text).hashCode();
        }
    }

    /** The only row of a search that matched nothing; text says so. */
    public static final class NoResultsItem {
        public String text;

        @Override
        public boolean equals(Object obj) {
            return obj instanceof NoResultsItem && Objects.equals(text, ((NoResultsItem) obj).text);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(text);
        }
    }
}
