/*
 * Bottom sheet where the user picks how often a goal repeats and confirms with a save button.
 * onAttach chooses the view model owner and the listener, taking the target fragment first and the
 * host context second. onCreateView builds the header and the pickers. onViewCreated then fetches
 * GoalFrequencyState from that owner and fills the pickers from its constraint. Listener declares
 * onFrequencySelected for the caller that takes a GoalFrequencyConstraint.
 */
package app.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory;
import app.listeners.MultiClickListener;

import app.stats.SwitchingCallback;

import app.ui.state.GoalFrequencyState;

import app.util2.GoalHelper;
import app.util2.ThemeColors;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import net.dordaren.R;
import net.dordaren.data.entities.goals.GoalFrequencyConstraint;

import ui.binding.FrequencyPickerBinding;
import ui.binding.TitleButtonBinding;

public class FrequencyPickerSheet extends CancelableBottomSheet {

    /**
     * Set in onAttach only when still null, so a listener assigned before attach is kept. It is
     * cleared in onDetach.
     */
    public Listener listener;

    public GoalFrequencyState viewModel;

    /**
     * The fragment or activity whose ViewModelStore supplies the state. It is null after onDetach,
     * and onViewCreated throws if it is null.
     */
    public Object viewModelOwner;

    public FrequencyPickerBinding binding;

    public interface Listener {
        void onFrequencySelected(GoalFrequencyConstraint goalFrequencyConstraint);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A target fragment takes priority over the host context, for the owner as well as for the
        // listener.
        Fragment fragment = getTargetFragment();
        if (fragment != null) {
            this.viewModelOwner = fragment;
        } else if (context != null) {
            // The cast throws ClassCastException if the context is not a ViewModelStoreOwner.
            this.viewModelOwner = (ViewModelStoreOwner) context;
        } else {
            com.google.gson.internal.ErrorLogger.log("Context is not view model store owner!");
        }
        if (this.listener == null) {
            if (fragment instanceof Listener) {
                this.listener = (Listener) fragment;
            } else if (context instanceof Listener) {
                this.listener = (Listener) context;
            } else {
                // With no listener to report to, the sheet closes itself at once.
                dismiss();
            }
        }
    }

    @Override
    public final void onDetach() {
        // Dropping both references stops the sheet from holding the old fragment or activity after
        // detach. The next onAttach sets them again.
        this.viewModelOwner = null;
        this.listener = null;
        super.onDetach();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent. This binding only serves setup here;
        // onViewCreated binds the same view again and keeps that binding in the field.
        FrequencyPickerBinding inflate = FrequencyPickerBinding.bind(inflater.inflate(R.layout.bottom_sheet_goal_frequency, (ViewGroup) null, false));
        TitleButtonBinding titleButtonBinding = inflate.headerInclude;
        // 8 and 0 are View.GONE and View.VISIBLE. The subtitle is hidden and the save button is
        // shown, tinted with the current theme's accent color.
        titleButtonBinding.subTitle.setVisibility(8);
        TextView textView = titleButtonBinding.button;
        textView.setText(R.string.save);
        ThemeColors themeColors = ThemeColors.current();
        View view = inflate.root;
        textView.setTextColor(view.getContext().getColor(themeColors.accentColorRes));
        textView.setVisibility(0);
        textView.setOnClickListener(new MultiClickListener(4, this));
        return view;
    }

    @Override // app.navigation.CancelableBottomSheet
    public final int getRequestCode() {
        GoalFrequencyState goalFrequencyState = this.viewModel;
        // -1 means no request code, which is what callers get until onViewCreated has loaded the
        // view model.
        if (goalFrequencyState != null) {
            return goalFrequencyState.requestCode;
        }
        return -1;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.binding = FrequencyPickerBinding.bind(view);
        // Obtain the view model from the owner's view model store.
        Object owner = this.viewModelOwner;
        Intrinsics.checkNotNullParameter(owner, "owner");
        ViewModelStore store = ((ViewModelStoreOwner) owner).getViewModelStore();
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory factory = hasDefaults ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory() : DefaultViewModelProviderFactory.INSTANCE;
        CreationExtras extras = hasDefaults ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(extras, "defaultCreationExtras");
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(GoalFrequencyState.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            // This is the key ViewModelProvider builds by default for a class. The sheet therefore
            // gets the same GoalFrequencyState instance that the owner's own default lookup for
            // that class returns.
            this.viewModel = (GoalFrequencyState) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass);
            this.binding.headerInclude.title.setText(R.string.select_frequency);
            GoalFrequencyConstraint goalFrequencyConstraint = this.viewModel.constraint;
            FrequencyPickerBinding frequencyPickerBinding = this.binding;
            // Both pickers start from the state's constraint. A SwitchingCallback built around
            // this sheet is handed to GoalHelper together with the pickers.
            GoalHelper.setupFrequencyPickers(goalFrequencyConstraint, frequencyPickerBinding.frequencyNumberPicker, frequencyPickerBinding.frequencyTextPicker, true, new SwitchingCallback(1, this));
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
}
