/*
 * Runnable that carries a numeric kind, a target and an argument, and on run casts the two objects
 * according to kind to do one of two UI actions: setting a photo on an entry details section, or
 * passing a selected value to a text scale view's listener. Kinds other than 0 and 1 do nothing.
 */
package app.ui4;

import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.view.custom_views.TextScaleWithScaleBarView;

import ui.binding.PhotoCardBinding;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                EntryDetailsSection section = (EntryDetailsSection) target;
                EntryDetailsSection.EntryDetailsModel model = (EntryDetailsSection.EntryDetailsModel) argument;
                ((PhotoCardBinding) section.binding).photo.setPhoto(model.color);
                break;
            }
            case 1: {
                TextScaleWithScaleBarView view = (TextScaleWithScaleBarView) target;
                TextScaleValueId valueId = (TextScaleValueId) argument;
                view.valueChangeListener.onValueSelected(valueId);
                break;
            }
        }
    }
}
