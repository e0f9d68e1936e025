/*
 * Presents an item in a gradient card. Its data is ItemModel, a value of id, type, title and
 * subtitle whose getId returns itemId.
 */
package app.ui4;

import java.util.Objects;

import app.model.Identifiable;
import app.ui.ObjectCallback;
import ui.binding.GradientCardBinding;

public final class ItemPresenter extends BasePresenter<GradientCardBinding, ItemPresenter.ItemModel> {
    public ObjectCallback adapter;

    public static final class ItemModel implements Identifiable {
        /**
         * Shared instance with default fields: id 0, type 0 and null texts. Because equals
         * compares values, any model with those values equals EMPTY.
         */
        public static final ItemModel EMPTY;
        public long itemId;
        public int type;
        public String title;
        public String subtitle;

        static {
            EMPTY = new ItemModel();
        }

        public ItemModel() {
        }

        public ItemModel(int type, long itemId, String title, String subtitle) {
            this.itemId = itemId;
            this.type = type;
            this.title = title;
            this.subtitle = subtitle;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ItemModel itemModel = (ItemModel) obj;
            return this.itemId == itemModel.itemId && this.type == itemModel.type && Objects.equals(this.title, itemModel.title) && Objects.equals(this.subtitle, itemModel.subtitle);
        }

        @Override
        public final long getId() {
            return this.itemId;
        }

        @Override
        public final int hashCode() {
            long j = this.itemId;
            // Uses the same fields as equals, so equal models hash alike. The 64-bit id is folded
            // into an int by XORing its two halves, each field is mixed in with a factor of 31,
            // and a null text counts as 0.
            int i = ((((int) (j ^ (j >>> 32))) * 31) + this.type) * 31;
            String str = this.title;
            int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
            String str2 = this.subtitle;
            return hashCode + (str2 != null ? str2.hashCode() : 0);
        }
    }
}
