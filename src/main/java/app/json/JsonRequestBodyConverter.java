package app.json;

import a.x_2;

import app.http.d_2;
import app.http.m0_2;

import h.c_2;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import sc.l_2;

import v.e_2;
import v.g_2;
import v.j_2;

/**
 * Serialises a value to UTF-8 JSON and wraps the bytes with the "application/json; charset=UTF-8"
 * media type.
 */
public final class JsonRequestBodyConverter implements l_2 {
    public static final m0_2 mediaType =
            m0_2.a("application/json; charset=UTF-8");
    public static final Charset utf8 = Charset.forName("UTF-8");
    public final a.l_2 gson;
    public final x_2 adapter;

    public JsonRequestBodyConverter(a.l_2 gson, x_2 adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object a(Object value) throws IOException {
        g_2 buffer = new g_2();
        e_2 obj = new e_2(0, buffer);
        OutputStreamWriter writer = new OutputStreamWriter(obj, utf8);
        c_2 jsonWriter = gson.c(writer);
        adapter.c(jsonWriter, value);
        // Closing flushes the writers into buffer, so it must happen before the buffer is read.
        jsonWriter.close();

        // Read the whole buffer into a byte string.
        byte[] bytes;
        try {
            bytes = buffer.r0(buffer.b);
        } catch (EOFException e) {
            throw new AssertionError(e);
        }
        j_2 body = new j_2(bytes);
        return new d_2(mediaType, body);
    }
}
