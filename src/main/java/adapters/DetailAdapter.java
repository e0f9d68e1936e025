/*
 * Flattens a list of days into one list of rows and shows each row as a title with optional
 * details, using EntryDetailAdapter.RowHolder. setItems rebuilds the rows from the days. For each
 * day it adds the header, then the entries, with a meal time row before an entry whose meal time
 * differs from the one before it when showMealTimes is on. Then it adds the photos, and the weight
 * or the QuickSheet.WEIGHT row. onBindViewHolder and onRowClicked both pick a row's kind by
 * testing its type in the same order, so a new kind of row needs a branch in each. A change to
 * showMealTimes shows only after the next setItems.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.di2.Modules;
import app.store.DateTimeValue;
import controllers.QuickSheet;
import dialogs.EntryActions;
import managers.EntryFormatter;
import managers.MealTimeManager;
import media.MediaItem;
import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.MealTime;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.custom_views.HeaderView;

/**
 * The detail list of days: for each day its title, its entries (under their meal times when those
 * are shown), its photos and its weight, or a row that logs one.
 */
public class DetailAdapter extends RecyclerView.Adapter<EntryDetailAdapter.RowHolder> {
    /**
     * Gets taps on the QuickSheet.WEIGHT row, with the row's position.
     */
    public final EntryActions.Listener listener;
    /** A day's title row, which leads back to where the day was opened from. */
    public final HeaderView.BackClickListener headerListener;
    /** Told about taps on the rows of entries, photos, meal times and the weight. */
    public EntryDetailActions.Listener entryListener;
    /** Whether the entries are listed under the meal time they belong to. */
    public boolean showMealTimes;
    /**
     * The days last given to setItems; rows is built from them.
     */
    public List<Item> items = new ArrayList<>();
    /**
     * The rows in display order: String headers, MealTime, DayEntry, MediaItem, WeightEntry or
     * QuickSheet.WEIGHT.
     */
    public final List<Object> rows = new ArrayList<>();

    public DetailAdapter(EntryActions.Listener listener, HeaderView.BackClickListener headerListener) {
        this.listener = listener;
        this.headerListener = headerListener;
    }

    /**
     * Shows the days. With animate, only the rows that changed are redrawn; otherwise the whole
     * list is.
     */
    public void setItems(List<Item> items, boolean animate) {
        // Copied before rows is cleared, so an animated update can compare each old row with the
        // new one.
        List<Object> oldRows = new ArrayList<>(rows);
        this.items = items;
        rows.clear();
        MealTimeManager mealTimeManager = Modules.get(MealTimeManager.class);
        for (Item item : items) {
            rows.add(item.header);
            DateTimeValue lastMealTime = null;
            for (DayEntry entry : item.entries) {
                // Meal times are compared with != rather than equals. A meal time row is added
                // each time an entry's meal time differs from the entry before it, so meal times
                // A, A, B, A give A, e1, e2, B, e3, A, e4.
                if (showMealTimes && entry.getMealTime() != lastMealTime) {
                    lastMealTime = entry.getMealTime();
                    rows.add(mealTimeManager.toMealTime(lastMealTime));
                }
                rows.add(entry);
            }
            rows.addAll(item.details);
            // A day with no weight gets the QuickSheet.WEIGHT row, which is tapped to log one.
            rows.add(item.footer != null ? item.footer : QuickSheet.WEIGHT);
        }
        // Comparing row by row only works when the count is the same. If one day gains an entry,
        // every later row moves, so the whole list is redrawn instead.
        if (animate && oldRows.size() == rows.size()) {
            for (int i = 0; i < rows.size(); i++) {
                if (!rows.get(i).equals(oldRows.get(i))) {
                    notifyItemChanged(i);
                }
            }
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public EntryDetailAdapter.RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return EntryDetailAdapter.RowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(EntryDetailAdapter.RowHolder holder, int position) {
        Object row = rows.get(position);
        Context context = holder.itemView.getContext();
        String title;
        String details = null;
        if (QuickSheet.WEIGHT.equals(row)) {
            title = context.getString(R.string.weight);
            details = "+";
        } else if (row instanceof String) {
            title = (String) row;
        } else if (row instanceof MealTime) {
            title = ((MealTime) row).getName();
            details = "+";
        } else if (row instanceof DayEntry) {
            title = EntryFormatter.DEFAULT.formatTitle(context, (DayEntry) row);
            details = EntryFormatter.DEFAULT.formatDetails(context, (DayEntry) row);
        } else if (row instanceof MediaItem) {
            title = context.getString(R.string.photo);
        } else {
            title = context.getString(R.string.weight);
            details = ((WeightEntry) row).getWeightString(context);
        }
        holder.bind(title, details);
        // The position is read when the row is tapped, not when it is bound, so the handlers see
        // where the row is now. NO_POSITION means the holder has no row at the moment.
        holder.itemView.setOnClickListener(v -> onRowClicked(holder.getBindingAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> onRowLongClicked(holder.getBindingAdapterPosition()));
    }

    public void onRowClicked(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Object row = rows.get(position);
        if (QuickSheet.WEIGHT.equals(row)) {
            listener.onItemSelected(row, position);
        } else if (row instanceof String) {
            headerListener.onBackClick();
        } else if (row instanceof MealTime) {
            // This branch and the ones below use entryListener, which must be set before these
            // rows can be tapped.
            entryListener.onMealTimeClick((MealTime) row);
        } else if (row instanceof DayEntry) {
            entryListener.onEntryClick((DayEntry) row);
        } else if (row instanceof MediaItem) {
            entryListener.onMediaClick((MediaItem) row);
        } else {
            entryListener.onWeightEntryClick((WeightEntry) row);
        }
    }

    public boolean onRowLongClicked(int position) {
        // Only entries react to a long press. Returning false leaves the press unhandled for other
        // rows.
        if (position == RecyclerView.NO_POSITION || !(rows.get(position) instanceof DayEntry)) {
            return false;
        }
        entryListener.onEntryLongClick((DayEntry) rows.get(position));
        return true;
    }

    /** One day of the list. */
    public static final class Item {
        public final String header;
        public final List<DayEntry> entries;
        public final List<MediaItem> details;
        /** The day's weight, or null. */
        public final WeightEntry footer;

        public Item(String header, List<DayEntry> entries, List<MediaItem> details, WeightEntry footer) {
            this.header = header;
            this.entries = entries;
            this.details = details;
            this.footer = footer;
        }
    }
}
