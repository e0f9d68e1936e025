/*
 * Serves as the shared base for fasting onboarding pages: it nests each page's own view binding
 * inside one outer layout and keeps the page content in step with a fasting manager. On attach it
 * keeps the host as parentListener when the host implements OnboardingListener, and it takes an
 * OnboardingFastingView from Modules. The fragment stays registered with that manager from
 * onResume to onPause. setupContent runs when the views are created, on each resume and on each
 * refresh. Subclasses supply inflateBinding2 and setupContent, while goNext and goBack pass
 * through to the host.
 */
package fasting.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.journal.BaseBindingFragment;

import ui.binding.ItemLinesBinding;

import app.di2.Modules;

import app.callbacks.OnboardingFastingView;

import navigation.OnboardingListener;

import net.dordaren.R;

import anonymization.Refreshable;

public abstract class FastingOnboardingFragment<T extends ViewBinding> extends BaseBindingFragment implements OnboardingListener, Refreshable {
    public OnboardingFastingView fastingManager;
    public OnboardingListener parentListener;
    /**
     * The page's own binding from inflateBinding2; it is set in onCreateView and cleared in
     * onDestroyView, so it can only be used while the view exists.
     */
    public T binding7;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof OnboardingListener) {
            parentListener = (OnboardingListener) context;
        }

        fastingManager = Modules.get(OnboardingFastingView.class);
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The page layout is inflated without being attached and is then added under
        // containerLines of the outer ItemLinesBinding, whose root is the view the fragment
        // returns.
        binding7 = inflateBinding2(inflater, container);
        ((ItemLinesBinding) binding).containerLines.addView(binding7.getRoot());

        return ((ItemLinesBinding) binding).root;
    }

    @Override
    public final void onDestroyView() {
        // The page binding is dropped before the base class tears down the view, so no reference
        // to the destroyed views is kept.
        binding7 = null;

        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        parentListener = null;

        super.onDetach();
    }

    @Override
    public final void onPause() {
        fastingManager.unregister(this);

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Registration here is paired with the unregistration in onPause. setupContent then brings content
        // up to date each time.
        fastingManager.register(this);
        setupContent();
    }

    public abstract T inflateBinding2(LayoutInflater inflater, ViewGroup container);

    public abstract void setupContent();

    /**
     * Fills the page as soon as its views exist; pages that set up listeners or texts of their
     * own override this.
     */
    @Override
    public void onViewCreated(View view) {
        setupContent();
    }

    @Override
    public final ItemLinesBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_fasting_onboarding, container, false);
        // missingId is moved forward before each lookup so that the exception names the first
        // absent view: with container present but scroll_view absent, the message names
        // scroll_view.
        int missingId = R.id.container;
        LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
        if (containerLayout != null) {
            missingId = R.id.scroll_view;
            if ((ScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view) != null) {
                return new ItemLinesBinding((RelativeLayout) view, containerLayout);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onRefresh() {
        setupContent();
    }

    @Override
    public final void goNext() {
        // Relies on parentListener, which is set only when the host implements OnboardingListener
        // and is cleared in onDetach.
        parentListener.goNext();
    }

    @Override
    public final void goBack() {
        parentListener.goBack();
    }
}
