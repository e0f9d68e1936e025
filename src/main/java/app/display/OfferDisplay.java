package app.display;

import android.content.Context;

import app.util2.ThemeColors;
import net.dordaren.view.activities.MainActivity;

/**
 * How a special offer shows itself: the texts of its banner, alert and notification, its art and
 * its colours. Each offer supplies its own; a text-only offer has no art (0) and no colours (null).
 */
public abstract class OfferDisplay {
    /** The banner style; every offer so far uses the default, 0. */
    public final int style;

    public OfferDisplay(int style) {
        this.style = style;
    }

    /** The offer's title, also the title of its first notification. */
    public abstract String getTitle(Context context);

    /** The "last chance" text of the offer's last day. */
    public abstract String getLabel(Context context);

    /** The one-line pitch, also the text of its notifications. */
    public abstract String getTagline(Context context);

    public abstract String getHeaderTitle(MainActivity activity);

    public abstract String getSubtitle(MainActivity activity);

    public abstract String getBadgeText(MainActivity activity);

    /** The offer's picture; 0 when it has none. */
    public abstract int getImageResId();

    /** The name of the sale, as in "Winter sale". */
    public abstract String getSaleName(Context context);

    /** The offer's colours; null when it has none. */
    public abstract ThemeColors getThemeColors();

    /** The banner art; 0 when it has none. */
    public abstract int getBannerResId();
}
