/*
 * Takes the map built by FormLoadTask and asks PhotoFormStore to seed the default form with false.
 * The work continues in a FormSeedCallback that gets this callback and the map.
 */
package app.core2;

import android.content.Context;

import java.util.Map;

import app.callback.ResultListener;
import app.di2.Modules;
import app.photo2.PhotoFormStore;

public final class FormLoadCallback implements ResultListener {
    public final FormLoadTask task;
    public final Context context;

    public FormLoadCallback(FormLoadTask formLoadTask, Context context) {
        this.task = formLoadTask;
        this.context = context;
    }

    @Override
    public final void onResult(Object obj) {
        Map map = (Map) obj;
        PhotoFormStore photoFormStore = Modules.get(PhotoFormStore.class);
        // Throws NullPointerException right away if the onboarding draft is null.
        this.task.owner.draft.getClass();
        photoFormStore.seedDefaultForm(false, new FormSeedCallback(this, map));
    }
}
