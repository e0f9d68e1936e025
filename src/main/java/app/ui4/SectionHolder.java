package app.ui4;

/**
 * Keeps the GraphView it was created for and holds no other state.
 */
public final class SectionHolder {
    public final GraphView presenter;

    public SectionHolder(GraphView graphView) {
        this.presenter = graphView;
    }
}
