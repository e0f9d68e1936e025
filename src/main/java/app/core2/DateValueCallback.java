/*
 * Picks the value stored under one date from a map result and passes it on as a Float, with 0 when
 * the map has no entry for that date.
 */
package app.core2;

import java.time.LocalDate;
import java.util.Map;

import app.callback.ResultListener;

public final class DateValueCallback implements ResultListener {
   public final LocalDate date;
   public final ResultListener callback;

   public DateValueCallback(LocalDate date, ResultListener callback) {
      this.date = date;
      this.callback = callback;
   }

   @Override
   public final void onResult(Object result) {
      Object value = ((Map)result).get(this.date);
      Float amount;
      if (value == null) {
         amount = 0.0F;
      } else {
         // The cast unboxes through Float, so the map's values must be Float; any other type
         // throws ClassCastException.
         amount = (float)value;
      }

      this.callback.onResult(amount);
   }
}
