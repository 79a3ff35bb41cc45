/*
 * Holds the four restore mode codes, 1 through 4, in a shared static array.
 */
package app.backup;

public abstract class RestoreModes
{
    public static final int [] modes = {1, 2, 3, 4};
}
