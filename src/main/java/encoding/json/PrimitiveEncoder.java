/*
 * Writes one scalar into a ScalarContext, with kind choosing the form: kind 0 casts the value to
 * String and calls add(String), while any other kind casts it to Boolean and calls add(boolean)
 * after unboxing.
 */
package encoding.json;

import encoder.ScalarContext;
import encoder.ScalarEncoder;

import java.io.IOException;

public final class PrimitiveEncoder implements ScalarEncoder {

    public final int kind;

    public PrimitiveEncoder(int value) {
        this.kind = value;
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        switch (kind) {
            case 0: {
                ScalarContext valueContext = (ScalarContext) target;
                valueContext.add((String) value);

                break;
            }
            default:{
                ScalarContext valueContext = (ScalarContext) target;
                valueContext.add((Boolean) value);
            }
        }
    }
}
