package app.data.store;

import java.util.ArrayList;

import androidx.collection.LongSparseArray;
import kotlin.Unit;
import functions.Transform;
import androidx.sqlite.SQLiteConnection;

/**
 * id 0 queries tagCache with the argument list. Any other id loads tags into the LongSparseArray it gets
 * as input and returns UnitValue.INSTANCE.
 */
public final class DaoCallable2
implements Transform {
	public final int id;
	public final ListDao dao;
	public final Object argument;

	public DaoCallable2(ListDao dao, Object argument, int id) {
		this.id = id;
		this.dao = dao;
		this.argument = argument;
	}

	@Override
	public final Object apply(Object object) {
		switch (this.id) {
			case 0:
				SQLiteConnection connection;
				TagAssignmentDaoImpl tagAssignmentDao = (TagAssignmentDaoImpl)this.dao;
				ArrayList arrayList = (ArrayList)this.argument;

				connection = (SQLiteConnection)object;
				return tagAssignmentDao.tagCache.insertAndReturnIdsList(connection, arrayList);
		}
		TagDao tagDao = (TagDao)this.dao;
		// Roles swap from case 0: here argument is the Connection and the input is the map.
		SQLiteConnection connection = (SQLiteConnection)this.argument;
		tagDao.loadTagsForGroups(connection, (LongSparseArray)object);
		return Unit.INSTANCE;
	}
}
