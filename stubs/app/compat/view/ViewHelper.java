// Stand-in for the parts of androidx.core's ViewCompat the purchase screens name: its per-view
// animator map and the insets-listener setter of its API 21 helper.
package app.compat.view;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ViewHelper {
    /** ViewCompat's per-view animator map. */
    public static final WeakHashMap<View, ViewProperties> tags = new WeakHashMap<>();

    private ViewHelper() {
    }

    /** ViewCompat's API 21 helper. */
    public static final class InsetsHelper {
        private InsetsHelper() {
        }

        /** The listener gets the view's window insets and returns what is left for its children. */
        public static void setListener(View view, OnApplyWindowInsetsListener listener) {
            ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        }
    }
}
