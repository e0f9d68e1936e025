/*
 * Two callbacks of the sGTM upload. onResponse classifies one row's HTTP result as success,
 * backoff or failure, saves that status through a storage task, and then wakes a thread waiting on
 * a shared AtomicReference. onUploadResult deletes a batch that uploaded, or marks it for retry,
 * and then schedules the next upload. Each callback reads the three Object fields in different
 * roles, so an instance suits only the callback whose roles match how it was built.
 */
package app.callbacks;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import app.measurement.BatchUploadStatusTask;
import app.measurement.MeasurementDatabase;
import app.measurement.MeasurementFlags;
import measurement.MeasurementLogger;
import app.measurement.MeasurementScope;
import app.measurement.MeasurementService2;
import app.measurement.MeasurementStorage;
import app.measurement.NetworkMonitor;
import app.measurement.NetworkResponseListener;
import app.measurement.RequestInfo;
import app.measurement.SgtmUploader;
import app.measurement.UploadBatch;
import app.measurement.UploadResultListener;
import app.measurement.UploadRow;
import app.measurement.UploadStatus;
import app.measurement.UploadStatusRecord;

/**
 * Firebase Analytics' sGTM upload callbacks (the network response and the batch upload result),
 * which the release build had merged into UploadCallback. The served analytics library holds its
 * own, with these internals only by their release names; nothing in the app creates these, and
 * they name measurement types that exist nowhere in the tree (MeasurementService2, SgtmUploader,
 * UploadBatch and others), so this file stays out of the build.
 */
final class UploadCallbackLibraryKinds implements UploadResultListener, NetworkResponseListener {
    public final Object owner;
    public final Object target;
    public final Object value;

    // Same fields, with the arguments in a different order
    public UploadCallbackLibraryKinds(Object target, Object value, Object owner, boolean unused)
    {
        this.target = target;
        this.value = value;
        this.owner = owner;
    }

    /**
     * Records the outcome of an sGTM upload and wakes up the thread waiting on the status reference.
     */
    @Override
    public void onResponse(int statusCode, Throwable exception, byte[] data) {
        SgtmUploader uploader = (SgtmUploader) target;
        uploader.checkOnWorkerThread();
        UploadRow row = (UploadRow) owner;
        AtomicReference<UploadStatus> statusRef = (AtomicReference<UploadStatus>) value;

        UploadStatus status;

        // 200, 204 and 304 count as success only when there is no exception. With an exception
        // they fall through to the failure branch.
        switch (statusCode) {
            case 200:
            case 204:
            case 304:
                if (exception == null) {
                    MeasurementLogger logger = uploader.service.logger;
                    MeasurementScope.requireInitialized(logger);
                    logger.verbose.logValue(row.rowId, "[sgtm] Upload succeeded for row_id");
                    status = UploadStatus.SUCCESS;
                    break;
                }
                // Otherwise, fall-through

            default:
                MeasurementLogger logger = uploader.service.logger;
                MeasurementScope.requireInitialized(logger);
                logger.error.logTriple("[sgtm] Upload failed for row_id. response, exception",
                        row.rowId, statusCode, exception);
                // Backoff codes come from a comma-separated flag and are compared as exact
                // strings. With "429,503", for example, a 503 gives BACKOFF and a 500 gives
                // FAILURE.
                List<String> backoffCodes = Arrays.asList(
                        ((String) MeasurementFlags.sgtmBackoffCodes.get(null)).split(","));
                status = backoffCodes.contains(String.valueOf(statusCode))
                        ? UploadStatus.BACKOFF
                        : UploadStatus.FAILURE;
        }

        // The status is written through a storage task before the waiting thread is woken.
        MeasurementStorage storage = uploader.service.getStorage();
        long rowId = row.rowId;
        UploadStatusRecord record = new UploadStatusRecord(status.code, rowId, row.metadata);
        storage.checkOnWorkerThread();
        storage.checkInitialized();
        RequestInfo requestInfo = storage.createRequestInfo(true);
        storage.runTask(new BatchUploadStatusTask(storage, requestInfo, record));

        MeasurementLogger statusLogger = uploader.service.logger;
        MeasurementScope.requireInitialized(statusLogger);
        statusLogger.verbose.logPair("[sgtm] Updated status for row_id", rowId, status);

        // notify the waiting thread that the upload finished
        synchronized (statusRef) {
            statusRef.set(status);
            statusRef.notifyAll();
        }
    }

    @Override
    public void onUploadResult(String source, int requestId, Throwable throwable, byte[] data, Map map) {
        // Here value is the batch, owner is the service and target is the app id, unlike in
        // onResponse.
        UploadBatch batch = (UploadBatch) value;

        long rowId = batch.rowId;
        MeasurementService2 mService = (MeasurementService2) owner;
        String appId = (String) target;

        mService.getWorker().checkOnWorkerThread();
        mService.verifyState();

        try {
            // A null body becomes empty so that the failure text below can still be built.
            if (data == null) {
                data = new byte[0];
            }

            // Only 200 or 204 with no throwable reaches the delete. Any other code leaves the
            // block and takes the retry path below.
            b1: {
                if (requestId != 200) {
                    if (requestId != 204)
                        break b1;
                    requestId = 204;

                }


                if (throwable == null) {
                    MeasurementDatabase database = mService.database;
                    MeasurementService2.requireInitialized(database);
                    database.deleteBatch(rowId);
                    mService.getLogger().verbose.logPair("Successfully uploaded batch from upload queue. appId, status", appId, requestId);
                    NetworkMonitor networkMonitor = mService.networkMonitor;
                    MeasurementService2.requireInitialized(networkMonitor);
                    // When the network is connected and more batches are queued for this app, they
                    // are uploaded at once instead of being scheduled.
                    if(networkMonitor.isConnected()){

                        MeasurementDatabase queueDatabase = mService.database;
                        MeasurementService2.requireInitialized(queueDatabase);
                        if(queueDatabase.hasQueuedBatches(appId))
                        {
                            mService.uploadQueuedBatches(appId);
                            return;
                        }
                    }
                    mService.scheduleNextUpload();
                    return;

                }
            }

            // The body is decoded as UTF-8 and cut to at most 32 characters, and it is logged only
            // when there is no throwable. A 100-character body, for example, logs its first 32.
            String new_str = new String(data, StandardCharsets.UTF_8);
            new_str = new_str.substring(0, Math.min(32, new_str.length()));

            mService.getLogger().warning.logTriple("Network upload failed. Will retry later. appId, status, error", appId, requestId, throwable == null ? new_str : throwable);
            MeasurementDatabase retryDatabase = mService.database;
            MeasurementService2.requireInitialized(retryDatabase);
            // The batch stays stored and is marked for a later attempt.
            retryDatabase.markBatchForRetry(rowId);
            mService.scheduleNextUpload();

        } finally {
            // Clears the uploading flag and signals the end of the upload on every path, including
            // the early returns and any exception.
            mService.uploading = false;
            mService.onUploadFinished();
        }
    }
}
