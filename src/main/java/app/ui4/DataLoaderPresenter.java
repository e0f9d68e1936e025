package app.ui4;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks2.SurfaceRequestCallbacks;
import app.navigation.NumberPickerSheet;
import app.ui.state.ReminderState;
import app.util2.FragmentResults;

import com.google.gson.internal.ErrorLogger;

/**
 * Lets the user pick a whole number in a bottom sheet. load() puts the range and current value
 * into the host's shared picker state, save() opens the sheet under this presenter's key, and the
 * picked number comes back under that key to the ProgressListener.
 */
public final class DataLoaderPresenter {
    public final FragmentActivity host;
    public final String key;
    /** The picker state the sheet reads; the picked number is written back as its value. */
    public final ReminderState viewModel;
    public final NumberPickerSheet sheet;
    public LoaderData data;

    public DataLoaderPresenter(FragmentActivity host, String key, ProgressListener listener) {
        this.host = host;
        this.key = key;
        FragmentResults.listenForResult(key, Integer.class, host, new SurfaceRequestCallbacks(this, listener));
        this.viewModel = new ViewModelProvider(host).get(ReminderState.class);
        this.sheet = new NumberPickerSheet();
    }

    /** Shows this range and value the next time the sheet opens. */
    public final void load(LoaderData data) {
        this.data = data;
        viewModel.title = data.title;
        viewModel.minValue = data.minValue;
        viewModel.maxValue = data.maxValue;
        viewModel.step = data.step;
        viewModel.value = data.value;
        viewModel.label = data.unit;
    }

    /** Opens the picker sheet; nothing is shown before load() gave it a range. */
    public final void save() {
        if (data == null) {
            ErrorLogger.log("Data is null. Should not happen!");
            return;
        }
        sheet.show(host.getSupportFragmentManager(), key);
    }

    /** Receives the number the user picked. */
    public interface ProgressListener {
        void onProgress(int value);
    }

    /** The picker's range from minValue to maxValue in steps of step, its value, title and unit. */
    public static final class LoaderData {
        public final int minValue;
        public final int maxValue;
        public final int step;
        public final int value;
        public final String title;
        public final String unit;

        public LoaderData(int minValue, int maxValue, int step, int value, String title, String unit) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.step = step;
            this.value = value;
            this.title = title;
            this.unit = unit;
        }
    }
}
