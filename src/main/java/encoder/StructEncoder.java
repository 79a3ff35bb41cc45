package encoder;

import java.io.IOException;

/** Writes an object's fields into a StructContext (target). */
public interface StructEncoder {
    void encode(Object value, Object target) throws IOException;
}
