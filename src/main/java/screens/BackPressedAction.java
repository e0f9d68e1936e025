package screens;

import net.dordaren.view.activities.FormActivity;

/**
 * What the form does when the back press is let through. Kind 0 is the classic form: it closes
 * without keeping a draft, since the user either had nothing to keep or chose to discard it.
 */
public final class BackPressedAction implements Runnable {
    public final int kind;
    public final Object target;

    public BackPressedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((FormActivity) target).finishWithoutSaving();
    }
}
