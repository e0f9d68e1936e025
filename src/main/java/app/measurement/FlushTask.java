/*
 * ScheduledTask whose execute step calls flush on the given EventManager; the constructor rejects
 * a null manager.
 */
package app.measurement;

import java.util.Objects;

public final class FlushTask extends ScheduledTask {
    public final EventManager service;

    public FlushTask(EventManager eventManager, AppComponents appComponents) {
        super(appComponents);
        Objects.requireNonNull(eventManager);
        this.service = eventManager;
    }

    @Override
    public final void execute() {
        this.service.flush();
    }
}
