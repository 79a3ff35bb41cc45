/*
 * Mutable config record whose clone is a shallow field-by-field copy.
 */
package app.remind.model;

public final class ConfigItem implements Cloneable {
    public String name;
    public int width;
    public int height;
    public int depth;
    public int margin;
    public Integer colorRes;

    @Override
    public final Object clone() {
        try {
            return (ConfigItem) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            ConfigItem copy = new ConfigItem();
            copy.name = name;
            copy.width = width;
            copy.height = height;
            copy.depth = depth;
            copy.margin = margin;
            return copy;
        }
    }
}
