/*
 * Relays scale bar events to the text scale view reached through the presenter's parent reference.
 * Each event adds the scale from the currently bound selection. Clearing opens the scale editor
 * for that scale, and choosing a value reports the scale with the chosen value id.
 */
package app.ui4;

import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.custom_views.TextScaleWithScaleBarView;

public final class TextScaleBarListener implements TextScaleWithScaleBarView.ValueChangeListener {
    public final TextScaleBarPresenter selectionPresenter;

    public TextScaleBarListener(TextScaleBarPresenter selectionPresenter) {
        this.selectionPresenter = selectionPresenter;
    }

    @Override
    public final void onCleared() {
        // data is read at event time, so the latest bound selection is used. Before any bind it is
        // null and the event is dropped.
        Object data = this.selectionPresenter.data;
        if (data != null) {
            TextScaleWithValues scaleWithValues = ((TextScaleBarPresenter.TextScaleSelection) data).scaleWithValues;
            this.selectionPresenter.dialogPresenter.presenter.view.showScaleEditor(scaleWithValues);
        }
    }

    @Override
    public final void onValueSelected(TextScaleValueId textScaleValueId) {
        // Same null rule as onCleared: no bound selection, no report.
        Object data = this.selectionPresenter.data;
        if (data != null) {
            TextScaleWithValues scaleWithValues = ((TextScaleBarPresenter.TextScaleSelection) data).scaleWithValues;
            this.selectionPresenter.dialogPresenter.presenter.view.onTextScaleValueChanged(scaleWithValues, textScaleValueId);
        }
    }
}
