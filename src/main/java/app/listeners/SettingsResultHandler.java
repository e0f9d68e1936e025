/*
 * Result listener bound to an activity and a type. Type 0 renames the goal being edited and passes
 * it on. Any other type opens the tag stats screen for a tag picked on a scale stats screen. The
 * owner is cast to the class each branch needs.
 */
package app.listeners;

import android.content.Intent;

import net.dordaren.data.entities.Tag;
import net.dordaren.view.activities.GoalSettingsActivity;
import net.dordaren.view.activities.stats_detail.TagStatsDetailActivity;
import app.analytics.ErrorReporter;
import app.callback.Refreshable;
import app.callback.ResultListener;
import org.parceler.Parcels;
import app.stats2.FormItem;
import app.stats.detail.ScaleStatsDetailActivity;
import app.listeners.TrackedBaseActivity;

public final class SettingsResultHandler implements ResultListener {
    public final int type;
    public final TrackedBaseActivity owner;

    public SettingsResultHandler(TrackedBaseActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onResult(Object value) {
        int type = this.type;
        TrackedBaseActivity activity = this.owner;
        switch (type) {
            case 0:
                GoalSettingsActivity goalSettings = (GoalSettingsActivity) activity;
                String string = (String) value;
                // withName returns the renamed goal, which replaces the field before it is passed
                // on, so later reads of goal see the new name.
                goalSettings.goal = goalSettings.goal.withName(string);
                // The renamed goal goes to archiveGoal with the default options, and the rename is
                // logged only after that call.
                goalSettings.goalAnalytics.archiveGoal(goalSettings.goal, Refreshable.defaultOptions);
                ErrorReporter.logEvent("goal_settings_name_changed");
                return;
            default:
                ScaleStatsDetailActivity scaleDetailActivity = (ScaleStatsDetailActivity) activity;
                Tag tag2 = (Tag) value;
                int defaultIndex = ScaleStatsDetailActivity.DEFAULT_INDEX;
                scaleDetailActivity.getClass();
                // The tag screen gets the tag wrapped with Parceler, plus the scale's color,
                // current period and form group, so it opens with the same period and group as the
                // scale screen.
                Intent intent = new Intent(scaleDetailActivity, TagStatsDetailActivity.class);
                intent.putExtra("ENTITY", Parcels.wrap(tag2));
                intent.putExtra("COLOR", ((FormItem) scaleDetailActivity.entity).getColor());
                intent.putExtra("PERIOD", scaleDetailActivity.period);
                intent.putExtra("FORM_GROUP", ((FormItem) scaleDetailActivity.entity).getFormGroup());
                scaleDetailActivity.startActivity(intent);
        }
    }
}
