/*
 * Text with start and end values; migrateDatabase passes start as a group id.
 */
package app.remind.model;

public final class Span {
    public String text;
    public int start;
    public int end;
}
