/*
 * Receives the icon ids found for a tag search on EditTagActivity. A success is applied only while
 * tagName still equals the activity's current searchTerm, so replies to earlier searches are
 * dropped. A failure is cast to Exception and reported.
 */
package app.listeners;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;

import net.dordaren.view.activities.EditTagActivity;

public final class TagListCallback implements ResultCallback {
    public final EditTagActivity activity;
    public final String tagName;

    public TagListCallback(EditTagActivity activity, String tagName) {
        this.activity = activity;
        this.tagName = tagName;
    }

    @Override
    public final void onError(Object obj) {
        ErrorReporter.report((Exception) obj);
    }

    @Override
    public final void onSuccess(Object obj) {
        List<Integer> list = (List) obj;
        EditTagActivity activity1 = this.activity;
        String str = activity1.searchTerm;
        String str2 = tagName;
        if (str2.equals(str)) {
            // The result is cast to ArrayList before it is stored, then the icons are redrawn.
            activity1.searchIconIds = (ArrayList) list;
            activity1.updateIcons();
        }
    }
}
