package app.journal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

import app.model2.HostContext;

import androidx.viewbinding.ViewBinding;

import com.google.gson.internal.SingleParamEventLogger;

/**
 * Holds the binding from view creation until onDestroyView; isHostActive reports whether it is
 * still set.
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment implements HostContext {
    public T binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding makes isHostActive return false, which listeners in this package
        // check before touching views.
        binding = null;
    }

    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            SingleParamEventLogger.log("name", getScreenName(), "screen_visited");
        }
    }

    public abstract T inflateBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Sets up the views of the binding just inflated: listeners, presenters and their first state.
     */
    public abstract void onViewCreated(View view);

    public abstract String getScreenName();

    /**
     * Registers a result callback with this fragment; the returned launcher starts the contract's
     * request. It must be called before the fragment is started.
     */
    public final <I, O> ActivityResultLauncher<I> registerForResult(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }

    @Override
    public final Context getHostContext() {
        return requireContext();
    }

    @Override
    public final boolean isHostActive() {
        return binding != null;
    }
}
