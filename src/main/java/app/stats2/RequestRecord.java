/*
 * Pairs a stats request with its result, an attempt count and a synced flag, under an id. equals
 * and hashCode use every field and call request and result directly, so both must be non-null.
 */
package app.stats2;

import app.stats.StatsRequest;
import app.stats.StatsValue;

public final class RequestRecord<TRequest extends StatsRequest, TResult extends StatsValue> {
    public final long id;
    public final TRequest request;
    public TResult result;
    public int attempts;
    public final boolean synced;

    public RequestRecord(long id, TRequest request, TResult result, int attempts, boolean synced) {
        this.id = id;
        this.request = request;
        this.result = result;
        this.attempts = attempts;
        this.synced = synced;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof RequestRecord)) return false;

        RequestRecord<?, ?> that = (RequestRecord<?, ?>) obj;

        if (id != that.id) return false;
        if (attempts != that.attempts) return false;
        if (synced != that.synced) return false;
        if (!request.equals(that.request)) return false;
        return result.equals(that.result);

    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low ones; for id 5 the result is 5. Because result and
        // attempts can change, the hash changes with them, so a record must not be changed while
        // it is a key in a hash-based collection.
        int result1 = (int) (id ^ (id >>> 32));
        result1 = 31 * result1 + request.hashCode();
        result1 = 31 * result1 + result.hashCode();
        result1 = 31 * result1 + attempts;
        result1 = 31 * result1 + (synced ? 1 : 0);
        return result1;
    }
}
