package app.ui4;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.listeners.ActivityClickListener5;
import app.listeners.MultiActionHandler;
import app.listeners.TrackedBaseActivity;
import app.model2.KeyboardHelper;
import app.ui3.ActionClickListener;
import app.ui3.PhotoOrTextClickListener;
import ui.binding.SearchBarBinding;

/**
 * A search bar: typing filters after a short pause, the search icon filters at once and the cross
 * clears the search. The keyboard helper hides the keyboard when the screen goes away.
 */
public final class TextInputAdapter {
    /** How long typing must pause before the search runs. */
    public static final long DEBOUNCE_MS = 300L;

    public final TrackedBaseActivity activity;
    public final TextInputListener listener;
    public final KeyboardHelper keyboardHelper;
    public final Debouncer debouncer = new Debouncer();
    public SearchBarBinding binding;

    public interface TextInputListener {
        void onCleared();

        void onTextChanged(String text);
    }

    /** The text, the hint and whether the clear cross shows. */
    public static final class TextInputState {
        public final String text;
        public final String hint;
        public final boolean showClear;

        public TextInputState(String text, String hint, boolean showClear) {
            this.text = text;
            this.hint = hint;
            this.showClear = showClear;
        }
    }

    /** Hands the typed text to the listener, at once or after a pause in typing. */
    public final class Debouncer {
        public final Handler handler = new Handler(Looper.getMainLooper());

        /** Runs the search for the text after DEBOUNCE_MS; a later call replaces a pending one. */
        public final void debounce(EditText editText) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> submit(editText), DEBOUNCE_MS);
        }

        /** Runs the search for the text now and drops a pending one. */
        public final void submit(EditText editText) {
            handler.removeCallbacksAndMessages(null);
            listener.onTextChanged(editText.getText().toString());
        }
    }

    public TextInputAdapter(TrackedBaseActivity activity, TextInputListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.keyboardHelper = new KeyboardHelper(activity, new MultiActionHandler(0, this));
    }

    /** Takes the bar's views and wires typing, the search icon and the clear cross. */
    public final void bindView(SearchBarBinding binding) {
        this.binding = binding;
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text set by bindData matches the state it shows, so only typing searches.
                if (binding.editText.hasFocus()) {
                    debouncer.debounce(binding.editText);
                }
            }
        });
        binding.root.setOnClickListener(new ActionClickListener(1, this, binding));
        binding.iconSearch.setOnClickListener(new PhotoOrTextClickListener(1, this, binding));
        binding.iconCross.setOnClickListener(new ActivityClickListener5(4, this));
    }

    /** Shows the state without searching again; the cross shows only for a search. */
    public final void bindData(TextInputState state) {
        SearchBarBinding binding = this.binding;
        binding.editText.setHint(state.hint);
        String text = state.text == null ? "" : state.text;
        if (!TextUtils.equals(binding.editText.getText(), text)) {
            binding.editText.setText(text);
        }
        binding.iconCross.setVisibility(state.showClear ? View.VISIBLE : View.GONE);
    }
}
