package app.menu;

import app.ui3.MenuAdapter;
import app.ui4.MenuItemsAdapter;
import app.ui4.SimpleViewPresenter;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * The toggle of one row of the edit-journal menu: a new checked state is reported, with the row's
 * key, to the menu listener the row's presenter was given.
 */
public final class MenuItemCheckListener implements MenuItemView.OnCheckChangedListener {
    public final SimpleViewPresenter presenter;
    public final MenuItemsAdapter.MenuItemData item;

    public MenuItemCheckListener(SimpleViewPresenter presenter, MenuItemsAdapter.MenuItemData item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        // The row presenter is a MenuItemsAdapter; its callbacks wrap the adapter's menu listener.
        ((MenuAdapter.MenuItemListener) ((MenuItemsAdapter) presenter).listener.target).onItemChecked(item.key, checked);
    }
}
