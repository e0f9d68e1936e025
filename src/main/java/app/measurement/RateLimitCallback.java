/*
 * Failure listener that stores its captured send time into the rate limiter's lastReportTime,
 * which starts the window in which reportUsage skips reports.
 */
package app.measurement;

import com.google.android.gms.tasks.OnFailureListener;

public final class RateLimitCallback implements OnFailureListener {
    public final ApiRateLimiter rateLimiter;
    /**
     * The time the report was sent, not the time it failed.
     */
    public final long elapsedRealtime;

    public RateLimitCallback(ApiRateLimiter apiRateLimiter, long elapsedRealtime) {
        this.rateLimiter = apiRateLimiter;
        this.elapsedRealtime = elapsedRealtime;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.rateLimiter.lastReportTime.set(this.elapsedRealtime);
    }
}
