/*
 * Edit screen for a number scale, filling in the EditEntityActivity hooks. It provides analytics
 * events for name, color, delete and archive, a text dialog for the unit, a dialog for the maximum
 * value, and the list rows. A units row and a maximum row are built only when the scale's
 * predefined type marks that field editable, with a single divider ahead of them when either is.
 * Number scales get no placeholder rows.
 */
package net.dordaren.view.activities;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.DialogUtils;
import app.util2.SelectionRunnable;
import app.listeners.MultiCallbackListener;
import app.util2.LocaleUtils;

import net.dordaren.R;
import net.dordaren.data.entities.NumberScale;

import app.listeners.EditScaleUnitCallback;
import app.ui.ActionHandler;

import common.EditEntityActivity;

import app.ui3.ItemListAdapter;

import analytics.Analytics;

import app.callback.ResultListener;

import core.Logger;

import dialogs.AppDialog;

import net.dordaren.data.entities.FormEntity;

import app.store.AiMealType;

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
        // The current unit shortcut prefills the dialog, and EditScaleUnitCallback receives the
        // entered text for this scale.
        String initialValue = ((NumberScale) entity).getUnitShortcut(this);
        EditScaleUnitCallback saveListener = new EditScaleUnitCallback(this, (NumberScale) entity);
        DialogUtils.createTextInputDialog(this, initialValue, getString(R.string.units), true,
                10, new ActionHandler(saveListener)).show();
    }

    @Override
    public void showMaxValueDialog() {
        // entityService supplies a Float for this scale before the dialog is built, and that value
        // goes to ScaleMaximumValidator along with the scale.
        entityService.loadForScale((NumberScale) entity, new ResultListener() {
            @Override
            public void onResult(Object value) {
                Float enteredValue = (Float) value;
                NumberScale scale = (NumberScale) EditNumberScaleActivity.this.entity;
                // The stored maximum is converted to display units and rounded; a display value of
                // 7.5 becomes 8, since Math.round rounds halves up.
                int maxValue = Math.round(scale.toDisplayValue(scale.getMaximum()));
                Context context = EditNumberScaleActivity.this;
                ScaleMaximumValidator inputListener = new ScaleMaximumValidator(EditNumberScaleActivity.this, scale, enteredValue);
                String title = context.getString(R.string.max_value);
                MultiCallbackListener positiveCallback = new MultiCallbackListener(inputListener);
                AppDialog.DialogBuilder builder = DialogUtils.createBuilder(context);
                // The custom layout is set on the builder before the dialog is created, because
                // customView is read from the builder once the AppDialog exists.
                builder.setCustomLayout(R.layout.dialog_edit_name, true);
                builder.primaryCallback = positiveCallback;
                builder.setPrimaryButtonText(R.string.save);
                builder.setSecondaryButtonText(R.string.cancel);
                AppDialog dialog = new AppDialog(builder);
                View customView = dialog.builder.customView;
                // Without a custom view the dialog still shows, only without the prefilled value,
                // hint and title.
                if (customView != null) {
                    EditText editText = (EditText) customView.findViewById(R.id.edit_text);
                    editText.setHint(context.getString(R.string.enter_size_three_dots));
                    // Signed number input
                    editText.setInputType(4098);
                    editText.setText(String.valueOf(maxValue));
                    // Posted with a 100 ms delay, so the selection runs after the dialog.show()
                    // call below has returned.
                    editText.postDelayed(new SelectionRunnable(0, editText), 100L);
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
    public List buildItems(FormEntity entity) {
        NumberScale numberScale = (NumberScale) entity;

        List<Object> items = new ArrayList<>();
        AiMealType predefinedScale = numberScale.getPredefined();
        // One divider precedes the editable rows; a scale with neither field editable yields an
        // empty list.
        if (predefinedScale.maxEditable || predefinedScale.unitEditable) {
            items.add(new ItemListAdapter.DividerItem());
        }
        if (predefinedScale.unitEditable) {
            // The units row uses action id 6 and the maximum row id 7.
            items.add(new ItemListAdapter.ActionItem(6,
                    getString(R.string.units),
                    numberScale.getUnitShortcut(this),
                    R.color.predefined_purple_gradient_top,
                    R.color.predefined_purple_gradient_bottom,
                    R.drawable.ic_menu_ruler, false, false, false, 0));
        }
        if (predefinedScale.maxEditable) {
            items.add(new ItemListAdapter.ActionItem(7,
                    getString(R.string.max_value),
                    numberScale.toDisplayStringWithUnit(numberScale.getMaximum(), this, LocaleUtils.getLocale()),
                    R.color.predefined_purple_gradient_top,
                    R.color.predefined_purple_gradient_bottom,
                    R.drawable.ic_menu_range, false, false, false, 0));
        }

        return items;
    }

    @Override
    public List buildPlaceholderItems(FormEntity entity) {
        NumberScale numberScale = (NumberScale) entity;
        // Placeholder rows are never built for number scales.
        return Collections.emptyList();
    }

    @Override
    public String getScreenName() {
        return "EditNumberScaleActivity";
    }
}
