package net.dordaren.view.activities;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.DialogUtils;
import util.EditTextFocusTask;
import util.InputDialogCallback;
import util.NumberFormats;

import net.dordaren.R;
import net.dordaren.data.entities.NumberScale;

import managers.UnitShortcutSaver;

import common.EditEntityActivity;

import adapters.EditEntityAdapter;

import analytics.Analytics;

import app.ui2.ResultCallback;

import core.Logger;

import dialogs.AppDialog;

import model.Entity;

import presets.PredefinedScale;

/**
 * Scale editor for number scales. It adds unit and maximum-value settings when the predefined
 * scale allows them to be edited.
 */
public class EditNumberScaleActivity extends EditEntityActivity {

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
    public void showUnitDialog() {
        String initialValue = ((NumberScale) editedEntity).getUnitShortcut(this);
        UnitShortcutSaver saveListener = new UnitShortcutSaver(this);
        DialogUtils.createTextInputDialog(this, initialValue, getString(R.string.units), true,
                10, new InputDialogCallback(saveListener, 2)).show();
    }

    @Override
    public void showMaxValueDialog() {
        // The largest value already entered is loaded first and handed to the input listener
        // together with the user's input.
        entityManager.loadMaxEnteredValue((NumberScale) editedEntity, new ResultCallback() {
            @Override
            public void onResult(Object value) {
                Float enteredValue = (Float) value;
                NumberScale scale = (NumberScale) EditNumberScaleActivity.this.editedEntity;
                // The maximum is shown in display units and rounded to an integer, so a display
                // value of 7.6 is prefilled as 8.
                int maxValue = Math.round(scale.toDisplayValue(scale.getMaximum()));
                Context context = EditNumberScaleActivity.this;
                MaxValueInputListener inputListener = new MaxValueInputListener(this, enteredValue);
                String title = context.getString(R.string.max_value);
                InputDialogCallback positiveCallback = new InputDialogCallback(inputListener, 0);
                AppDialog.DialogBuilder builder = DialogUtils.createBuilder(context);
                builder.setCustomLayout(R.layout.dialog_edit_name, true);
                builder.primaryCallback = positiveCallback;
                builder.setPrimaryButtonText(R.string.save);
                builder.setSecondaryButtonText(R.string.cancel);
                AppDialog dialog = new AppDialog(builder);
                View customView = dialog.builder.customView;
                // If the custom view is missing, the dialog is still shown, just without a
                // prefilled value or title.
                if (customView != null) {
                    EditText editText = (EditText) customView.findViewById(R.id.edit_text);
                    editText.setHint(context.getString(R.string.enter_size_three_dots));
                    // Signed number input
                    editText.setInputType(4098);
                    editText.setText(String.valueOf(maxValue));
                    // Focus is posted 100 ms ahead, so it runs after dialog.show() below has put
                    // the field on screen.
                    editText.postDelayed(new EditTextFocusTask(editText, 0), 100L);
                    ((TextView) customView.findViewById(R.id.title)).setText(title);
                } else {
                    Logger.log("Custom view is null!");
                }
                dialog.show();
            }
        });
    }

    @Override
    public void onColorChanged() {
        Analytics.logEvent("entity_detail_scale_color_changed");
    }

    @Override
    public List buildItems(Entity entity) {
        NumberScale numberScale = (NumberScale) entity;

        List<Object> items = new ArrayList<>();
        PredefinedScale predefinedScale = numberScale.getPredefined();
        // The section header is added only when at least one setting follows it.
        if (predefinedScale.maxValueEditable || predefinedScale.unitEditable) {
            items.add(new EditEntityAdapter.SectionHeaderItem());
        }
        if (predefinedScale.unitEditable) {
            // 6 and 7 are the ids that tell the unit and maximum-value settings apart.
            items.add(new EditEntityAdapter.SettingItem(6,
                    getString(R.string.units),
                    numberScale.getUnitShortcut(this),
                    R.color.predefined_purple_gradient_top,
                    R.color.predefined_purple_gradient_bottom,
                    R.drawable.ic_menu_ruler));
        }
        if (predefinedScale.maxValueEditable) {
            items.add(new EditEntityAdapter.SettingItem(7,
                    getString(R.string.max_value),
                    numberScale.toDisplayStringWithUnit(numberScale.getMaximum(), this, NumberFormats.getDefault()),
                    R.color.predefined_purple_gradient_top,
                    R.color.predefined_purple_gradient_bottom,
                    R.drawable.ic_menu_range));
        }

        return items;
    }

    @Override
    public List buildPlaceholderItems(Entity entity) {
        NumberScale numberScale = (NumberScale) entity;
        // Number scales never have placeholder items.
        return Collections.emptyList();
    }

    @Override
    public String getScreenName() {
        return "EditNumberScaleActivity";
    }
}
