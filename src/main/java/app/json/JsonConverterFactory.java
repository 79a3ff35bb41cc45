/*
 * Plugs one Gson instance into Retrofit for both directions. Request bodies are written by
 * JsonRequestBodyConverter, and response bodies are read by Gson's stock Retrofit converter.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import retrofit2.converter.gson.GsonConverterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * requestBodyConverter returns a JsonRequestBodyConverter and responseBodyConverter the response
 * converter of a GsonConverterFactory. Both look up the adapter for the given type
 * from gson on every call.
 */
public final class JsonConverterFactory extends Converter.Factory {

    /**
     * Both converters use this instance, so its configuration applies to requests and responses
     * alike.
     */
    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit r) {
        // TypeToken.get keeps generic arguments such as List<Foo>, so the adapter matches the full
        // declared type and not just its raw class.
        TypeToken typeToken = TypeToken.get(type);
        TypeAdapter adapter = gson.getAdapter(typeToken);
        return new JsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit r) {
        TypeToken typeToken = TypeToken.get(type);
        TypeAdapter adapter = gson.getAdapter(typeToken);
        // A GsonConverterFactory is built from the same gson on each call and its converter
        // returned, so responses decode with that Gson's adapters.
        return GsonConverterFactory.create(gson).responseBodyConverter(type, annotations, r);
    }
}
