package app.ui4;

import app.navigation.ThumbnailEncoder;
import ui.binding.EditScreenBinding;

/**
 * The content of the drinks sheet: the date and time header, the row of drink circles, the
 * volume scale, the volume pill and the save button. The sheet builds the parts and hands them
 * here; the drink entry controller binds a PaywallModel onto them.
 */
public final class PaywallHolder extends BasePresenter<EditScreenBinding, PaywallHolder.PaywallModel> {
    /** Whether the volume scale and the tip are part of the sheet. */
    public boolean showFooter;
    /** Holds the sheet itself as its source, so the parts' click handlers reach the sheet. */
    public ThumbnailEncoder imageLoader;
    /** The date and time header. */
    public DateTimeSection footerConfig;
    /** The row of drink circles. */
    public DrinkCirclesPresenter priceList;
    /** The volume scale, present only when showFooter is set. */
    public ScaleBarBinder featureList;
    /** The volume pill. */
    public TextIntItem trialList;

    /**
     * What the sheet shows for one drink entry. EMPTY means there is nothing to show.
     */
    public static final class PaywallModel {
        public static final PaywallModel EMPTY = new PaywallModel();

        public DateTimeSection.DateTimeModel dateTime;
        public DrinkCirclesPresenter.DrinkCirclesState drinkCircles;
        public ScaleBarBinder.ScaleBarState scaleBar;
        public TextIntItem.TextIntModel volumeText;
        /** The tip above the scale, or null when the tip is hidden. */
        public CharSequence hint;
        public String buttonText;
        public String subtitle;
        public boolean isSaveEnabled;
    }
}
