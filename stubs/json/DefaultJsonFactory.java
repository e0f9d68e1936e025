// Stand-in for the Google API client's JSON factory (GsonFactory); handed to the Drive client
// builder, which keeps its metadata with org.json.
package json;

public final class DefaultJsonFactory {
    /** The one shared factory. */
    public static final class InstanceHolder {
        public static final DefaultJsonFactory INSTANCE = new DefaultJsonFactory();
    }
}
