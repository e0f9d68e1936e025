package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.callback.ActionCallback;
import app.sync.MediaType;
import controllers.QuickSheet;
import managers.EntryFormatter;
import model.Photo;
import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.assets.Asset;

/**
 * The rows of one day on the entry detail screen: each entry, its photos, the day's weight (or a
 * row to log it) and a last row that adds an entry. A long press selects entries.
 */
public class EntryDetailAdapter extends RecyclerView.Adapter<EntryDetailAdapter.RowHolder> {
    /** The last row, which adds an entry to the day. */
    public static final Object ADD_ENTRY = new Object();

    public final Listener listener;
    public final EntryFormatter formatter;
    /** Run each time the rows change, so the screen can update what depends on them. */
    public final ActionCallback onRowsChanged;
    /** Told about taps on entries and the weight. */
    public EntryClickListener entryListener;

    public final List<Object> items = new ArrayList<>();
    public final Set<DayEntry> selected = new LinkedHashSet<>();
    public List<DayEntry> entries = new ArrayList<>();
    public WeightEntry weight;

    public EntryDetailAdapter(Listener listener, EntryFormatter formatter, ActionCallback onRowsChanged) {
        this.listener = listener;
        this.formatter = formatter;
        this.onRowsChanged = onRowsChanged;
    }

    /** Shows the day's entries; a selected entry that is gone is no longer selected. */
    public void setEntries(List<DayEntry> entries) {
        this.entries = new ArrayList<>(entries);
        selected.retainAll(this.entries);
        rebuild();
    }

    /** Shows the day's weight, or the row that logs one when it is null. */
    public void setWeight(WeightEntry weight) {
        this.weight = weight;
        rebuild();
    }

    public void selectAll() {
        selected.addAll(entries);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selected.clear();
        notifyDataSetChanged();
    }

    public void rebuild() {
        items.clear();
        for (DayEntry entry : entries) {
            items.add(entry);
            for (Asset asset : entry.getAssets()) {
                if (MediaType.PHOTO.equals(asset.getType())) {
                    items.add(new Photo(entry, asset));
                }
            }
        }
        items.add(weight != null ? weight : QuickSheet.WEIGHT);
        items.add(ADD_ENTRY);
        notifyDataSetChanged();
        onRowsChanged.onAction();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return RowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Object item = items.get(position);
        Context context = holder.itemView.getContext();
        String title;
        String details;
        if (item instanceof DayEntry) {
            DayEntry entry = (DayEntry) item;
            title = formatter.formatTitle(context, entry);
            details = formatter.formatDetails(context, entry);
        } else if (item instanceof Photo) {
            title = context.getString(R.string.photo);
            details = null;
        } else if (item instanceof WeightEntry) {
            title = context.getString(R.string.weight);
            details = ((WeightEntry) item).getWeightString(context);
        } else if (QuickSheet.WEIGHT.equals(item)) {
            title = context.getString(R.string.weight);
            details = "+";
        } else {
            title = "+ " + context.getString(R.string.entry);
            details = null;
        }
        holder.bind(title, details);
        holder.itemView.setActivated(item instanceof DayEntry && selected.contains(item));
        holder.itemView.setOnClickListener(v -> onRowClicked(holder.getBindingAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> onRowLongClicked(holder.getBindingAdapterPosition()));
    }

    public void onRowClicked(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Object item = items.get(position);
        if (item instanceof DayEntry) {
            entryListener.onEntryClicked((DayEntry) item);
        } else if (item instanceof Photo) {
            listener.onPhotoClicked((Photo) item);
        } else if (item instanceof WeightEntry) {
            entryListener.onWeightClicked((WeightEntry) item);
        } else if (item == ADD_ENTRY) {
            listener.onAddEntry();
        } else {
            listener.onItemClicked(item, position);
        }
    }

    /** A photo lists its actions; an entry is selected or let go. */
    public boolean onRowLongClicked(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        if (items.get(position) instanceof Photo) {
            entryListener.onPhotoLongClicked((Photo) items.get(position));
            return true;
        }
        if (!(items.get(position) instanceof DayEntry)) {
            return false;
        }
        DayEntry entry = (DayEntry) items.get(position);
        if (!selected.remove(entry)) {
            selected.add(entry);
        }
        notifyItemChanged(position);
        listener.onSelectionChanged();
        return true;
    }

    /** A row of a detail list: a title, and details below it when there are any. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView details;

        public RowHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(android.R.id.text1);
            this.details = itemView.findViewById(android.R.id.text2);
        }

        public static RowHolder create(ViewGroup parent) {
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        /** Shows the title, and the details only when there are some. */
        public void bind(String title, String details) {
            this.title.setText(title);
            this.details.setText(details);
            this.details.setVisibility(details == null || details.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /** The screen showing the rows. */
    public interface Listener {
        /** A row that adds something to the day (QuickSheet.WEIGHT when no weight is logged). */
        void onItemClicked(Object item, int position);

        void onPhotoClicked(Photo photo);

        /** The last row. */
        void onAddEntry();

        /** An entry was selected or let go with a long press. */
        void onSelectionChanged();

        /** Selects every entry of the day. */
        void onSelectAll();
    }

    /** Told about taps on the day's entries and its weight, and long presses on photos. */
    public interface EntryClickListener {
        void onEntryClicked(DayEntry entry);

        void onWeightClicked(WeightEntry weightEntry);

        void onPhotoLongClicked(Photo photo);
    }
}
