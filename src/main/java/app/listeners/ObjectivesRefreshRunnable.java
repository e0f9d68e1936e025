package app.listeners;

/**
 * Holds the time-picker listener, not the activity, and refreshes objectives through the
 * listener's activity on each run.
 */
public final class ObjectivesRefreshRunnable implements Runnable {
    public final FormTimePickerListener owner;

    public ObjectivesRefreshRunnable(FormTimePickerListener formTimePickerListener) {
        owner = formTimePickerListener;
    }

    @Override
    public final void run() {
        FormTimePickerListener formTimePickerListener = owner;
        formTimePickerListener.activity.objectivesController.refresh();
    }
}
