package net.dordaren.view.activities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.ActivityCallback;
import util.ButtonCallback;
import app.ui.binding.UtilsHelper;
import util.DialogUtils;

import net.dordaren.R;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;

import common.DeleteValueListener;
import common.EditEntityActivity;

import adapters.EditEntityAdapter;

import analytics.Analytics;

import callbacks.ItemMappers;

import dialogs.AppDialog;

import model.Entity;

/**
 * Scale editor for text scales, whose values can be added, renamed, deleted and reordered.
 */
public class EditTextScaleActivity extends EditEntityActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onNameChanged() {
        Analytics.logEvent("entity_detail_scale_name_changed");
    }

    @Override
    public void onScaleDeleted() {
        Analytics.logEvent("entity_detail_scale_deleted");
    }

    @Override
    public void onScaleArchived() {
        Analytics.logEvent("entity_detail_scale_archived");
    }

    @Override
    public void onColorChanged() {
        Analytics.logEvent("entity_detail_scale_color_changed");
    }

    @Override
    public void showAddValueDialog() {
        TextScaleWithValues scale = (TextScaleWithValues) editedEntity;
        // A new value starts with an empty name.
        DialogUtils.createValueNameDialog(this, "", true, new ActivityCallback(this, scale)).show();
    }

    @Override
    public void showEditValueDialog(TextScaleValue textScaleValue) {
        TextScaleWithValues scale = (TextScaleWithValues) editedEntity;
        // Values of an inactive scale cannot be renamed, so the click is ignored.
        if (scale.isActive()) {
            DialogUtils.createValueNameDialog(this, textScaleValue.getName(), false,
                    new ActivityCallback(this, textScaleValue)).show();
        }
    }

    @Override
    public void showDeleteValueDialog(TextScaleValue textScaleValue) {
        String valueName = textScaleValue.getName();
        DeleteValueListener deletionListener = new DeleteValueListener(this, textScaleValue, 0);
        String title = getString(R.string.dialog_delete_point_title, valueName);
        String description = getString(R.string.dialog_delete_point_description);
        AppDialog.DialogBuilder builder = DialogUtils.createBuilder(this);
        builder.setPrimaryButtonText(R.string.delete);
        AppDialog.DialogBuilder cancelBuilder = builder.setSecondaryButtonText(R.string.cancel);
        // Only the delete button runs the deletion. Cancel just closes the dialog.
        cancelBuilder.primaryCallback = new ButtonCallback(deletionListener, 22);
        DialogUtils.createImageDialog(cancelBuilder,
                this,
                title,
                description,
                R.color.dialog_red,
                R.drawable.pic_dialog_trash).show();
    }

    @Override
    public void onItemsReordered(List items) {
        TextScaleWithValues scale = (TextScaleWithValues) editedEntity;

        // The order of the adapter items becomes the stored order of the values.
        List<TextScaleValue> reorderedValues = UtilsHelper.mapNotNull(items, ItemMappers.TEXT_SCALE_VALUE);
        updateEntity(scale.withValues(reorderedValues));

        Analytics.logEvent("entity_detail_scale_items_reordered");
    }

    @Override
    public List buildItems(Entity entity) {
        TextScaleWithValues textScaleWithValues = (TextScaleWithValues) entity;

        List<Object> items = new ArrayList<>();

        items.add(new EditEntityAdapter.SectionHeaderItem());
        List<TextScaleValue> textScaleValues = textScaleWithValues.getOrderedValues();
        // Item numbering starts at 1, so the first value is item 1.
        for (int i = 0; i < textScaleValues.size(); i++) {
            // A value can be deleted only from an active scale that has more than three values, so
            // the scale never drops below three values from here.
            items.add(new EditEntityAdapter.ScaleValueItem(i + 1,
                    textScaleValues.get(i),
                    textScaleWithValues.isActive() && textScaleValues.size() > 3,
                    textScaleWithValues.isActive()));
        }
        // The add row appears only on an active scale with fewer than 10 values, which caps a
        // scale at 10.
        if (textScaleValues.size() < 10 && textScaleWithValues.isActive()) {
            items.add(EditEntityAdapter.AddValueItem.INSTANCE);
        }

        return items;
    }

    @Override
    public List buildPlaceholderItems(Entity entity) {
        TextScaleWithValues textScaleWithValues = (TextScaleWithValues) entity;
        return Collections.emptyList();
    }

    @Override
    public String getScreenName() {
        return "EditTextScaleActivity";
    }
}
