/*
 * Callback interface that receives two strings and a Bundle.
 */
package app.measurement;

import android.os.Bundle;

public abstract interface EventCallback {

    public abstract void onEvent(String first, String second, Bundle bundle);
}
