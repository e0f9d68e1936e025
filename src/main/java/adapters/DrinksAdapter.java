package adapters;

import android.content.Context;

import com.woxthebox.draglistview.DragListView;

import app.ui3.ListAdapter;
import app.ui3.ListCallbacks;
import app.ui4.ItemBinder;

/**
 * The list of the drinks settings screen (EditDrinksActivity): a row per drink with its switch,
 * then the explanation lines. A drink row can be dragged, and only onto another drink row, while
 * the list is not filtered by a search (the rows show their drag handle then).
 */
public final class DrinksAdapter extends ListAdapter implements DragListView.DragListCallback {

    public DrinksAdapter(Context context, ListCallbacks.Listener listener) {
        super(context, listener);
    }

    @Override
    public boolean canDragItemAtPosition(int position) {
        Object item = mItemList.get(position);
        return item instanceof ItemBinder.ItemData && ((ItemBinder.ItemData) item).selected;
    }

    @Override
    public boolean canDropItemAtPosition(int position) {
        return mItemList.get(position) instanceof ItemBinder.ItemData;
    }
}
