package launchers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import net.dordaren.view.activities.FormActivity;

/**
 * Back from a form entity's editor opened from the plain form (kind 2): the form reloads, so an
 * edited, added or removed card shows at once.
 */
public final class EntityResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final FormActivity activity;

    public EntityResultCallback(int kind, FormActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        activity.reloadForm();
    }
}
