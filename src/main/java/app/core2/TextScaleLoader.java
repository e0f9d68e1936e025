/*
 * Defers a load of the TextScaleWithValues whose id is valueType: each fetch call asks the
 * source's default requests for that entity and passes the listener through unchanged.
 */
package app.core2;

import app.callback.ResultListener;
import app.query.Fetcher;
import net.dordaren.data.entities.TextScaleWithValues;

public final class TextScaleLoader implements Fetcher {
    public final AppComponent source;
    public final int valueType;

    public TextScaleLoader(AppComponent formRepository, int i) {
        this.source = formRepository;
        this.valueType = i;
    }

    @Override
    public final void fetch(ResultListener resultListener) {
        int i = AppComponent.DEFAULT_INDEX;
        this.source.getDefaultRequests().fetchEntityById(TextScaleWithValues.class, this.valueType, resultListener);
    }
}
