/*
 * Click listener for one ItemSelectorSheet row. It publishes the row's value through sendResult
 * and asks for the sheet to be dismissed.
 */
package app.navigation;

import android.view.View;

public final class ItemClickHandler implements View.OnClickListener {
   public final ItemSelectorSheet owner;
   public final SheetItem item;

   public ItemClickHandler(ItemSelectorSheet owner, SheetItem item) {
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      BaseBottomSheet sheet = this.owner;
      sheet.getClass();
      sheet.sendResult(this.item.value, true);
   }
}
