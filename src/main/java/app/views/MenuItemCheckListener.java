/*
 * Forwards a switch's checked changes to a MenuItemView listener, passing only the new state and
 * dropping the button.
 */
package app.views;

import android.widget.CompoundButton;

import net.dordaren.view.custom_views.MenuItemView;

public final class MenuItemCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final MenuItemView.OnCheckChangedListener listener;

    public MenuItemCheckListener(MenuItemView.OnCheckChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int defaultState = MenuItemView.DEFAULT_STATE;
        this.listener.onCheckedChanged(isChecked);
    }
}
