/*
 * Builds the action list for one entity held in a GoalState view model: an edit row, then archive
 * or restore, then an optional delete row. Flags on the state decide which rows appear and whether
 * edit is shown locked. Each row is paired with a callback built around this sheet. The header
 * names the entity's type.
 */
package app.navigation;

import android.content.Context;

import app.goals2.GoalsActionHandler;

import app.ui.state.GoalState;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.entities.FormEntity;

public class EntityActionsSheet extends ActionListSheet<GoalState, EntityActionsSheet.Callbacks> {

    public interface Callbacks {
        void onDismiss();

        void onEntityArchive(FormEntity formEntity);

        void onEntityDelete(FormEntity formEntity);

        void onEntityEdit(FormEntity formEntity);

        void onEntityPin(FormEntity formEntity);
    }

    @Override // app.navigation.ActionListSheet
    public final Class<Callbacks> getActionListenerClass() {
        return Callbacks.class;
    }

    @Override // app.navigation.ActionListSheet
    public final List<ActionListSheet.ActionItem> getActionItems(Context context) {
        ArrayList arrayList = new ArrayList();
        // When the state is locked, the edit row is a new SheetItem whose fields are copied from
        // the predefined one before it is marked locked. Setting locked on PredefinedItems.edit
        // itself would change that static item for every later sheet that uses it.
        if (((GoalState) this.viewModel).locked) {
            // Copy of the predefined edit item, shown as locked.
            SheetItem sheetItem = SheetItem.PredefinedItems.edit;
            Object value = sheetItem.value;
            String text = sheetItem.title;
            int textResId = sheetItem.titleRes;
            String description = sheetItem.description;
            int descriptionResId = sheetItem.badge;
            int iconResId = sheetItem.iconRes;
            int gradientTopColorResId = sheetItem.gradientTopRes;
            int gradientBottomColorResId = sheetItem.gradientBottomRes;
            boolean selected = sheetItem.enabled;
            SheetItem lockedItem = new SheetItem<>(0);
            lockedItem.value = value;
            lockedItem.title = text;
            lockedItem.titleRes = textResId;
            lockedItem.description = description;
            lockedItem.badge = descriptionResId;
            lockedItem.iconRes = iconResId;
            lockedItem.gradientTopRes = gradientTopColorResId;
            lockedItem.gradientBottomRes = gradientBottomColorResId;
            lockedItem.enabled = selected;
            lockedItem.locked = true;
            lockedItem.textColorRes = 0;
            // The locked row runs LockedEditAction in place of the usual edit callback.
            arrayList.add(new ActionListSheet.ActionItem(lockedItem, new LockedEditAction(this)));
        } else {
            SheetItem sheetItem2 = SheetItem.PredefinedItems.edit;
            arrayList.add(new ActionListSheet.ActionItem(sheetItem2, new com.google.gson.internal.TagGroupPhotoAndColorCallbacks(5, this)));
        }
        // Active entities get archive and all others get restore, so exactly one of the two
        // follows edit.
        if (((GoalState) this.viewModel).entity.isActive()) {
            SheetItem sheetItem3 = SheetItem.PredefinedItems.archive;
            arrayList.add(new ActionListSheet.ActionItem(sheetItem3, new com.google.gson.internal.PurchaseCalendarAndDialogCallbacks(6, this)));
        } else {
            SheetItem sheetItem4 = SheetItem.PredefinedItems.restore;
            arrayList.add(new ActionListSheet.ActionItem(sheetItem4, new app.callbacks.MultiActionHandler(9, this)));
        }
        // Delete is appended last, and only when the state allows it. Example: locked, inactive
        // and not deletable gives two rows, locked edit then restore.
        if (((GoalState) this.viewModel).deletable) {
            SheetItem sheetItem5 = SheetItem.PredefinedItems.delete;
            arrayList.add(new ActionListSheet.ActionItem(sheetItem5, new GoalsActionHandler(6, this)));
        }
        return arrayList;
    }

    @Override // app.navigation.ActionListSheet
    public final String getHeaderTitle(Context context) {
        // The title is the string resource that the entity type's nameResId points to, resolved
        // through the given context.
        return context.getString(((GoalState) this.viewModel).entity.getEntityType().nameResId);
    }

    @Override // app.navigation.ActionListSheet
    public final Class<GoalState> getViewModelClass() {
        return (Class) viewmodels.EditFormViewModel.class;
    }
}
