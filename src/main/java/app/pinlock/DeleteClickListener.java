package app.pinlock;

import android.view.View;

// Forwards a press on the backspace key to the key listener
public final class DeleteClickListener implements View.OnClickListener {

    public final KeypadHolder holder;

    public DeleteClickListener(KeypadHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PinKeyListener listener = this.holder.keyListener;
        // With no key listener, the press is ignored.
        if (listener != null) {
            listener.onDeletePressed();
        }
    }
}
