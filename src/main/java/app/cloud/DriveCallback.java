/*
 * Wraps a Drive client callback so that both its success and its error are handed to the worker's
 * cached thread pool, not run on the thread that delivered them. Each path first logs a warning if
 * it is already on the main looper, then forwards the argument through CallbackRunnable or
 * ResultRunnable with kind 0, which calls the delegate's onSuccess or onError.
 */
package app.cloud;

import android.os.Looper;

import com.google.gson.internal.ErrorLogger;

import app.callback.ResultCallback;
import drive.DriveClient;
import net.dordaren.tasks.backup.AssetsSyncWorkerBase;
import results.DriveResult;

/**
 * Flyttar Drive-tjänstens callbacks över till workerns executor.
 *
 * Varnar om callbacken redan kommer på main-tråden.
 */
public final class DriveCallback implements ResultCallback {

    public final AssetsSyncWorkerBase worker;

    public final ResultCallback delegate;

    public DriveCallback(AssetsSyncWorkerBase worker, ResultCallback delegate) {
        this.worker = worker;
        this.delegate = delegate;
    }

    @Override
    public final void onError(Object arg) {
        DriveResult result = (DriveResult) arg;
        // The check only logs, and the hop to the pool happens either way.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ErrorLogger.log("Drive service callback returned on main thread. Suspicious!");
        }
        worker.cachedThreadPool.execute(new ResultRunnable(0, delegate, result));
    }

    @Override
    public final void onSuccess(Object arg) {
        arg = (DriveClient) arg;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ErrorLogger.log("Drive service callback returned on main thread. Suspicious!");
        }
        worker.cachedThreadPool.execute(new CallbackRunnable(0, delegate, arg));
    }
}
