/*
 * Maps a TagWithTwoQuantities to its secondQuantity, for use wherever an int extractor is needed.
 */
package app.stats;

import java.util.function.ToIntFunction;

import net.dordaren.data.entities.TagWithTwoQuantities;

public final class CountExtractor implements ToIntFunction {
  @Override
  public final int applyAsInt(Object obj) {
    return ((TagWithTwoQuantities) obj).secondQuantity;
  }
}
