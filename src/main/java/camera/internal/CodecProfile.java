/*
 * Immutable value holding a codec profile's label, width, height and bitrate.
 */
package camera.internal;

/**
 * Contains information for a specific codec profile.
 */
public final class CodecProfile {
    public final String label;
    public final int width;
    public final int height;
    public final int bitrate;

    public CodecProfile(int width, int height, int bitrate, String label) {
        this.label = label;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
    }

    /**
     * Without a bitrate argument, the bitrate is set to -1.
     */
    public CodecProfile(String label, int width, int height) {
        this.label = label;
        this.width = width;
        this.height = height;
        this.bitrate = -1;
    }
}
