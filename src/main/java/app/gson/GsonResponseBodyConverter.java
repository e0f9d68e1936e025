package app.gson;

import com.android.billingclient.api.BillingResult;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Tagged by kind. convert() always casts first to Gson and second to TypeAdapter, so it works only on
 * instances built with those types.
 */
public final class GsonResponseBodyConverter implements Converter<ResponseBody, Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public GsonResponseBodyConverter() {
        kind = 2;
        first = new AtomicInteger();
        second = new AtomicInteger();
    }

    public GsonResponseBodyConverter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 1 stores the list in first and the client in second.
     */
    public GsonResponseBodyConverter(BillingResult client, ArrayList items) {
        kind = 1;
        this.first = items;
        this.second = client;
    }

    @Override
    public Object convert(ResponseBody body) throws IOException {
        Gson gson = (Gson) first;
        // The body's reader is created once and uses the content type's charset, or UTF-8 when
        // there is none; later reads of the body reuse it.
        JsonReader jsonReader = gson.newJsonReader(body.charStream());
        Object result;
        try {
            result = ((TypeAdapter) second).read(jsonReader);

            // Content after the value makes the call fail, so a body holding two JSON values is
            // rejected rather than cut short.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed both on success and when reading or parsing throws.
            body.close();
        }
        return result;
    }

    @Override
    public String toString() {
        switch (kind) {
            // Only kind 3 has its own text, with second as the end reason and first as the end
            // state.
            case 3:
                return "AnimationResult(endReason=" + second + ", endState=" + first + ")";
            default:
                return super.toString();
        }
    }
}
