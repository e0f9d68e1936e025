package app.mapping;

import java.util.function.Function;

/**
 * Turns one item into another: apply gives the mapped item, or null for an item that has none. It
 * is a java.util.function.Function, so the collection helpers in UtilsHelper take it directly.
 */
public interface Mapper<T, R> extends Function<T, R> {
}
