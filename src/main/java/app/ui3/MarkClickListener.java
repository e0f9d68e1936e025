/*
 * Reports a click to the holder's listener as a request to mark the day whose value was captured
 * when the listener was made.
 */
package app.ui3;

import android.view.View;

public final class MarkClickListener implements View.OnClickListener {
  public final ItemListAdapter.DayHolder owner;
  public final ItemListAdapter.DayItem day;

  public MarkClickListener(ItemListAdapter.DayHolder owner, ItemListAdapter.DayItem day) {
    this.owner = owner;
    this.day = day;
  }

  @Override
  public void onClick(View view) {
    owner.listener.onMarkDay(day.value);
  }
}
