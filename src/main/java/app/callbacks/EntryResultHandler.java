/*
 * Carries the inputs for building an AI form state between two loads. When the forms list arrives,
 * it starts the goal forms load, and the case 0 branch of EntryFormCallback then reads owner,
 * form, entry, items and group from this handler.
 */
package app.callbacks;

import android.content.Context;

import java.util.List;

import app.callback.ResultListener;
import app.core2.GoalsService;
import app.di2.Modules;
import form.FormGroup;
import app.listeners.FormAiResultCallback;
import app.photo.PhotoState;
import net.dordaren.data.entities.DayEntry;

public final class EntryResultHandler implements ResultListener {

    public final FormAiPresenter owner;
    public final FormGroup form;
    public final DayEntry entry;
    public final List items;
    public final PhotoState group;
    public final boolean isEditing;
    public final Context context;
    public final FormAiResultCallback callback;

    public EntryResultHandler(FormAiPresenter owner, FormGroup form, DayEntry entry, List items, PhotoState group, boolean isEditing, Context context, FormAiResultCallback callback) {
        this.owner = owner;
        this.form = form;
        this.entry = entry;
        this.items = items;
        this.group = group;
        this.isEditing = isEditing;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        List forms = (List) result;
        // The received forms travel as the payload, while the goal forms result arrives later as
        // that callback's input.
        Modules.get(GoalsService.class).loadGoalForms(new EntryFormCallback(0, this, forms));
    }
}
