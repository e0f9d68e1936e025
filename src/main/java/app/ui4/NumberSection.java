/*
 * Presents a numbered badge: the badge is shown with the model's number, or the whole section is
 * hidden for the empty model.
 */
package app.ui4;

import android.view.View;

import ui.binding.GoalBadgeBinding;

public final class NumberSection extends BasePresenter<GoalBadgeBinding, NumberSection.NumberModel> {


    public static final class NumberModel {

        public static final NumberModel EMPTY = new NumberModel(0);
        public final int number;

        public NumberModel(int number) {
            this.number = number;
        }
    }

    public final void bindNumber(NumberModel number) {
        setData(number);

        // NumberModel does not override equals, so this is a reference check: new NumberModel(0)
        // is not EMPTY and shows a badge reading 0.
        if (!NumberModel.EMPTY.equals(number)) {
            show();
            ((GoalBadgeBinding) this.binding).badge.setVisibility(View.VISIBLE);
            ((GoalBadgeBinding) this.binding).badge.setNumber(number.number);
        } else {
            hide();
        }
    }
}
