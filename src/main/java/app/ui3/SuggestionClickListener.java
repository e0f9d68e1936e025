package app.ui3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


/**
 * Type 0 forwards a notification toggle's payload to the notifications screen (the store item
 * type is in SuggestionClickListenerOtherKinds).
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
          NotificationsAdapter.MenuItemViewHolder toggleHolder =
              (NotificationsAdapter.MenuItemViewHolder) holder;
          NotificationsAdapter.ToggleItem toggleItem = (NotificationsAdapter.ToggleItem) item;
          // The listener is reached through the holder's owner, so it is read at click time and
          // not when this object is built.
          toggleHolder.listener.binding.activity.onItemClicked(toggleItem.payload);
          return;
        }
      case 1:
        {
          // A header row is handed on like any other row: the screen decides what it opens.
          NotificationsAdapter.SectionViewHolder headerHolder =
              (NotificationsAdapter.SectionViewHolder) holder;
          headerHolder.listener.binding.activity.onItemClicked(item);
          return;
        }
    }
  }
}
