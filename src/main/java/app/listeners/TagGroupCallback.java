/*
 * Holds two untyped values whose meaning depends on which interface method is called: a database
 * access and an entity list for execute, an AppComponent and a date for fetch, or the tag group
 * edit screen and a tag for onConfirm. Calling a method on an instance built for another pair
 * throws ClassCastException.
 */
package app.listeners;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.entities.Tag;
import net.dordaren.view.activities.EditTagGroupActivity;
import app.analytics.ErrorReporter;
import app.callbacks2.TagCallbackTask;
import app.callback.ConfirmListener;
import app.query.Fetcher;
import app.callback.ResultListener;
import app.core2.AppDatabaseAccess;
import app.core2.AppComponent;
import app.core2.DataRequests;
import app.callback.Action;
import app.ui.binding.UtilsHelper;

public final class TagGroupCallback implements ConfirmListener, Action, Fetcher {
    public final Object first;
    public final Object second;

    public TagGroupCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // app.callback.Action
    public void execute() {
        AppDatabaseAccess appDatabaseAccess = (AppDatabaseAccess) this.first;
        // The list is split by UtilsHelper.groupByClass and each group is deleted with its own
        // deleteEntityList call; an empty result makes no call.
        ArrayList groups = UtilsHelper.groupByClass((List) this.second);
        int size = groups.size();
        int index = 0;
        while (index < size) {
            Object obj = groups.get(index);
            index += 1;
            appDatabaseAccess.deleteEntityList((List) obj);
        }
    }

    @Override // app.query.Fetcher
    public void fetch(ResultListener resultListener) {
        // Here first must be an AppComponent and second a LocalDate. Drink entries for that date
        // go straight to the given listener.
        DataRequests presenter = (AppComponent) this.first;
        LocalDate localDate = (LocalDate) this.second;
        int position = AppComponent.DEFAULT_INDEX;
        presenter.getDefaultRequests().getDrinkEntriesForDate(localDate, resultListener);
    }

    @Override // app.callback.ConfirmListener
    public void onConfirm() {
        EditFormEntityActivity editActivity = (EditTagGroupActivity) this.first;
        Tag tag = (Tag) this.second;
        int requestCode = EditTagGroupActivity.DEFAULT_VALUE;
        // The deletion event is logged before the delete request is made, so it is recorded
        // whatever the delete's outcome.
        ErrorReporter.logEvent("entity_detail_tag_group_tag_deleted");
        // A TagCallbackTask of type 1 gets the delete result along with the activity and the
        // deleted tag.
        editActivity.entityService.deleteEntity(tag, new TagCallbackTask(1, editActivity, tag));
    }
}
