package functions;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function. The database work objects implement it and are handed to Room's
 * DBUtil.performBlocking as a Function1 whose invoke runs apply with the connection; mapping
 * helpers call apply directly.
 */
public interface Transform extends Function1<Object, Object> {
    Object apply(Object input);

    @Override
    default Object invoke(Object input) {
        return apply(input);
    }
}
