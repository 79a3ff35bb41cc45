/*
 * Both add overloads return a ScalarContext, so calls can be chained.
 */
package encoder;

import java.io.IOException;

/** Receives a single value. */
public interface ScalarContext {
    ScalarContext add(String value) throws IOException;

    ScalarContext add(boolean value) throws IOException;
}
