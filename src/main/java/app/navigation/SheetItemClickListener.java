/*
 * Handles clicks for both action sheet rows and dialogs, with kind choosing what to do.
 */
package app.navigation;

import android.view.View;

import dialogs.AppDialog;

public final class SheetItemClickListener implements View.OnClickListener {

  public final int kind;
  public final Object payload;
  /**
   * Held under a loose type and cast according to kind, so a kind that does not match the target
   * throws ClassCastException.
   */
  public final View.OnCreateContextMenuListener target;

  public SheetItemClickListener(View.OnCreateContextMenuListener target, Object payload, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void onClick(View view) {
    // Kind 0 runs the item's callback before dismissing the ActionListSheet. Any other kind
    // dismisses the AppDialog first and then runs the Runnable.
    switch(kind) {
      case 0:
        {
          ActionListSheet<?, ?> sheet = (ActionListSheet<?, ?>)target;
          ((ActionListSheet.ActionItem)payload).callback.perform();
          sheet.dismiss();
          return;
        }
      default:
        {
          AppDialog dialog = (AppDialog)target;
          Runnable runnable = (Runnable)payload;
          dialog.dismiss();
          runnable.run();
          return;
        }
    }
  }
}
