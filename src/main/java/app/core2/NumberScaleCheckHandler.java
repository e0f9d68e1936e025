/*
 * Handles the result of a NumberScale lookup. When none is found, it loads the meal form entities
 * through the presenter's repository and hands them to a NumberScaleSaver. Otherwise it refreshes
 * the callback straight away.
 */
package app.core2;

import android.content.Context;

import app.callback.ResultListener;
import form.FormGroup;
import net.dordaren.data.entities.NumberScale;

public final class NumberScaleCheckHandler implements ResultListener {
    public final NumberScalePresenter presenter;
    public final Context context;
    public final NumberScaleCallback callback;

    public NumberScaleCheckHandler(NumberScalePresenter presenter, Context context, NumberScaleCallback callback) {
        this.presenter = presenter;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        NumberScale numberScale = (NumberScale) result;
        if (numberScale == null) {
            DataRequests goalDao = presenter.getRepository();

            // The saver is built with this handler, whose public fields hold the presenter,
            // context and callback.
            NumberScaleSaver saver = new NumberScaleSaver(this);

            goalDao.loadFormEntitiesOfGroup(FormGroup.MEALS, false, saver);
        } else {
            callback.refresh();
        }
    }
}
