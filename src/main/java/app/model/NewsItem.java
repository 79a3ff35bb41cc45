/*
 * Plain data holder with public mutable fields and no behaviour: ints carry ids, counts and flags,
 * and strings carry text, image links, colours and the date as text. A new instance starts with
 * zeros and nulls.
 */
package app.model;

/**
 * One news row of TABALE_NEWS (see NewsTable).
 */
public final class NewsItem {
    public int idNew;
    public String title;
    public String content;
    public String content2;
    public String imageLink1;
    public String imageLink2;
    public String imageLink3;
    public String source;
    public String statusIc;
    public int repeated;
    public int timeRepeated;
    public String backColor;
    public String fontColor;
    public int likeCount;
    public String readStatus;
    public String date;
    public String titleNotify;
    public int likeStatus;
    public int countVisitor;
    public String sendStatus;
    public String poll;
    public int groupType;
    public int item;
    public String comment;
    public int isNotify;
    public int showNotify;
}
