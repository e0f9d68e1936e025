package app.store;

import app.callback.SourceProvider;

public final class TenUnitScale implements SourceProvider {
    @Override
    public final NumberScale.Config provide() {
        // Only an increment of 10 is given; other settings stay with Config.
        float increment = 10;
        return new NumberScale.Config(increment);
    }
}
