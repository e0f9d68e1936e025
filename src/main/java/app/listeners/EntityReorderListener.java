/*
 * Responds to the end of a drag in the form editor by renumbering the activity's form entities and
 * passing the changed ones to its presenter. The drag positions i and i2 are not read; the new
 * state comes entirely from the adapter's current item list, so that list must already show the
 * moved item in its new place.
 */
package app.listeners;

import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

import app.analytics.ErrorReporter;
import form.FormGroup;
import app.ui3.FormListItems;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.view.activities.EditFormActivity;

public final class EntityReorderListener extends DragListView.DragListListenerAdapter {
    public final EditFormActivity activity;

    public EntityReorderListener(EditFormActivity editFormActivity) {
        this.activity = editFormActivity;
    }

    @Override
    public final void onItemDragEnded(int i, int i2) {
        ErrorReporter.logEvent("entry_form_entities_reordered");
        int i3 = EditFormActivity.DEFAULT_VALUE;
        ArrayList arrayList = new ArrayList();
        int i4 = 1;
        EditFormActivity editFormActivity = this.activity;
        FormGroup formGroup = editFormActivity.formGroup;
        // Items before the first header fall back to the activity's form group, or to MEALS when
        // that is null.
        if (formGroup == null) {
            formGroup = FormGroup.MEALS;
        }
        // Entities take the group of the header above them; only changed ones are saved.
        for (Object obj : editFormActivity.formAdapter.getItemList()) {
            if (obj instanceof FormListItems.GroupHeader) {
                formGroup = ((FormListItems.GroupHeader) obj).group;
            } else if (obj instanceof FormListItems.FormItem) {
                FormEntity formEntity = ((FormListItems.FormItem) obj).entity;
                // Only form items take a number, so headers don't use one up: for header, A,
                // header, B, A gets 1 and B gets 2.
                FormEntity withFormGroup = formEntity.withFormOrder(i4).withFormGroup(formGroup);
                // A change is detected through FormEntity.equals; when nothing differs,
                // saveFormEntities still receives an empty list.
                if (!formEntity.equals(withFormGroup)) {
                    arrayList.add(withFormGroup);
                }
                i4++;
            }
        }
        this.activity.presenter.saveFormEntities(arrayList);
    }
}
