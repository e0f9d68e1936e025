/*
 * Fetches every TagGroupWithTags through the component's default requests and routes the results
 * through a TagGroupSortCallback that wraps the listener, so the listener receives them only after
 * that callback.
 */
package app.core2;

import app.callback.ResultListener;
import app.query.Fetcher;

import net.dordaren.data.entities.TagGroupWithTags;

public final class TagGroupLoader implements Fetcher {
    public final AppComponent component;

    public TagGroupLoader(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // app.query.Fetcher
    public final void fetch(ResultListener resultListener) {
        TagGroupSortCallback tagGroupSortCallback = new TagGroupSortCallback(resultListener);
        this.component.getDefaultRequests().getAllEntities(TagGroupWithTags.class, tagGroupSortCallback);
    }
}
