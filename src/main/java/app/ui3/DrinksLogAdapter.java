package app.ui3;

import android.content.Context;
import android.view.ViewGroup;

import app.ui4.DrinksContainerItem;
import net.dordaren.R;
import statscards.DrinkCaloriesCard;
import ui.binding.ListenableFutureListener;
import ui.binding.SpaceItemBinding;

/**
 * The list of the drinks log (DrinksLogActivity): the day's drink entries, newest first, then the
 * day's drinks scale with a details button (onAddClicked: the water goal's stats), and a closing
 * space keyed by the day (DrinkListResultHandler builds the rows).
 */
public final class DrinksLogAdapter extends ListAdapter {
    public static final int TYPE_CONTAINER = TYPE_OWN;
    public static final int TYPE_DATE = TYPE_OWN + 1;

    public DrinksLogAdapter(Context context, ListCallbacks.Listener listener) {
        super(context, listener);
    }

    @Override
    protected int getOwnViewType(Object item) {
        if (item instanceof DrinksContainerItem.DrinksContainerModel) {
            return TYPE_CONTAINER;
        }
        if (item instanceof DrinkCaloriesCard.DateKey) {
            return TYPE_DATE;
        }
        return -1;
    }

    @Override
    protected RowHolder createOwnViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTAINER) {
            DrinksContainerItem container = new DrinksContainerItem();
            container.binding = ListenableFutureListener.inflate(inflater, parent);
            return new RowHolder(container.binding.getRoot(), R.id.icon_reorder_handle, container);
        }
        SpaceItemBinding binding = SpaceItemBinding.inflate(inflater, parent, false);
        return new RowHolder(binding.getRoot(), R.id.icon_reorder_handle, binding);
    }

    @Override
    protected void bindOwnViewHolder(RowHolder holder, Object item) {
        if (item instanceof DrinksContainerItem.DrinksContainerModel) {
            ((DrinksContainerItem) holder.presenter).bind((DrinksContainerItem.DrinksContainerModel) item,
                    view -> callbacks.onAddClicked());
        }
    }
}
