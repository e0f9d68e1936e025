/*
 * Supplies a new TagFoodsLoader per get() and a localized name; its refresh() and onValueChanged()
 * callbacks are empty, so refreshing or changing a picker value does nothing here.
 */
package app.store;

import android.content.Context;
import android.hardware.camera2.TotalCaptureResult;

import app.stats.TagFoodsLoader;

import app.ui4.ValuePickerPresenter;

import net.dordaren.R;

import app.callback.Nameable;

import anonymization.Supplier;

import app.callback.Refreshable;

public final class StartExercisingItem implements Nameable, Supplier, ValuePickerPresenter.ValueChangedListener, Refreshable {

    @Override
    public void refresh() { }

    @Override
    public void onValueChanged(int value) { }

    @Override
    public Object get() {
        return new TagFoodsLoader();
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.start_excercising);
    }
}
