package app.ui3;

import app.callback.Refreshable;

import app.base.BaseController;

import app.ui3.ItemListAdapter.ActionItem;
import app.ui3.ItemListAdapter.FormCardsHost;

import net.dordaren.view.custom_views.MenuItemView;

/**
 * This class serves two roles. refresh expects a BaseController and a Refreshable array.
 * onCheckedChanged expects a FormCardsHost and an ActionItem. Any other pairing fails with
 * ClassCastException.
 */
public final class ActionListener implements MenuItemView.OnCheckChangedListener, Refreshable {

  public final Object owner;
  public final Object handlers;

  public ActionListener(final Object owner, final Object handlers) {
    this.owner = owner;
    this.handlers = handlers;
  }

  @Override
  public void refresh() {
    final BaseController owner;
    owner = (BaseController) this.owner;
    final Refreshable[] handlers = (Refreshable[]) this.handlers;
    owner.refreshAll(handlers);
  }

  @Override
  public void onCheckedChanged(final boolean checked) {
    final FormCardsHost host;
    final ActionItem cardItem;
    host = (FormCardsHost) this.owner;
    cardItem = (ActionItem) this.handlers;
    host.getClass();

    // Only action 8 records the new state and notifies the activity.
    if (8 == (cardItem.action)) {
      cardItem.checked = (checked);

      host.activity
          .onSwitchChanged(checked);
    }
  }
}
