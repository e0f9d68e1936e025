/*
 * Each provide call returns a new Config in kilojoule units with the values 9.56024, 2868.072 and
 * 4.78012.
 */
package app.store;

import app.callback.SourceProvider;

import app.model2.Unit;

public final class KilojouleConfig implements SourceProvider {
  @Override
  public final AiMealType.Config provide() {
    return new AiMealType.Config(Unit.KILO_JOULE, 9.56024F, 2868.072F, 4.78012F);
  }
}
