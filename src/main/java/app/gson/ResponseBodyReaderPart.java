package app.gson;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import java.io.IOException;
import java.nio.charset.Charset;
import km.b0_2;
import km.s_2;
import app.io.buffer.g_2;

/**
 * The converter's read step as the release build had it, with OkHttp's ResponseBody
 * charStream inlined (the reader is built once from the content type's charset and cached on
 * the body). GsonResponseBodyConverter now calls the served OkHttp, and the lines both share
 * stand there alone; these read the library's internals by their release names, so this file
 * stays out of the build.
 */
final class ResponseBodyReaderPart {

    @Override
    public Object a(Object value) throws IOException {
        b0_2 body = (b0_2) value;
        Gson gson = (Gson) first;
        b0_2.a_2 charStream = body.q;
        // Creates the body's reader once, using the content type's charset or the default one.
        if (charStream == null) {
            g_2 source = body.t();
            s_2 contentType = body.n();
            Charset charset;
            if (contentType == null || (charset = contentType.a(oi.a_2.b)) == null) {
                charset = oi.a_2.b;
            }
            charStream = new b0_2.a_2(source, charset);
            // Caching the reader on the body lets later readers reuse it instead of wrapping the
            // source again.
            body.q = charStream;
        }
        JsonReader jsonReader = gson.newJsonReader(charStream);
        // Reading the value, the end-of-document check and closing the body stand in
        // GsonResponseBodyConverter.convert.
    }
}
