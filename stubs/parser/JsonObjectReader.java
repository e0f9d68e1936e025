// Stand-in for the Google API client's JSON object parser (JsonObjectParser): holds its factory
// and the wrapper keys it was built with for drive.DriveClient.Builder.
package parser;

import java.util.Collection;

import json.DefaultJsonFactory;

public final class JsonObjectReader {
    public final DefaultJsonFactory factory;
    public final Collection<String> keys;

    public JsonObjectReader(Builder builder) {
        this.factory = builder.factory;
        this.keys = builder.keys;
    }

    public static final class Builder {
        public final DefaultJsonFactory factory;
        public Collection<String> keys;

        public Builder(DefaultJsonFactory factory) {
            this.factory = factory;
        }
    }
}
