// Stand-in for a class of Firebase In-App Messaging (not served on Maven Central): only the
// members the app's merged classes touch.
package inappmodel;

public class ButtonModel {
    public final TextModel text;
    public final String buttonHexColor;

    public ButtonModel(TextModel text, String buttonHexColor) {
        this.text = text;
        this.buttonHexColor = buttonHexColor;
    }
}
