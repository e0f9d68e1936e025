/*
 * Fetches the NumberScale with the stored id through the component's default requests and passes
 * the listener whatever fetchEntityById delivers.
 */
package app.core2;

import app.callback.ResultListener;
import app.query.Fetcher;

import net.dordaren.data.entities.NumberScale;

public final class NumberScaleLoader3 implements Fetcher {
    public final AppComponent component;
    public final int id;

    public NumberScaleLoader3(AppComponent appComponent, int i) {
        this.component = appComponent;
        this.id = i;
    }

    @Override // app.query.Fetcher
    public final void fetch(ResultListener resultListener) {
        this.component.getDefaultRequests().fetchEntityById(NumberScale.class, this.id, resultListener);
    }
}
