package content;

/**
 * What a push notification shows: title and subtitle, the link it opens, its icon and the server
 * colours (without '#').
 */
public final class NotificationContent {
    public final String title;
    public final String subtitle;
    public final String link;
    public final String iconUrl;
    public final String fontColor;
    public final String backgroundColor;

    public NotificationContent(String title, String subtitle, String link, String iconUrl, String fontColor, String backgroundColor) {
        this.title = title;
        this.subtitle = subtitle;
        this.link = link;
        this.iconUrl = iconUrl;
        this.fontColor = fontColor;
        this.backgroundColor = backgroundColor;
    }
}
