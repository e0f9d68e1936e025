/*
 * Sets a menu item's switch to a given state, then attaches a listener that forwards later
 * changes.
 */
package app.views;

import net.dordaren.view.custom_views.MenuItemView;

public final class MenuItemCheckUpdater implements Runnable {

    public final MenuItemView item;
    public final boolean checked;
    public final MenuItemView.OnCheckChangedListener listener;

    public MenuItemCheckUpdater(MenuItemView item, boolean checked, MenuItemView.OnCheckChangedListener listener) {
        this.item = item;
        this.checked = checked;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Setting the state before attaching the new listener keeps this programmatic change from
        // reaching it.
        this.item.binding.toggleSwitch.setChecked(this.checked);
        this.item.binding.toggleSwitch.setOnCheckedChangeListener(
                new MenuItemCheckListener(this.listener)
        );
    }
}
