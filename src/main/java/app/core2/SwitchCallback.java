/*
 * Routes one list result by kind. Kind 0 shows the list as new items on an AlarmScheduler; any
 * other kind tells a ResultListener whether the list has fewer than two entries.
 */
package app.core2;

import java.util.List;

import app.callback.ResultListener;

public final class SwitchCallback implements ResultListener {

    public final int kind;
    public final Object target;

    public SwitchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object object) {
        switch (this.kind) {
            case 0:
                ((AlarmScheduler) this.target).showNewItems((List) object);
                return;
            default:
                ResultListener listener = (ResultListener) this.target;
                List<?> payload = (List<?>) object;
                // Example: an empty or one-element list yields true, and two or more yield false.
                listener.onResult(payload.size() < 2);
                return;
        }
    }

}
