package color;

/**
 * Blends two ARGB colours channel by channel, alpha included; charts and buttons use it for
 * gradients, dimmed states and disabled colours.
 */
public final class ColorBlender {
    private ColorBlender() {
    }

    /**
     * Returns the colour that lies the fraction ratio of the way from "from" to "to": 0 gives
     * from, 1 gives to, 0.5 the half-way mix.
     */
    public static int blend(float ratio, int from, int to) {
        return androidx.core.graphics.ColorUtils.blendARGB(from, to, ratio);
    }
}
