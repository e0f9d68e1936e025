package app.store;

import app.callback.SourceProvider;

public final class FiveUnitScale implements SourceProvider {
    @Override
    public final NumberScale.Config provide() {
        // Only an increment of 5 is given; other settings stay with Config.
        float increment = 5;
        return new NumberScale.Config(increment);
    }
}
