package app.ui4;

import listeners.ClickDispatcher;
import ui.binding.StatsHeaderBinding;

/**
 * The main screen's initial special offer banner: a title, a subtitle and a countdown over the
 * offer's background. The banner view is inflated by the activity, which hands its binding here.
 */
public final class TitleRowHolder extends BasePresenter<StatsHeaderBinding, TitleRowHolder.TitleRowModel> {
    /**
     * Opens the purchase screen. Its target is the main screen's fab listener, through which a
     * banner click reaches the activity.
     */
    public ClickDispatcher clickListener;

    /**
     * The texts of the banner. EMPTY means no relative offer runs and the banner stays hidden.
     */
    public static final class TitleRowModel {
        public static final TitleRowModel EMPTY = new TitleRowModel();

        public String alertTitle;
        public String alertSubtitle;
        /** Time left of the offer, or the last-chance text once it has run out. */
        public String countdownText;
    }
}
