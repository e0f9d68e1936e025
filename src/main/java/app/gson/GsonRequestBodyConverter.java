/*
 * Serializes a value to JSON in memory with the given TypeAdapter and wraps the bytes as an OkHttp
 * body labeled as UTF-8 JSON.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType jsonMediaType;

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    static {
        jsonMediaType = MediaType.get("application/json; charset=UTF-8");
    }

    public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        // The writer encodes as UTF-8 explicitly, so the bytes match the charset named in
        // jsonMediaType.
        Writer writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes characters still held in the OutputStreamWriter into the Buffer; without
        // it readByteString could miss the end of the JSON.
        jsonWriter.close();
        // readByteString drains the buffer into an immutable ByteString, so the body's bytes stay
        // fixed once it is created.
        return RequestBody.create(jsonMediaType, buffer.readByteString());
    }
}
