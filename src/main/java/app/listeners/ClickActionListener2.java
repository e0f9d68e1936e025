/*
 * One click listener shared by several screens: id picks the action, and object is cast to the
 * type that action needs. Ids 0 and 1 launch an editing screen through the host activity's result
 * launcher, so the host gets the result back. Id 2 hands off to the macronutrients section's
 * listener, id 3 closes the expiration banner, and any other id opens the status screen from the
 * More fragment.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.analytics.ErrorReporter;
import app.journal.MoreFragment;
import app.ui4.EntryActionsHandler;
import app.ui4.GoalHeaderBinder;
import app.ui4.InfoRowHolder;
import app.ui4.MacronutrientsSection;
import app.util2.ScreenNavigator;
import net.dordaren.view.activities.EditJournalPageActivity;
import net.dordaren.view.activities.SettingsActivity;
import net.dordaren.view.activities.WeightGoalDetailsActivity;
import net.dordaren.view.activities.WeightGoalSettingsActivity;

public final class ClickActionListener2 implements View.OnClickListener {
    public final int id;
    public final Object object;

    public ClickActionListener2(int id, Object object) {
        this.id = id;
        this.object = object;
    }

    @Override
    public final void onClick(View view) {
        int i5 = this.id;
        Object obj = this.object;
        // If id and object do not match, the cast throws ClassCastException, so each creator must
        // pair them as the cases below expect.
        switch (i5) {
            case 0: {
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                settingsActivity.resultLauncher.launch(new Intent(settingsActivity, EditJournalPageActivity.class));
                return;
            }
            case 1: {
                WeightGoalDetailsActivity weightGoalDetailsActivity = (WeightGoalDetailsActivity) obj;
                int defaultFlags = WeightGoalDetailsActivity.DEFAULT_FLAGS;
                weightGoalDetailsActivity.resultLauncher.launch(new Intent(weightGoalDetailsActivity, WeightGoalSettingsActivity.class));
                return;
            }
            case 2: {
                MacronutrientsSection macronutrientsSection = (MacronutrientsSection) obj;
                macronutrientsSection.listener.launchScreen();
                return;
            }
            case 3: {
                InfoRowHolder infoRowHolder = (InfoRowHolder) obj;
                // Records in the premium state that the reminder was shown, then hides the row,
                // then logs the close event.
                infoRowHolder.listener.host.listener.premiumState.recordReminderShown();
                infoRowHolder.hide();
                ErrorReporter.logEvent("p_ui_expiration_banner_close_clicked");
                return;
            }
            default: {
                GoalHeaderBinder goalHeaderBinder = (GoalHeaderBinder) obj;
                // The binder's callback target must be a MoreFragment; its host context goes to
                // openStatusScreen with true.
                MoreFragment moreFragment = (MoreFragment) goalHeaderBinder.callbacks.target;
                Context context = moreFragment.getHostContext();
                ScreenNavigator.openStatusScreen(context, true);
            }
        }
    }
}
