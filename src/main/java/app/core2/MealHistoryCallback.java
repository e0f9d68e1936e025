package app.core2;

import java.util.ArrayList;

import app.callback.ResultListener;
import app.lambdas.MealHistoryLoader;
import app.query.QueryCache;

import net.dordaren.data.entities.TextField;

public final class MealHistoryCallback implements ResultListener {
    public final DataRepository repository;
    public final ResultListener listener;

    public MealHistoryCallback(DataRepository repository, ResultListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object obj) {
        String str = null;
        TextField textField = (TextField) obj;
        int i = DataRepository.INIT_FLAG;
        // A missing text field, or one with no unique id, gives an empty list and no query.
        if (textField != null) {
            str = textField.getUniqueId();
        }
        final ResultListener listener = this.listener;
        if (str == null) {
            listener.onResult(new ArrayList());
            return;
        }
        final DataRepository repository = this.repository;
        // The query goes through the cache under its name and with the field id as argument. The
        // result goes straight to the caller's listener.
        QueryCache.Request request = repository.queryCache.newRequest("getMealHistoryEntries");
        request.args = new Object[]{str};
        request.loader = new MealHistoryLoader(repository, str);
        request.callback = listener;
        request.execute();
    }
}
