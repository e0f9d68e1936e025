package app.measurement;

/**
 * The kinds of consent the analytics library keeps a source for, in the order their sources are
 * written into a consent code (see FingerprintCallback.toString).
 */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
