package callbacks;

/**
 * The onboarding host as the weight and goal steps see it.
 */
public interface TrackWeightListener {
    /** The user chose to track their weight on the weight step. */
    void onWeightTrackingChosen();

    /** The goals step became visible. */
    void onGoalsShown();
}
