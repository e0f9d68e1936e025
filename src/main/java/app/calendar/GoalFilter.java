/*
 * Calendar filter built around one GoalBadge. Its identifier, name, icon and color all come from
 * the wrapped goal, and the color is positive or negative depending on the goal's isPositive flag.
 * It is always offered, as a fresh GoalFilter around the same badge, and uses CounterFactory.NONE
 * as its counter.
 */
package app.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Set;

import net.dordaren.R;
import net.dordaren.data.entities.IconCatalog;

import app.callback.ResultListener;
import app.core2.DataRequests;
import app.goals2.GoalBadge;
import graphics.DrawableLoader;
import counter.CounterFactory;

public final class GoalFilter implements FilterOption {

    public final GoalBadge goal;

    public GoalFilter(GoalBadge goal) {
        this.goal = goal;
    }

    @Override
    public void checkAvailability(DataRequests dataRequests, Set<String> resolved, ResultListener<FilterOption> callback)
    {
        callback.onResult(new GoalFilter(goal));
    }

    @Override
    public String getUniqueId() {
        // The goal's id is appended directly, so goal id 7 gives "goal7". Each goal keeps its own
        // identity while all goals share one selected key.
        return "goal" + goal.getGoal().getId();
    }
    
    @Override
    public String getSelectedKey()
    {
        return "calendar_goal_selected";
    }

    @Override
    public int getColor(Context context) {
        return context.getColor(goal.getGoal().isPositive() ? R.color.positive : R.color.negative);
    }

    @Override
    public String getName(Context context) {
        return goal.getGoal().getName(context);
    }

    @Override
    public String getSubtitle(Context context) {
        return context.getString(R.string.goal);
    }

    @Override
    public Drawable getIcon(Context context) {
        return DrawableLoader.getDrawable(IconCatalog.getIconResource(goal.getGoal().getIconId()), context);
    }

    @Override
    public CounterFactory createCounter() {
        return CounterFactory.NONE;
    }
}
