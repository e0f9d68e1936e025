/*
 * Base fragment for onboarding steps. When attached, it picks up the hosting context as its step
 * listener and fetches a ScreenView from Modules. It then forwards next, popStepOrFinish and
 * refreshStepCount to that host, so those calls work only while attached to a context that
 * implements OnboardingListener.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.di2.Modules;
import callbacks.OnboardingListener;
import app.core2.ScreenView;

public abstract class BaseListenerFragment extends Fragment implements OnboardingListener {
    /**
     * Set in onAttach only when the context implements OnboardingListener, and cleared in onDetach
     * so no host reference outlives the attachment.
     */
    public OnboardingListener parentListener;
    public ScreenView service;

    public BaseListenerFragment(int i) {
        super(i);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnboardingListener) {
            this.parentListener = (OnboardingListener) context;
        }
        this.service = Modules.get(ScreenView.class);
    }

    @Override
    public final void next() {
        this.parentListener.next();
    }

    @Override
    public final void onDetach() {
        this.parentListener = null;
        super.onDetach();
    }

    @Override
    public final void popStepOrFinish() {
        this.parentListener.popStepOrFinish();
    }

    @Override
    public final void refreshStepCount() {
        this.parentListener.refreshStepCount();
    }
}
