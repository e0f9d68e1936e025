package app.gson;

import an.h_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import km.x_2;

import wm.e$b;
import okio.Buffer;

/**
 * Serializes one value to JSON in an in-memory buffer and sends it with a UTF-8 JSON content type.
 */
public final class GsonRequestBodyConverter<T> implements h_2 {
    public static final MediaType jsonMediaType;

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    static {
        // Reading this field loads MediaType before its companion parser is used.
        Pattern pattern = MediaType.d;
        // Every request body built here carries this content type.
        jsonMediaType = MediaType.get("application/json; charset=UTF-8");
    }

    public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object a(Object value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(new e$b(buffer), StandardCharsets.UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, (T) value);
        // Closing flushes the writer chain into the buffer; reading the buffer before this could
        // miss characters still held by the writer.
        jsonWriter.close();
        wm.h_2 content = buffer.s(buffer.size());
        return new x_2(jsonMediaType, content);
    }
}
