package app.store;

import app.callback.SourceProvider;

public final class FiveUnitScale implements SourceProvider {
    @Override
    public final AiMealType.Config provide() {
        // Only the maximum is given: a count from 1 to 5 in steps of 1.
        float maximum = 5;
        return new AiMealType.Config(maximum);
    }
}
