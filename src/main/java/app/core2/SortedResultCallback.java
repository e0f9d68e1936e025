/*
 * Sorts a list of goals in place and passes the same list to the stored listener.
 */
package app.core2;

import android.content.Context;

import app.callback.ResultListener;
import app.util2.GoalNameComparator;
import app.util2.IdComparator;
import app.util2.LocaleUtils;
import app.util2.WeeklyGoalFilter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;


public final class SortedResultCallback implements ResultListener {
    public final AppComponent application;
    public final ResultListener singletonCallback;

    public SortedResultCallback(AppComponent dordarenApplication, ResultListener singletonCallback) {
        this.application = dordarenApplication;
        this.singletonCallback = singletonCallback;
    }

    @Override
    public final void onResult(Object obj) {
        // The list must be mutable, since it is sorted in place.
        List goals = (List) obj;
        Context context = LocaleUtils.wrapContext(this.application.context);
        // Order is by the WeeklyGoalFilter key first, then by a GoalNameComparator built with the
        // locale-wrapped application context. IdComparator breaks any remaining ties.
        Collections.sort(goals, Comparator.comparing(new WeeklyGoalFilter()).thenComparing(new GoalNameComparator(context, 0)).thenComparing(new IdComparator()));
        this.singletonCallback.onResult(goals);
    }
}
