package app.func;

import java.util.function.Function;

/**
 * Maps one value to another, e.g. a list row to its label; being a Function it can be handed to
 * UtilsHelper.mapNotNull, which drops the nulls it returns.
 */
public interface Transformer<T, R> extends Function<T, R> {
}
