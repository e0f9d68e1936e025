/*
 * Click listener whose constructor type picks one of six navigation actions, with the stored
 * object cast to the class that branch needs. The actions are: open debug tips, advance a report,
 * forward a list item tap, add a photo, open the calendar, or open fasting settings. Type 5 and
 * any unmatched type fall to the fasting branch.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import net.dordaren.view.activities.CalendarActivity;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugTipsActivity;
import net.dordaren.view.activities.FastingSettingsActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.ReportActivity;
import net.dordaren.view.fragments.FastingFragment;
import app.analytics.ErrorReporter;
import app.ui4.ListItemSection;
import app.ui4.PhotoEntryItem;
import app.ui4.TopBarPresenter;

public final class NavigationClickListener3 implements View.OnClickListener {
    public final int type;
    public final Object object;

    public NavigationClickListener3(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object object = this.object;
        switch (type) {
            case 0:
                DebugActivity debugActivity = (DebugActivity) object;
                int defaultCode = DebugActivity.DEFAULT_CODE;
                debugActivity.getClass();
                debugActivity.startActivity(new Intent(debugActivity, DebugTipsActivity.class));
                return;
            case 1:
                ReportActivity reportActivity = (ReportActivity) object;
                int noValue = ReportActivity.NO_VALUE;
                // Delegates to the activity's onNextClicked, passing no data.
                reportActivity.onNextClicked();
                return;
            case 2:
                ListItemSection itemSection = (ListItemSection) object;
                itemSection.callback.onItemClick();
                return;
            case 3:
                PhotoEntryItem entryItem = (PhotoEntryItem) object;
                // Walks item, photo controller, presenter and view in turn, so each link must be
                // set by the time of the click.
                entryItem.photoController.presenter.view.onAddPhotoClicked();
                return;
            case 4:
                // The click is logged first, then the calendar is started through the activity's
                // requestPermissionLauncher, so its result goes to whatever callback that launcher
                // was registered with.
                MainActivity activity = ((TopBarPresenter) object).activity;
                ErrorReporter.logEvent("main_calendar_clicked");
                activity.requestPermissionLauncher.launch(new Intent(activity, CalendarActivity.class));
                return;
            default:
                FastingFragment fastingFragment = (FastingFragment) object;

                // Create Fasting Settings Intent
                final Intent intent = new Intent(fastingFragment.getContext(), FastingSettingsActivity.class);
                // SOURCE marks the settings screen as opened from the fasting screen.
                intent.putExtra("SOURCE", "fasting_screen_settings");

                // Start Activity
                fastingFragment.startActivity(intent);
        }
    }
}
