package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.di2.Modules;
import onboarding.OnboardingListener;
import app.core2.ScreenView;

public abstract class BaseListenerFragment extends Fragment implements OnboardingListener {
    public OnboardingListener parentListener;
    public ScreenView service;

    public BaseListenerFragment(int i) {
        super(i);
    }

    @Override
    public final void C2(Context context) {
        super.C2(context);
        // parentListener is set only when the host implements OnboardingListener. Otherwise both
        // forwarding methods throw NullPointerException.
        if (context instanceof OnboardingListener) {
            this.parentListener = (OnboardingListener) context;
        }
        this.service = Modules.get(ScreenView.class);
    }

    @Override
    public final void onFinishRequested() {
        this.parentListener.onFinishRequested();
    }

    @Override
    public final void R2() {
        // Cleared here, so forwarding after this point throws.
        this.parentListener = null;
        this.j0 = true;
    }

    @Override
    public final void onStopRequested() {
        this.parentListener.onStopRequested();
    }
}
