// Stand-in for a class of Firebase In-App Messaging (not served on Maven Central): only the
// members the app's merged classes touch.
package inappmodel;

public class TextModel {
    public final String text;
    public final String hexColor;

    public TextModel(String text, String hexColor) {
        this.text = text;
        this.hexColor = hexColor;
    }
}
