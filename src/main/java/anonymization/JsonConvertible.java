/*
 * Lets an object describe itself as a JSONObject, which may fail with JSONException.
 */
package anonymization;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConvertible {

    JSONObject toJson() throws JSONException;
}
