// Stand-in for a class of Firebase In-App Messaging (not served on Maven Central): only the
// members the app's merged classes touch.
package inappproto;

public class ButtonProto {
    private static final ButtonProto DEFAULT = new ButtonProto(null, "");
    private final TextProto text;
    private final String buttonHexColor;

    public ButtonProto(TextProto text, String buttonHexColor) {
        this.text = text;
        this.buttonHexColor = buttonHexColor;
    }

    public static ButtonProto getDefaultInstance() { return DEFAULT; }

    public boolean hasText() { return text != null; }

    public TextProto getText() { return text; }

    public String getButtonHexColor() { return buttonHexColor; }
}
