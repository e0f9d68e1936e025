/*
 * Routes a click on type: 0 asks a form-cards listener to select item 1, and any other value calls
 * the header view's back-click listener. target is cast on each click to the type that branch
 * needs.
 */
package app.ui3;

import android.view.KeyEvent;
import android.view.View;

import net.dordaren.view.custom_views.HeaderView;

public final class HeaderClickListener implements View.OnClickListener {
  public final int type;
  public final Object target;

  public HeaderClickListener(KeyEvent.Callback target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    switch (type) {
      case 0:
        ((ItemListAdapter.FormCardsListener) target).onItemSelected(1);
        return;
      default:
        {
          HeaderView.BackClickListener listener = ((HeaderView) target).backClickListener;
          if (listener != null) {
            // With no back listener set, the click does nothing.
            listener.onBackClick();
          }
          return;
        }
    }
  }
}
