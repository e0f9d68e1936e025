/*
 * Narrows a loaded list of form entities to those whose form group equals the given one before
 * passing it on.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultListener;
import form.FormGroup;
import net.dordaren.data.entities.FormEntity;

public final class FormGroupFilterCallback implements ResultListener {
    public final ResultListener callback;
    public final FormGroup formGroup;

    public FormGroupFilterCallback(FormGroup formGroup2, ResultListener resultListener) {
        this.callback = resultListener;
        this.formGroup = formGroup2;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        FormGroup formGroup2 = this.formGroup;
        // With no form group the list goes through as it came, null included; with one, a new list
        // is always sent, empty when the loaded list is null.
        if (formGroup2 != null) {
            ArrayList arrayList = new ArrayList();
            if (list != null) {
                for (Object item : list) {
                    if (((FormEntity) item).getFormGroup().equals(formGroup2)) {
                        arrayList.add(item);
                    }
                }
            }
            list = arrayList;
        }
        this.callback.onResult(list);
    }
}
