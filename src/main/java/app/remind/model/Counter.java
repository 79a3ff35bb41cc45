/*
 * Labelled count whose enabled flag always starts false.
 */
package app.remind.model;

public final class Counter {
    public final String label;
    public int count;
    public boolean enabled;

    public Counter(String label, int count) {
        this.label = label;
        this.count = count;
        enabled = false;
    }
}
