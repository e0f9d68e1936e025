package app.ui3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.storelist.ItemViewHolder;
import net.dordaren.data.entities.StoreItemWithFlag;

/**
 * Type 0 forwards a notification toggle's payload to the adapter listener. Any other type hands
 * the whole StoreItemWithFlag to the presenter's long-click handler.
 */
public final class SuggestionClickListener implements View.OnClickListener {
  public final int type;
  public final RecyclerView.ViewHolder holder;
  public final Object item;

  public SuggestionClickListener(RecyclerView.ViewHolder holder, Object item, int type) {
    this.type = type;
    this.holder = holder;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    switch (type) {
      case 0:
        {
          NotificationsAdapter.NotificationToggleViewHolder toggleHolder =
              (NotificationsAdapter.NotificationToggleViewHolder) holder;
          NotificationsAdapter.ToggleItem toggleItem = (NotificationsAdapter.ToggleItem) item;
          // The listener is reached through the holder's owner, so it is read at click time and
          // not when this object is built.
          toggleHolder.owner.adapter.listener.onToggleClick(toggleItem.payload);
          return;
        }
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
