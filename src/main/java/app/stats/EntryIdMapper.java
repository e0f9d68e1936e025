/*
 * Maps a TagWithQuantityAndProbability to its tag's id, for use as a java.util.function.Function.
 */
package app.stats;

import java.util.function.Function;

import net.dordaren.data.entities.TagWithQuantityAndProbability;

public final class EntryIdMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((TagWithQuantityAndProbability) obj).tag.getId();
    }
}
