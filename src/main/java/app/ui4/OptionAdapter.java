package app.ui4;

import android.view.View;

import java.util.Objects;

import ui.binding.TextButtonBinding;

/**
 * One editable time of the fasting screen (start, goal or end): a title, the value and a button
 * that edits it. The button reports the option's id to the listener.
 */
public final class OptionAdapter extends BasePresenter<TextButtonBinding, OptionAdapter.OptionState> {
    public final OptionListener listener;

    public interface OptionListener {
        /** id names the time to edit: 1003 to 1007. */
        void onOptionSelected(int id);
    }

    /** EMPTY hides the option. */
    public static final class OptionState {
        public static final OptionState EMPTY = new OptionState(0, null, null, null);

        public final int id;
        public final String title;
        public final String content;
        public final String buttonText;

        public OptionState(int id, String title, String content, String buttonText) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.buttonText = buttonText;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OptionState)) {
                return false;
            }
            OptionState other = (OptionState) obj;
            return id == other.id && Objects.equals(title, other.title) && Objects.equals(content, other.content)
                    && Objects.equals(buttonText, other.buttonText);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, title, content, buttonText);
        }
    }

    public OptionAdapter(OptionListener listener) {
        this.listener = listener;
    }

    /** Takes the option's views; it stays hidden until an option is bound. */
    public final void bindView(TextButtonBinding binding) {
        this.binding = binding;
        hide();
    }

    public final void bindData(OptionState state) {
        setData(state);
        if (OptionState.EMPTY.equals(state)) {
            hide();
            return;
        }
        show();
        binding.textTitle.setText(state.title);
        binding.textDescription.setText(state.content);
        binding.button.setText(state.buttonText);
        binding.button.setOnClickListener(new DispatchingClickListener(this, state, 1));
        binding.button.setVisibility(View.VISIBLE);
    }
}
