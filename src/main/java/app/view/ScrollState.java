/*
 * Holds an offset and count alongside an item list; reset zeroes both numbers but keeps items.
 */
package app.view;

import java.util.List;

public final class ScrollState
{
    public int offset;
    public int count;
    public List items;

    public void reset()
    {
        offset = 0;
        count = 0;
    }
}
