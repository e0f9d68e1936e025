package app.ui4;

import ui.binding.CircleButtonCardBinding;

/**
 * The journal's subscription banner: a title over a subtitle, with a close button that shows only
 * when the banner can be dismissed.
 */
public final class InfoRowHolder extends BasePresenter<CircleButtonCardBinding, InfoRowHolder.InfoRowModel> {
    /** The card section the banner belongs to; the section's listener handles the clicks. */
    public HostHolder listener;

    public static final class InfoRowModel {
        public final CharSequence title;
        public final String subtitle;
        /** Whether the banner shows its close button. */
        public final boolean clickable;

        public InfoRowModel(CharSequence title, String subtitle, boolean clickable) {
            this.title = title;
            this.subtitle = subtitle;
            this.clickable = clickable;
        }
    }
}
