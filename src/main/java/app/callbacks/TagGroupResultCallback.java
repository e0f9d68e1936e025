/*
 * A result listener with two behaviors chosen by kind. Kind 0 passes a loaded tag group to its
 * callback; when the result is null, it asks DataRequests for all TagGroup entities and hands them
 * to a TagGroupSelector that wraps this listener. Every other kind passes the goals list, with
 * this listener, to a GoalItemsBuilder that is given to GoalsService.hasGoals. payload holds the
 * constructor's loader argument.
 */
package app.callbacks;

import java.util.List;

import net.dordaren.data.entities.TagGroup;

import app.callback.ResultListener;
import app.di2.Modules;
import app.core2.DataRequests;
import app.core2.GoalItemsBuilder;
import app.core2.GoalsService;
import app.stats.detail.TagGroupLoadedCallback;

public final class TagGroupResultCallback implements ResultListener {
    public final Object callback;
    public final Object payload;
    public final int kind;

    public TagGroupResultCallback(Object payload, Object callback, Object loader, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.payload = loader;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 0: {
                TagGroup loadedTagGroup = (TagGroup) result;
                if (loadedTagGroup != null) {
                    ((TagGroupLoadedCallback) this.callback).onResult(loadedTagGroup);
                } else {
                    Modules.get(DataRequests.class).loadEntities(
                            TagGroup.class, new TagGroupSelector(this));
                }
                return;
            }
            default: {
                List goals = (List) result;
                Modules.get(GoalsService.class).hasGoals(new GoalItemsBuilder(
                        this,
                        goals));
                return;
            }
        }
    }
}
