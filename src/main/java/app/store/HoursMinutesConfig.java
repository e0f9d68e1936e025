/*
 * Each provide call returns a new Config in hours-colon-minutes units with the values 1, 180 and
 * 1.
 */
package app.store;

import app.callback.SourceProvider;

import app.model2.Unit;

public final class HoursMinutesConfig implements SourceProvider {
  @Override
  public final AiMealType.Config provide() {
    return new AiMealType.Config(Unit.HOURS_COLON_MINUTES, 1.0F, 180.0F, 1.0F);
  }
}
