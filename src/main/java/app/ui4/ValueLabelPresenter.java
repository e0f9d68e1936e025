package app.ui4;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

import app.html.EmojiText;
import app.model2.Emoji;
import ui.binding.TextRowBinding;

/**
 * The stage capsule of the fasting circle: the current stage's emoji and name, or eating.
 */
public final class ValueLabelPresenter extends BasePresenter<TextRowBinding, ValueLabelPresenter.ValueState> {
    /** A dialog shown for the capsule, if any; the screen closes it when it stops. */
    public Dialog dialog;

    /** EMPTY hides the capsule. */
    public static final class ValueState {
        public static final ValueState EMPTY = new ValueState(null, null);

        public final String title;
        public final Emoji icon;

        public ValueState(String title, Emoji icon) {
            this.title = title;
            this.icon = icon;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof ValueState)) {
                return false;
            }
            ValueState other = (ValueState) obj;
            return Objects.equals(title, other.title) && icon == other.icon;
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, icon);
        }
    }

    public final void bind(ValueState state) {
        setData(state);
        if (ValueState.EMPTY.equals(state)) {
            hide();
            return;
        }
        show();
        String text = state.icon != null ? state.icon + "\u00a0" + state.title : state.title;
        binding.textView.setText(EmojiText.format(text));
        binding.textView.setVisibility(View.VISIBLE);
    }
}
