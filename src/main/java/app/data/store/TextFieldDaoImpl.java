package app.data.store;

import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.Database_Impl;

public final class TextFieldDaoImpl implements TextFieldDao {
    public final Database_Impl database;
    public final EntryTextInsertAdapter insertAdapter;

    /**
     * Only the insert adapter is kept. Both calls below pass the flags (false, true) to DBUtil.performBlocking.
     */
    public TextFieldDaoImpl(Database_Impl database) {
        this.database = database;
        this.insertAdapter = new EntryTextInsertAdapter();
        new EntityRowAdapter(1);
        new EntryTextUpdateAdapter(8);
    }

    @Override
    public final List findByIds(ArrayList arrayList) {
        return (List) DBUtil.performBlocking(this.database, false, true, new k1.f1_2(1, this, arrayList));
    }

    @Override
    public final void clear() {
        DBUtil.performBlocking(this.database, false, true, new ClearTextFieldLinksAction());
    }
}
