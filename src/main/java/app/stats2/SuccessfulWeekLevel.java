/*
 * Visual levels for a count of successful weeks. Each constant has a minWeeks number, top and
 * bottom color resources for its stroke, background and fill gradients, and a text color. minWeeks
 * rises with declaration order: 0, 4, 12, 24, 48 and Integer.MAX_VALUE.
 */
package app.stats2;

import net.dordaren.R;

public enum SuccessfulWeekLevel {
    /**
     * LEVEL_0 fills with LEVEL_1's background colors, keeps its own stroke and background, and
     * uses gray text.
     */
    LEVEL_0(0, R.color.successful_week_0_stroke_top, R.color.successful_week_0_stroke_bottom,
            R.color.successful_week_0_background_top, R.color.successful_week_0_background_bottom,
            R.color.successful_week_1_4_background_top, R.color.successful_week_1_4_background_bottom,
            R.color.gray),
    /**
     * From here through LEVEL_4 the fill colors equal the background colors, and the text is
     * white.
     */
    LEVEL_1(4, R.color.successful_week_1_4_stroke_top, R.color.successful_week_1_4_stroke_bottom,
            R.color.successful_week_1_4_background_top, R.color.successful_week_1_4_background_bottom,
            R.color.successful_week_1_4_background_top, R.color.successful_week_1_4_background_bottom,
            R.color.white),
    LEVEL_2(12, R.color.successful_week_5_12_stroke_top, R.color.successful_week_5_12_stroke_bottom,
            R.color.successful_week_5_12_background_top, R.color.successful_week_5_12_background_bottom,
            R.color.successful_week_5_12_background_top, R.color.successful_week_5_12_background_bottom,
            R.color.white),
    LEVEL_3(24, R.color.successful_week_13_24_stroke_top, R.color.successful_week_13_24_stroke_bottom,
            R.color.successful_week_13_24_background_top, R.color.successful_week_13_24_background_bottom,
            R.color.successful_week_13_24_background_top, R.color.successful_week_13_24_background_bottom,
            R.color.white),
    LEVEL_4(48, R.color.successful_week_25_48_stroke_top, R.color.successful_week_25_48_stroke_bottom,
            R.color.successful_week_25_48_background_top, R.color.successful_week_25_48_background_bottom,
            R.color.successful_week_25_48_background_top, R.color.successful_week_25_48_background_bottom,
            R.color.white),
    /**
     * Integer.MAX_VALUE makes this the highest threshold, since no int count can exceed it; its
     * text uses always_white instead of white.
     */
    LEVEL_5(Integer.MAX_VALUE, R.color.successful_week_49_or_more_stroke_top, R.color.successful_week_49_or_more_stroke_bottom,
            R.color.successful_week_49_or_more_background_top, R.color.successful_week_49_or_more_background_bottom,
            R.color.successful_week_49_or_more_background_top, R.color.successful_week_49_or_more_background_bottom,
            R.color.always_white);

    public final int minWeeks;

    public final int strokeTop;
    public final int strokeBottom;

    public final int backgroundTop;
    public final int backgroundBottom;

    public final int textColor;

    public final int fillTop;
    public final int fillBottom;

    /**
     * The arguments go fill top, fill bottom, then text color last, which is not the order the
     * fields are declared in; swapping them would color the text with a fill resource.
     */
    SuccessfulWeekLevel(int minWeeks, int strokeTop, int strokeBottom, int backgroundTop, int backgroundBottom, int fillTop, int fillBottom, int textColor) {
        this.minWeeks = minWeeks;

        this.strokeTop = strokeTop;
        this.strokeBottom = strokeBottom;

        this.backgroundTop = backgroundTop;
        this.backgroundBottom = backgroundBottom;

        this.textColor = textColor;

        this.fillTop = fillTop;
        this.fillBottom = fillBottom;
    }
}
