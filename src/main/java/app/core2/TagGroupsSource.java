/*
 * Loads all TagGroupWithTags entities and routes them through a TagGroupsFilter built from the
 * entry type. The caller's listener is handed to that filter.
 */
package app.core2;

import app.callback.ResultListener;
import app.entries.EntryType;
import app.query.DataSource;

import net.dordaren.data.entities.TagGroupWithTags;

public final class TagGroupsSource implements DataSource {
    public final DataRepository repository;
    public final EntryType type;

    public TagGroupsSource(DataRepository repository, EntryType type) {
        this.repository = repository;
        this.type = type;
    }

    @Override
    public final void load(ResultListener listener) {
        // A new filter is built on each load, so it holds only that call's listener.
        TagGroupsFilter filter = new TagGroupsFilter(this.type, listener);
        this.repository.getAllEntities(TagGroupWithTags.class, filter);
    }
}
