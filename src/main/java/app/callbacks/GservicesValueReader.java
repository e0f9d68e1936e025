package app.callbacks;

import java.time.YearMonth;
import java.util.List;

import app.callback.PairConsumer;
import app.core2.GoalSettingsView;
import app.di2.Modules;

/**
 * Holds the ListLoadCallback (value) and the list it loaded (name) for UploadCallback; accept
 * starts the upload of the months it is given.
 */
public final class GservicesValueReader implements PairConsumer
{
    public final Object name;
    public final Object value;

    public GservicesValueReader(ListLoadCallback h3_, List q)
    {
        value = h3_;
        name = q;
    }

    @Override
    public final void accept(Object obj, Object obj1)
    {
        // Both arguments must be YearMonth. They become the target and value of the
        // UploadCallback, with this object as owner.
        obj = (YearMonth)obj;
        obj1 = (YearMonth)obj1;
        GoalSettingsView goalSettingsView = (GoalSettingsView)Modules.get(GoalSettingsView.class);
        UploadCallback recentListCallback = new UploadCallback(this, ((YearMonth) (obj)), ((YearMonth) (obj1)));
        goalSettingsView.showDetails(recentListCallback);
    }

}
