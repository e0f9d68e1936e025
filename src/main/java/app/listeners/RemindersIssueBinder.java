/*
 * Renders a list of IssueReport objects as one inflated row each inside the reminders-issues
 * screen's header container. It then sets the activity's isPending flag and schedules a recheck.
 * The views of each row are looked up one by one, and a missing view ends the call with a
 * NullPointerException that names it. Rows with help text become clickable through
 * ReminderLinkClickListener. Per-issue analytics events are logged only while isPending is false,
 * and isPending is set to true at the end of this method.
 */
package app.listeners;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.html.EmojiText;
import app.model2.Emoji;
import app.notification.IssueReport;
import ui.binding.HeaderListBinding3;
import app.ui.binding.UtilsHelper;
import app.util2.ThemeColors;
import net.dordaren.R;
import net.dordaren.view.activities.RemindersIssuesActivity;

public final class RemindersIssueBinder implements ResultListener {
    public final RemindersIssuesActivity activity;
    /**
     * Its scheduleIssuesRecheck is called once, after all rows are bound.
     */
    public final com.google.gson.internal.BackDialogAndTipCallbacks onDone;

    public RemindersIssueBinder(RemindersIssuesActivity activity, com.google.gson.internal.BackDialogAndTipCallbacks onDone) {
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public void onResult(Object result) {
        List<IssueReport> issueReports = (List<IssueReport>) result;
        RemindersIssuesActivity activity = this.activity;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        ((HeaderListBinding3) activity.binding).headerContainer.removeAllViews();
        for (int i = 0; i < issueReports.size(); i++) {
            ViewGroup viewGroup = ((HeaderListBinding3) activity.binding).headerContainer;
            int resource = R.layout.list_item_reminders_issue;
            // Inflating with attachToRoot false uses the container for layout params without
            // attaching, so the view is added explicitly on the next line.
            View view = layoutInflater.inflate(resource, viewGroup, false);
            viewGroup.addView(view);
            // missingId tracks the view being looked up, and each successful find advances it to
            // the next id. After a failed lookup it therefore names the missing view.
            int missingId = R.id.divider;
            View view2 = UtilsHelper.findViewByIdRecursive(view, R.id.divider);
            if (view2 != null) {
                missingId = R.id.text_description;
                TextView textView = (TextView) UtilsHelper.findViewByIdRecursive(view, R.id.text_description);
                if (textView != null) {
                    missingId = R.id.text_emoji;
                    TextView textView2 = (TextView) UtilsHelper.findViewByIdRecursive(view, R.id.text_emoji);
                    if (textView2 != null) {
                        missingId = R.id.text_link;
                        TextView textView3 = (TextView) UtilsHelper.findViewByIdRecursive(view, R.id.text_link);
                        if (textView3 != null) {
                            missingId = R.id.text_status;
                            TextView textView4 = (TextView) UtilsHelper.findViewByIdRecursive(view, R.id.text_status);
                            if (textView4 != null) {
                                missingId = R.id.text_title;
                                TextView textView5 = (TextView) UtilsHelper.findViewByIdRecursive(view, R.id.text_title);
                                if (textView5 != null) {
                                    // The row's root is cast to RelativeLayout so that the whole
                                    // row can take the link's click listener.
                                    RelativeLayout relativeLayout = (RelativeLayout) view;
                                    IssueReport issueReport = issueReports.get(i);
                                    // Every row but the last shows its divider: with three
                                    // reports, rows 0 and 1 show it and row 2 sets it to INVISIBLE
                                    // (4), which keeps its space.
                                    boolean hasNext = i < issueReports.size() - 1;
                                    Emoji emoji = issueReport.severity;
                                    String description = issueReport.hint;
                                    textView2.setText(EmojiText.format(emoji.toString()));
                                    textView5.setText(issueReport.titleText);
                                    textView4.setText(issueReport.description);
                                    String helpText = issueReport.helpText;
                                    // Visibility 8 is GONE and 0 is VISIBLE. A null or empty help
                                    // text removes the link from the layout. Otherwise both the
                                    // link and the whole row open it on click.
                                    if (TextUtils.isEmpty(helpText)) {
                                        textView3.setVisibility(8);
                                    } else {
                                        textView3.setVisibility(0);
                                        // The link color follows the accent color of the current
                                        // theme.
                                        textView3.setTextColor(activity.getColor(ThemeColors.current().accentColorRes));
                                        textView3.setText(helpText);
                                        ReminderLinkClickListener reminderLinkClickListener = new ReminderLinkClickListener(activity, issueReport);
                                        textView3.setOnClickListener(reminderLinkClickListener);
                                        relativeLayout.setOnClickListener(reminderLinkClickListener);
                                    }
                                    // The issue's hint fills the description view, which is
                                    // removed with GONE when the hint is empty.
                                    if (TextUtils.isEmpty(description)) {
                                        textView.setVisibility(8);
                                    } else {
                                        textView.setVisibility(0);
                                        textView.setText(description);
                                    }
                                    int visibility = hasNext ? 0 : 4;
                                    view2.setVisibility(visibility);
                                    // The event is named by the issue's category and carries the
                                    // severity label under the "type" key.
                                    if (!activity.isPending) {
                                        String category = issueReport.category;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("type", issueReport.getSeverityLabel());
                                        ErrorReporter.logEvent(bundle, category);
                                    }
                                    // A fully bound row skips the exception below and moves on to
                                    // the next report.
                                    continue;
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; the resource name of missingId goes into
            // the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Set after the loop, so events were logged for every row of this pass before further
        // logging stops.
        this.activity.isPending = true;
        this.onDone.scheduleIssuesRecheck();
    }
}
