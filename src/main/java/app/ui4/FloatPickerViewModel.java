/*
 * Connects a number picker sheet to a float result. The constructor registers a result listener
 * under the tag and resolves the activity's PickerState view model. setData copies the text data
 * and picker data into that model, and save shows the sheet under the same tag. The value posted
 * back under that tag reaches OnValueSelected through FragmentResults. setData must run before
 * save, because save only logs when no data is set.
 */
package app.ui4;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import app.listeners.MiscCallbacks;
import app.listeners.TrackedBaseActivity;
import app.navigation.NumberPickerSheet2;
import app.ui.state.PickerState;
import app.util2.FragmentResults;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class FloatPickerViewModel extends PickerPresenter {

    public final String key;
    public final ComponentActivity dataSource;
    public final PickerState viewModel;
    public final NumberPickerSheet2 pendingSave;

    /**
     * context must also be a TrackedBaseActivity, because save casts dataSource to show the sheet.
     */
    public FloatPickerViewModel(ComponentActivity context, String tag, OnValueSelected listener) {
        super(0);
        this.key = tag;
        this.dataSource = context;

        // Bind listener for expected result
        FragmentResults.listenForResult(
                key, Float.class, context, value -> listener.onValueChanged(value)
        );

        // Data source
        ViewModelStore store = context.getViewModelStore();
        ViewModelProvider.Factory factory = context.getDefaultViewModelProviderFactory();
        ViewModelProvider provider = MiscCallbacks.create(factory, "factory", store, factory, context.getDefaultViewModelCreationExtras());
        KClass modelClass = Reflection.getOrCreateKotlinClass(PickerState.class);
        String className = modelClass.getQualifiedName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The default-key lookup returns the same PickerState instance that
        // ViewModelProvider.get(PickerState.class) gives on this activity.
        this.viewModel = (PickerState) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
        this.pendingSave = new NumberPickerSheet2();
    }

    public final void setData(ValueState data) {
        this.data = data;
        viewModel.textData = data.value;
        viewModel.pickerData = data.meta;
    }

    public final void save() {
        if (data != null) {
            // Shown under key, the same tag that the result listener registered in the constructor
            // waits on.
            pendingSave.showInActivityTagged((TrackedBaseActivity) dataSource, key);
        } else {
            com.google.gson.internal.ErrorLogger.log("Data is null. Should not happen!");
        }
    }

    // ========================================
    // Inner classes
    // ========================================

    public interface OnValueSelected {
        void onValueChanged(float value);
    }

    public static final class ValueState {

        public final TextItemBinder.TextItemData value;
        public final WeightPickerPresenter.PickerData meta;

        public ValueState(TextItemBinder.TextItemData value, WeightPickerPresenter.PickerData meta) {
            this.value = value;
            this.meta = meta;
        }
    }
}
