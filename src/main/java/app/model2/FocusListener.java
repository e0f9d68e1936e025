package app.model2;

import android.view.ViewTreeObserver;
import android.widget.EditText;

import tasks.PendingAction;

public final class FocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
	public final KeyboardHelper keyboard;
	public final EditText editText;
	public final PendingAction runnable;

	public FocusListener(KeyboardHelper keyboard, EditText editText, PendingAction runnable) {
		this.keyboard = keyboard;
		this.editText = editText;
		this.runnable = runnable;
	}

	@Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
	public final void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			EditText editText = this.editText;
			// Unregisters the helper's stored listener on the first focus gain, so later focus
			// changes do not request the keyboard again.
			editText.getViewTreeObserver().removeOnWindowFocusChangeListener(keyboard.focusListener);
			if (editText.isFocused()) {
				KeyboardHelper keyboardHelper = keyboard;
				editText.post(new DeferredTask(0, keyboardHelper, editText));
			}
			// The pending action runs 350 ms later whether or not the field holds focus.
			editText.postDelayed(runnable, 350L);
		}
	}
}
