package app.json;

import a.l_2;
import a.x_2;

import app.download.f_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import sc.k;

/**
 * a returns a JsonRequestBodyConverter and b an f_2. Both look up the adapter for the given type
 * from retrofit on every call.
 */
public final class JsonConverterFactory extends k {

    public final l_2 retrofit;

    public JsonConverterFactory(l_2 retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public final sc.l_2 a(Type type) {
        g.a_2 typeToken = new g.a_2(type);
        l_2 gson = retrofit;
        x_2 adapter = gson.b(typeToken);
        return new JsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final sc.l_2 b(Type type, Annotation[] annotations) {
        g.a_2 typeToken = new g.a_2(type);
        l_2 gson = retrofit;
        x_2 adapter = gson.b(typeToken);
        return new f_2(gson, adapter);
    }
}
