package app.listeners;

/**
 * Kind 0 shows the form's save button again once the keyboard has gone. The hover-exit replay that
 * the release build had merged in as the other kind is in HoverExitRunnableLibraryKinds.
 */
public final class HoverExitRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public HoverExitRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((FormValidationCallback) obj).activity.fabController.show();
                return;
        }
    }
}
