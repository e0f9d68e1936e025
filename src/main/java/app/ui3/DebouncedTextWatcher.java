/*
 * Debounces edits to a form text field: each change cancels everything pending on the holder's
 * Handler and posts a TextFieldValueUpdater 300 ms later, so typing three characters 100 ms apart
 * yields one update, 300 ms after the last one.
 */
package app.ui3;

import android.os.Handler;
import android.text.Editable;

public final class DebouncedTextWatcher extends SimpleTextWatcher {
    public final FormAdapter.Callback callback;
    public final FormAdapter.TextFieldViewHolder holder;

    public DebouncedTextWatcher(FormAdapter.TextFieldViewHolder holder, FormAdapter.Callback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Handler handler = this.holder.handler;
        if (this.holder.editText != null) {
            if (this.holder.watcher != null) {
                // Passing null clears every callback and message on this handler, not only earlier
                // updates; the adapter position is read now, at edit time.
                handler.removeCallbacksAndMessages(null);
                int position = this.holder.getAdapterPosition();
                FormAdapter.Callback callback = this.callback;

                handler.postDelayed(new TextFieldValueUpdater(this, callback, position, s), 300);
            }
        }
    }
}
