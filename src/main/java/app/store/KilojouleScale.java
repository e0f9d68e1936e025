/*
 * Builds the kilojoule scale with a step of 0.239006 and an upper bound of 9560.24; its lowest
 * value equals the step, or 0 while credits are enabled.
 */
package app.store;

import app.callback.SourceProvider;
import app.dashboard.CreditsController;
import app.di2.Modules;
import app.model2.Unit;

public final class KilojouleScale implements SourceProvider {
    @Override
    public final AiMealType.Config provide() {
        boolean forApp = Modules.get(CreditsController.class).isCreditsEnabled();
        float valueFactor = forApp ? 0 : 1;
        float mcfForKilojoules = 0.239006f;
        // With credits off the factor is 1, so the minimum is 0.239006; with credits on it is 0.
        float minValue = mcfForKilojoules * valueFactor;

        return new AiMealType.Config(Unit.KILO_JOULE, minValue, 9560.24f, mcfForKilojoules);
    }
}
