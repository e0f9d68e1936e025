package app.store;

import app.callback.SourceProvider;
import app.model2.Unit;

public final class CupScale implements SourceProvider {
    @Override
    public final AiMealType.Config provide() {
        // Whole cups from 1 to 20, one at a time.
        float minValue = 1;
        float step = 1;
        return new AiMealType.Config(Unit.CUP, minValue, 20, step);
    }
}
