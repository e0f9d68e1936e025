/*
 * Maps a HasLocalDateTime item to its LocalDateTime; any other type throws ClassCastException.
 */
package app.core2;

import java.time.LocalDateTime;
import java.util.function.Function;

import net.dordaren.data.entities.HasLocalDateTime;

public final class LocalDateTimeExtractor implements Function {
   @Override
   public final Object apply(Object item) {
      return ((HasLocalDateTime)item).getLocalDateTime();
   }
}
