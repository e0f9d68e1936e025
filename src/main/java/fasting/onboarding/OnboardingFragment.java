/*
 * Base fragment for onboarding pages. On attach it takes the host context as its listener when
 * that context implements OnboardingListener and fetches ScreenView from Modules. It clears the
 * listener on detach and forwards goNext and goBack to it.
 */
package fasting.onboarding;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.core2.ScreenView;
import app.di2.Modules;

import navigation.OnboardingListener;

public abstract class OnboardingFragment extends Fragment implements OnboardingListener {

    public ScreenView injectedService;
    public OnboardingListener listener;

    public OnboardingFragment(int layoutResourceId) {
        super(layoutResourceId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnboardingListener) {
            listener = (OnboardingListener) context;
        }

        injectedService = Modules.get(ScreenView.class);
    }

    @Override
    public final void onDetach() {
        listener = null;
        super.onDetach();
    }

    public abstract void updateNavigation(boolean canGoBack, boolean isLastStep);

    @Override
    public final void goNext() {
        // Throws NullPointerException if the host is not an OnboardingListener or the fragment is
        // detached.
        listener.goNext();
    }

    @Override
    public final void goBack() {
        listener.goBack();
    }
}
