/*
 * Receives a number-scale value and rounds it to a whole amount, then starts a carbs scale load
 * for the same holder that carries that amount in a ProteinScaleListener.
 */
package app.callbacks;

import net.dordaren.data.entities.NumberScaleValue;

import app.callback.PairConsumer;
import app.store.MacronutrientType;

public final class NumberScaleCallback implements PairConsumer {
    public final StoreCardViewHolder holder;
    public final int position;

    public NumberScaleCallback(StoreCardViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void accept(Object value, Object second) {
        NumberScaleValue numberScaleValue = (NumberScaleValue) value;
        // A null value counts as 0; otherwise, for example, 12.6 rounds to 13.
        int amount = numberScaleValue == null ? 0 : Math.round(numberScaleValue.getValue().floatValue());
        TextFieldCallback textFieldCallback = (TextFieldCallback) this.holder.second;
        textFieldCallback.presenter.loadNumberScaleValues(textFieldCallback.first, MacronutrientType.CARBS, new ProteinScaleListener(this, amount));
    }
}
