package encoding;

import java.util.HashMap;

import encoder.StructEncoder;

/**
 * The encoders a JSON data encoder uses, by value class, and whether null fields are left out.
 */
public final class EncoderConfig {
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public StructEncoder fallbackEncoder;
    public boolean ignoreNullValues;
}
