package app.journal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.model2.HostContext;

import androidx.viewbinding.ViewBinding;

import com.google.gson.internal.n_2;

/**
 * Holds the binding from view creation until Q2; isHostActive reports whether it is still set.
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment implements HostContext {
    public T binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void Q2() {
        // Dropping the binding makes isHostActive return false, which listeners in this package
        // check before touching views.
        binding = null;
        this.j0 = true;
    }

    @Override
    public final void U3(boolean visible) {
        super.U3(visible);
        if (visible) {
            n_2.a("name", getScreenName(), "screen_visited");
        }
    }

    public abstract T inflateBinding(LayoutInflater inflater, ViewGroup container);

    public abstract String getScreenName();

    @Override
    public final boolean isHostActive() {
        return binding != null;
    }
}
