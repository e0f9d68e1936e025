package app.core2;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import java.io.Serializable;
import java.util.ArrayList;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.callback.ResultListener;

import app.query.Fetcher;

/**
 * Two roles share the fields: the AppComponent constructor serves fetch, the other constructor
 * serves n. Calling the other method fails with ClassCastException.
 */
public final class CameraCaptureAction implements Fetcher, CallbackToFutureAdapter.Resolver
{
    public final Object source;
    public final Serializable data;

    public CameraCaptureAction(androidx.camera.view.a_2 captureOutput, b0.t_2 request, ArrayList extra)
    {
        this.source = request;
        this.data = extra;
    }

    public CameraCaptureAction(AppComponent target, Class sourceClass)
    {
        this.source = target;
        this.data = sourceClass;
    }

    @Override
    public void fetch(ResultListener callback)
    {
        // Valid only for instances built with an AppComponent and an entity class.
        AppComponent provider = (AppComponent) this.source;
        Class entityType = (Class) this.data;
        provider.getDefaultRequests().getAllEntities(entityType, callback);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer)
    {
        // Valid only for instances built by the capture constructor; the new result is added to
        // the passed list before k is called.
        b0.t_2 camera = (b0.t_2) this.source;
        ArrayList captureRequest = (ArrayList) this.data;

        y0.b_2 captureResult = new y0.b_2(completer, camera);
        captureRequest.add(captureResult);
        ((i0.b0_2) camera).k(CameraXExecutors.directExecutor(), captureResult);

        return "waitForCaptureResult";
    }
}
