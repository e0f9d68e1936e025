/*
 * Presents a container card that holds a drinks scale and a details button. The scale is handed to
 * a DrinksScaleItem that is created on the first bind and reused after that. Its model carries
 * only the scale's state and reports a fixed id, so every instance stands for the same single list
 * item and is told apart only by that state.
 */
package app.ui4;

import android.view.View;

import java.util.Objects;

import net.dordaren.R;

import app.listeners.ActionCallback2;
import app.model.Identifiable;
import ui.binding.ListenableFutureListener;

public final class DrinksContainerItem
        extends BasePresenter<ListenableFutureListener, DrinksContainerItem.DrinksContainerModel> {

    public DrinksScaleItem drinksScale;
    public ActionCallback2 sheet;

    /**
     * Draws the day's drinks scale and the details button under it. The first bind sets the scale
     * up; a tap on the button goes to onDetails.
     */
    public final void bind(DrinksContainerModel model, View.OnClickListener onDetails) {
        setData(model);
        // Creating the scale only once keeps setupScale from running again on rebinds. setupScale
        // hides the texts and sets the colors.
        if (this.drinksScale == null) {
            this.drinksScale = new DrinksScaleItem();
            this.drinksScale.setupScale(this.binding.scale);
        }
        this.drinksScale.bind(model.scaleState);
        this.binding.button.setText(R.string.show_details);
        this.binding.button.setOnClickListener(onDetails);
    }

    public static final class DrinksContainerModel implements Identifiable {
        public DrinksScaleItem.DrinksScaleModel scaleState;

        @Override
        public long getId() {
            // A constant id makes every instance the same list item. Content changes show up only
            // through equals.
            return -999;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DrinksContainerModel that = (DrinksContainerModel) o;
            return Objects.equals(scaleState, that.scaleState);
        }

        @Override
        public int hashCode() {
            // Matches equals: the id part is always the same, so only scaleState changes the hash.
            return 31 * Long.hashCode(getId()) + Objects.hashCode(scaleState);
        }
    }
}
