package app.listeners;

import android.content.Context;
import android.content.Intent;

import net.dordaren.view.activities.OnboardingActivity;

/**
 * Runnable of the debug screen: id 0 starts onboarding from debug. The camera library roles (ids
 * 1 and above) are in MultiTaskRunnableOtherKinds.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int id;
    public final Object target;

    public MultiTaskRunnable(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                DebugOptionListener debugOptionListener = (DebugOptionListener) target;
                debugOptionListener.getClass();

                Context context = debugOptionListener.activity;
                Intent intent = new Intent(context, OnboardingActivity.class);
                // This extra is always set to true here; no other extra is added.
                intent.putExtra("LAUNCHED_FROM_DEBUG_SCREEN", true);
                context.startActivity(intent);
                return;
            }
        }
    }
}
