/*
 * Returns a name for the object, given an Android Context.
 */
package app.callback;

import android.content.Context;

public interface Nameable {
    String getName(Context context);
}
