package app.store;

import app.callback.SourceProvider;

public final class HundredUnitScale implements SourceProvider {
    @Override
    public final AiMealType.Config provide() {
        // Only the maximum is given: a count from 1 to 100 in steps of 1.
        float maximum = 100;
        return new AiMealType.Config(maximum);
    }
}
