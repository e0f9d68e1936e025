package app.listeners;

import android.view.View;

import java.util.Random;

import net.dordaren.view.activities.DebugDialogsAndToastsActivity;
import app.ui3.FormAdapter;
import app.callback.Refreshable;
import app.util2.DialogFactory;

/**
 * Click listener with two behaviors picked by type. The target must match the cast of its case.
 */
public final class DebugClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DebugClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DebugDialogsAndToastsActivity debugDialogsAndToastsActivity = (DebugDialogsAndToastsActivity) this.target;
                // The random count runs from 0 to 19 inclusive. Each of the three callbacks is the
                // shared no-op Refreshable.
                DialogFactory.buildGoalSuccessWeekDialog(debugDialogsAndToastsActivity, debugDialogsAndToastsActivity.debugViewModel.getSampleGoal(), new Random().nextInt(20), Refreshable.defaultOptions, Refreshable.defaultOptions, Refreshable.defaultOptions).show();
                return;
            case 1:
                ((FormAdapter.Listener) ((FormAdapter.FormCardViewHolder) this.target).listener).onPremiumCardClicked();
                return;
        }
    }
}
