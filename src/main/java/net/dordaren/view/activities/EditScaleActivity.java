/*
 * Edits a scale that is either a text scale with named points or a number scale, on top of the
 * shared form-entity editor. handleIntentExtras reads the chosen type and up to two scales from
 * the bundle and makes the matching one the edited entity. onItemSelected switches between the two
 * through setEntity, and buildItems turns the current entity into list rows: a type selector, unit
 * and maximum actions, or ordered points plus an add row. Adding, renaming, removing and
 * reordering points all end with setEntity receiving a new scale copy. While textScale or
 * numberScale is set, shouldValidate returns false, so removals change only the in-memory copy and
 * back asks to discard changes.
 */
package net.dordaren.view.activities;

import android.os.Bundle;

import app.listeners.EditFormEntityActivity;
import app.listeners.EditScaleUnitCallback;
import app.listeners.MultiCallbackListener;
import screens.PositiveClickListener;
import app.listeners.ScaleValueAddedListener;
import app.listeners.ScaleValueRemoveCallback;
import app.listeners.ScaleValueRenameCallback;
import app.listeners.ScaleValueTask;
import app.ui.ActionHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.dordaren.R;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;

import app.ui3.ItemListAdapter;
import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import dialogs.AppDialog;
import org.parceler.Parcels;
import app.store.AiMealType;
import app.ui.DelegateCallback;
import app.util2.DialogFactory;
import app.util2.LocaleUtils;

public class EditScaleActivity extends EditFormEntityActivity {
    /**
     * These are the values held in scaleType and stored under the "TYPE" bundle key;
     * onItemSelected receives one of them.
     */
    public static final int TYPE_TEXT = 0;
    private static final int TYPE_NUMBER = 1;

    /**
     * The two alternative scales; entity points at whichever matches scaleType. Once either is
     * non-null, the list shows a type selector and setEntity keeps these fields updated.
     */
    public TextScaleWithValues textScale;
    public NumberScale numberScale;
    /**
     * Defaults to the text type, and handleIntentExtras falls back to it when "TYPE" is absent.
     */
    public int scaleType = TYPE_TEXT;

    @Override
    public final void handleIntentExtras(Bundle bundle) {
        super.handleIntentExtras(bundle);

        scaleType = bundle.getInt("TYPE", TYPE_TEXT);
        textScale = (TextScaleWithValues) Parcels.unwrap(bundle.getParcelable("CUSTOM_TEXT_SCALE"));
        numberScale = (NumberScale) Parcels.unwrap(bundle.getParcelable("CUSTOM_NUMBER_SCALE"));

        // entity is replaced only when the scale for the chosen type is present; otherwise it
        // keeps the value the superclass set from the bundle.
        if (scaleType == TYPE_TEXT && textScale != null) {
            entity = textScale;
        } else if (TYPE_NUMBER == scaleType && numberScale != null) {
            entity = numberScale;
        }
    }

    @Override
    public final void prepareColorChange() {
        ErrorReporter.logEvent("entity_detail_scale_color_changed");
    }

    @Override
    public final String getScreenName() {
        return "EditScaleActivity";
    }

    @Override
    public final void onEntityDeleted() {
        ErrorReporter.logEvent("entity_detail_scale_deleted");
    }

    @Override
    public final void onAddTagClicked() {
        // Only text scales have points; for any other entity the click only logs an error and no
        // dialog opens.
        if (entity instanceof TextScaleWithValues) {
            TextScaleWithValues scale = (TextScaleWithValues) entity;
            // The dialog starts empty, and ScaleValueAddedListener receives the entered name for
            // this scale.
            DialogFactory.buildEditTextDialog(
                this, "", getString(R.string.create_new_point), 20,
                new ActionHandler(new ScaleValueAddedListener(this, scale))
            ).show();
        } else {
            com.google.gson.internal.ErrorLogger.log("Entity is not of text scale type. Should not happen!");
        }
    }

    @Override
    public final boolean shouldValidate() {
        // Returns true only when neither scale was passed in. For example, with both null,
        // removals first ask for confirmation and then go through entityService.
        return !(textScale != null || numberScale != null);
    }

    @Override
    public final void onItemSelected(int type) {
        // scaleType is stored before refreshViews, so the rebuilt type item shows the new choice.
        scaleType = type;

        if (type == TYPE_TEXT) {
            setEntity(textScale);
        } else if (TYPE_NUMBER == type) {
            setEntity(numberScale);
        }

        refreshViews();
    }

