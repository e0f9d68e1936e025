/*
 * Carries three ints, the mode and the first and last visible positions, through a Parcel
 * alongside a view's own saved state. writeToParcel writes the parent state and then the three
 * ints, and CREATOR reads them back in that same order.
 */
package app.ui.layout;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class LayoutSavedState extends View.BaseSavedState {
    public int mode;
    public int firstVisible;
    public int lastVisible;
    public LayoutSavedState(Parcel source) {
        super(source);
    }
    public LayoutSavedState(Parcelable superState) {
        super(superState);
    }
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The three ints must be written in the order CREATOR reads them. Swapping any pair would
        // restore values into the wrong fields.
        dest.writeInt(mode);
        dest.writeInt(firstVisible);
        dest.writeInt(lastVisible);
    }
    public static final Creator<LayoutSavedState> CREATOR = new Creator<LayoutSavedState>() {
        @Override
        public final LayoutSavedState createFromParcel(Parcel source) {
            // The Parcel constructor reads the parent state first, which leaves the Parcel
            // positioned at mode.
            LayoutSavedState state = new LayoutSavedState(source);
            state.mode = source.readInt();
            state.firstVisible = source.readInt();
            state.lastVisible = source.readInt();
            return state;
        }
        @Override
        public final LayoutSavedState[] newArray(int size) {
            return new LayoutSavedState[size];
        }
    };
}
