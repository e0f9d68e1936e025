package app.gson;

import an.f0_2;
import an.h_2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Builds converters from one Gson: response bodies are parsed and request bodies written with the
 * adapter Gson gives for the target type.
 */
public final class GsonConverterFactory extends h_2.a_2 {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final h_2<ResponseBody, ?> b(Type type, Annotation[] annotations, f0_2 retrofit) {
        TypeToken typeToken = TypeToken.get(type);
        // Argument order matters: the converter reads first as the Gson and second as the adapter.
        return new GsonResponseBodyConverter(0, gson, gson.getAdapter(typeToken));
    }

    @Override
    public final h_2 a(Type type) {
        TypeToken typeToken = TypeToken.get(type);
        return new GsonRequestBodyConverter<>(gson, gson.getAdapter(typeToken));
    }
}
