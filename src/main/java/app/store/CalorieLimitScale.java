/*
 * Configures a kilocalorie scale where 10 is passed as both the lowest value and the step, with
 * 3000 as the upper bound.
 */
package app.store;

import app.callback.SourceProvider;
import app.model2.Unit;

public final class CalorieLimitScale implements SourceProvider {
    @Override
    public final AiMealType.Config provide() {
        float increment = 10f;
        return new AiMealType.Config(Unit.KILO_CALORIES, increment, 3000, increment);
    }
}
