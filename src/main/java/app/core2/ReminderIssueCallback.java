/*
 * Builds the reminder-count line of an issue report. It counts the reminders from the reminder
 * settings plus goals with reminders enabled, then checks the total against a limit of 12.
 */
package app.core2;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import app.callback.ResultListener;
import app.di2.Modules;
import app.model2.Emoji;
import app.notification.IssueReport;
import net.dordaren.R;
import net.dordaren.data.entities.goals.Goal;

public final class ReminderIssueCallback implements ResultListener {
    public final Context context;
    public final ResultListener listener;

    public ReminderIssueCallback(ReminderIssuesLoader reminderIssuesLoader, Context context2, ResultListener listener2) {
        this.context = context2;
        this.listener = listener2;
    }

    @Override
    public final void onResult(Object obj) {
        int i;
        List list = (List) obj;
        int size = Modules.get(ReminderSettingsView2.class).getItems().size();
        int i2 = 0;
        // A null goal list counts as zero goal reminders.
        if (list != null) {
            Iterator it2 = list.iterator();
            i = 0;
            while (it2.hasNext()) {
                if (((Goal) it2.next()).getConfiguration().getIsReminderEnabled()) {
                    i++;
                }
            }
        } else {
            i = 0;
        }
        int i3 = i + size;
        // Totals of 13 or more are flagged; for example 10 setting items and 3 enabled goals give
        // 13, so the report warns.
        if (i3 >= 13) {
            i2 = 1;
        }
        int i4 = (i3 - 12);
        // The warning text gets how far the total is above 12: a total of 15 gives 3.
        int abs = Math.abs(i4);
        // Below 13 the report shows the check mark and ok with no detail text.
        IssueReport issueReport = new IssueReport(i2 != 0 ? Emoji.WARNING_SIGN : Emoji.CHECK_MARK_BUTTON, this.context.getString(R.string.number_of_reminders), this.context.getString(i2 != 0 ? R.string.potential_issue : R.string.ok), i2 != 0 ? this.context.getString(R.string.high_number_of_daylio_reminders, Integer.valueOf(abs)) : null, null, -1, "reminder_issues_state_num_of_reminders");
        this.listener.onResult(issueReport);
    }
}
