package app.listeners;

/*
 * Kind moved out of ViewClickListener: the Material text field's password visibility toggle (R8
 * merged it into the class). Nothing in the app creates a ViewClickListener for it, and
 * textfield.PasswordToggleDelegate is not in the app. Kept verbatim; this file is not built.
 */

import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

public final class ViewClickListenerOtherKinds {
    public final int kind;
    public final Object target;

    public ViewClickListenerOtherKinds(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final void onClick() {
        switch (this.kind) {
            case 2:
                PasswordToggleEndIconDelegate delegate = (PasswordToggleEndIconDelegate) this.target;
                TextView textView = delegate.editText;
                if (textView != null) {
                    // The caret position is read before the transformation is swapped, so it can
                    // be put back afterwards. A negative value means there is no selection, and
                    // nothing is restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = delegate.editText;
                    // Text that is currently masked by PasswordTransformationMethod gets revealed.
                    // Any other state gets masked.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        delegate.editText.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }
                    // The icon is refreshed after the swap, so it shows the new visibility state.
                    delegate.refreshIconState();
                    return;
                }
                return;
        }
    }
}
