/*
 * Presenter for an icon row bound to an immutable Item. Item exposes its id through Identifiable
 * and compares and hashes by all six of its fields.
 */
package app.ui4;

import app.model.Identifiable;
import app.store.MedicineReminderItem;
import ui.binding.ImageRowBinding2;

public final class ItemListPresenter extends BasePresenter<ImageRowBinding2, ItemListPresenter.Item> {
   public DrinkTapHandler subPresenter;

   public static final class Item implements Identifiable {
      public final long id;
      public final int iconId;
      public final int colorId;
      public final String title;
      public final int position;
      public final boolean selected;

      public Item(long id, int iconId, int colorId, String title, int position, boolean selected) {
         this.id = id;
         this.iconId = iconId;
         this.colorId = colorId;
         this.title = title;
         this.position = position;
         this.selected = selected;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (other == null) {
            return false;
         } else if (Item.class != other.getClass()) {
            return false;
         } else {
            Item item = (Item) other;
            if (this.id != item.id) {
               return false;
            } else if (this.iconId != item.iconId) {
               return false;
            } else if (this.colorId != item.colorId) {
               return false;
            } else if (this.position != item.position) {
               return false;
            } else if (this.selected != item.selected) {
               return false;
            } else {
               // title is dereferenced directly here and in hashCode, so it must be non-null.
               return this.title.equals(item.title);
            }
         }
      }

      @Override
      public final long getId() {
         return this.id;
      }

      @Override
      public final int hashCode() {
         long id = this.id;
         // Folds the 64-bit id into an int by XOR of its upper and lower halves, then mixes in
         // iconId and colorId with multiply-by-31 steps.
         int hash = (((int) (id ^ id >>> 32) * 31 + this.iconId) * 31 + this.colorId) * 31;
         // The title goes through MedicineReminderItem.hashWithSeed with the running hash and 31.
         // Position is folded in after it, and selected is folded in last as 1 or 0, covering the
         // same fields equals compares.
         return (MedicineReminderItem.hashWithSeed(this.title, hash, 31) + this.position) * 31 + (this.selected ? 1 : 0);
      }
   }
}
