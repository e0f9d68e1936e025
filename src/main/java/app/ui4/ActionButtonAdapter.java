/*
 * Shows one action button over a box, with a shadow or a divider beside it. bindView wires the
 * view once and leaves a blank, disabled button with its click handler. bindData later fills in
 * the text, the enabled state and the colours from an ActionButtonItem. Dark mode decides which of
 * the shadow and the divider is visible.
 */
package app.ui4;

import android.view.View;

import app.listeners.MiscClickHandler;
import ui.binding.ButtonDividerBinding;
import app.util2.ViewUtils;

public final class ActionButtonAdapter extends BasePresenter<ButtonDividerBinding, ActionButtonAdapter.ActionButtonItem> {
    public final ActionButtonListener listener;

    public interface ActionButtonListener {
        void onButtonClicked();
    }

    public static final class ActionButtonItem {
        public final boolean enabled;
        public final String text;
        public final int backgroundColor;
        public final int textColor;

        public ActionButtonItem(String text, int backgroundColor, int textColor, boolean enabled) {
            this.text = text;
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
            this.enabled = enabled;
        }
    }

    public ActionButtonAdapter(ActionButtonListener listener) {
        this.listener = listener;
    }

    public final void bindView(ButtonDividerBinding binding) {
        this.binding = binding;
        // The button stays cleared and disabled until bindData supplies an item, so a bound but
        // empty view cannot be clicked.
        binding.button.setText(null);
        this.binding.button.setEnabled(false);
        this.binding.button.setOnClickListener(new MiscClickHandler(7, this));
        // Dark mode hides the shadow and shows the divider, and light mode does the reverse, so
        // exactly one separator is visible.
        boolean dark = ViewUtils.isDarkMode(getContext());
        ((ButtonDividerBinding)this.binding).shadow.setVisibility(dark ? View.INVISIBLE : View.VISIBLE);
        ((ButtonDividerBinding)this.binding).divider.setVisibility(!dark ? View.INVISIBLE : View.VISIBLE);
    }

    public final void bindData(ActionButtonItem data) {
        setData(data);
        binding.button.setText(data.text);
        binding.button.setEnabled(data.enabled);
        // The text colour goes to the button, but the background colour goes to the surrounding
        // buttonBox, not to the button.
        binding.button.setColorInt(data.textColor);
        ((ButtonDividerBinding)binding).buttonBox.setBackgroundColor(data.backgroundColor);
    }
}
