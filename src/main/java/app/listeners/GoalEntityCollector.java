/*
 * One object that implements three callbacks and casts its two constructor arguments differently
 * in each. fetch asks an app component's default requests for a number scale's average. refresh
 * logs an analytics event chosen by the form entity's kind, then deletes that entity through the
 * edit form's presenter. load reads goals from the database for a set of goal-linked items. The
 * method called must match the objects passed in, or a cast throws ClassCastException.
 */
package app.listeners;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextField;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.view.activities.EditFormActivity;
import app.callback.Refreshable;
import app.query.Fetcher;
import app.callback.Loader;
import app.callback.ResultListener;
import app.core2.AppDatabaseAccess;
import app.core2.AppComponent;
import app.core2.DataRequests;
import app.goals.GoalLinked;
import app.data.store.GoalRecord;
import app.analytics.ErrorReporter;

public final class GoalEntityCollector implements Refreshable, Fetcher, Loader {
    /**
     * Cast to an app component, an edit form activity or a database access object, depending on
     * the method.
     */
    public final Object target;
    /**
     * Cast to a number scale, a form entity or a set of goal-linked items, depending on the
     * method.
     */
    public final Object selected;

    public GoalEntityCollector(Object obj, Object obj2) {
        target = obj;
        selected = obj2;
    }

    @Override
    public void fetch(ResultListener resultListener) {
        DataRequests statsModule = (AppComponent) target;
        NumberScale scale = (NumberScale) selected;
        int i2 = AppComponent.DEFAULT_INDEX;
        // The result goes straight to the given listener; this method returns nothing.
        statsModule.getDefaultRequests().getNumberScaleAverage(scale, resultListener);
    }

    @Override
    public final void refresh() {
        final EditFormActivity editFormActivity = (EditFormActivity) target;
        FormEntity entity = (FormEntity) selected;
        int i2 = EditFormActivity.DEFAULT_VALUE;
        // The event name depends on the entity's concrete type; number scales and text scales
        // share one event.
        if (entity instanceof TagGroupWithTags) {
            ErrorReporter.logEvent("entry_form_tag_group_deleted");
        } else if ((entity instanceof NumberScale) || (entity instanceof TextScaleWithValues)) {
            ErrorReporter.logEvent("entry_form_scale_deleted");
        } else if (entity instanceof TextField) {
            ErrorReporter.logEvent("entry_form_text_field_deleted");
        } else {
            // An unknown type is only logged; the delete below still runs.
            com.google.gson.internal.ErrorLogger.log("Non-existing form entity type detected. Should not happen!");
        }
        editFormActivity.presenter.deleteEntity(entity);
    }

    // Loads the goals of the selected items' objectives and keeps those linked to one of the items.
    @Override
    public Object load() {
        AppDatabaseAccess databaseAccess = (AppDatabaseAccess) target;
        Collection collection = (Set) selected;
        ArrayList arrayList = new ArrayList();
        if (collection != null) {
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                arrayList.add(Long.valueOf((((GoalLinked) it.next()).getId())));
            }
        }
        // The item ids, with duplicates collapsed, used for the membership test at the end.
        HashSet hashSet = new HashSet(arrayList);

        ArrayList arrayList2 = new ArrayList();
        if (collection != null) {
            Iterator it2 = collection.iterator();
            while (it2.hasNext()) {
                arrayList2.add((((GoalLinked) it2.next()).getGoalObjective().key));
            }
        }
        // De-duplicating the objective keys queries each objective once; three items on two
        // objectives give two keys.
        HashSet hashSet2 = new HashSet(arrayList2);
        ArrayList objectiveKeys = new ArrayList(hashSet2);

        // A null input set gives an empty key array here, and the result is empty anyway because
        // no goal can match an empty id set.
        Collection records = databaseAccess.database.goalDao().findByNames((String[]) objectiveKeys.toArray(new String[0]));
        ArrayList arrayList3 = new ArrayList();
        // A null result from the query counts as no goals.
        if (records != null) {
            for (GoalRecord record : (Collection<GoalRecord>) records) {
                Goal goal = record.toGoal();
                // Records that toGoal cannot convert (null) are dropped.
                if (goal != null) {
                    arrayList3.add(goal);
                }
            }
        }

        ArrayList arrayList4 = new ArrayList();
        Iterator it3 = arrayList3.iterator();
        while (it3.hasNext()) {
            Goal goal = (Goal) it3.next();
            // A goal is kept only when its configured entity id is one of the item ids: with item
            // ids {5, 9} and goals for entity ids 5 and 7, only the goal for 5 stays.
            if (hashSet.contains(goal.getConfiguration().getGoalEntityId())) {
                arrayList4.add(goal);
            }
        }
        // Returns a set, so no order is kept.
        return new HashSet(arrayList4);
    }
}
