/*
 * Key and value pair with an optional extra object; the two-argument constructor leaves ex null.
 */
package app.model;

public final class ShareItem {
    public Object ex;
    public final String key;
    public final String value;

    public ShareItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public ShareItem(Object ex, String key, String value) {
        this.ex = ex;
        this.key = key;
        this.value = value;
    }

}
