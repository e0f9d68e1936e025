package app.listeners;

/**
 * Holds the time-picker listener, not the activity, and reports the form's close (cross) click
 * through the listener's activity on each run, once the form is about to close.
 */
public final class ObjectivesRefreshRunnable implements Runnable {
    public final FormTimePickerListener owner;

    public ObjectivesRefreshRunnable(FormTimePickerListener formTimePickerListener) {
        owner = formTimePickerListener;
    }

    @Override
    public final void run() {
        FormTimePickerListener formTimePickerListener = owner;
        formTimePickerListener.activity.onboardingModule.onCrossClicked();
    }
}
