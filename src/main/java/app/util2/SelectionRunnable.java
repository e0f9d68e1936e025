package app.util2;

import android.widget.EditText;


public final class SelectionRunnable implements Runnable {
    public final int type;
    public final Object target;

    public SelectionRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Type 0 needs an EditText target: it moves the cursor to the end, focuses, and opens the
        // keyboard.
        switch (type) {
            case 0:
                EditText editText = (EditText) target;
                editText.setSelection(editText.getText().length());
                editText.requestFocus();
                ViewUtils.showKeyboard(editText);
                break;
        }
    }
}
