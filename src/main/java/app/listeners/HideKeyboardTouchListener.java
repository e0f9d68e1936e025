/*
 * On any touch, moves focus to the tag screen's recycler view and asks the input method manager to
 * hide the soft keyboard for that view's window. It returns false on both paths, so the touch is
 * not consumed and the touched view's own handling still runs.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.internal.ErrorLogger;

import net.dordaren.view.activities.EditTagActivity;

public final class HideKeyboardTouchListener implements View.OnTouchListener {
    public final EditTagActivity activity;

    public HideKeyboardTouchListener(EditTagActivity editTagActivity) {
        this.activity = editTagActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.getRecyclerView().requestFocus();
        View view2 = this.activity.getRecyclerView();
        InputMethodManager inputMethodManager = (InputMethodManager) view2.getContext().getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view2.getWindowToken(), 0);
            return false;
        }
        ErrorLogger.log("Input manager is null!");
        return false;
    }
}
