/*
 * Loads every tag group with its tags and passes on the first one whose predefined id matches, or
 * null when none matches or the list is null.
 */
package app.core2;

import java.util.List;

import net.dordaren.data.entities.TagGroupWithTags;

public final class TagGroupLoader2 implements loaders.DataLoader {
    public final DayEntryModuleImpl module;

    public final int predefinedId;

    public TagGroupLoader2(DayEntryModuleImpl module, int predefinedId) {
        this.module = module;
        this.predefinedId = predefinedId;
    }

    @Override
    public final void fetch(final app.callback.ResultCallback callback) {
        this.module.getRepository().loadAll(TagGroupWithTags.class, new app.callback.ResultCallback() {
            @Override
            public final void onResult(Object result) {
                List list = (List) result;
                int id = TagGroupLoader2.this.predefinedId;
                TagGroupWithTags tagGroupWithTags = null;
                if (list != null) {
                    for (Object item : list) {
                        // The first match in repository order wins; later groups with the same
                        // predefined id are ignored.
                        if (((TagGroupWithTags) item).getPredefinedId() == id) {
                            tagGroupWithTags = (TagGroupWithTags) item;
                            break;
                        }
                    }
                }
                // The callback always answers exactly once, even with no match, so the caller must
                // handle null.
                callback.onResult(tagGroupWithTags);
            }
        });
    }
}
