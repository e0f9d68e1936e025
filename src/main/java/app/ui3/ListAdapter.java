package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.woxthebox.draglistview.DragItemAdapter;

import app.ui4.ItemBinder;
import net.dordaren.R;
import ui.binding.DividerBinding;
import ui.binding.DragItemBinding;
import ui.binding.ListItemLabelBinding;
import ui.binding.SubtleHeaderBinding;

/**
 * A list of item rows (ItemBinder.ItemData: a drink, a drink entry ...) with plain Object
 * separators, explanation lines (ListItems.HeaderItem) and a no-results line between them. The
 * item rows report to the screen's callbacks through an ItemListenerDelegate, which keeps a
 * switched row in step with its switch. A subclass adds rows of its own through the three
 * "own" hooks.
 */
public abstract class ListAdapter extends ItemListOwner<ListAdapter.RowHolder> {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_SEPARATOR = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_NO_RESULTS = 3;
    /** The first view type a subclass may give its own rows. */
    public static final int TYPE_OWN = 10;

    public final Context context;
    public final LayoutInflater inflater;
    /** What each item row reports to; its callback is the delegate. */
    public final ItemActionSource itemSource = new ItemActionSource();

    protected ListAdapter(Context context, Callbacks callbacks) {
        super(callbacks);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemSource.callback = new ItemListenerDelegate(this);
    }

    /**
     * Holder of every row. presenter is what draws it (an ItemBinder, a binding ...); handleId
     * is the drag handle, and a row without one is grabbed as a whole, which only a drag list
     * uses and only for rows it lets go.
     */
    public static final class RowHolder extends DragItemAdapter.ViewHolder {
        public final Object presenter;

        public RowHolder(View view, int handleId, Object presenter) {
            super(view, grabViewId(view, handleId), false);
            this.presenter = presenter;
        }

        public static int grabViewId(View view, int handleId) {
            if (view.findViewById(handleId) != null) {
                return handleId;
            }
            if (view.getId() == View.NO_ID) {
                view.setId(View.generateViewId());
            }
            return view.getId();
        }
    }

    /** The view type of a row of the subclass, or -1 when item is not one of its rows. */
    protected int getOwnViewType(Object item) {
        return -1;
    }

    /** Creates the holder of a row of the subclass. */
    protected RowHolder createOwnViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(DividerBinding.inflate(inflater, parent, false).getRoot(), View.NO_ID, null);
    }

    /** Draws a row of the subclass. */
    protected void bindOwnViewHolder(RowHolder holder, Object item) {
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = mItemList.get(position);
        if (item instanceof ItemBinder.ItemData) {
            return TYPE_ITEM;
        }
        if (item instanceof ListItems.HeaderItem) {
            return TYPE_HEADER;
        }
        if (item instanceof ListItems.NoResultsItem) {
            return TYPE_NO_RESULTS;
        }
        int ownType = getOwnViewType(item);
        if (ownType >= 0) {
            return ownType;
        }
        if (item.getClass() != Object.class) {
            com.google.gson.internal.ErrorLogger.log("Unknown view type!");
        }
        return TYPE_SEPARATOR;
    }

    /**
     * An item row keeps its item's id, so a dragged row is found again; the other rows are told
     * apart by position below every id an item can have.
     */
    @Override
    public final long getUniqueItemId(int position) {
        Object item = mItemList.get(position);
        if (item instanceof ItemBinder.ItemData) {
            return ((ItemBinder.ItemData) item).itemId;
        }
        return Long.MIN_VALUE + position;
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM: {
                DragItemBinding binding = DragItemBinding.inflate(inflater, parent);
                ItemBinder itemBinder = new ItemBinder();
                itemBinder.binding = binding;
                itemBinder.itemSource = itemSource;
                return new RowHolder(binding.getRoot(), R.id.drag_button, itemBinder);
            }
            case TYPE_HEADER: {
                SubtleHeaderBinding binding = SubtleHeaderBinding.inflate(inflater, parent);
                return new RowHolder(binding.getRoot(), R.id.icon_reorder_handle, binding);
            }
            case TYPE_NO_RESULTS: {
                ListItemLabelBinding binding = ListItemLabelBinding.inflate(inflater, parent);
                return new RowHolder(binding.getRoot(), View.NO_ID, binding);
            }
            case TYPE_SEPARATOR:
                return new RowHolder(DividerBinding.inflate(inflater, parent, false).getRoot(), View.NO_ID, null);
            default:
                return createOwnViewHolder(parent, viewType);
        }
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Object item = mItemList.get(position);
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                ((ItemBinder) holder.presenter).bind((ItemBinder.ItemData) item);
                break;
            case TYPE_HEADER:
                ((SubtleHeaderBinding) holder.presenter).header.setText(((ListItems.HeaderItem) item).text);
                break;
            case TYPE_NO_RESULTS:
                ((ListItemLabelBinding) holder.presenter).text.setText(((ListItems.NoResultsItem) item).text);
                break;
            case TYPE_SEPARATOR:
                break;
            default:
                bindOwnViewHolder(holder, item);
                break;
        }
    }
}