    @Override
    public final List<Object> buildSecondaryItems(FormEntity formEntity) {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final List<Object> buildItems(FormEntity entity) {
        List<Object> items = new ArrayList<>();

        // The type selector, preceded by a divider, appears only when at least one scale came from
        // the bundle.
        if (textScale != null || numberScale != null) {
            items.add(new ItemListAdapter.DividerItem());

            ItemListAdapter.ScaleTypeItem typeItem = new ItemListAdapter.ScaleTypeItem();
            typeItem.type = scaleType;
            items.add(typeItem);
        }

        if (this.entity instanceof NumberScale) {
            NumberScale scale = (NumberScale) this.entity;
            // The predefined template decides which rows appear: units when unitEditable is set,
            // maximum when maxEditable is set, and neither when both are false.
            AiMealType template = scale.getPredefined();
            boolean hasMaxValue = template.maxEditable;
            boolean hasUnits = template.unitEditable;

            // A single divider sits above both optional rows, and there is none when neither row
            // is shown.
            if (hasMaxValue || hasUnits) {
                items.add(new ItemListAdapter.DividerItem());
            }

            if (hasUnits) {
                String title = getString(R.string.units);
                // The row's value text is the scale's unit shortcut, resolved with this activity
                // as context.
                String value = scale.getUnitShortcut(EditScaleActivity.this);
                int i = R.color.predefined_purple_gradient_top;
                int i2 = R.color.predefined_purple_gradient_bottom;
                items.add(new ItemListAdapter.ActionItem(
                    6, i, i2, R.drawable.ic_menu_ruler, title, value
                ));
            }

            if (hasMaxValue) {
                String title = getString(R.string.max_value);
                // The maximum is shown as a display string with its unit, formatted for the
                // current locale.
                String value = scale.toDisplayStringWithUnit(scale.getMaximum(), this,
                    LocaleUtils.getLocale()
                );
                int i = R.color.predefined_purple_gradient_top;
                int i2 = R.color.predefined_purple_gradient_bottom;
                items.add(
                    new ItemListAdapter.ActionItem(
                        7, i, i2, R.drawable.ic_menu_range, title, value));
            }
        } else if (this.entity instanceof TextScaleWithValues) {
            TextScaleWithValues scale = (TextScaleWithValues) this.entity;

            items.add(new ItemListAdapter.DividerItem());

            // Points are listed in the scale's stored order. position is 1-based, so the third
            // value gets position 3.
            List<TextScaleValue> values = scale.getOrderedValues();
            int i = 0;
            while (i < values.size()) {
                TextScaleValue value = values.get(i);
                ItemListAdapter.ScaleValueItem valueItem = new ItemListAdapter.ScaleValueItem();
                valueItem.position = i + 1;
                valueItem.value = value;
                // A point can only be removed while more than three remain.
                valueItem.deletable = scale.isActive() && values.size() > 3;
                // Inactive scales show their points as inactive and never deletable.
                valueItem.active = scale.isActive();
                items.add(valueItem);
                i++;
            }

            // The add row appears only on an active scale with fewer than ten points. With 9
            // points it is shown; with 10 it is not.
            if (values.size() < 10 && scale.isActive()) {
                items.add(ItemListAdapter.AddValueItem.INSTANCE);
            }
        }

        return items;
    }

    @Override
    public final void saveEntity() {
        ErrorReporter.logEvent("entity_detail_scale_name_changed");
    }

    @Override
    public final void setEntity(FormEntity entity) {
        // While a scale from the bundle exists, the matching field follows every edit, so
        // switching type and back restores the latest copy. Without one, both fields stay null and
        // shouldValidate keeps returning true.
        if (textScale != null || numberScale != null) {
            if (entity instanceof TextScaleWithValues) {
                textScale = (TextScaleWithValues) entity;
            } else if (entity instanceof NumberScale) {
                numberScale = (NumberScale) entity;
            }
        }

        super.setEntity(entity);
    }

    /**
     * With validation, the point is deleted through entityService and ScaleValueRemoveCallback
     * handles the result. Otherwise the entity is simply replaced by a copy without that point.
     */
    public final void removeValue(TextScaleValue value) {
        if (entity instanceof TextScaleWithValues) {
            TextScaleWithValues scale = (TextScaleWithValues) entity;

            ErrorReporter.logEvent("entity_detail_scale_item_deleted");
            if (shouldValidate()) {
                entityService.deleteEntity(value, new ScaleValueRemoveCallback(this, scale, value));
            } else {
                setEntity(scale.withValueRemoved(value));
            }
        } else {
            com.google.gson.internal.ErrorLogger.log("Entity is not of text scale type. Should not happen!");
        }
    }

    @Override
    public final void onTextScaleValueRemoved(TextScaleValue value) {
        // The validated path shows a confirmation dialog whose delete button runs ScaleValueTask
        // kind 0 for this point. The unvalidated path removes the point at once through
        // removeValue.
        if (shouldValidate()) {
            ScaleValueTask deleteCallback = new ScaleValueTask(0, this, value);
            String title = getString(R.string.dialog_delete_point_title, value.getName());
            String message = getString(R.string.dialog_delete_point_description);

            AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(this);
            builder.setPrimaryButtonText(R.string.delete);
            builder.setPrimaryButtonColor(getColor(R.color.negative));
            builder.setSecondaryButtonText(R.string.cancel);
            builder.primaryCallback = new PositiveClickListener(deleteCallback);
            DialogFactory.buildCustomDialog(
                builder,
                this, title, message, R.color.dialog_red, R.drawable.pic_dialog_trash,
                null
            ).show();
        } else {
            removeValue(value);
        }
    }

    @Override
    public final void editUnits() {
        if (entity instanceof NumberScale) {
            NumberScale scale = (NumberScale) entity;
            // The dialog is prefilled with the current unit shortcut, and EditScaleUnitCallback
            // receives the new text.
            DialogFactory.buildEditTextDialog(
                this,
                scale.getUnitShortcut(this),
                getString(R.string.units),
                10,
                new ActionHandler(new EditScaleUnitCallback(this, scale))
            ).show();
        } else {
            com.google.gson.internal.ErrorLogger.log("Entity is not of number scale type. Should not happen!");
        }
    }

    @Override
    public final boolean canBeSaved(FormEntity entity) {
        // A text scale can be saved only when hasValidValues holds. Number scales and any other
        // entity are always accepted.
        if (entity instanceof TextScaleWithValues) {
            return ((TextScaleWithValues) entity).hasValidValues();
        }

        return true;
    }

    @Override
    public final boolean isConfirmButtonVisible() {
        // For the text type with a text scale from the bundle, visibility follows hasValidValues.
        // Otherwise the button is shown only for the number type with a number scale from the
        // bundle, so an entity that did not come in as either is never confirmed here.
        return scaleType == TYPE_TEXT && textScale != null && this.entity instanceof TextScaleWithValues
            ? ((TextScaleWithValues) this.entity).hasValidValues()
            : TYPE_NUMBER == scaleType && numberScale != null;
    }

    @Override
    public final void onItemsChanged(ArrayList items) {
        // The point order is rebuilt from the adapter rows in their new order; divider, type and
        // add rows carry no value and are skipped.
        if (entity instanceof TextScaleWithValues) {
            TextScaleWithValues scale = (TextScaleWithValues) entity;
            ArrayList<TextScaleValue> values = new ArrayList<>();
            for (Object item : items) {
                TextScaleValue value = null;
                if (item instanceof ItemListAdapter.ScaleValueItem) {
                    value = ((ItemListAdapter.ScaleValueItem) item).value;
                }

                if (value != null) {
                    values.add(value);
                }
            }

            setEntity(scale.withValues(values));
            ErrorReporter.logEvent("entity_detail_scale_items_reordered");
        } else {
            com.google.gson.internal.ErrorLogger.log("Entity is not of text scale type. Should not happen!");
        }
    }

    @Override
    public final void onBackPressed() {
        // Only a scale from the bundle asks before leaving; otherwise the activity finishes
        // directly.
        if (textScale != null || numberScale != null) {
            DialogFactory.buildDiscardChangesDialog(
                this, new DelegateCallback(4, this)
            ).show();
        } else {
            finish();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // Saved under the same keys handleIntentExtras reads, so a recreated activity restores the
        // type and both scales.
        bundle.putInt("TYPE", scaleType);
        bundle.putParcelable("CUSTOM_TEXT_SCALE", Parcels.wrap(textScale));
        bundle.putParcelable("CUSTOM_NUMBER_SCALE", Parcels.wrap(numberScale));
    }

    @Override
    public final void onEntityReady() {
        ErrorReporter.logEvent("entity_detail_scale_archived");
    }

    @Override
    public final void editMaxValue() {
        if (entity instanceof NumberScale) {
            final NumberScale scale = (NumberScale) entity;
            // entityService first loads a Float for this scale, and the validator receives it. The
            // dialog starts at the current maximum in display units, rounded; for example, 7.6
            // starts as 8.
            entityService.loadForScale(scale, new ResultListener() {
                @Override
                public final void onResult(Object result) {
                    Float maximum = (Float) result;
                    int maximumValue = Math.round(scale.toDisplayValue(scale.getMaximum()));
                    ScaleMaximumValidator validator = new ScaleMaximumValidator(
                        EditScaleActivity.this,
                        scale,
                        maximum
                    );
                    DialogFactory.buildEditValueDialog(
                        EditScaleActivity.this,
                        maximumValue,
                        3,
                        9999999,
                        getString(R.string.max_value),
                        getString(R.string.enter_size_three_dots),
                        false,
                        false,
                        new MultiCallbackListener(validator)
                    ).show();
                }
            });
        } else {
            com.google.gson.internal.ErrorLogger.log("Entity is not of number scale type. Should not happen!");
        }
    }

    @Override
    public final void onTextScaleValueClicked(TextScaleValue value) {
        if (entity instanceof TextScaleWithValues) {
            TextScaleWithValues scale = (TextScaleWithValues) entity;
            // Renaming is offered only on an active scale; on an inactive one a click does
            // nothing.
            if (scale.isActive()) {
                DialogFactory.buildEditTextDialog(
                    this,
                    value.getName(),
                    getString(R.string.point_name),
                    20,
                    new ActionHandler(new ScaleValueRenameCallback(this, scale, value))
                ).show();
            }
        } else {
            com.google.gson.internal.ErrorLogger.log("Entity is not of text scale type. Should not happen!");
        }
    }
}
