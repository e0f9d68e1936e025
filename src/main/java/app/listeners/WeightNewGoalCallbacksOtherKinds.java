package app.listeners;

/*
 * Roles moved out of WeightNewGoalCallbacks, which nothing in the app creates it for: a goal refresh
 * run as a TaskCallable and a same-tag predicate (TagGroupWithTags matches tags with its own
 * lambda). app.filters.TagFilters, app.refresh.GoalRefreshSource and app.tasks.TaskCallable are not
 * in the app. Kept verbatim; this file is not built.
 */

import app.filters.TagFilters;
import app.refresh.GoalRefreshSource;
import app.tasks.TaskCallable;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;

public final class WeightNewGoalCallbacksOtherKinds implements TaskCallable, TagFilters.TagPredicate {

    public final Object target;

    public WeightNewGoalCallbacksOtherKinds(Object target) {
        this.target = target;
    }

    @Override
    public Object call() {
        ((GoalRefreshSource) target).refresher.refresh();
        return null;
    }

    @Override
    public boolean test(Object o) {
        // Matches against the target tag using isSameTag, not equals. Both objects must be Tags.
        return TagGroupWithTags.isSameTag((Tag) target, (Tag) o);
    }
}
