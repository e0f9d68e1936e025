package core.app.ui.activities;

import android.view.View;

import core.app.databinding.ItemSelectableBinding;

/**
 * Makes a whole unit system row clickable: a click checks its radio button, never unchecks it.
 */
public final class UnitSystemItemClickListener implements View.OnClickListener {
    public final ItemSelectableBinding itemBinding;

    public UnitSystemItemClickListener(ItemSelectableBinding itemBinding) {
        this.itemBinding = itemBinding;
    }

    @Override
    public void onClick(View view) {
        itemBinding.radioButton.setChecked(true);
    }
}
