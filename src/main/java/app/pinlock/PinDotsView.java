/*
 * Builds the DotsRenderer for a row of four dot views. It maps positions 0-3 to the views with ids
 * dot_no_1 to dot_no_4 and uses dark gray as both the fill and the ring color. The constructor
 * ends with fillDots(0), so a new row shows four empty rings.
 */
package app.pinlock;

import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.HashMap;

import net.dordaren.R;

// Wraps the 4-dot indicator row and starts it empty
public final class PinDotsView {

    public final DotsRenderer dotsRenderer;

    public PinDotsView(ViewGroup dotsContainer) {
        DotsRenderer renderer = new DotsRenderer();
        renderer.dotsContainer = dotsContainer;
        HashMap<Integer, ImageView> dots = new HashMap<>();
        renderer.dotViews = dots;
        dots.put(0, (ImageView) dotsContainer.findViewById(R.id.dot_no_1));
        dots.put(1, (ImageView) dotsContainer.findViewById(R.id.dot_no_2));
        dots.put(2, (ImageView) dotsContainer.findViewById(R.id.dot_no_3));
        dots.put(3, (ImageView) dotsContainer.findViewById(R.id.dot_no_4));
        renderer.filledColor = dotsContainer.getContext().getColor(R.color.dark_gray);
        this.dotsRenderer = renderer;
        this.dotsRenderer.fillDots(0);
    }

    // called once the shake on the dots has finished
    public interface ShakeFinishListener {
        void onShakeFinished();
    }
}
