/*
 * Function that reads the quantity field of a TagWithQuantityAndProbability argument; any other
 * argument type throws ClassCastException.
 */
package app.stats;

import java.util.function.Function;

import net.dordaren.data.entities.TagWithQuantityAndProbability;

public final class DrinkEntryCountGetter implements Function {
    public DrinkEntryCountGetter() {
    }

    @Override
    public Object apply(Object obj) {
        return ((TagWithQuantityAndProbability) obj).quantity;
    }
}
