/*
 * Presenter for an icon-and-text row bound to a mutable TextItem, which compares and hashes by
 * position, title and subtitle.
 */
package app.ui4;

import app.store.MedicineReminderItem;
import ui.binding.IconTextBinding6;

public final class TextItemPresenter extends BasePresenter<IconTextBinding6, TextItemPresenter.TextItem> {
   public static final class TextItem {
      public int position;
      public String title;
      public String subtitle;

      @Override
      public final boolean equals(Object other) {
         boolean equal = true;
         if (this != other) {
            if (other == null) {
               return false;
            }

            if (TextItem.class != other.getClass()) {
               return false;
            }

            TextItemPresenter.TextItem item = (TextItemPresenter.TextItem) other;
            if (this.position != item.position) {
               return false;
            }

            // title and subtitle are dereferenced directly here and in hashCode, so both must be
            // non-null.
            if (!this.title.equals(item.title)) {
               return false;
            }

            if (!this.subtitle.equals(item.subtitle)) {
               equal = false;
            }
         }

         return equal;
      }

      @Override
      public final int hashCode() {
         int hash = this.position * 31;
         // Position times 31 seeds the hash and the title goes through
         // MedicineReminderItem.hashWithSeed. The subtitle's hash is then added with no further
         // multiply.
         return MedicineReminderItem.hashWithSeed(this.title, hash, 31) + this.subtitle.hashCode();
      }
   }
}
