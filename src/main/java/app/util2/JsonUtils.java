/*
 * Converts between org.json arrays and Java lists. parseJsonArray maps each object through a
 * parser the caller supplies, and toJsonArray serializes JsonConvertible items in list order.
 */
package app.util2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import anonymization.JsonConvertible;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    @NonNull
    public static <T> List<T> parseJsonArray(@Nullable JSONArray data, @NonNull JsonItemParser<T> parser) throws JSONException {
        // A null array gives the immutable empty list. A non-null array gives a new mutable list,
        // even when it is empty.
        List<T> result = Collections.emptyList();

        if (data != null) {
            result = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                // getJSONObject throws JSONException if an element is not an object, which ends
                // the whole parse. Items the parser maps to null are skipped.
                T item = parser.parse(data.getJSONObject(i));
                if (item != null) {
                    result.add(item);
                }
            }
        }

        return result;
    }

    public static JSONArray toJsonArray(@NonNull List<? extends JsonConvertible> data) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (JsonConvertible jsonConvertible : data) {
            jsonArray.put(jsonConvertible.toJson());
        }
        return jsonArray;
    }

    public interface JsonItemParser<T> {
        /**
         * Return null to have the item left out of the result.
         */
        @Nullable
        T parse(JSONObject jsonObject) throws JSONException;
    }
}
