/*
 * Resolves the value shown for one text field. Given the loaded field, it looks in values for an
 * entry with the same unique id. A match is forwarded as a TextFieldValue, otherwise the field's
 * empty value is used. A missing field is logged and null is forwarded. The callback runs once in
 * every case.
 */
package app.callbacks;

import java.util.Iterator;
import java.util.List;

import app.callback.ResultListener;

import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.TextField;
import net.dordaren.data.entities.TextFieldValue;

public final class TextFieldCallback2 implements ResultListener {

    public TextFieldCallback2(List<FormValue> values, ResultListener callback) {
        this.values = values;
        this.callback = callback;
    }

    public final List values;
    public final ResultListener callback;

    @Override
    public final void onResult(Object object) {
        TextField textField = (TextField) object;
        TextFieldValue textFieldValue = null;
        if (textField != null) {
            List<FormValue> formValues = this.values;
            FormValue value = null;
            // A null list is treated the same as a list with no match.
            if (formValues != null) {
                Iterator<FormValue> iterator = formValues.iterator();
                // The inner loop skips entries with other ids. When the entries run out, break
                // search leaves value null. The first match ends the search, so with duplicate ids
                // the earliest entry wins.
                search:
                while (true) {
                    FormValue item;
                    do {
                        if (!iterator.hasNext()) {
                            break search;
                        }

                        item = iterator.next();
                    } while (!textField.getUniqueId().equals(item.getUniqueId()));

                    value = item;
                    break;
                }
            }

            // The cast throws if the matching entry is a FormValue of another kind.
            textFieldValue = (TextFieldValue) value;
            if (textFieldValue == null) {
                textFieldValue = textField.getEmptyValue();
            }
        } else {
            com.google.gson.internal.ErrorLogger.log("Field does not exist. Should not happen!");
        }

        this.callback.onResult(textFieldValue);
    }
}
