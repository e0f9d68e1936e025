/*
 * Builds a single-choice list of radio rows inside a LinearLayout and keeps each item's checked
 * flag, its radio button and the registered listeners in step. The items and checkables lists
 * share positions, so row i of the layout, item i and radio button i always belong together.
 * render must run before select or getSelected, because it creates the checkables list that both
 * of them index. select rewrites every row's state and then notifies the listeners, while
 * getSelected reads the radio buttons rather than the item flags.
 */
package app.ui4;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;

import app.analytics.ErrorReporter;
import net.dordaren.R;
import ui.binding.RadioOptionBinding;

public final class CheckableGroup<T> {

    public interface SelectionListener<T> {
        void onSelected(T item);
    }

    /**
     * One row's data. render reads checked for the initial radio state, and select overwrites
     * checked on every item.
     */
    public static final class CheckableItem<T> {

        public final String title;
        public final T value;

        public boolean checked;

        // Not meant to be called; always throws.
        public CheckableItem() {
            throw null;
        }

        public CheckableItem(String title, boolean checked, T value) {
            this.title = title;
            this.checked = checked;
            this.value = value;
        }
    }

    /**
     * Order here is the order of rows on screen and of entries in checkables.
     */
    public final ArrayList<CheckableItem<T>> items;
    public LinearLayout container;
    public LayoutInflater inflater;
    /**
     * Being a HashSet, a listener added twice is still notified once per selection.
     */
    public final HashSet<SelectionListener> listeners;
    /**
     * When true, a divider follows every row including the last; when false, the last row gets
     * none.
     */
    public boolean showDividers;
    /**
     * Null until render runs; after that it holds one RadioButton per item, in item order.
     */
    public ArrayList checkables;

    public CheckableGroup(ArrayList<CheckableItem<T>> items) {
        this.items = items;
        listeners = new HashSet<>();
        showDividers = true;
    }

    /**
     * CheckableItem does not override equals, so matching is by reference: passing an item that is
     * not in the list unchecks every row, yet the listeners are still told its value.
     */
    public final void select(CheckableItem<T> item) {
        for (int i = 0; i < items.size(); i++) {
            CheckableItem<T> checkableItem = items.get(i);
            checkableItem.checked = checkableItem.equals(item);
            ((Checkable) checkables.get(i)).setChecked(checkableItem.equals(item));
        }

        for (SelectionListener listener : listeners) {
            // A null item throws NullPointerException here, after every row has been unchecked.
            listener.onSelected((T) item.value);
        }
    }

    public final T getSelected() {
        CheckableItem<T> checked = null;
        // Returns the first checked radio button's item; later checked buttons are ignored.
        for (int i = 0; i < checkables.size(); i++) {
            CheckableItem<T> item = items.get(i);
            if (((Checkable) checkables.get(i)).isChecked()) {
                checked = item;
                break;
            }
        }

        // With no row checked, the error is reported and the first item's value is returned; an
        // empty items list throws IndexOutOfBoundsException instead.
        if (checked == null) {
            ErrorReporter.report(new IllegalStateException("No checked item was found. Should not happen!"));
            return items.get(0).value;
        } else {
            return checked.value;
        }
    }

    public final void render(LinearLayout container) {
        inflater = LayoutInflater.from(container.getContext());
        this.container = container;
        checkables = new ArrayList();

        for (int i = 0; i < items.size(); i++) {
            CheckableItem<T> item = items.get(i);
            ViewGroup parent = this.container;
            // Inflated without attaching to the root so that layout params come from the parent,
            // then added explicitly on the next line.
            View itemView = inflater.inflate(R.layout.list_item_checkable, parent, false);
            parent.addView(itemView);
            RadioOptionBinding vb = RadioOptionBinding.bind(itemView);
            TextView descriptionText = vb.description;
            RadioButton radioButton = vb.checkable;

            {
                boolean checked = item.checked;
                String title = item.title;
                // Always null, so the branch below hides the description view for every row.
                String description = null;

                radioButton.setChecked(checked);
                // An empty or null title is only logged, and the row keeps the inflated layout's
                // text.
                if (TextUtils.isEmpty(title)) {
                    com.google.gson.internal.ErrorLogger.log("Missing title. Should not happen!");
                } else {
                    vb.title.setText(title);
                }

                if (TextUtils.isEmpty(description)) {
                    descriptionText.setVisibility(View.GONE);
                } else {
                    descriptionText.setText(description);
                    descriptionText.setVisibility(View.VISIBLE);
                }
            }

            // The button and the whole row both get a listener bound to this item, so tapping
            // anywhere on the row acts on it.
            radioButton.setOnClickListener(new ItemClickListener2(this, item));
            vb.root.setOnClickListener(new SecondaryItemClickListener(this, item));

            // Added at the same position as the item, which select and getSelected rely on.
            checkables.add(radioButton);

            // Example: with three items and showDividers false, dividers follow rows 0 and 1 only;
            // with it true, all three rows are followed by one.
            if (i < items.size() - 1 || showDividers) {
                this.container.addView(inflater.inflate(R.layout.list_item_divider, this.container, false));
            }
        }
    }

}
