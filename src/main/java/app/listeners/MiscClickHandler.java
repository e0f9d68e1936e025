/*
 * Dispatches clicks for a mix of screens by a type code fixed at construction, casting the target
 * to the class each branch needs. The branches open a link, show a debug notification, toggle a
 * checkbox, start the weight reminders screen and forward clicks to listeners held by views,
 * sections and adapters. Codes 0 to 7 have their own branches, and any other code opens
 * achievements from the More screen and logs an analytics event.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import app.analytics.ErrorReporter;
import app.journal.MoreFragment;
import app.ui4.ActionButtonAdapter;
import app.ui4.MacronutrientsSection;
import app.ui4.ScreenState;
import app.util2.LinkOpener;
import net.dordaren.view.activities.AchievementsActivity;
import net.dordaren.view.activities.AttributionsActivity;
import net.dordaren.view.activities.DebugNotificationsActivity;
import net.dordaren.view.activities.FastingDaysActivity;
import net.dordaren.view.activities.WeightGoalDisabledActivity;
import net.dordaren.view.activities.WeightRemindersActivity;
import net.dordaren.view.photos.PhotoView;
import ui.binding.CheckBoxItemBinding2;

public final class MiscClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MiscClickHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object o = target;
        switch (type) {
            case 0:
                {
                    AttributionsActivity activity = (AttributionsActivity) o;
                    int unused = AttributionsActivity.NO_VALUE;
                    LinkOpener.openLink(6, activity);
                    return;
                }
            case 1:
                {
                    DebugNotificationsActivity activity = (DebugNotificationsActivity) o;
                    int unused = DebugNotificationsActivity.DEFAULT_VALUE;
                    activity.showYesterdayNotification();
                    return;
                }
            case 2:
                {
                    CheckBoxItemBinding2 binding = (CheckBoxItemBinding2) o;
                    int unused = FastingDaysActivity.INITIAL_VALUE;
                    CompoundButton button = binding.checkbox;
                    // Inverts the current state; if the state changes, the checkbox's own change
                    // listeners fire just as they would for a direct tap.
                    button.setChecked(!button.isChecked());
                    return;
                }
            case 3:
                {
                    Context context = (WeightGoalDisabledActivity) o;
                    int unused = WeightGoalDisabledActivity.DEFAULT_FLAGS;
                    context.startActivity(new Intent(context, WeightRemindersActivity.class));
                    return;
                }
            case 4:
                {
                    PhotoView.PhotoClickListener listener = ((PhotoView) o).photoClickListener;
                    // The photo listener is optional, and without one the remove click does
                    // nothing.
                    if (listener != null) {
                        listener.onRemoveClick();
                    }
                    return;
                }
            case 5:
                ((MacronutrientsSection) o).listener.launchScreen();
                return;
            case 6:
                {
                    ScreenState state = (ScreenState) o;
                    // isLoading is set before the dialog is dismissed, so anything reacting to the
                    // dismissal already sees the loading state.
                    state.isLoading = true;
                    state.dialog.dismiss();
                    return;
                }
            case 7:
                ((ActionButtonAdapter) o).listener.onButtonClicked();
                return;
            default:
                {
                    Fragment fragment = (MoreFragment) o;
                    // requireContext throws if the fragment is not attached, and the event is
                    // logged only after startActivity returns.
                    fragment.startActivity(new Intent(fragment.requireContext(), AchievementsActivity.class));
                    ErrorReporter.logEvent("more_achievements_clicked");
                    return;
                }
        }
    }
}
