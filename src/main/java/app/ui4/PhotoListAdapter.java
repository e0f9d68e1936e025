package app.ui4;

import java.util.Objects;

import ui.binding.ItemProgressBinding;

/**
 * The header of the offer screens: the offer's title, subtitle and closing line over its picture
 * (adapter); without a picture the header shows its drawing instead.
 */
public final class PhotoListAdapter extends BasePresenter<ItemProgressBinding, PhotoListAdapter.Row> {
    public ImageOfferAdapter adapter;

    /** title (the offer's name), subtitle (its sale line), footer (the closing line) and picture. */
    public static final class Row {
        public static final Row EMPTY = new Row(null, null, null, ImageOfferAdapter.ImageModel.EMPTY);

        public final String title;
        public final String subtitle;
        public final String footer;
        public final ImageOfferAdapter.ImageModel icon;

        public Row(String title, String subtitle, String footer, ImageOfferAdapter.ImageModel icon) {
            this.title = title;
            this.subtitle = subtitle;
            this.footer = footer;
            this.icon = icon;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Row)) {
                return false;
            }
            Row that = (Row) obj;
            return Objects.equals(title, that.title) && Objects.equals(subtitle, that.subtitle)
                    && Objects.equals(footer, that.footer) && Objects.equals(icon, that.icon);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, subtitle, footer, icon);
        }
    }
}
