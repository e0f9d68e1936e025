package app.callbacks2;

import app.callback.Refreshable;
import app.callback.ResultListener;
import app.goals2.GoalBadge;
import app.ui2.ResultCallback;
import app.ui4.DataLoaderPresenter;

import java.util.concurrent.atomic.AtomicReference;

/**
 * first and second hold different types per method, so an instance works only for the methods
 * matching what it was built with.
 */
public final class SurfaceRequestCallbacks implements p4.b_2.c_2, i0.s0_2.a_2, ResultCallback, Refreshable {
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

    @Override // i0.s0_2.a_2
    public final void j(i0.s0_2 reader) {
        h0.d0_2 imageReader = (h0.d0_2) this.first;
        i0.s0_2.a_2 listener = (i0.s0_2.a_2) this.second;
        // Throws NullPointerException when first is null, before the listener runs.
        imageReader.getClass();
        // The listener gets first, not the reader argument.
        listener.j(imageReader);
    }

    @Override // p4.b_2.c_2
    public final Object n(p4.b_2.a_2 completer) {
        x1_2 surfaceRequest = (x1_2) this.first;
        ((AtomicReference) this.second).set(completer);
        // The hash code, as in "SurfaceRequest-surface-recreation(42)", mostly keeps labels of
        // different requests apart.
        return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
    }

    @Override // app.ui2.ResultCallback
    public final void onResult(Object obj) {
        DataLoaderPresenter dataLoaderPresenter = (DataLoaderPresenter) this.first;
        DataLoaderPresenter.ProgressListener progressListener = (DataLoaderPresenter.ProgressListener) this.second;
        Integer num = (Integer) obj;
        // A null progress changes neither the view model nor the listener.
        if (num != null) {
            dataLoaderPresenter.viewModel.value = num;
            progressListener.onProgress(num);
        }
    }
}
