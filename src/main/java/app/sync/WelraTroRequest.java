package app.sync;

/**
 * Holds five boolean flags for a sync request, together with a builder and a toString that prints
 * every flag.
 */
public final class WelraTroRequest {

    public boolean resetFlags;

    public boolean shouldUpload;

    public boolean shouldDownload;

    public boolean triggeredByUser;

    public boolean checkMissingAssetsAfterwards;

    /**
     * Every builder field starts false; the two final ones are set to false in the constructor and
     * cannot change afterwards.
     */
    public static final class WelraTroRequestBuilder {

        public boolean shouldUpload = false;

        public boolean shouldDownload = false;

        public boolean resetFlags = false;

        public final boolean triggeredByUser;
        public final boolean checkMissingAssetsAfterwards;

        public WelraTroRequestBuilder() {
            triggeredByUser = false;
            checkMissingAssetsAfterwards = false;
        }
    }

    /**
     * Prints each flag under an m_-prefixed label; resetFlags and triggeredByUser appear as
     * m_isResetFlags and m_isTriggeredByUser.
     */
    @Override
    public final String toString() {
        return "WelraTroRequest{"
                + "m_isResetFlags=" + resetFlags
                + ", m_shouldUpload=" + shouldUpload
                + ", m_shouldDownload=" + shouldDownload
                + ", m_isTriggeredByUser=" + triggeredByUser
                + ", m_checkMissingAssetsAfterwards=" + checkMissingAssetsAfterwards + "}";
    }
}
