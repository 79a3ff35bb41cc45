package encoder;

import java.io.IOException;

/** Receives the named fields of an object. */
public interface StructContext {
    StructContext add(FieldInfo field, Object value) throws IOException;

    StructContext add(FieldInfo field, int value) throws IOException;

    StructContext add(FieldInfo field, long value) throws IOException;
}
