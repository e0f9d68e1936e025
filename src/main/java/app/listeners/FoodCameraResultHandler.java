/*
 * Receives a Boolean result for the food camera screen and, if the activity is still active,
 * rebinds its tag card with that value in place of the last flag of a state captured earlier. The
 * other three flags are copied unchanged from the captured state.
 */
package app.listeners;

import java.text.SimpleDateFormat;

import app.callback.ResultListener;
import app.ui4.TagCardAdapter;
import net.dordaren.view.activities.FoodCameraActivity;

public final class FoodCameraResultHandler implements ResultListener {
    public final TagCardAdapter.CardState state;
    public final FoodCameraActivity activity;

    public FoodCameraResultHandler(FoodCameraActivity foodCameraActivity, TagCardAdapter.CardState newState) {
        this.activity = foodCameraActivity;
        this.state = newState;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a non-null Boolean, because unboxing a null on the active path throws
        // a NullPointerException.
        Boolean bool = (Boolean) obj;
        SimpleDateFormat simpleDateFormat = FoodCameraActivity.fileNameFormat;
        FoodCameraActivity foodCameraActivity = activity;
        // A result that arrives after the host stops being active is dropped, so an inactive
        // screen is never rebound.
        if (foodCameraActivity.isHostActive()) {
            TagCardAdapter tagCardAdapter = foodCameraActivity.stateController;
            TagCardAdapter.CardState cardState = this.state;
            boolean booleanValue = bool.booleanValue();
            tagCardAdapter.bindState(new TagCardAdapter.CardState(cardState.elevated, cardState.alwaysColors, cardState.enabled, booleanValue));
        }
    }
}
