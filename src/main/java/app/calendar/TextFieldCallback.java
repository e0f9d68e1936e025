/*
 * Turns a loaded object into a TextFieldItem, passed on only when it is a non-null, active
 * TextField; otherwise the wrapped listener gets null.
 */
package app.calendar;

import androidx.annotation.Nullable;

import app.callback.ResultListener;
import net.dordaren.data.entities.TextField;

public final class TextFieldCallback implements ResultListener {

    public final ResultListener resultListener;

    public TextFieldCallback(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void onResult(@Nullable Object o) {
        TextField textField = (TextField) o;
        resultListener.onResult(textField != null && textField.isActive() ? new TextFieldItem(textField) : null);
    }
}
