// Stand-in for the Google API client's exponential back-off: when token requests are retried.
// The local Drive stand-in makes no token requests, so it only holds the values it is given.
package retry;

public class RetryBackOff {
    public int initialIntervalMillis;
    public long startTimeNanos;
}
