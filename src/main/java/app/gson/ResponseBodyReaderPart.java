package app.gson;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import java.io.IOException;
import java.nio.charset.Charset;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * The converter's read step as the release build had it, with OkHttp's ResponseBody
 * charStream inlined (the reader is built once from the content type's charset and cached on
 * the body). GsonResponseBodyConverter now calls the served OkHttp, and the lines both share
 * stand there alone; these read the library's private internals, so this file
 * stays out of the build.
 */
final class ResponseBodyReaderPart {

    @Override
    public Object a(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        Gson gson = (Gson) first;
        ResponseBody.BomAwareReader charStream = body.reader;
        // Creates the body's reader once, using the content type's charset or the default one.
        if (charStream == null) {
            BufferedSource source = body.source();
            MediaType contentType = body.contentType();
            Charset charset;
            if (contentType == null || (charset = contentType.charset(kotlin.text.Charsets.UTF_8)) == null) {
                charset = kotlin.text.Charsets.UTF_8;
            }
            charStream = new ResponseBody.BomAwareReader(source, charset);
            // Caching the reader on the body lets later readers reuse it instead of wrapping the
            // source again.
            body.reader = charStream;
        }
        JsonReader jsonReader = gson.newJsonReader(charStream);
        // Reading the value, the end-of-document check and closing the body stand in
        // GsonResponseBodyConverter.convert.
    }
}
