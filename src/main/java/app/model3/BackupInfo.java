/*
 * Plain holder describing one backup file: its names, path, timestamp, size text and version.
 */
package app.model3;

public final class BackupInfo
{
    public String fileName;
    public String name;
    public String timestamp;
    public String filePath;
    public String sizeText;
    public int version;
}
