package app.ui3;

import androidx.recyclerview.widget.RecyclerView;

import app.storelist.ItemViewHolder;
import net.dordaren.data.entities.StoreItemWithFlag;

/**
 * The kind that SuggestionClickListener had beside its own: a long tap on a store item row, handed
 * to the row's presenter. It belongs to a store list of another version of the app (its
 * ItemViewHolder and presenter are not in this one); nothing here creates the listener with that
 * kind, so this file stays out of the build.
 */
final class SuggestionClickListenerOtherKinds {
  public final RecyclerView.ViewHolder holder;
  public final Object item;

  SuggestionClickListenerOtherKinds(RecyclerView.ViewHolder holder, Object item) {
    this.holder = holder;
    this.item = item;
  }

  public void onClick() {
    switch (1) {
      default:
        {
          ItemViewHolder itemHolder = (ItemViewHolder) holder;
          StoreItemWithFlag storeItem = (StoreItemWithFlag) item;
          itemHolder.presenter.onItemLongClick(storeItem);
          return;
        }
    }
  }
}
