package app.core2;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultListener;
import app.util2.FormUtils;
import form.FormGroup;
import net.dordaren.data.entities.FormEntity;

/**
 * Second step of NumberScaleLoader: with the number scales loaded, hands on the active text scales
 * and number scales of the form group, in form order.
 */
public final class Requirements implements ResultListener {
    public final ResultListener listener;
    public final List textScales;
    public final FormGroup formGroup;

    public Requirements(ResultListener listener, List textScales, FormGroup formGroup) {
        this.listener = listener;
        this.textScales = textScales;
        this.formGroup = formGroup;
    }

    @Override
    public final void onResult(Object obj) {
        List<FormEntity> scales = new ArrayList<>();
        scales.addAll(this.textScales);
        scales.addAll((List<FormEntity>) obj);
        List<FormEntity> result = new ArrayList<>();
        for (FormEntity scale : scales) {
            if (scale.isActive() && this.formGroup.equals(scale.getFormGroup())) {
                result.add(scale);
            }
        }
        result.sort(FormUtils.formOrderComparator);
        this.listener.onResult(result);
    }
}
