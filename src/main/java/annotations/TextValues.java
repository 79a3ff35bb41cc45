/*
 * Runtime-retained annotation holding several text values and the same flag that permits non-ASCII
 * values.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TextValues {
    String[] value();
    boolean allowUnsafeNonAsciiValues() default false;
}
