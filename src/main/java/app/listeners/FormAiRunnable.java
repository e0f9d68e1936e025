/*
 * Runnable that, for actionId 0, asks the target's repository to refresh its entry; any other
 * actionId matches no case and does nothing.
 */
package app.listeners;

import net.dordaren.view.activities.FormAiActivity;

/**
 * With actionId 0, target must be a FormAiActivity.
 */
public final class FormAiRunnable implements Runnable {
    public final int actionId;
    public final Object target;

    public FormAiRunnable(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void run() {
        switch (actionId) {
            case 0:
                ((FormAiActivity) target).repository.refreshEntry();
                return;
        }
    }
}
