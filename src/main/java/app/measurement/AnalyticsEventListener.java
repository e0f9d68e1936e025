/*
 * Callback interface that receives a long, a Bundle and two strings.
 */
package app.measurement;

import android.os.Bundle;

public abstract interface AnalyticsEventListener {

    public abstract void onEvent(long number, Bundle bundle, String first, String second);
}
