/*
 * Streams an object graph as JSON through an Android JsonWriter wrapped around the given
 * BufferedWriter. encodeValue picks an encoding by the value's runtime type and recurses into
 * arrays, collections and maps. Class-specific StructEncoder and ScalarEncoder instances from the
 * two maps, and the fallback encoder, receive this object as their context and write back through
 * the add overloads. Object-valued fields and map entries pass through encodeField, where
 * omitNulls decides whether a null is written or the field is dropped. Writes guarded by
 * checkActive fail once active is false.
 */
package encoding.json;

import android.util.Base64;
import android.util.JsonWriter;

import encoder.EncodeException;
import encoder.FieldInfo;
import encoder.ScalarContext;
import encoder.ScalarEncoder;
import encoder.StructContext;
import encoder.StructEncoder;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonDataEncoder implements StructContext, ScalarContext {
    public final JsonWriter writer;
    /**
     * Struct encoders keyed by Class; lookup uses value.getClass() exactly, so an encoder
     * registered for a superclass or interface does not match a subclass instance.
     */
    public final Map objectEncoders;
    /**
     * Scalar encoders keyed by exact Class, consulted only after no struct encoder matched.
     */
    public final Map valueEncoders;
    /**
     * Used for any non-null value that no other branch of encodeValue handled; its output is
     * wrapped in a JSON object.
     */
    public final StructEncoder fallbackEncoder;
    // When set, fields with null values are left out instead of written as null
    public final boolean omitNulls;
    /**
     * Set true in the constructor; checkActive throws IllegalStateException whenever it is false.
     */
    public final boolean active;

    public JsonDataEncoder(BufferedWriter writer, HashMap objectEncoders, HashMap valueEncoders,
                    StructEncoder fallbackEncoder, boolean omitNulls) {
        this.active = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.omitNulls = omitNulls;
    }

    @Override
    public final StructContext add(FieldInfo field, Object value) throws IOException {
        encodeField(value, field.name);
        return this;
    }

    @Override
    public final StructContext add(FieldInfo field, int value) throws IOException {
        checkActive();
        writer.name(field.name);
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    public final StructContext add(FieldInfo field, long value) throws IOException {
        checkActive();
        writer.name(field.name);
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    public final ScalarContext add(String value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    public final ScalarContext add(boolean value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }

    /**
     * Branch order matters: Collection and Map are handled before the encoder maps are consulted,
     * so a registered encoder for a List or Map class is never reached. Enum comes after both
     * maps, so a registered encoder for an enum class overrides the name output.
     */
    public final JsonDataEncoder encodeValue(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return this;
        }
        if (value instanceof Number) {
            writer.value((Number) value);
            return this;
        }
        if (value.getClass().isArray()) {
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                checkActive();
                // Flag 2 is Base64.NO_WRAP, so a byte array becomes one Base64 string without line
                // breaks instead of a JSON array of numbers.
                writer.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            // Primitive element types are written directly; Number[] and other reference arrays
            // recurse per element, so a null element becomes JSON null.
            this.writer.beginArray();
            if (value instanceof int[]) {
                int[] ints = (int[]) value;
                int size = ints.length;
                int i = 0;
                while (i < size) {
                    int item = ints[i];
                    writer.value(item);
                    i += 1;
                }
            } else if (value instanceof long[]) {
                long[] longs = (long[]) value;
                int size = longs.length;
                int i = 0;
                while (i < size) {
                    long item = longs[i];
                    checkActive();
                    writer.value(item);
                    i += 1;
                }
            } else if (value instanceof double[]) {
                double[] doubles = (double[]) value;
                int size = doubles.length;
                int i = 0;
                while (i < size) {
                    double item = doubles[i];
                    writer.value(item);
                    i += 1;
                }
            } else if (value instanceof boolean[]) {
                boolean[] booleans = (boolean[]) value;
                int size = booleans.length;
                int i = 0;
                while (i < size) {
                    boolean item = booleans[i];
                    writer.value(item);
                    i += 1;
                }
            } else if (value instanceof Number[]) {
                Number[] numbers = (Number[]) value;
                int size = numbers.length;
                int i = 0;
                while (i < size) {
                    Number item = numbers[i];
                    encodeValue(item);
                    i += 1;
                }
            } else {
                Object[] objects = (Object[]) value;
                int size = objects.length;
                int i = 0;
                while (i < size) {
                    Object item = objects[i];
                    encodeValue(item);
                    i += 1;
                }
            }
            writer.endArray();
            return this;
        }
        if (value instanceof Collection) {
            Collection collection = (Collection) value;
            writer.beginArray();
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                encodeValue(item);
            }
            writer.endArray();
            return this;
        }
        // Map keys must be Strings; a non-String key fails the cast and is rethrown as
        // EncodeException naming the key and its class. Values pass through encodeField, so with
        // omitNulls a null-valued entry is dropped entirely.
        if (value instanceof Map) {
            Map entries = (Map) value;
            writer.beginObject();
            Iterator entryIterator = entries.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Object entry = entryIterator.next();
                Object key = ((Map.Entry) entry).getKey();
                try {
                    encodeField(((Map.Entry) entry).getValue(), (String) key);
                } catch (ClassCastException e) {
                    String format = "Only String keys are currently supported in maps, got %s of type %s instead.";
                    EncodeException exception = new EncodeException(String.format(format, key, key.getClass()), e);
                    throw exception;
                }
            }
            writer.endObject();
            return this;
        }
        StructEncoder objectEncoder = (StructEncoder) this.objectEncoders.get(value.getClass());
        if (objectEncoder != null) {
            writer.beginObject();
            // The struct encoder writes its fields through the add(FieldInfo, …) callbacks into
            // the object opened just above.
            objectEncoder.encode(value, this);
            writer.endObject();
            return this;
        }
        ScalarEncoder valueEncoder = (ScalarEncoder) this.valueEncoders.get(value.getClass());
        if (valueEncoder != null) {
            // No object wrapper here: the scalar encoder writes the value itself through
            // add(String) or add(boolean).
            valueEncoder.encode(value, this);
            return this;
        }
        if (value instanceof Enum) {
            // Enums are written as their constant name, so MessageKind.TOPIC becomes "TOPIC", not
            // its getNumber() value 2.
            String name = ((Enum) value).name();
            checkActive();
            writer.value(name);
            return this;
        }
        writer.beginObject();
        fallbackEncoder.encode(value, this);
        writer.endObject();
        return this;
    }

    /**
     * With omitNulls, a null value writes nothing, not even the name, so field "a" holding null
     * yields {} instead of {"a":null}. Non-null values are written as the name followed by
     * encodeValue output either way.
     */
    public final JsonDataEncoder encodeField(Object value, String name) throws IOException {
        if (this.omitNulls) {
            if (value != null) {
                checkActive();
                writer.name(name);
                encodeValue(value);
            }
            return this;
        }
        checkActive();
        writer.name(name);
        if (value == null) {
            writer.nullValue();
        } else {
            encodeValue(value);
        }
        return this;
    }

    public final void checkActive() {
        if (!active) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
