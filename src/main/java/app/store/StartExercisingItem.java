package app.store;

import android.content.Context;
import android.hardware.camera2.TotalCaptureResult;

import androidx.arch.core.util.Function;
import app.stats.TagFoodsLoader;

import app.ui4.ValuePickerPresenter;

import net.dordaren.R;

import app.callback.Nameable;

import anonymization.Supplier;

import app.callback.Refreshable;

public final class StartExercisingItem implements Nameable, Supplier, ValuePickerPresenter.ValueChangedListener, Refreshable, Function, v1.f_2 {

    @Override
    public void refresh() { }

    @Override
    public void onValueChanged(int value) { }

    @Override
    public Object get2() {
        return new TagFoodsLoader();
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.start_excercising);
    }

    /**
     * Always returns FALSE whatever the capture result holds.
     */
    @Override
    public Object apply(Object obj) {
        // Input that is not a TotalCaptureResult throws ClassCastException.
        TotalCaptureResult input = (TotalCaptureResult) obj;
        int value = u.d0_2.g_2.g;
        return Boolean.FALSE;
    }
}
