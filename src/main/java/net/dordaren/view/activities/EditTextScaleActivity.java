/*
 * Edit screen for a text scale, a scale made of named values in a set order. The item list holds a
 * divider, one row per value in order, and an add row. It opens dialogs to add, rename or delete a
 * value, and after a reorder it replaces the entity with a copy holding the values in their new
 * order. Value edits, deletions and additions are offered only while the scale is active.
 */
package net.dordaren.view.activities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.listeners.ScaleValueAddedListener;
import app.listeners.ScaleValueRenameCallback;
import screens.PositiveClickListener;
import app.ui.binding.UtilsHelper;
import util.DialogUtils;

import net.dordaren.R;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;

import common.DeleteValueListener;
import common.EditEntityActivity;

import app.ui3.ItemListAdapter;

import analytics.Analytics;

import callbacks.ItemMappers;

import dialogs.AppDialog;

import net.dordaren.data.entities.FormEntity;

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
        TextScaleWithValues scale = (TextScaleWithValues) entity;
        // A new value starts with an empty name, and ScaleValueAddedListener handles the entered
        // name for this scale.
        DialogUtils.createValueNameDialog(this, "", true, new ScaleValueAddedListener(this, scale)).show();
    }

    @Override
    public void showEditValueDialog(TextScaleValue textScaleValue) {
        TextScaleWithValues scale = (TextScaleWithValues) entity;
        // Requests on an inactive scale are ignored, so its values cannot be renamed.
        if (scale.isActive()) {
            DialogUtils.createValueNameDialog(this, textScaleValue.getName(), false,
                    new ScaleValueRenameCallback(this, scale, textScaleValue)).show();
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
        // The primary button, labelled Delete, runs DeleteValueListener through
        // PositiveClickListener.
        cancelBuilder.primaryCallback = new PositiveClickListener(deletionListener);
        DialogUtils.createImageDialog(cancelBuilder,
                this,
                title,
                description,
                R.color.dialog_red,
                R.drawable.pic_dialog_trash).show();
    }

    @Override
    public void onItemsReordered(List items) {
        TextScaleWithValues scale = (TextScaleWithValues) entity;

        // Keeps only the items that the TEXT_SCALE_VALUE mapper turns into a value, in list order,
        // and stores them as the scale's values.
        List<TextScaleValue> reorderedValues = UtilsHelper.mapNotNull(items, ItemMappers.TEXT_SCALE_VALUE);
        setEntity(scale.withValues(reorderedValues));

        Analytics.logEvent("entity_detail_scale_items_reordered");
    }

    @Override
    public List buildItems(FormEntity entity) {
        TextScaleWithValues textScaleWithValues = (TextScaleWithValues) entity;

        List<Object> items = new ArrayList<>();

        items.add(new ItemListAdapter.DividerItem());
        List<TextScaleValue> textScaleValues = textScaleWithValues.getOrderedValues();
        for (int i = 0; i < textScaleValues.size(); i++) {
            ItemListAdapter.ScaleValueItem valueItem = new ItemListAdapter.ScaleValueItem();
            // Positions are 1-based, so the third value shows position 3.
            valueItem.position = i + 1;
            valueItem.value = textScaleValues.get(i);
            // With four or more values each one is deletable on an active scale; with three, none
            // is.
            valueItem.deletable = textScaleWithValues.isActive() && textScaleValues.size() > 3;
            valueItem.active = textScaleWithValues.isActive();
            items.add(valueItem);
        }
        // The add row appears only below ten values, so nine values show it and ten do not.
        if (textScaleValues.size() < 10 && textScaleWithValues.isActive()) {
            items.add(ItemListAdapter.AddValueItem.INSTANCE);
        }

        return items;
    }

    @Override
    public List buildPlaceholderItems(FormEntity entity) {
        TextScaleWithValues textScaleWithValues = (TextScaleWithValues) entity;
        return Collections.emptyList();
    }

    @Override
    public String getScreenName() {
        return "EditTextScaleActivity";
    }
}
