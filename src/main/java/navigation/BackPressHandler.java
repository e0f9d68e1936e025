package navigation;

/**
 * A screen part (a fragment or a sheet) that may consume the back press before its activity.
 */
public interface BackPressHandler {
    /**
     * Returns true when the back press was consumed, so the activity must not go back.
     */
    boolean handleBackPress();
}
