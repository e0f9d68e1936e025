package app.listeners;

/**
 * kind 0 reports the close click of the AI form's time row before the form closes.
 */
public final class ActivityRecreateRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityRecreateRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: 
                ((FormAiTimeListener)this.target).activity.repository.showDatePicker();
                return;
        }
    }
}
