// Stand-in for the parts of androidx.core's ViewCompat that the release build inlined under this
// name: the animator map and the insets-listener setter of its API 21 helper.
package k5;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class m0_2 {
    /** ViewCompat's per-view animator map; the screens read it before setting a listener. */
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> a = new WeakHashMap<>();

    private m0_2() {
    }

    /** ViewCompat's API 21 helper. */
    public static final class d_2 {
        private d_2() {
        }

        /** setOnApplyWindowInsetsListener: the listener gets the view's window insets. */
        public static void j(View view, OnApplyWindowInsetsListener listener) {
            ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        }
    }
}
