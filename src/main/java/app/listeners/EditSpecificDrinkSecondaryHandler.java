/*
 * Receives loaded data for an EditSpecificDrinkActivity and feeds it into that activity's
 * hydration field.
 */
package app.listeners;

import app.callback.ResultListener;
import app.ui4.DataLoaderPresenter;
import net.dordaren.view.activities.EditSpecificDrinkActivity;

public final class EditSpecificDrinkSecondaryHandler implements ResultListener {
    public final EditSpecificDrinkActivity activity;

    public EditSpecificDrinkSecondaryHandler(EditSpecificDrinkActivity editSpecificDrinkActivity) {
        this.activity = editSpecificDrinkActivity;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        DataLoaderPresenter.LoaderData loaderData = (DataLoaderPresenter.LoaderData) obj;
        EditSpecificDrinkActivity editSpecificDrinkActivity = activity;
        // Follows the same load-then-save order as the max-volume handler, so the field saves the
        // data it was just given.
        editSpecificDrinkActivity.hydrationField.load(loaderData);
        editSpecificDrinkActivity.hydrationField.save();
    }
}
