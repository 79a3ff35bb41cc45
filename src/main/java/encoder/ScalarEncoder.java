package encoder;

import java.io.IOException;

/** Writes a value into a ScalarContext (target). */
public interface ScalarEncoder {
    void encode(Object value, Object target) throws IOException;
}
