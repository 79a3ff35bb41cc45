/*
 * Serializable holder: message text, ids starting as {0}, empty sizes.
 */
package app.update;

import java.io.Serializable;

public final class UpdateState implements Serializable {
    public String message = "";
    public int[] ids = new int[]{0};
    public int[] sizes = new int[0];
}
