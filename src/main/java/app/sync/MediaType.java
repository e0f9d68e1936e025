package app.sync;

import app.analytics.ErrorReporter;

/**
 * The kinds of files an entry can hold. value is the number stored in the database and in backups
 * for the type, so it must stay unchanged.
 */
public enum MediaType {
    PHOTO(1);

    public final int value;

    MediaType(int value) {
        this.value = value;
    }

    /**
     * An unknown value is reported and read as PHOTO, the only type there is, so an asset is never
     * left without a type.
     */
    public static MediaType fromValue(int value) {
        for (MediaType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        ErrorReporter.report(new RuntimeException("Unknown media type! - " + value));
        return PHOTO;
    }
}
