/*
 * Shows a floating add button that opens and closes a list of things to add to one day. The state
 * lives in `expanded`, which `setExpanded` sets, `show` reads and the adapter reads for its row
 * count. Opening asks the item source for the keys the user hid, then rebuilds `items` and shows
 * them once that answer arrives. Closing shows the change at once. A tap on a row closes the sheet
 * first, then hands the row's value to the listener, and the host hears of every open and close.
 */
package controllers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.callback.ResultListener;
import app.util2.ThemeColors;
import form.FormGroup;
import net.dordaren.R;
import ui.binding.ListWithFabBinding;

/**
 * The add button of a day and the list of what it adds (the day's summary, weight, each form
 * group, drinks, fasting), shown over the screen while expanded. Items the user hid from the quick menu stay out.
 */
public class QuickSheet {
    /**
     * These strings are the values handed to the listener, which tells them apart with equals;
     * WEIGHT, DRINKS and FASTING are also looked up among the hidden keys.
     */
    public static final String WEIGHT = "weight";
    public static final String DRINKS = "drinks";
    public static final String FASTING = "fasting";
    public static final String SUMMARY = "summary";

    public final ListWithFabBinding binding;
    public final ItemSource itemSource;
    public final Listener listener;
    public final Host host;
    public final LocalDate date;
    public final boolean showWeight;
    public final boolean showGroups;
    public final boolean showDrinks;
    public final boolean showFasting;
    public final List<Item> items = new ArrayList<>();
    public final ItemsAdapter adapter = new ItemsAdapter();
    /**
     * A closed sheet keeps its last `items` but shows none of them, since `getItemCount` reads
     * this flag.
     */
    public boolean expanded;
    /** Whether the list starts with the day's summary entry. */
    public final boolean showSummary;

    public QuickSheet(ListWithFabBinding binding, ItemSource itemSource, Listener listener, Host host, boolean expanded,
                      boolean showSummary, LocalDate date, boolean showWeight, boolean showGroups, boolean showDrinks,
                      boolean showFasting) {
        this.binding = binding;
        this.itemSource = itemSource;
        this.listener = listener;
        this.host = host;
        this.expanded = expanded;
        this.showSummary = showSummary;
        this.date = date;
        this.showWeight = showWeight;
        this.showGroups = showGroups;
        this.showDrinks = showDrinks;
        this.showFasting = showFasting;
        Context context = binding.root.getContext();
        binding.fab.setVisibility(View.VISIBLE);
        binding.fab.setBackgroundTintList(ColorStateList.valueOf(context.getColor(ThemeColors.current().colorRes)));
        // Reads the field, not the constructor argument, so each tap flips the state the sheet is
        // in at that moment.
        binding.fab.setOnClickListener(v -> setExpanded(!this.expanded));
        binding.frameLayout.setOnClickListener(v -> setExpanded(false));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Rows sit at the bottom of the list, above the button, instead of at the top.
        layoutManager.setStackFromEnd(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Goes through the same path as a later toggle, so a sheet that starts open also loads its
        // items.
        setExpanded(this.expanded);
    }

    /** Opens or closes the list; the items are loaded again on each opening. */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (expanded) {
            // Nothing is rebuilt or shown until this callback runs; by then `show` reads whatever
            // `expanded` holds at that time.
            itemSource.loadHiddenKeys(hiddenKeys -> {
                buildItems(binding.root.getContext(), hiddenKeys);
                show();
            });
        } else {
            show();
        }
    }

    /** Back closes an open list first; returns whether it did. */
    public boolean handleBackPress() {
        if (expanded) {
            setExpanded(false);
            return true;
        }
        return false;
    }

    public void show() {
        int visibility = expanded ? View.VISIBLE : View.GONE;
        binding.frameLayout.setVisibility(visibility);
        binding.recyclerView.setVisibility(visibility);
        // The button turns 135 degrees while the sheet is open and back to 0 when it is closed.
        binding.fab.setRotation(expanded ? 135.0F : 0.0F);
        // Both the row count and the rows can change on any call, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
        host.onSheetExpanded(expanded);
    }

    public void buildItems(Context context, Set<String> hiddenKeys) {
        // Cleared first so that opening the sheet again does not add the rows a second time.
        items.clear();
        // The summary row ignores the hidden keys and shows whenever `showSummary` is set.
        if (showSummary) {
            items.add(new Item(SUMMARY, context.getString(R.string.daily_summary), R.drawable.ic_64_sunset));
        }
        if (showWeight && !hiddenKeys.contains(WEIGHT)) {
            items.add(new Item(WEIGHT, context.getString(R.string.weight), R.drawable.ic_32_item_scale));
        }
        if (showGroups) {
            for (FormGroup group : FormGroup.values()) {
                // Each form group is hidden by its own `key`; the groups keep the order of
                // `FormGroup.values()`.
                if (!hiddenKeys.contains(group.key)) {
                    items.add(new Item(group, context.getString(group.titleRes), group.iconRes));
                }
            }
        }
        if (showDrinks && !hiddenKeys.contains(DRINKS)) {
            items.add(new Item(DRINKS, context.getString(R.string.object_drinks), R.drawable.ic_32_item_water));
        }
        if (showFasting && !hiddenKeys.contains(FASTING)) {
            items.add(new Item(FASTING, context.getString(R.string.fasting), R.drawable.ic_32_clock));
        }
    }

    public void onItemClicked(int position) {
        // A row that was removed or not yet laid out reports NO_POSITION, and that tap is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Item item = items.get(position);
        // Closing comes before the listener call, so the host hears `onSheetExpanded(false)`
        // before the item is acted on.
        setExpanded(false);
        listener.onItemSelected(item.value, position);
    }

    /** One row: what it adds (a FormGroup, WEIGHT, DRINKS, FASTING or SUMMARY) and how it shows. */
    public static final class Item {
        public final Object value;
        public final String title;
        public final int iconRes;

        public Item(Object value, String title, int iconRes) {
            this.value = value;
            this.title = title;
            this.iconRes = iconRes;
        }
    }

    public final class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            // A closed sheet reports zero rows, even though `items` still holds the last list.
            return expanded ? items.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            // `RecyclerView.ViewHolder` is abstract, so an empty subclass wraps the inflated row.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Item item = items.get(position);
            TextView text = holder.itemView.findViewById(android.R.id.text1);
            text.setText(item.title);
            text.setTextColor(holder.itemView.getContext().getColor(R.color.always_white));
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0);
            // The position is read at click time, because the bound position can go stale as rows
            // change.
            holder.itemView.setOnClickListener(v -> onItemClicked(holder.getBindingAdapterPosition()));
        }
    }

    /** Where the items come from: the keys of the items the user hid from the quick menu. */
    public interface ItemSource {
        void loadHiddenKeys(ResultListener<Set<String>> callback);
    }

    public interface Listener {
        /** The item's value and its row. */
        void onItemSelected(Object item, int position);
    }

    public interface Host {
        /** The list was opened or closed. */
        void onSheetExpanded(boolean expanded);
    }
}
