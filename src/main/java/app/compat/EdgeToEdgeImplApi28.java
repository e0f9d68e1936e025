/*
 * Keeps the base bar styling and makes windows lay out into short-edge display cutouts.
 */
package app.compat;

import android.view.Window;

public class EdgeToEdgeImplApi28 extends EdgeToEdgeImpl {
    @Override
    public void configureWindow(Window window) {
        DisplayHelper.setShortEdgesCutoutMode(window.getAttributes());
    }
}
