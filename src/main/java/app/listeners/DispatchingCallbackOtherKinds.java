package app.listeners;

import app.callback.ActionCallback;
import app.core2.WeightService;
import app.query.Fetcher;
import app.ui2.ResultCallback;
import net.dordaren.view.activities.FormAiActivity;

/**
 * Two roles of DispatchingCallback, moved here line for line: nothing in the app creates it as an
 * ActionCallback (its target, a dialog handler of the AI form, is not in the tree) or as a Fetcher
 * (it reads a weight repository this version's WeightService does not have), so this file stays
 * out of the build.
 */
final class DispatchingCallbackOtherKinds implements ActionCallback, Fetcher {
    public final Object target;

    DispatchingCallbackOtherKinds(Object target) {
        this.target = target;
    }

    @Override
    public void onAction() {
        ((FormAiActivity.DialogHandler) target).activity.dialog.dismiss();
    }

    @Override
    public void fetch(ResultCallback callback) {
        WeightService service = (WeightService) this.target;
        service.getRepository().loadData(callback);
    }
}
