package app.ui3;

import androidx.recyclerview.widget.RecyclerView;

import app.store.MoodItemType;
import app.storelist.ItemViewHolder;

/**
 * The kind that ItemClickListener had beside its own: a tap on a store item row, handed to the
 * row's presenter. It belongs to a store list of another version of the app (its ItemViewHolder
 * and presenter are not in this one); nothing here creates the listener with that kind, so this
 * file stays out of the build.
 */
final class ItemClickListenerOtherKinds {
  public final RecyclerView.ViewHolder holder;
  public final Object item;

  ItemClickListenerOtherKinds(RecyclerView.ViewHolder holder, Object item) {
    this.holder = holder;
    this.item = item;
  }

  public void onClick(Object it, RecyclerView.ViewHolder viewHolder) {
    switch (1) {
      default:
        {
          ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
          MoodItemType moodItemType = (MoodItemType) it;
          itemHolder.presenter.onItemClick(moodItemType);
          return;
        }
    }
  }
}
