/*
 * Presenter for an icon-and-text row that keeps a ripple, a gradient background and an
 * EntryLoadTask; its ViewState carries no data.
 */
package app.ui4;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

import ui.binding.IconTextBinding;

public final class TagRowBinder extends BasePresenter<IconTextBinding, TagRowBinder.ViewState> {
    public RippleDrawable ripple;
    public GradientDrawable background;
    public EntryLoadTask presenter;

    public static final class ViewState {
    }
}
