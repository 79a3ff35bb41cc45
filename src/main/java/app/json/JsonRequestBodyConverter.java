/*
 * Serialises one value to JSON with the given Gson adapter into an in-memory okio Buffer, then
 * wraps the UTF-8 bytes as a RequestBody typed application/json.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.stream.JsonWriter;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import retrofit2.Converter;

import okio.Buffer;
import okio.ByteString;

public final class JsonRequestBodyConverter implements Converter<Object, RequestBody> {
    /**
     * Sent as the body's content type; the declared UTF-8 matches the writer's charset below.
     */
    public static final MediaType mediaType =
            MediaType.get("application/json; charset=UTF-8");
    public static final Charset utf8 = Charset.forName("UTF-8");
    public final Gson gson;
    public final TypeAdapter adapter;

    public JsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final RequestBody convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), utf8);
        // gson.newJsonWriter applies the Gson's writer settings, such as pretty printing and null
        // serialisation, to this output.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes and closes the OutputStreamWriter, so every byte reaches
        // the buffer before it is read.
        jsonWriter.close();

        // Read the whole buffer into a byte string.
        byte[] bytes;
        try {
            // Reading exactly buffer.size() bytes cannot run short, so an EOFException here would
            // break that invariant and is rethrown as AssertionError.
            bytes = buffer.readByteArray(buffer.size());
        } catch (EOFException e) {
            throw new AssertionError(e);
        }
        ByteString body = ByteString.of(bytes);
        return RequestBody.create(mediaType, body);
    }
}
