/*
 * Serves two roles through one pair of fields. Built by inflate, it holds a FrameLayout row and
 * its MenuItemView, and getRoot returns the row. Built from a NegativeGoalsCallback and a list, it
 * acts as a Loader that turns goals into per-week keys. Each method casts the fields to one
 * constructor's types, so it works only on instances made by that constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import net.dordaren.R;
import net.dordaren.data.entities.Week;
import net.dordaren.view.custom_views.MenuItemView;

import app.callback.Loader;
import app.core2.NegativeGoalsCallback;
import app.goals.GoalRangeKey;
import app.goals2.GoalBadge;
import app.util2.DateFormats;

import androidx.viewbinding.ViewBinding;

public final class MenuItemHolder implements ViewBinding, Loader {
    /**
     * Holds either the MenuItemView or the NegativeGoalsCallback, depending on the constructor.
     * Unlike data, it is not final.
     */
    public Object source;
    public final Object data;

    public MenuItemHolder(FrameLayout frameLayout, MenuItemView menuItemView) {
        this.data = frameLayout;
        this.source = menuItemView;
    }

    public MenuItemHolder(NegativeGoalsCallback negativeGoalsCallback, ArrayList goals) {
        this.source = negativeGoalsCallback;
        this.data = goals;
    }

    /**
     * The row is inflated without being attached to viewGroup. The reorder handle is required but
     * not kept, and it is checked before the item, so a layout lacking both reports the handle.
     */
    public static MenuItemHolder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.list_item_menu_item, viewGroup, false);
        final int i = R.id.icon_reorder_handle;
        if (ViewBindings.findChildViewById(inflate, i) == null) {
            throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(i));
        }

        final int i2 = R.id.item;
        MenuItemView menuItemView = (MenuItemView) ViewBindings.findChildViewById(inflate, i2);
        if (menuItemView != null) {
            return new MenuItemHolder((FrameLayout) inflate, menuItemView);
        }

        throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(i2));
    }

    // Collects a key for every goal and every week from its start up to the week before the callback's week.
    @Override
    public Object load() {
        // The result is a set, so keys that are equal under GoalRangeKey's equality are stored
        // once; an empty goal list yields an empty set.
        HashSet hashSet = new HashSet();
        Week minus = ((NegativeGoalsCallback) this.source).week.minusWeeks(1);
        Iterator it = ((ArrayList) this.data).iterator();
        while (it.hasNext()) {
            GoalBadge goalBadge = (GoalBadge) it.next();
            Week min = DateFormats.minWeek(minus, Week.from(goalBadge.getGoal().getStartDate()));
            // Example: if the callback is at week 10, the cap is week 9, and a start of week 7
            // adds keys for weeks 7, 8 and 9. A start after the cap adds nothing and only logs.
            if (!min.isAfter(minus)) {
                while (!min.isAfter(minus)) {
                    hashSet.add(new GoalRangeKey(goalBadge, min));
                    min = min.plusWeeks(1);
                }
            } else {
                com.google.gson.internal.ErrorLogger.log("Loop week is after max week. Should not happen!");
            }
        }
        return hashSet;
    }

    @Override
    public View getRoot() {
        // This cast throws ClassCastException on an instance built with the goal list.
        return (FrameLayout) data;
    }
}
