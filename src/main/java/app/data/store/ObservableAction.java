/*
 * Runs one of two actions chosen by id: a bulk text scale update on a connection, or publishing a
 * pair of values to a holder's liveData.
 */
package app.data.store;

import java.util.ArrayList;

import app.mapping.ValueHolder;
import kotlin.Unit;
import functions.Transform;
import androidx.sqlite.SQLiteConnection;
import values.Value;
import values.ValuePair;

public final class ObservableAction implements Transform {

    public final int id;
    public final Object target;
    public final Object value;

    public ObservableAction(int id, Object target, Object value) {
        this.id = id;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.id) {
            // Case 0 reads input as a SQLiteConnection and returns null.
            case 0:
                TextScaleDaoImpl textScaleDao = (TextScaleDaoImpl)target;
                ArrayList list = (ArrayList)value;
                SQLiteConnection conn = (SQLiteConnection)input;

                textScaleDao.updateAdapter.handleMultiple(conn, list);

                return null;
            // Any other id reads input as the new Value and sets a ValuePair of the stored value
            // and that input, returning Unit.INSTANCE.
            default:
                ValueHolder vh = (ValueHolder)target;
                Value prev = (Value)value;
                Value value2 = (Value)input;
                vh.liveData.setValue(new ValuePair(prev, value2));

                return Unit.INSTANCE;
        }
    }
}
