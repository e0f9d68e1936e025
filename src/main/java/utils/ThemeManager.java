package utils;

import android.content.Context;

import app.util2.ThemeColors;

/**
 * The colours of the theme the user picked, as the plus screens read them.
 */
public final class ThemeManager {
    private ThemeManager() {
    }

    /**
     * The theme of the app's primary colour as chosen now.
     */
    public static Theme getCurrentTheme() {
        return new Theme(ThemeColors.current());
    }

    /**
     * One theme's colours: the main colour (as a colour resource and resolved) and its deeper
     * accent colour.
     */
    public static final class Theme {
        public final ThemeColors colors;
        /**
         * The colour that icons and shapes are tinted with: the theme's main colour (resource).
         */
        public final int tintColor;
        /**
         * The theme's main colour (resource).
         */
        public final int primaryColorRes;

        public Theme(ThemeColors colors) {
            this.colors = colors;
            this.tintColor = colors.colorRes;
            this.primaryColorRes = colors.colorRes;
        }

        public int getPrimaryColor(Context context) {
            return context.getColor(primaryColorRes);
        }

        public int getAccentColor(Context context) {
            return colors.getAccentColor(context);
        }
    }
}
