/*
 * Routes one result to one of two follow-up loads, chosen by the mode fixed at construction. Mode
 * 0 treats the result as a list and loads tag names. Any other mode treats it as goal progress and
 * loads form entities. Each follow-up callback gets this instance, so it can reach delegate and
 * arg.
 */
package app.core2;

import app.dashboard.CreditsController;

import java.util.List;

import app.callback.ResultListener;
import app.di2.Modules;

import net.dordaren.data.entities.GoalProgress2;

public final class DispatchCallback implements ResultListener {
	public final ResultListener delegate;
	public final Object arg;
	public final int mode;

    public DispatchCallback(ResultListener delegate, Object arg, int mode) {
        this.mode = mode;
        this.delegate = delegate;
        this.arg = arg;
    }

    @Override
    public final void onResult(Object obj) {
        // Only 0 is matched; 1, -1 or any other value takes the default branch.
        switch (mode) {
            case 0:
                // The list is passed on as it came, unchecked and unfiltered, to
                // ActivityFilterCallback.
                List dataList = (List) obj;
                ActivityFilterCallback resultListener = new ActivityFilterCallback(this, dataList);
                GoalTagStore tagStore = Modules.get(GoalTagStore.class);
                tagStore.loadTagNames(resultListener);
                break;
            default:
                GoalProgress2 progress = (GoalProgress2) obj;
                // The forms are loaded as for the form group route, with the AI metrics only
                // while credits are enabled.
                Modules.get(DataRequests.class)
                        .loadFormEntities(Modules.get(CreditsController.class).isCreditsEnabled(), new DayEntriesCallback(this, progress));
                break;
        }
    }
}
