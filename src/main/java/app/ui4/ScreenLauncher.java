/*
 * Opens the calories goal flow from a day entry card: it takes the context from the host's
 * listener and asks the GoalsRepository from Modules to load calories goal data with a
 * CaloriesGoalOpener built on that context.
 */
package app.ui4;

import android.content.Context;

import java.util.List;

import app.core2.GoalsRepository;
import app.di2.Modules;
import app.common.FrequencyEntry;
import app.util2.CaloriesGoalOpener;
import app.util2.GoalHelper;

public final class ScreenLauncher {
    public final DayEntryCardSection host;

    public ScreenLauncher(DayEntryCardSection host) {
        this.host = host;
    }

    public final void launchScreen() {
        EntryActionsHandler presenter = host.listener;
        Context context = presenter.context;

        List<FrequencyEntry<Integer, Integer, Integer>> options = GoalHelper.frequencyOptions;
        GoalsRepository manager = Modules.get(GoalsRepository.class);
        manager.loadCaloriesGoalData(new CaloriesGoalOpener(context));
    }
}
