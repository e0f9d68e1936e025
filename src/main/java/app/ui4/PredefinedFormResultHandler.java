/*
 * Result callback that takes a list of forms, keeps those whose predefined form equals the
 * captured entity item, replaces each with its withState(1) copy, and sends the copies to the
 * presenter's tag service in one update.
 */
package app.ui4;

import java.util.ArrayList;
import java.util.List;

import app.callback.Refreshable;
import app.callback.ResultListener;
import app.store.EntityItem;
import net.dordaren.data.entities.FormEntity;

public final class PredefinedFormResultHandler implements ResultListener {

    public PredefinedFormResultHandler(EntityActionHandler presenter, EntityItem predefinedForm) {
        this.presenter = presenter;
        this.predefinedForm = predefinedForm;
    }

    public final EntityActionHandler presenter;
    public final EntityItem predefinedForm;

    @Override
    public final void onResult(Object o) {
        // A null result counts as an empty list; a result that is not a List, or an element that
        // is not a FormEntity, throws ClassCastException.
        List l = (List) o;
        List<FormEntity> forms = new ArrayList<>();
        if (l != null) {
            for (Object object : l) {
                FormEntity form = (FormEntity) object;
                boolean match = predefinedForm.equals(form.getPredefinedFormEntity());
                if (match) {
                    forms.add(form);
                }
            }
        }
        List<FormEntity> updatedForms = new ArrayList<>();
        for (FormEntity form2 : forms) {
            FormEntity copy = form2.withState(1);
            // Null copies are dropped, so the update holds only forms that produced a copy.
            if (copy != null) {
                updatedForms.add(copy);
            }
        }
        // No update is sent when nothing matched, for example a list of three forms none of which
        // belongs to the item.
        if (!updatedForms.isEmpty()) {
            presenter.tagService.updateItems(updatedForms, Refreshable.defaultOptions);
        }
    }
}
