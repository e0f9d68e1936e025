/*
 * Wraps one of two database jobs as a function of a SQLiteConnection; the constructor used decides
 * which. Type 0 inserts a list through a FormFieldDaoImpl converter and returns the new ids. Type
 * 1 runs a query whose arguments are bound by a caller-supplied function and maps each row to an
 * icon tag.
 */
package app.data.store;

import kotlin.jvm.functions.Function1;
import app.icon.IconTagDao;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

public final class CallableWrapper implements Function1 {
    /**
     * Selects the branch in invoke; first and second hold different kinds of object depending on
     * its value.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public CallableWrapper(FormFieldDaoImpl formFieldDao, ArrayList list) {
        this.type = 0;
        this.first = formFieldDao;
        this.second = list;
    }

    /**
     * The iconTagDao argument is not stored. This wrapper keeps only the SQL and the function that
     * binds its arguments.
     */
    public CallableWrapper(IconTagDao iconTagDao, String sql, Function1 binder) {
        this.type = 1;
        this.first = sql;
        this.second = binder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return ((FormFieldDaoImpl) this.first).__converter.insertAndReturnIdsList((SQLiteConnection) obj, (ArrayList) this.second);
            default:
                // Any type other than 0 takes this branch, where first is the SQL text and second
                // is the binder.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare((String) this.first);
                try {
                    ((Function1) this.second).invoke(statement);
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        // Every row is read by IconTagDao.toIconTag; no rows gives an empty
                        // list.
                        arrayList.add(IconTagDao.toIconTag(statement));
                    }
                    return arrayList;
                } finally {
                    // The statement is closed in finally, also when the binder or the row mapping
                    // throws.
                    statement.close();
                }
        }
    }
}
