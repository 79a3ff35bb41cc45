// Stand-in for a class of Firebase In-App Messaging (not served on Maven Central): only the
// members the app's merged classes touch.
package inappproto;

public class TextProto {
    private final String text;
    private final String hexColor;

    public TextProto(String text, String hexColor) {
        this.text = text;
        this.hexColor = hexColor;
    }

    public String getText() { return text; }

    public String getHexColor() { return hexColor; }
}
