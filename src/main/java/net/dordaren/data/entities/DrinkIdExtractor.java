/*
 * Maps a DrinkEntry to its boxed id, for building Comparators over drinks.
 */
package net.dordaren.data.entities;

import java.util.function.Function;

public final class DrinkIdExtractor implements Function<DrinkEntry, Long> {
  @Override
  public Long apply(DrinkEntry value) {
    return value.getId();
  }
}
