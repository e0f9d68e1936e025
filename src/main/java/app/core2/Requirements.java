package app.core2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.callback.ResultListener;
import app.stats2.FormItem;
import form.FormGroup;
import net.dordaren.data.entities.Stateful;

/**
 * Second step of NumberScaleLoader: with the number scales loaded, hands on the active text scales
 * and number scales of the form group (of every group when none is given), in form order. Both
 * kinds are FormItems, as the stats screens that pick a scale from this list take them.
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
        List<FormItem> scales = new ArrayList<>();
        scales.addAll(this.textScales);
        scales.addAll((List<FormItem>) obj);
        List<FormItem> result = new ArrayList<>();
        for (FormItem scale : scales) {
            if (((Stateful) scale).isActive() && (this.formGroup == null || this.formGroup.equals(scale.getFormGroup()))) {
                result.add(scale);
            }
        }
        result.sort(Comparator.comparingInt((FormItem scale) -> scale.getFormGroup().id).thenComparingInt(FormItem::getFormOrder));
        this.listener.onResult(result);
    }
}
