/*
 * Forwards a click on a day row to the holder's listener as a day selection, passing the day's
 * value captured when the listener was made.
 */
package app.ui3;

import android.view.View;

public final class DayClickListener implements View.OnClickListener {
  public final ItemListAdapter.DayHolder owner;
  public final ItemListAdapter.DayItem day;

  public DayClickListener(ItemListAdapter.DayHolder owner, ItemListAdapter.DayItem day) {
    this.owner = owner;
    this.day = day;
  }

  @Override
  public void onClick(View view) {
    owner.listener.onDaySelected(day.value);
  }
}
