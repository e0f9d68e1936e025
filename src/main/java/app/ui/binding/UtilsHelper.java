package app.ui.binding;

import android.view.View;

import androidx.core.util.Predicate;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;

/**
 * Static helpers shared by the view bindings, the generated database code and the data classes:
 * view lookup, result-column lookup and small collection operations. Predicates are
 * androidx.core.util.Predicate, which the app's predicate classes implement.
 */
public final class UtilsHelper {
    private UtilsHelper() {
    }

    /**
     * The view with the given id in rootView's subtree (rootView itself included), or null. The
     * bindings check the result and throw for a missing required view.
     */
    public static <T extends View> T findViewByIdRecursive(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * The index of the named column in the statement's result. Throws IllegalArgumentException
     * when the query does not return that column.
     */
    public static int getColumnIndexOrThrow(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    /**
     * The index of the named column in the statement's result, or -1 when the query does not
     * return it.
     */
    public static int getColumnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndex(statement, name);
    }

    /**
     * The results of transform for each item, in order, leaving out null results.
     */
    public static <T, R> ArrayList<R> mapNotNull(Iterable<T> items, Function<? super T, ? extends R> transform) {
        ArrayList<R> result = new ArrayList<>();
        for (T item : items) {
            R mapped = transform.apply(item);
            if (mapped != null) {
                result.add(mapped);
            }
        }
        return result;
    }

    /**
     * True when at least one item matches; false for an empty collection.
     */
    public static <T> boolean anyMatch(Iterable<T> items, Predicate<? super T> predicate) {
        for (T item : items) {
            if (predicate.test(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The number of items that match.
     */
    public static <T> int countMatching(Iterable<T> items, Predicate<? super T> predicate) {
        int count = 0;
        for (T item : items) {
            if (predicate.test(item)) {
                count++;
            }
        }
        return count;
    }

    /**
     * A new list of the items that match, in their original order.
     */
    public static <T> ArrayList<T> filterList(Iterable<T> items, Predicate<? super T> predicate) {
        ArrayList<T> result = new ArrayList<>();
        for (T item : items) {
            if (predicate.test(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The index of the first item that matches, or -1 when none does.
     */
    public static <T> int indexOfFirst(List<T> items, Predicate<? super T> predicate) {
        for (int i = 0; i < items.size(); i++) {
            if (predicate.test(items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The first item that matches, or null when none does.
     */
    public static <T> T findFirstMatch(Iterable<T> items, Predicate<? super T> predicate) {
        for (T item : items) {
            if (predicate.test(item)) {
                return item;
            }
        }
        return null;
    }

    /**
     * The largest value, or 0 for an empty collection, so chart scales start from zero when there
     * is no data.
     */
    public static float maxFloat(Collection<Float> values) {
        if (values.isEmpty()) {
            return 0.0f;
        }
        float max = Float.NEGATIVE_INFINITY;
        for (Float value : values) {
            max = Math.max(max, value);
        }
        return max;
    }

    /**
     * Splits items into lists of one runtime class each, in the order each class first appears,
     * so a per-class operation can run once per list.
     */
    public static <T> ArrayList<List<T>> groupByClass(List<T> items) {
        LinkedHashMap<Class<?>, List<T>> groups = new LinkedHashMap<>();
        for (T item : items) {
            List<T> group = groups.get(item.getClass());
            if (group == null) {
                group = new ArrayList<>();
                groups.put(item.getClass(), group);
            }
            group.add(item);
        }
        return new ArrayList<>(groups.values());
    }
}
