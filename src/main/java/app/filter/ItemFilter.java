package app.filter;

import androidx.core.util.Predicate;

/**
 * Decides whether an item is kept: test answers true for the items that pass. It is an androidx
 * Predicate, so the collection helpers in UtilsHelper take it directly.
 */
public interface ItemFilter<T> extends Predicate<T> {
}
