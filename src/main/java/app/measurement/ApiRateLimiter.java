/*
 * Sends one telemetry record per call through a UsageClient tagged "measurement:api", but skips
 * sending while a failure is on record. reportUsage reads the boot-relative clock and sends only
 * when lastReportTime is -1 or more than 1,800,000 ms old. The attached RateLimitCallback writes
 * the send time into lastReportTime when that report fails.
 */
package app.measurement;

import android.content.Context;
import android.os.SystemClock;

import client.UsageClient;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public final class ApiRateLimiter {
    public static ApiRateLimiter instance;
    public final UsageClient client;
    /**
     * -1 means no failure is recorded. Only the failure callback ever sets it, so successful
     * reports leave it unchanged.
     */
    public final AtomicLong lastReportTime;
    public final MeasurementCore appMeasurement;

    public ApiRateLimiter(Context context, MeasurementCore measurementCore) {
        TelemetryLoggingOptions options = new TelemetryLoggingOptions("measurement:api");
        UsageClient usageClient = new UsageClient(context, UsageClient.API, options, com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS);
        this.lastReportTime = new AtomicLong(-1L);
        this.client = usageClient;
        this.appMeasurement = measurementCore;
    }

    // After a failed report, further reports are skipped for 30 minutes.
    public final synchronized void reportUsage(int statusCode, int extraCode, long startMillis, long endMillis) {
        this.appMeasurement.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Example: a report sent at 10,000 ms fails, so calls up to 1,810,000 ms are skipped and
        // one at 1,810,001 ms sends.
        if (this.lastReportTime.get() == -1 || elapsedRealtime - this.lastReportTime.get() > 1800000) {
            this.client.report(new TelemetryData(0, Arrays.asList(new MethodInvocation(36301, statusCode, 0, startMillis, endMillis, null, null, 0, extraCode)))).addOnFailureListener(new RateLimitCallback(this, elapsedRealtime));
        }
    }
}
