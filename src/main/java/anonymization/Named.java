/*
 * Lets an object give a display name, looked up through an Android Context.
 */
package anonymization;

import android.content.Context;

public interface Named {
    String getName(Context context);
}
