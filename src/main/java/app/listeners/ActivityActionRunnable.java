/*
 * Runs one of three actions, chosen by the int kind given at construction, against a target object
 * cast to the type that kind expects. Kind 0 refreshes the icon search of an EditTagActivity. Kind
 * 1 starts loading reminder issues for a RemindersIssuesActivity. Any other kind raises an
 * AtomicBoolean flag. A kind paired with the wrong target type fails with a ClassCastException
 * only when run() executes.
 */
package app.listeners;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import net.dordaren.view.activities.EditTagActivity;
import net.dordaren.view.activities.RemindersIssuesActivity;

public final class ActivityActionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ActivityActionRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                EditTagActivity editTagActivity = (EditTagActivity) this.target;
                String str = editTagActivity.searchTerm;
                // hasSearched is set to the inverse of whether the term already names an icon in
                // the current category, and this happens before the empty check, so it is updated
                // even for an empty term.
                editTagActivity.hasSearched = !editTagActivity.viewModel.containsIconName(str, editTagActivity.iconCategory);

                if (!TextUtils.isEmpty(str)) {
                    editTagActivity.viewModel.searchIcons(str, editTagActivity.iconCategory, new TagListCallback(editTagActivity, str));
                } else if (TextUtils.isEmpty(editTagActivity.searchTerm)) {
                    editTagActivity.searchIconIds = new ArrayList<>();
                    editTagActivity.updateIcons();
                }
                break;
            case 1:
                RemindersIssuesActivity remindersIssuesActivity = (RemindersIssuesActivity) this.target;
                int i2 = RemindersIssuesActivity.NONE;
                // The loaded issues reach a RemindersIssueBinder, which gets the same activity
                // together with a callback object built with kind 5.
                remindersIssuesActivity.issuesChecker.load(remindersIssuesActivity, new RemindersIssueBinder(remindersIssuesActivity, new com.google.gson.internal.BackDialogAndTipCallbacks(5, remindersIssuesActivity)));
                break;
            default:
                ((AtomicBoolean) this.target).set(true);
                break;
        }
    }
}
