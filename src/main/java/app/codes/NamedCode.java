/*
 * Holds a name with an integer code in two final fields.
 */
package app.codes;

public final class NamedCode {
    public final String name;
    public final int code;

    public NamedCode(String name, int code) {
        this.name = name;
        this.code = code;
    }
}
