package app.data.store;

import collection.LongMap;
import kotlin.Unit;
import database.Connection;
import functions.Transform;

/**
 * Callback that fills a LongMap through the dao's loadValuesForScales, using the connection
 * captured at construction.
 */
public final class TextScalesLoader implements Transform {
    public final Connection connection;
    public final TextScaleValueDao dao;

    public TextScalesLoader(TextScaleValueDao textScaleValueDao, Connection connection) {
        this.dao = textScaleValueDao;
        this.connection = connection;
    }

    @Override // functions.Transform
    public final Object apply(Object obj) {
        this.dao.loadValuesForScales(this.connection, (LongMap) obj);
        // Returns UnitValue.INSTANCE rather than null.
        return Unit.INSTANCE;
    }
}
