/*
 * Function that reads the probability field of a TagWithQuantityAndProbability argument; any other
 * argument type throws ClassCastException.
 */
package app.stats;

import java.util.function.Function;

import net.dordaren.data.entities.TagWithQuantityAndProbability;

public final class DrinkEntryValueGetter implements Function {
    public DrinkEntryValueGetter() {
    }

    @Override
    public Object apply(Object obj) {
        return ((TagWithQuantityAndProbability) obj).probability;
    }
}
