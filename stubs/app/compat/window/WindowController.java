// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl (package-private), under the
// name the purchase screens give it; the per-API classes are app.compat.view.ControllerApi35,
// ControllerApi30 and ControllerBase.
package app.compat.window;

public interface WindowController {
    /** setSystemBarsBehavior: how hidden system bars come back (BEHAVIOR_* constants). */
    void setAppearance(int behavior);
}
