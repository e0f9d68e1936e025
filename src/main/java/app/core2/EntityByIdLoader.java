/*
 * Puts off the lookup of one entity of the given class by id until fetch. fetch passes the class,
 * the id and the listener to the owner's default requests, and the result reaches the listener.
 */
package app.core2;

import app.callback.ResultListener;
import app.query.Fetcher;

public final class EntityByIdLoader implements Fetcher {
    public final Class type;
    public final AppComponent owner;
    public final long id;

    public EntityByIdLoader(AppComponent appComponent, Class cls, long j) {
        this.owner = appComponent;
        this.type = cls;
        this.id = j;
    }

    @Override
    public final void fetch(ResultListener resultListener) {
        this.owner.getDefaultRequests().getEntityById(this.type, this.id, resultListener);
    }
}
