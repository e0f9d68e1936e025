/*
 * Maps a FormItem to its form order, for use where an int sort key is needed.
 */
package app.core2;

import java.util.function.ToIntFunction;

import app.stats2.FormItem;

public final class FormOrderFunction implements ToIntFunction {
    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        return ((FormItem) obj).getFormOrder();
    }
}
