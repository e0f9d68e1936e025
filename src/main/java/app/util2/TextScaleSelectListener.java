/*
 * Saves the text-scale value selected in a dialog when its button is clicked. The selection is
 * read from the presenter's state and passed with the scale configuration to the saver callback.
 */
package app.util2;

import app.callbacks.CallbackAdapter2;
import dialogs.AppDialog;
import app.ui4.TextScalePresenter2;

import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;

public final class TextScaleSelectListener implements AppDialog.DialogButtonCallback {
    public final TextScalePresenter2 selection;
    public final CallbackAdapter2 saver;
    public final TextScaleWithValues values;

    public TextScaleSelectListener(TextScalePresenter2 presenter2, CallbackAdapter2 adapter2, TextScaleWithValues config) {
        this.selection = presenter2;
        this.saver = adapter2;
        this.values = config;
    }

    @Override
    public final void onClick(AppDialog dialog) {
        // data must be a TextScaleState when present, or the cast throws.
        Object data = selection.data;
        TextScaleValueId selectedValue = null;
        if (data != null) {
            selectedValue = ((TextScalePresenter2.TextScaleState) data).selectedValueId;
        }
        // Nothing is saved if the presenter holds no state or no value is selected. The click then
        // has no effect here.
        if (selectedValue != null) {
            saver.onTextScaleSelected(this.values, selectedValue);
        }
    }
}
