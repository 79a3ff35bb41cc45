/*
 * Seven public mutable int counters with no behaviour; each starts at zero when created.
 */
package app.render.model;

public final class LayoutCounters {
    public int fifthValue;
    public int firstValue;
    public int fourthValue;
    public int secondValue;
    public int sixthValue;
    public int thirdValue;
    public int seventhValue;
}
