/*
 * Turns goal badges into list items for the archived-goals screen and hands them to the list
 * handler held in the tag-group callback's payload. Each item gets the goal's name, icon, a
 * subtitle, its date range as description and the badge's two colors. The boolean result received
 * decides whether entity goals show a tag. Items keep the order of the badge list.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.callback.ResultListener;
import app.callbacks.TagGroupResultCallback;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.goals2.GoalBadge;
import app.listeners.GoalArchivedListHandler;
import app.ui3.GoalArchivedAdapter;
import app.model2.Unit;
import app.util2.DateFormats;
import app.util2.LocaleUtils;

import net.dordaren.R;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.GoalArchivedActivity;

public final class GoalItemsBuilder implements ResultListener {
    public final TagGroupResultCallback view;
    public final List goals;

    public GoalItemsBuilder(TagGroupResultCallback tagGroupResultCallback, List list) {
        this.view = tagGroupResultCallback;
        this.goals = list;
    }

    @Override
    public final void onResult(Object obj) {
        Boolean bool = Boolean.FALSE;
        ArrayList arrayList = new ArrayList();
        // The cast fails unless the callback is a GoalArchivedActivity. That activity then serves
        // as the context for strings, unit formatting and badge colors.
        GoalArchivedActivity goalArchivedActivity = (GoalArchivedActivity) this.view.callback;
        // The weight unit is read once, before the loop, and used for every weight goal's target.
        Unit weightUnit = Modules.get(UnitsModule.class).getWeightUnit();
        // The raw list is cast per element, so every element must be a GoalBadge.
        for (GoalBadge goalBadge : (List<GoalBadge>) this.goals) {
            Goal goal = goalBadge.getGoal();
            String formatDateRange = DateFormats.formatDateRange(goal.getStartDate(), goal.getEndDate());
            String str;
            boolean showTag = true;
            // Weight goals show the localized goal label followed by the target formatted in the
            // weight unit. Every other goal shows its frequency constraint instead.
            if (goal.isWeightGoal()) {
                String string = goalArchivedActivity.getString(R.string.goal);
                Locale locale = LocaleUtils.getLocale();
                StringBuilder sb = new StringBuilder();
                sb.append(string + ": " + weightUnit.formatOptional(goal.getTargetValue(), goalArchivedActivity, locale, true));
                str = sb.toString();
            } else {
                str = goal.getConfiguration().getFrequencyConstraint().getFormattedString(goalArchivedActivity);
            }
            // showTag stays true only when the received result equals Boolean.FALSE and the goal
            // is an entity goal. A TRUE or null result clears it for every item.
            if (!bool.equals(obj) || !goalBadge.getGoal().isEntityGoal()) {
                showTag = false;
            }
            String name = goal.getName(goalArchivedActivity);
            int iconResource = IconCatalog.getIconResource(goal.getIconId());
            int badgeTopColorInt = goalBadge.getBadgeTopColorInt(goalArchivedActivity);
            int badgeBottomColorInt = goalBadge.getBadgeBottomColorInt(goalArchivedActivity);
            GoalArchivedAdapter.GoalArchivedItem goalArchivedItem = new GoalArchivedAdapter.GoalArchivedItem();
            goalArchivedItem.title = name;
            goalArchivedItem.subtitle = str;
            goalArchivedItem.description = formatDateRange;
            goalArchivedItem.iconRes = iconResource;
            // The badge's top and bottom colors are stored in the progress and maxProgress fields.
            goalArchivedItem.progress = badgeTopColorInt;
            goalArchivedItem.maxProgress = badgeBottomColorInt;
            goalArchivedItem.goal = goal;
            goalArchivedItem.showTag = showTag;
            arrayList.add(goalArchivedItem);
        }
        ((GoalArchivedListHandler) this.view.payload).onResult(arrayList);
    }
}
