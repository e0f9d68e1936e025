// Stand-in for androidx.core's ViewPropertyAnimatorCompat, the value type of ViewCompat's
// per-view animator map (ViewHelper.tags); the screens only hold a reference to that map.
package app.compat.view;

public final class ViewProperties {
    private ViewProperties() {
    }
}
