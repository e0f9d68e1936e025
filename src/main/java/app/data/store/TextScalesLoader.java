package app.data.store;

import androidx.collection.LongSparseArray;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import functions.Transform;

/**
 * Callback that fills a LongSparseArray through the dao's loadValuesForScales, using the connection
 * captured at construction.
 */
public final class TextScalesLoader implements Transform {
    public final SQLiteConnection connection;
    public final TextScaleValueDao dao;

    public TextScalesLoader(TextScaleValueDao textScaleValueDao, SQLiteConnection connection) {
        this.dao = textScaleValueDao;
        this.connection = connection;
    }

    @Override // functions.Transform
    public final Object apply(Object obj) {
        this.dao.loadValuesForScales(this.connection, (LongSparseArray) obj);
        // Returns UnitValue.INSTANCE rather than null.
        return Unit.INSTANCE;
    }
}
