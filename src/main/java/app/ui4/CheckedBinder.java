/*
 * Drives a switch card: bindView attaches the binding and hides its three views, and bindData
 * fills and reveals them from a CheckModel. Each bindData call installs a fresh
 * CheckedChangeForwarder, which passes user toggles on to the CheckListener given at construction.
 */
package app.ui4;

import android.view.View;

import java.util.regex.Pattern;

import app.html.EmojiText;
import app.listeners.GoalClickListener;
import app.model2.Emoji;
import app.util2.TextFormatUtils;
import ui.binding.SwitchCardBinding;

/**
 * Presenter for a card with a name, a description and a switch.
 * <p>
 * Switch changes are passed to the {@link CheckListener}.
 * Data model for this presenter is {@link CheckModel}.
 */
public final class CheckedBinder extends BasePresenter<SwitchCardBinding, CheckedBinder.CheckModel> {
    public final CheckListener checkListener;

    public CheckedBinder(CheckListener listener) {
        this.checkListener = listener;
    }


    public interface CheckListener {
        /**
         * Called when the switch changes.
         *
         * @param checked new state of the switch
         */
        void onCheckChanged(boolean checked);
    }

    /**
     * Views start invisible so nothing stale shows before the first bindData. The root click
     * listener is set here once, not per model.
     */
    public void bindView(SwitchCardBinding view) {
        this.binding = view;

        binding.textName.setVisibility(View.INVISIBLE);
        binding.switchButton.setVisibility(View.INVISIBLE);
        binding.textDescription.setVisibility(View.INVISIBLE);
        binding.rootView.setOnClickListener(new GoalClickListener(4, this));
    }

    public void bindData(final CheckModel model) {
        setData(model);

        binding.textName.setVisibility(View.VISIBLE);
        binding.switchButton.setVisibility(View.VISIBLE);
        binding.textDescription.setVisibility(View.VISIBLE);

        // A non-breaking space joins emoji and title, so a line break cannot fall between them.
        final String label = model.emoji.toString()
                + Character.valueOf('\u00A0')
                + model.title;
        Pattern pattern = TextFormatUtils.tagPattern;
        binding.textName.setText(EmojiText.format(
                label));

        binding.textDescription.setText(model.subtitle);

        // The listener is detached before setChecked so that applying the model's state does not
        // report a change back to the CheckListener. It is reattached afterwards for user toggles.
        binding.switchButton.setOnCheckedChangeListener(null);
        binding.switchButton.setChecked(model.checked);
        binding.switchButton.setOnCheckedChangeListener(new CheckedChangeForwarder(this));
    }

    /**
     * Immutable snapshot of what one bindData call shows; checked sets the switch's state without
     * notifying the listener.
     */
    public static final class CheckModel {
        public final Emoji emoji;
        public final String title;
        public final String subtitle;
        public final boolean checked;

        public CheckModel(Emoji emoji, String title, String subtitle, boolean checked) {
            this.emoji = emoji;
            this.title = title;
            this.subtitle = subtitle;
            this.checked = checked;
        }
    }
}
