/*
 * Finishes a pending support-file request. On success, the result goes to every callback waiting
 * under ZipExporter.KEY. On error, a support zip is exported instead, and that export's success or
 * error goes to the same waiting callbacks. In both cases the list is taken out of the file
 * manager's map before it is used.
 */
package app.core2;

import java.util.List;

import app.callback.ResultCallback;
import app.notification.ParamsKey;

public final class ChainedLoader implements ResultCallback<Object, Object> {
    public final SupportFileManager fileManager;
    public final SupportDataExporter exporter;

    public ChainedLoader(SupportFileManager manager, SupportDataExporter supportDataExporter) {
        this.fileManager = manager;
        this.exporter = supportDataExporter;
    }

    @Override
    public final void onError(Object error) {
        this.exporter.exportSupportZip((ResultCallback) new ResultCallback<Object, Object>() {
            @Override
            public final void onError(Object exportError) {
                SupportFileManager manager = ChainedLoader.this.fileManager;
                ParamsKey key = ZipExporter.KEY;
                // The callbacks get the export's error, not the error that started the fallback.
                // Removing the list means a later outcome finds nothing left to notify.
                List list = (List) manager.listeners.remove(key);
                if (list != null) {
                    for (ResultCallback callback : (List<ResultCallback>) list) {
                        callback.onError(exportError);
                    }
                }
            }

            @Override
            public final void onSuccess(Object result) {
                ListenerRegistry.dispatchPending(ChainedLoader.this.fileManager, result);
            }
        });
    }

    @Override
    public final void onSuccess(Object result) {
        ListenerRegistry.dispatchPending(this.fileManager, result);
    }
}
