/*
 * Binds a header row: it stores the binding, makes the whole container clickable through
 * ClickActionListener2 and colours the text with the current theme colour.
 */
package app.ui4;

import android.widget.TextView;

import app.listeners.ClickActionListener2;
import app.util2.ThemeColors;
import ui.CallbackAdapter;
import ui.binding.TextLayoutBinding;

public final class GoalHeaderBinder extends BasePresenter<TextLayoutBinding, Void> {
    public CallbackAdapter callbacks;

    public final void bindHeader(TextLayoutBinding textLayoutBinding) {
        this.binding = textLayoutBinding;
        textLayoutBinding.container.setOnClickListener(new ClickActionListener2(4, this));
        TextView textView = textLayoutBinding.text;
        ThemeColors themeColors = ThemeColors.current();
        // The theme is read once, when bindHeader runs.
        textView.setTextColor(getContext().getColor(themeColors.colorRes));
    }
}
