/*
 * Puts off the lookup of one TextField by its int id until fetch. fetch passes the class, the id
 * and the listener to the owner's default requests, which deliver the result.
 */
package app.core2;

import app.callback.ResultListener;
import app.query.Fetcher;
import net.dordaren.data.entities.TextField;

public final class TextFieldLoader implements Fetcher {
    public final AppComponent owner;
    public final int fieldId;

    public TextFieldLoader(AppComponent appComponent, int i) {
        this.owner = appComponent;
        this.fieldId = i;
    }

    @Override
    public final void fetch(ResultListener resultListener) {
        this.owner.getDefaultRequests().fetchEntityById(TextField.class, this.fieldId, resultListener);
    }
}
