/*
 * Holds two untyped values read differently by each method. refresh passes a goal badge's goal to
 * a result listener. onResult stores a non-null integer on a presenter's view model and reports it
 * as progress.
 */
package app.callbacks2;

import app.callback.Refreshable;
import app.callback.ResultListener;
import app.goals2.GoalBadge;
import app.ui2.ResultCallback;
import app.ui4.DataLoaderPresenter;

public final class SurfaceRequestCallbacks implements ResultCallback, Refreshable {
    public final Object first;
    public final Object second;

    public SurfaceRequestCallbacks(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override // app.callback.Refreshable
    public final void refresh() {
        ((ResultListener) this.first).onResult(((GoalBadge) this.second).getGoal());
    }

    @Override // app.ui2.ResultCallback
    public final void onResult(Object obj) {
        DataLoaderPresenter dataLoaderPresenter = (DataLoaderPresenter) this.first;
        DataLoaderPresenter.ProgressListener progressListener = (DataLoaderPresenter.ProgressListener) this.second;
        Integer num = (Integer) obj;
        // A null result is ignored, so neither the stored value nor the listener changes.
        if (num != null) {
            // The value is stored before the listener fires, so a listener that reads the view
            // model sees the new number.
            dataLoaderPresenter.viewModel.value = num;
            progressListener.onProgress(num);
        }
    }
}
