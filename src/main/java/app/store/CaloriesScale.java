/*
 * Builds the kilocalorie scale from 1 to 10000 in steps of 1, except that the lowest value drops
 * to 0 while credits are enabled.
 */
package app.store;

import app.callback.SourceProvider;
import app.dashboard.CreditsController;
import app.di2.Modules;
import app.model2.Unit;

public final class CaloriesScale implements SourceProvider {
    @Override
    public final AiMealType.Config provide() {
        boolean forApp = Modules.get(CreditsController.class).isCreditsEnabled();
        float valueFactor = forApp ? 0 : 1;
        float minValue = 1 * valueFactor;

        return new AiMealType.Config(Unit.KILO_CALORIES, minValue, 10000, 1);
    }
}
