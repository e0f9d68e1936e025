package links;

/**
 * The names of the links LinkOpener opens, by link id (ids start at 1). They are logged with the
 * link_clicked event and with a link that could not be opened.
 */
public final class LinkType {
    private static final String[] NAMES = {"TERMS_OF_USE", "PRIVACY_POLICY", "FAQ", "WEBSITE", "ILLUSTRATIONS",
            "PHOTOS", "DRIVE_STORAGE_HELP", "FAQ_WATER", "FAQ_WEIGHT", "FAQ_PHOTO_FORMAT", "FAQ_MISSING_FILES",
            "FAQ_NOTIFICATIONS", "CALORIE_GOAL_CALCULATION", "SUBSCRIPTIONS"};

    /**
     * The name of the link with this id; an unknown id throws, as LinkOpener does for it.
     */
    public static String nameOf(int linkId) {
        if (linkId < 1 || linkId > NAMES.length) {
            throw new IllegalArgumentException("Unknown link id " + linkId);
        }
        return NAMES[linkId - 1];
    }
}
