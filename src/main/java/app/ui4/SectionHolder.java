package app.ui4;

/**
 * Keeps the GoalDateBinder it was created for and holds no other state.
 */
public final class SectionHolder {
    public final GoalDateBinder presenter;

    public SectionHolder(GoalDateBinder graphView) {
        this.presenter = graphView;
    }
}
