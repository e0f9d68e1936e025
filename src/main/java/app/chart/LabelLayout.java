/*
 * Pairs a prepared StaticLayout with the TextParams that give its text, position and Paint.
 */
package app.chart;

import android.text.StaticLayout;

public final class LabelLayout {
    public final StaticLayout layout;
    public final TextParams params;

    public LabelLayout(StaticLayout staticLayout, TextParams params) {
        this.layout = staticLayout;
        this.params = params;
    }
}
