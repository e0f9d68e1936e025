package app.callbacks2;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;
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
public final class SurfaceRequestCallbacks implements CallbackToFutureAdapter.Resolver, ImageReaderProxy.OnImageAvailableListener, ResultCallback, Refreshable {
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

    @Override // ImageReaderProxy.OnImageAvailableListener
    public final void onImageAvailable(ImageReaderProxy reader) {
        h0.d0_2 imageReader = (h0.d0_2) this.first;
        ImageReaderProxy.OnImageAvailableListener listener = (ImageReaderProxy.OnImageAvailableListener) this.second;
        // Throws NullPointerException when first is null, before the listener runs.
        imageReader.getClass();
        // The listener gets first, not the reader argument.
        listener.j(imageReader);
    }

    @Override // CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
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
