/*
 * Binds a header made of title, subtitle and icon to a MacroBinding; sectionView is a public field
 * not assigned in this class.
 */
package app.ui4;

import android.graphics.drawable.Drawable;

import java.util.Objects;

import bindings.MacroBinding;

public final class HeaderBinder extends BasePresenter<MacroBinding, HeaderBinder.HeaderItem> {
    public ItemPosition sectionView;

    public static final class HeaderItem {
        public final String title;
        public final String subtitle;
        public final Drawable icon;

        public HeaderItem(String title, Drawable icon, String subtitle) {
            this.title = title;
            this.icon = icon;
            this.subtitle = subtitle;
        }

        /**
         * Icons are compared with Drawable equals, which Drawable does not override, so two items
         * with separately loaded identical drawables are unequal.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof HeaderItem)) return false;
            HeaderItem header = (HeaderItem) o;
            return Objects.equals(title, header.title) && Objects.equals(icon, header.icon) && Objects.equals(subtitle, header.subtitle);
        }

        @Override
        public final int hashCode() {
            return Objects.hash(title, icon, subtitle);
        }
    }
}
