/*
 * Presents one draggable item row. bind copies an ItemData into the row's views and attaches fresh
 * listeners that carry that data. ItemData serves as the row's identity and change check.
 */
package app.ui4;

import android.view.View;

import app.store.MedicineReminderItem;
import app.ui3.ItemActionSource;
import app.model.Identifiable;
import ui.binding.DragItemBinding;

import java.util.Objects;

public final class ItemBinder extends BasePresenter<DragItemBinding, ItemBinder.ItemData> {
    /**
     * Receives the row's tap and switch events through the listeners attached in bind.
     */
    public ItemActionSource itemSource;

    /**
     * Draws one item row: the icon (count holds its drawable), title and subtitle; note and extra
     * only when set. A row with a flag shows a switch in that state, enabled unless optionalFlag is
     * false; selected shows the drag handle. Taps and switch changes go to itemSource's callback
     * with the row's item id.
     */
    public final void bind(ItemData data) {
        setData(data);
        DragItemBinding row = this.binding;
        row.icon.setImageResource(data.count);
        row.titleText.setText(data.title);
        row.subtitleText.setText(data.subtitle);
        row.timeText.setVisibility(data.note != null ? View.VISIBLE : View.GONE);
        row.timeText.setText(data.note);
        row.valueText.setVisibility(data.extra != null ? View.VISIBLE : View.GONE);
        row.valueText.setText(data.extra);
        // The old listener is dropped first, so setting the bound state reports nothing.
        row.toggle.setOnCheckedChangeListener(null);
        row.toggle.setVisibility(data.flag != null ? View.VISIBLE : View.GONE);
        // A null flag leaves the switch unchecked.
        row.toggle.setChecked(Boolean.TRUE.equals(data.flag));
        // Only an explicit false disables the switch; null keeps it enabled.
        row.toggle.setEnabled(!Boolean.FALSE.equals(data.optionalFlag));
        // Attached only after the checked state is set, so only user changes from here on are
        // reported, each carrying this bind's data.
        row.toggle.setOnCheckedChangeListener(new CheckedChangeListener(this, data));
        row.dragButton.setVisibility(data.selected ? View.VISIBLE : View.GONE);
        // The whole row is the tap target; the listener is rebuilt on each bind so it reports the
        // current data.
        row.container.setOnClickListener(new DispatchingClickListener(this, data, 0));
    }

    /**
     * Row model whose itemId is its stable identity through getId, while equals tells whether its
     * visible content changed.
     */
    public static final class ItemData implements Identifiable {
        public final long itemId;
        public final int count;
        public final String title;
        public final String subtitle;
        public final String note;
        public final String extra;
        public final Boolean flag;
        public final Boolean optionalFlag;
        public final boolean selected;

        public ItemData(final long itemId, final int count, final String title, final String subtitle, final String note, final String extra, final Boolean flag, final Boolean optionalFlag, final boolean selected) {
            this.itemId = itemId;
            this.count = count;
            this.title = title;
            this.subtitle = subtitle;
            this.note = note;
            this.extra = extra;
            this.flag = flag;
            this.optionalFlag = optionalFlag;
            this.selected = selected;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            } else if ((obj == null) || (obj.getClass() != ItemData.class)) {
                return false;
            }

            final ItemData that = (ItemData) obj;
            if (this.itemId != that.itemId) {
                return false;
            } else if (this.count != that.count) {
                return false;
            } else if (this.selected != that.selected) {
                return false;
            } else if (!this.title.equals(that.title)) {
                return false;
            } else if (!this.subtitle.equals(that.subtitle)) {
                return false;
            } else if (!Objects.equals(this.note, that.note)) {
                return false;
            } else if (!Objects.equals(this.extra, that.extra)) {
                return false;
            } else if (!Objects.equals(this.flag, that.flag)) {
                return false;
            }

            return true;
        }

        @Override
        public final long getId() {
            return this.itemId;
        }

        @Override
        public final int hashCode() {
            final long id = this.itemId;
            // The id's two 32-bit halves are XOR-folded first. For itemId 5 and count 2 this gives
            // (5 * 31 + 2) * 31 = 4867 before the strings are mixed in.
            int result = ((int) (id ^ id >>> 32) * 31 + this.count) * 31;
            result = MedicineReminderItem.hashWithSeed(this.title, result, 31);
            result = MedicineReminderItem.hashWithSeed(this.subtitle, result, 31);
            // Null note, extra and flag add 0, matching the Objects.equals checks in equals.
            result = (result + (this.note != null ? this.note.hashCode() : 0)) * 31;
            result = (result + (this.extra != null ? this.extra.hashCode() : 0)) * 31;
            // selected contributes 1 or 0 as the last term, without a further multiply.
            return (result + (this.flag != null ? this.flag.hashCode() : 0)) * 31 + (this.selected ? 1 : 0);
        }
    }
}
