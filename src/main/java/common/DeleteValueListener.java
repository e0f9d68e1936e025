package common;

import analytics.Analytics;
import app.callback.ActionCallback;
import app.listeners.ScaleValueRemoveCallback;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;

/**
 * The confirmed deletion of a point of a text scale: the point is deleted from storage and the
 * screen then shows the scale without it. kind 0 is the point deletion, the one kind there is.
 */
public final class DeleteValueListener implements ActionCallback {
    public final EditEntityActivity activity;
    public final TextScaleValue value;
    public final int kind;

    public DeleteValueListener(EditEntityActivity activity, TextScaleValue value, int kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onAction() {
        // The scale is read when the deletion is confirmed, so edits made while the dialog was
        // open are kept.
        TextScaleWithValues scale = (TextScaleWithValues) activity.entity;
        Analytics.logEvent("entity_detail_scale_item_deleted");
        activity.entityService.deleteEntity(value, new ScaleValueRemoveCallback(activity, scale, value));
    }
}
