/*
 * Retrofit converter factory that sends both body directions through one Gson. For each requested
 * type it fetches Gson's TypeAdapter and wraps it in a request or response converter. It never
 * returns null, so it accepts every type, and more specific factories must be added before it.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeToken typeToken = TypeToken.get(type);
        // Kind 0 with the Gson first and the adapter second matches the casts
        // GsonResponseBodyConverter.convert makes.
        return new GsonResponseBodyConverter(0, gson, gson.getAdapter(typeToken));
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeToken typeToken = TypeToken.get(type);
        return new GsonRequestBodyConverter<>(gson, gson.getAdapter(typeToken));
    }
}
