/*
 * Decides whether a form can close without prompting. It rebuilds the form's starting values,
 * limited to the entities in the given result. If that list equals the current values and the
 * photo is unchanged, it runs the callback and closes without saving; otherwise it shows a
 * discard-changes dialog whose callback gets this handler and the same runnable.
 */
package app.listeners;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.photo.PhotoFieldController;
import app.photo.PhotoState;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.FormValue;
import net.dordaren.view.activities.FormActivity;
import app.util2.DialogFactory;
import app.callback.ResultListener;

public final class SelectionResultHandler implements ResultListener {
    public final FormActivity activity;
    public final Runnable onMatch;

    public SelectionResultHandler(FormActivity formActivity, Runnable runnable) {
        this.activity = formActivity;
        this.onMatch = runnable;
    }

    @Override
    public final void onResult(Object obj) {
        Collection collection = (List) obj;
        FormActivity formActivity = this.activity;
        ArrayList arrayList = formActivity.originalFormValues;
        ArrayList arrayList2 = new ArrayList();
        // A null original list or a null result leaves the filtered list empty, so the form then
        // counts as unchanged only if formValues is an empty list too.
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                FormValue formValue = (FormValue) it.next();
                if (collection != null) {
                    Iterator it2 = collection.iterator();
                    while (it2.hasNext()) {
                        if (((FormEntity) it2.next()).getUniqueId().equals(formValue.getUniqueId())) {
                            arrayList2.add(formValue);
                            break;
                        }
                    }
                }
            }
        }
        // List equality depends on order and uses each value's equals, and the originals keep
        // their own order.
        if (arrayList2.equals(formActivity.formValues)) {
            PhotoFieldController photoController = formActivity.photoController;
            boolean photoChanged = true;
            // Two EMPTY photos, or two photos with equal checksums, count as unchanged; EMPTY on
            // only one side counts as changed.
            if (PhotoState.EMPTY.equals(photoController.previousPhoto)) {
                photoChanged = !PhotoState.EMPTY.equals(photoController.photo);
            } else if (!PhotoState.EMPTY.equals(photoController.photo)) {
                photoChanged = !photoController.previousPhoto.checksum.equals(photoController.photo.checksum);
            }
            // Nothing changed, so leave without asking
            if (!photoChanged) {
                this.onMatch.run();
                formActivity.finishWithoutSaving();
                return;
            }
        }
        DialogFactory.buildDiscardChangesDialog(formActivity, new FormCompletionCallback(this, this.onMatch)).show();
    }
}
