// Stand-in for the part of androidx.core's ViewCompat that the release build inlined and that the
// served core keeps private: its per-view animator map (sViewPropertyAnimatorMap).
package k5;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class ViewCompatState {
    /** ViewCompat's per-view animator map; the screens read it before setting a listener. */
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> viewPropertyAnimatorMap = new WeakHashMap<>();

    private ViewCompatState() {
    }
}
