/*
 * Holds a RelativeLayout root with an inner LinearLayout, a HeaderView, five MenuItemViews and an
 * EmptyPlaceholderView. The constructor copies each argument into its field and does no lookup.
 * getRoot returns the outer RelativeLayout, not layout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public final class MenuListBinding implements ViewBinding {
    public final RelativeLayout root;
    public final LinearLayout layout;
    public final HeaderView header;
    public final MenuItemView menuItem1;
    public final MenuItemView menuItem2;
    public final MenuItemView menuItem3;
    /**
     * The placeholder sits between menuItem3 and menuItem5 in both the fields and the constructor,
     * so the menu item arguments are not five in a row. Keep that slot when passing views.
     */
    public final EmptyPlaceholderView placeholder;
    public final MenuItemView menuItem5;
    public final MenuItemView menuItem6;

    public MenuListBinding(RelativeLayout rootView, LinearLayout layout, HeaderView header, MenuItemView menuItem1, MenuItemView menuItem2, MenuItemView menuItem3, EmptyPlaceholderView placeholder, MenuItemView menuItem5, MenuItemView menuItem6) {
        this.root = rootView;
        this.layout = layout;
        this.header = header;
        this.menuItem1 = menuItem1;
        this.menuItem2 = menuItem2;
        this.menuItem3 = menuItem3;
        this.placeholder = placeholder;
        this.menuItem5 = menuItem5;
        this.menuItem6 = menuItem6;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
