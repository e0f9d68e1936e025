/*
 * Immutable pair of width and height, with ZERO as the shared instance for no size.
 */
package app.photo;

public final class Dimensions {
    public static final Dimensions ZERO = new Dimensions(0, 0);
    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width  = width;
        this.height = height;
    }
}
