/*
 * Lets the user jump to a sub-category in the icon picker. A tap lists the named sub-categories in
 * a dialog. Picking one finds that category's position in the adapter and scrolls the grid so it
 * sits at the top.
 */
package app.listeners;

import android.view.View;

import java.util.ArrayList;

import dialogs.AppDialog;
import app.util2.DialogFactory;
import net.dordaren.R;
import net.dordaren.data.entities.IconCategory;

public final class SubCategoryClickListener implements View.OnClickListener {

// --- final fields ---
  public final BaseIconPickerActivity host;

    public SubCategoryClickListener(BaseIconPickerActivity baseIconPickerActivity) {
        this.host = baseIconPickerActivity;
    }

    @Override
    public final void onClick(View v) {
        BaseIconPickerActivity icpa = host;
        IconCategory[] subCategories = icpa.iconCategory.iconCategories;
        // An empty array logs an error and shows no dialog.
        if (subCategories.length <= 0) {
            com.google.gson.internal.ErrorLogger.log("Sub-categories list is empty. Should not happen!");
            return;
        }
        AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(icpa);
        builder.title = icpa.getString(R.string.select_category);
        ArrayList output = new ArrayList();
        // listed runs in step with output, so a dialog position maps back to the right category.
        final ArrayList<IconCategory> listed = new ArrayList<>();
        for (IconCategory iconSubCategory : subCategories) {
            String subCategoryName = iconSubCategory.getName(icpa);
            // Categories without a name are left out of both lists. With categories A (no name), B
            // and C, the dialog shows B and C, and position 1 selects C.
            if (subCategoryName != null) {
                output.add(subCategoryName);
                listed.add(iconSubCategory);
            }
        }
        builder.items(output);
        builder.listCallback = new AppDialog.ListCallback() {
            @Override
            public final void onItemSelected(int position) {
                // The position is checked against the listed sub-categories before lookup. An
                // out-of-range value is reported and nothing scrolls.
                if (position >= 0 && position < listed.size()) {
                    BaseIconPickerActivity icpa = host;
                    // The adapter position comes from indexOfItem, not from the dialog position.
                    int p = icpa.adapter.indexOfItem(listed.get(position));
                    // An offset of 0 places the category's row at the top of the grid.
                    icpa.layoutManager.scrollToPositionWithOffset(p, 0);
                    return;
                }
                com.google.gson.internal.ErrorLogger.log("Position number is wrong. Should not happen!");
            }
        };
        // Only the list callback is set, so the dialog reacts to a tap on an item.
        builder.singleChoiceCallback = null;
        builder.show();
    }
}
