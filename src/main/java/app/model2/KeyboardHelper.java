/*
 * Shows and hides the soft keyboard for an activity and reports keyboard visibility to a
 * KeyboardListener. The constructor attaches a global layout listener to the root view, which
 * forwards to the listener through a callback wrapper, and keeps a watcher for it. showKeyboard
 * requests focus and shows the keyboard at once if the window has focus. Otherwise it defers to a
 * FocusListener that fires when focus arrives. requestSoftInput and hideKeyboard call
 * InputMethodManager directly.
 */
package app.model2;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import keyboard.KeyboardVisibilityWatcher;
import keyboard.LayoutChangeListener;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.TrackedBaseActivity;


public final class KeyboardHelper {
	public TrackedBaseActivity activity;
	public FocusListener focusListener;
	public KeyboardVisibilityWatcher visibilityWatcher;

	public KeyboardHelper(TrackedBaseActivity activity, KeyboardListener keyboardListener) {
		this.activity = activity;
		com.google.gson.internal.DebugBackAndListCallbacks visibilityCallback = new com.google.gson.internal.DebugBackAndListCallbacks(6, keyboardListener);
		Window window = activity.getWindow();
		Intrinsics.checkNotNullExpressionValue(window, "activity.window");
		// Layout-based detection needs the window to resize. Modes whose adjust bits equal 48, the
		// ADJUST_NOTHING case the message names, are rejected with IllegalArgumentException.
		if ((window.getAttributes().softInputMode & 48) != 48) {
			View findViewById = activity.findViewById(android.R.id.content);
			Intrinsics.checkNotNullExpressionValue(findViewById, "activity.findViewById(android.R.id.content)");
			View rootView = ((ViewGroup) findViewById).getRootView();
			Intrinsics.checkNotNullExpressionValue(rootView, "getContentRoot(activity).rootView");
			// The same layout listener is registered on the root view's tree and also given to the
			// watcher.
			LayoutChangeListener layoutListener = new LayoutChangeListener(activity, visibilityCallback);
			rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
			this.visibilityWatcher = new KeyboardVisibilityWatcher(activity, layoutListener);
			return;
		}
		throw new IllegalArgumentException(
			"Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized");
	}

	public final void showKeyboard(EditText editText) {
		Runnable pendingAction = () -> requestSoftInput(editText);
		editText.requestFocus();
		// With window focus, an immediate post and a 350 ms delayed post both request the
		// keyboard. The immediate post happens only if focus was actually taken.
		if (this.activity.hasWindowFocus()) {
			if (editText.isFocused()) {
				editText.post(() -> requestSoftInput(editText));
			}
			editText.postDelayed(pendingAction, 350L);
			return;
		}
		// Window has no focus yet: wait for it before showing the keyboard
		editText.getViewTreeObserver().removeOnWindowFocusChangeListener(this.focusListener);
		// Only one pending FocusListener is kept. A second call before focus arrives replaces the
		// first one, and the earlier field is not shown.
		this.focusListener = new FocusListener(this, editText, pendingAction);
		editText.getViewTreeObserver().addOnWindowFocusChangeListener(this.focusListener);
	}

	/**
	 * Asks the input method to show the keyboard for the field, unless the helper's activity has
	 * been cleared. Posted after a focus change, and once more 350 ms later, since a request made
	 * while the window is still settling is ignored.
	 */
	public final void requestSoftInput(EditText editText) {
		if (this.activity != null) {
			((InputMethodManager) editText.getContext().getSystemService("input_method")).showSoftInput(editText, 1);
		}
	}

	public final void hideKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService("input_method");
		if (inputMethodManager != null) {
			// The decor view's root window token is used, so the keyboard is hidden whatever view
			// holds focus.
			inputMethodManager.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getRootView().getWindowToken(),
				0);
		} else {
			com.google.gson.internal.ErrorLogger.log("Input manager is null!");
		}
	}

	public interface KeyboardListener {
		void onVisibilityChanged(boolean visible);
	}
}
