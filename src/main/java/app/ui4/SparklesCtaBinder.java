/*
 * Binds the AI call-to-action button from an integer mode: the DEFAULT mode 0 hides it, while
 * modes 1 to 3 set background, text, typeface and text color, and the sparkles icon is tinted to
 * match. bindState stores the state with setData before branching and sets a ClickDispatcher of
 * kind 1 on each visible bind. navigator is a public field not assigned in this class.
 */
package app.ui4;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import net.dordaren.R;
import app.analytics.ErrorReporter;
import app.listeners.GoalSettingsListener;
import app.navigation.ClickDispatcher;
import app.util2.DrawableUtils;
import bindings.AiButtonBinding;

public final class SparklesCtaBinder extends BasePresenter<AiButtonBinding, SparklesCtaBinder.SparklesCtaState> {
    public GoalSettingsListener navigator;

    public static final class SparklesCtaState {

        public static final SparklesCtaState DEFAULT = new SparklesCtaState(0);

        public final int mode;

        public SparklesCtaState(int i) {
            this.mode = i;
        }

        @Override
        public final boolean equals(Object obj) {
            // Equality is by mode only, so any state with mode 0 equals DEFAULT and hides the
            // button.
            return this == obj || ((obj instanceof SparklesCtaState) && this.mode == ((SparklesCtaState) obj).mode);
        }

        @Override
        public final int hashCode() {
            return Integer.valueOf(this.mode).hashCode();
        }
    }

    public final void bindState(SparklesCtaState state) {
        final int action = state.mode;
        setData(state);

        if (SparklesCtaState.DEFAULT.equals(state)) {
            hide();
            return;
        }

        show();
        binding.title.setVisibility(View.VISIBLE);

        // The dispatcher captures this binder and the current state and replaces the previous
        // listener.
        binding.root.setOnClickListener(new ClickDispatcher(1, this, state));

        int textColor;
        // Mode 1 gets white, normal-weight text on dark gray; modes 2 and 3 get bold black text on
        // yellow and differ only in the string.
        if (1 == action) {
            textColor = getContext().getColor(R.color.white);
            binding.root.setCardBackgroundColor(getContext().getColor(R.color.dark_gray));
            binding.title.setText(getContext().getString(R.string.switch_to_sparkles_ai, ""));
            binding.title.setTypeface(binding.title.getTypeface(), Typeface.NORMAL);
        } else {
            textColor = getContext().getColor(R.color.always_black);
            if (2 == action) {
                binding.root.setCardBackgroundColor(getContext().getColor(R.color.ai_yellow));
                binding.title.setText(getContext().getString(R.string.run_sparkles_ai, ""));
                binding.title.setTypeface(binding.title.getTypeface(), Typeface.BOLD);
            } else if (3 == action) {
                binding.root.setCardBackgroundColor(getContext().getColor(R.color.ai_yellow));
                binding.title.setText(getContext().getString(R.string.upgrade_to_sparkles_ai, ""));
                binding.title.setTypeface(binding.title.getTypeface(), Typeface.BOLD);
            } else {
                // Other modes are reported to ErrorReporter and the view is hidden; the black text
                // color and icon below are still applied.
                ErrorReporter.report(new RuntimeException("Wrong state. Should not happen!"));
                hide();
            }
        }
        binding.title.setTextColor(textColor);
        // The icon is tinted with the text color, so both match in each mode.
        Drawable icon = DrawableUtils.getTintedDrawable(R.drawable.ic_24_sparkles, textColor, getContext());
        binding.icon.setImageDrawable(icon);
    }
}
