/*
 * Waits until the window gains focus and then shows the keyboard for a field on behalf of a
 * KeyboardHelper. It detaches the helper's current focus listener, so the wait runs only once.
 */
package app.model2;

import android.view.ViewTreeObserver;
import android.widget.EditText;


public final class FocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
	public final KeyboardHelper keyboard;
	public final EditText editText;
	public final Runnable runnable;

	public FocusListener(KeyboardHelper keyboard, EditText editText, Runnable runnable) {
		this.keyboard = keyboard;
		this.editText = editText;
		this.runnable = runnable;
	}

	@Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
	public final void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			EditText editText = this.editText;
			// The helper's current listener is removed, and showKeyboard sets that field to this
			// listener, so later focus changes are ignored.
			editText.getViewTreeObserver().removeOnWindowFocusChangeListener(keyboard.focusListener);
			if (editText.isFocused()) {
				KeyboardHelper keyboardHelper = keyboard;
				editText.post(() -> keyboardHelper.requestSoftInput(editText));
			}
			// The 350 ms retry is posted even if the field was not focused.
			editText.postDelayed(runnable, 350L);
		}
	}
}
