/*
 * From API 30, windows use the always cutout mode instead of short-edges, and API 29's bar styling
 * stays.
 */
package app.compat;

import android.view.Window;

public class EdgeToEdgeImplApi30 extends EdgeToEdgeImplApi29 {
    @Override
    public void configureWindow(Window window) {
        AlwaysCutoutHelper.setAlwaysCutoutMode(window.getAttributes());
    }
}
