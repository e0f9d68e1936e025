package app.store;

import app.callback.SourceProvider;

public final class HundredUnitScale implements SourceProvider {
    @Override
    public final NumberScale.Config provide() {
        // Only an increment of 100 is given; other settings stay with Config.
        float increment = 100;
        return new NumberScale.Config(increment);
    }
}
