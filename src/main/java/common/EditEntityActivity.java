package common;

import java.util.ArrayList;
import java.util.List;

import app.listeners.EditFormEntityActivity;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.TextScaleValue;

/**
 * Base of the scale editors that keep one screen per scale type. It is the form-entity editor
 * with its hooks under the scale editors' names: each hook of EditFormEntityActivity calls the
 * matching one here. Rows that a screen does not show (units, maximum, points) keep the
 * defaults, which only log, as those rows never reach such a screen.
 */
public abstract class EditEntityActivity extends EditFormEntityActivity<FormEntity> {

    /** The name is about to be replaced by the one entered. */
    public abstract void onNameChanged();

    /** The scale is about to be deleted. */
    public abstract void onScaleDeleted();

    /** The scale was archived and is about to be stored with its archived state. */
    public abstract void onScaleArchived();

    /** A new colour was picked and is about to be applied. */
    public abstract void onColorChanged();

    /** The rows shown after the archive and delete rows. */
    public abstract List buildPlaceholderItems(FormEntity entity);

    @Override
    public final void saveEntity() {
        onNameChanged();
    }

    @Override
    public final void onEntityDeleted() {
        onScaleDeleted();
    }

    @Override
    public final void onEntityReady() {
        onScaleArchived();
    }

    @Override
    public final void prepareColorChange() {
        onColorChanged();
    }

    @Override
    public final List<Object> buildSecondaryItems(FormEntity entity) {
        return buildPlaceholderItems(entity);
    }

    @Override
    public final void editUnits() {
        showUnitDialog();
    }

    @Override
    public final void editMaxValue() {
        showMaxValueDialog();
    }

    @Override
    public final void onAddTagClicked() {
        showAddValueDialog();
    }

    @Override
    public final void onTextScaleValueClicked(TextScaleValue value) {
        showEditValueDialog(value);
    }

    @Override
    public final void onTextScaleValueRemoved(TextScaleValue value) {
        showDeleteValueDialog(value);
    }

    @Override
    public final void onItemsChanged(ArrayList items) {
        onItemsReordered(items);
    }

    /** The units row was tapped; only number scales show it. */
    public void showUnitDialog() {
        com.google.gson.internal.ErrorLogger.log("Units row on a screen without units. Should not happen!");
    }

    /** The maximum row was tapped; only number scales show it. */
    public void showMaxValueDialog() {
        com.google.gson.internal.ErrorLogger.log("Maximum row on a screen without a maximum. Should not happen!");
    }

    /** The add row was tapped; only text scales show it. */
    public void showAddValueDialog() {
        com.google.gson.internal.ErrorLogger.log("Add row on a screen without points. Should not happen!");
    }

    /** A point was tapped, to rename it; only text scales show points. */
    public void showEditValueDialog(TextScaleValue value) {
        com.google.gson.internal.ErrorLogger.log("Point tapped on a screen without points. Should not happen!");
    }

    /** The delete button of a point was tapped; only text scales show points. */
    public void showDeleteValueDialog(TextScaleValue value) {
        com.google.gson.internal.ErrorLogger.log("Point deleted on a screen without points. Should not happen!");
    }

    /**
     * The rows were dragged into a new order; only the points of a text scale can be dragged, so
     * other screens keep their order.
     */
    public void onItemsReordered(List items) {
        com.google.gson.internal.ErrorLogger.log("Rows reordered on a screen without points. Should not happen!");
    }
}
