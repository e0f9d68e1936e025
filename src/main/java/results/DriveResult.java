package results;

/**
 * Why no Drive client could be had: no connection, no Play services, or a sign-in failure with its
 * status code (4: sign-in required, 6: needs resolution) or its exception. Results with the same
 * status code are equal, so a failure can be compared with the constants.
 */
public final class DriveResult extends Exception {
    /** Status code of a failure that carries an exception instead. */
    public static final int EXCEPTION = -1;

    public static final DriveResult NO_CONNECTION = new DriveResult(7, "No internet connection.");
    public static final DriveResult PLAY_SERVICES_UNAVAILABLE = new DriveResult(1, "Google Play services are not available.");
    public static final DriveResult SIGN_IN_REQUIRED = new DriveResult(4, "Sign-in required.");
    public static final DriveResult ERROR_NEEDS_RESOLUTION = new DriveResult(6, "Sign-in needs a resolution.");

    public final int statusCode;

    public DriveResult(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    /** A sign-in failure reported by its status code. */
    public DriveResult(int statusCode) {
        this(statusCode, "Sign-in failed with status " + statusCode + ".");
    }

    /** A sign-in failure reported by its exception. */
    public DriveResult(Exception exception) {
        super(exception.getMessage(), exception);
        this.statusCode = EXCEPTION;
    }

    /** The failure as a short code for event names: its status code, or its exception's class. */
    public String getCode() {
        return statusCode == EXCEPTION ? getCause().getClass().getSimpleName() : String.valueOf(statusCode);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DriveResult) || statusCode == EXCEPTION) {
            return false;
        }
        return statusCode == ((DriveResult) other).statusCode;
    }

    @Override
    public int hashCode() {
        return statusCode == EXCEPTION ? System.identityHashCode(this) : statusCode;
    }
}
