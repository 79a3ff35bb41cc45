/*
 * Supplies the one shared clock instance that ClientConfig assigns by default.
 */
package app.http;

public interface Defaults {

    com.google.common.reflect.j_2 DEFAULT_CLOCK = new com.google.common.reflect.j_2(2, 0);
}
