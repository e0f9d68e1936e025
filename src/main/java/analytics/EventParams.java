package analytics;

import android.os.Bundle;

/**
 * The parameters of one analytics event, gathered in the bundle the event is sent with.
 */
public final class EventParams {
    public final Bundle bundle = new Bundle();

    /**
     * Adds a text parameter; returns these parameters, so adds can be chained.
     */
    public EventParams put(String key, String value) {
        bundle.putString(key, value);
        return this;
    }
}
