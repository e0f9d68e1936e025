/*
 * Presents a title and subtitle row from a model with an icon resource, name, quantity and theme
 * colours.
 */
package app.ui4;

import app.util2.ThemeColors;

import ui.binding.TitleSubtitleBinding;

public final class ListEntryPresenter extends BasePresenter<TitleSubtitleBinding, ListEntryPresenter.ListEntryModel> {
    public static final class ListEntryModel {
        public int iconResId;
        public String name;
        public int quantity;
        public ThemeColors color;
    }
}
