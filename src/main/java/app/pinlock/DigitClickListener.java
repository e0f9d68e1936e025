package app.pinlock;

import android.view.View;

// Maps a pressed key's view id to its digit and reports it to the key listener
public final class DigitClickListener implements View.OnClickListener {

    public final KeypadHolder holder;

    public DigitClickListener(KeypadHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        KeypadHolder holder = this.holder;
        PinKeyListener listener = holder.keyListener;
        // With no key listener, presses are ignored.
        if (listener != null) {
            // The view id must be in digitIds; otherwise get returns null and unboxing throws
            // NullPointerException.
            listener.onDigitPressed(holder.digitIds.get(view.getId()));
        }
    }
}
