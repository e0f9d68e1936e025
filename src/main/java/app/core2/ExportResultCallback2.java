package app.core2;

import java.io.File;

import app.callback.ResultCallback;
import app.di2.Pair2;

/**
 * Both outcomes pair the export target with the result: the written File on success, the Exception
 * on failure.
 */
public final class ExportResultCallback2 implements ResultCallback {
    public final ExportCallback parent;

    public ExportResultCallback2(ExportCallback exportCallback) {
        this.parent = exportCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.parent.backupManager.setState(9, new Pair2<>(this.parent.target, (File) obj));
    }

    @Override
    public final void onError(Object obj) {
        this.parent.backupManager.setState(8, new Pair2<>(this.parent.target, (Exception) obj));
    }
}
