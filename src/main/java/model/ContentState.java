/*
 * Mutable record of an item's name, title, date, time and which files exist.
 */
package model;

import values.IntPair;
import values.IntTriple;

public final class ContentState {
    public String name;
    public String title;
    public IntTriple date;
    public IntPair time;
    public boolean hasDataFile;
    public boolean hasSettingFile;
}
