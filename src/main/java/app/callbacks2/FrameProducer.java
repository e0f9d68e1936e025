package app.callbacks2;

public interface FrameProducer {
    void applyTo(j0.g_2.a_2 builder);

    i0.w1 getConfig();

    long getTimestamp();

    /**
     * Defaults to 0; RotatableTransformSource makes subclasses supply it instead.
     */
    default int getZoom() {
        return 0;
    }
}
