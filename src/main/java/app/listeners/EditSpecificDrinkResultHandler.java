/*
 * Receives loaded data for an EditSpecificDrinkActivity and feeds it into that activity's
 * max-volume field.
 */
package app.listeners;

import app.callback.ResultListener;
import app.ui4.DataLoaderPresenter;
import net.dordaren.view.activities.EditSpecificDrinkActivity;

public final class EditSpecificDrinkResultHandler implements ResultListener {
    public final EditSpecificDrinkActivity activity;

    public EditSpecificDrinkResultHandler(EditSpecificDrinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object o) {
        DataLoaderPresenter.LoaderData loaderData = (DataLoaderPresenter.LoaderData) o;
        EditSpecificDrinkActivity activity = this.activity;
        // load runs before save, so save acts on the data that was just received.
        activity.maxVolumeField.load(loaderData);
        activity.maxVolumeField.save();
    }
}
