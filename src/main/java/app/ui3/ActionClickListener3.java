/*
 * Handles clicks for several list rows and a dialog, choosing the behavior from an integer action
 * code and casting the two untyped payload slots to match that code. Action 0 saves the tapped
 * calendar filter through the owning activity, logs its selected key, and finishes the activity
 * with RESULT_OK. Action 1 opens the tapped photo full screen. Any other code dismisses a dialog
 * and then runs a callback. The creator must pass payloads that fit the code, because a mismatch
 * only fails as a ClassCastException when the view is clicked.
 */
package app.ui3;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.File;
import java.time.LocalDateTime;

import app.analytics.ErrorReporter;
import app.calendar.FilterOption;
import app.callback.ActionCallback;
import app.util2.LinkOpener;

import net.dordaren.view.activities.CalendarFilterActivity;
import net.dordaren.view.activities.PhotoGalleryActivity;

import dialogs.AppDialog;

public final class ActionClickListener3 implements View.OnClickListener {

    /**
     * Selects the branch in onClick; first and second are read only as the types that branch
     * expects.
     */
    public final int action;
    public final Object first;
    public final Object second;

    public ActionClickListener3(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                CalendarFilterAdapter.CalendarFilterViewHolder holder = (CalendarFilterAdapter.CalendarFilterViewHolder) first;
                FilterOption filter = (FilterOption) second;

                CalendarFilterActivity activity = holder.activity;
                // The filter is persisted before the result is set, so the caller has the saved
                // filter by the time it sees RESULT_OK.
                activity.dataSource.saveFilter(activity.sourceTag, filter);
                ErrorReporter.logEvent(filter.getSelectedKey());
                // The result intent carries no extras, so the caller learns only that a filter was
                // chosen, not which one.
                Intent data = new Intent();
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                break;
            case 1:
                PhotoGalleryAdapter.PhotoViewHolder photoHolder = (PhotoGalleryAdapter.PhotoViewHolder) first;
                PhotoGalleryAdapter.PhotoItem item = (PhotoGalleryAdapter.PhotoItem) second;

                PhotoGalleryActivity galleryActivity = photoHolder.activity;
                File file = item.file;
                LocalDateTime dateTime = item.dateTime;

                // Only the file and timestamp come from the item; the event name and the three
                // flags are the same for every photo.
                LinkOpener.openPhotoFullScreen(galleryActivity, file, dateTime, "photo_full_screen_clicked", false, true, true);
                break;
            default:
                AppDialog dialog = (AppDialog) first;
                ActionCallback callback = (ActionCallback) second;

                // The dialog is dismissed first, so the callback runs after the dialog has closed.
                dialog.dismiss();
                callback.onAction();
                break;
        }
    }
}
