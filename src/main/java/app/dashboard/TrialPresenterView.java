/*
 * Trial contract: read the current stage, or null, and switch the trial on or off.
 */
package app.dashboard;

public interface TrialPresenterView extends app.base.Presenter {
    public abstract java.lang.Integer getTrialStage();

    public abstract void disableTrial();

    public abstract void enableTrial();
}
