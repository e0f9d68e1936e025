/*
 * Base for icon-picker screens: it reads a theme color, an icon category and a debug flag from a
 * bundle, builds a grid adapter of icons and can scroll to the currently selected icon. Subclasses
 * supply the icon list, the recycler view, the filter button, the selected icon id and a search
 * listener. handleIntentExtras has to run before initViews, because setupAdapter reads
 * color.colorRes. onScreenReady finishes the screen when either required extra is missing, and
 * onSaveInstanceState writes back the same three keys that handleIntentExtras reads.
 */
package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.analytics.ErrorReporter;
import app.store.ColorModeEnum;
import app.ui3.DiffCallback;
import app.ui3.IconListAdapter;
import app.util2.DrawableUtils;
import app.util2.ThemeColors;
import net.dordaren.R;
import net.dordaren.data.entities.IconCategory;
import net.dordaren.data.entities.IconCatalog;
import app.listeners.TrackedBaseActivity;

public abstract class BaseIconPickerActivity<T extends ViewBinding> extends TrackedBaseActivity<T> implements IconListAdapter.OnIconClickListener {
    public IconListAdapter adapter;
    public ThemeColors color;
    public boolean debugIconIds;
    public ColorModeEnum iconCategory;
    public GridLayoutManager layoutManager;

    @Override
    public void handleIntentExtras(Bundle bundle) {
        // The cast is direct: a missing key gives null, which onScreenReady catches, while a value
        // of another type throws ClassCastException.
        this.color = (ThemeColors) bundle.get("COLOR");
        this.iconCategory = (ColorModeEnum) bundle.get("ICON_CATEGORY");
        // The debug flag defaults to false when the key is absent.
        this.debugIconIds = bundle.getBoolean("DEBUG_ICON_IDS", false);
    }

    @Override
    public void onScreenReady() {
        // The category check runs only when a color is present, so at most one error is reported
        // before finishing.
        if (this.color == null) {
            ErrorReporter.report(new RuntimeException("Color is not defined!"));
            finish();
        } else if (this.iconCategory == null) {
            ErrorReporter.report(new RuntimeException("Icon category is not defined!"));
            finish();
        }
    }

    /**
     * Returns the full list to show; updateIcons diffs it against the adapter's previous list.
     */
    public abstract ArrayList loadIcons();

    public abstract IconListAdapter.SearchListener createItemListener();

    public abstract ImageView getFilterButton();

    public abstract int getSelectedIcon();

    public abstract RecyclerView getRecyclerView();

    public abstract boolean shouldScrollToSelection();

    public void setupAdapter() {
        // Icons are tinted with the chosen theme color, so color must be non-null by this point.
        int i = this.color.colorRes;
        IconListAdapter.SearchListener createItemListener = createItemListener();
        boolean z = this.debugIconIds;
        IconListAdapter iconListAdapter = new IconListAdapter();
        // Starting from an empty list makes the first updateIcons call count every loaded icon as
        // an insertion.
        iconListAdapter.items = Collections.EMPTY_LIST;
        iconListAdapter.inflater = LayoutInflater.from(this);
        iconListAdapter.iconColor = i;
        iconListAdapter.iconTypeface = this;
        iconListAdapter.searchListener = createItemListener;
        iconListAdapter.showLabels = z;
        this.adapter = iconListAdapter;
        getRecyclerView().setAdapter(this.adapter);
        // The same column count goes to both the grid and the span lookup, so the two agree on the
        // row width.
        int integer = getResources().getInteger(R.integer.number_of_icons_per_row);
        this.layoutManager = new GridLayoutManager(this, integer);
        this.layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this, integer));
        getRecyclerView().setLayoutManager(this.layoutManager);
    }

    public void initViews() {
        setupAdapter();
        // The filter icon is tinted with the default theme color, not the picker's chosen color.
        getFilterButton().setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.ic_menu_filter, ThemeColors.getDefault().colorRes, this));
        getFilterButton().setOnClickListener(new SubCategoryClickListener(this));
        // Icons have to be loaded before the scroll below, because indexOfItem searches the
        // adapter's current items.
        updateIcons();
        boolean shouldScrollToSelection = shouldScrollToSelection();
        if (shouldScrollToSelection) {
            int selectedIcon = getSelectedIcon();
            IconCategory appConfigEntry = null;
            // Linear search for the first category whose icon list holds the selected id; if
            // several contain it, the first one met in the map's iteration order wins.
            Iterator it = IconCatalog.categoryIcons.entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) it.next();
                if (((List) entry.getValue()).contains(Integer.valueOf(selectedIcon))) {
                    appConfigEntry = (IconCategory) entry.getKey();
                    break;
                }
            }
            if (appConfigEntry != null) {
                int indexOfItem = this.adapter.indexOfItem(appConfigEntry);
                // -1 means the category is not among the shown items, and then no scroll happens.
                if (-1 != indexOfItem) {
                    // Scrolls to the category entry first, then posts PickerScrollRunnable with
                    // the selected icon id to the recycler's message queue so it runs after this
                    // call returns.
                    this.layoutManager.scrollToPosition(indexOfItem);
                    getRecyclerView().post(new PickerScrollRunnable(this, selectedIcon));
                    return;
                }
            }
            return;
        }
    }

    public final void updateIcons() {
        IconListAdapter iconListAdapter = this.adapter;
        ArrayList loadIcons = loadIcons();
        // The selection is set before the updates are dispatched, so rows rebound by the diff
        // already see it.
        iconListAdapter.selectedIcon = getSelectedIcon();
        // The old items are copied before being replaced, because DiffUtil needs both the old and
        // the new list to work out insertions, removals and moves.
        ArrayList arrayList = new ArrayList(iconListAdapter.items);
        iconListAdapter.items = loadIcons;
        DiffCallback diffCallback = new DiffCallback();
        diffCallback.newItems = loadIcons;
        diffCallback.oldItems = arrayList;
        // Dispatching the computed diff updates only the changed rows instead of rebinding the
        // whole grid.
        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(iconListAdapter);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putSerializable("COLOR", this.color);
        bundle.putBoolean("DEBUG_ICON_IDS", this.debugIconIds);
        bundle.putSerializable("ICON_CATEGORY", this.iconCategory);
    }
}
