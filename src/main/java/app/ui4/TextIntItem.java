/*
 * Declares a presenter for an icon-and-text row whose model is a mutable pair of a text and an
 * int, plus an ActivityWrapper field. It defines no methods of its own.
 */
package app.ui4;

import app.common.ActivityWrapper;
import ui.binding.IconTextBinding5;

public final class TextIntItem extends BasePresenter<IconTextBinding5, TextIntItem.TextIntModel> {
    public ActivityWrapper converter;

    public static final class TextIntModel {
        public String text;
        public int value;
    }
}
