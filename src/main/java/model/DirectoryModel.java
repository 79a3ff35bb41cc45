package model;

/**
 * One folder in the data-folder picker: its path, its title shown to the user, its size text, the
 * number of files in it and whether it is the selected row.
 */
public final class DirectoryModel {
    public String path;
    public String title;
    public String sizeText;
    public String fileCount;
    public boolean selected;
}
