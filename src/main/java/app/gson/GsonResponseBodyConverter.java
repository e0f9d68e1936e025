package app.gson;

import an.h_2;

import com.android.billingclient.api.BillingResult;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import app.core.k_2;
import app.core.o_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

import okio.BufferedSource;

/**
 * Tagged by kind. a() always casts first to Gson and second to TypeAdapter, so it works only on
 * instances built with those types.
 */
public final class GsonResponseBodyConverter implements h_2 {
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
    public Object a(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        Gson gson = (Gson) first;
        ResponseBody.BomAwareReader charStream = body.q;
        // Creates the body's reader once, using the content type's charset or the default one.
        if (charStream == null) {
            BufferedSource source = body.source();
            MediaType contentType = body.contentType();
            Charset charset;
            if (contentType == null || (charset = contentType.a(oi.a_2.b)) == null) {
                charset = oi.a_2.b;
            }
            charStream = new ResponseBody.BomAwareReader(source, charset);
            // Caching the reader on the body lets later readers reuse it instead of wrapping the
            // source again.
            body.q = charStream;
        }
        JsonReader jsonReader = gson.newJsonReader(charStream);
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
                return "AnimationResult(endReason=" + (k_2) second + ", endState=" + (o_2) first + ")";
            default:
                return super.toString();
        }
    }
}
