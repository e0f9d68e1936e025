/*
 * A Function that casts its argument to Fast and returns its start date-time; any other argument
 * type throws ClassCastException.
 */
package app.util2;

import java.util.function.Function;

import net.dordaren.data.entities.Fast;

public final class FastStartDateGetter implements Function {
    @Override
    public Object apply(Object t) {
        return ((Fast) t).getStartDateTime();
    }
}
