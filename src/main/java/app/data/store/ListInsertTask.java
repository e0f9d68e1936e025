package app.data.store;

import java.util.ArrayList;

public final class ListInsertTask implements fi.l_2 {
    public final ConverterDao dao;
    public final ArrayList items;

    public ListInsertTask(ConverterDao dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    /**
     * Works on the connection it is given and returns the converter's result unchanged.
     */
    @Override
    public final Object h(Object connection) {
        p7.a_2 database = (p7.a_2) connection;
        return dao.converter.v(database, items);
    }
}
