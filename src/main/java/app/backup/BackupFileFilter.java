/*
 * Filters backup file names by extension and parses three numeric text parts into an IntTriple.
 * The isDataFile flag decides which single extension accept lets through.
 */
package app.backup;

import android.content.Context;

import java.io.File;
import java.io.FilenameFilter;

import values.IntTriple;

public final class BackupFileFilter implements FilenameFilter
{
    public String[] monthNames;
    public boolean isDataFile;
    public Context context;

    /**
     * Each part goes through Integer.parseInt; any null or non-numeric part prints the stack trace
     * and returns null instead of throwing, so ("2", "x", "1") gives null.
     */
    public static IntTriple parseDate(String majorText, String minorText, String patchText)
    {
        try
        {
            int majorVersion = Integer.parseInt(majorText);
            int minorVersion = Integer.parseInt(minorText);
            int patchVersion = Integer.parseInt(patchText);

            return new IntTriple(majorVersion, minorVersion, patchVersion);
        } catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean accept(File dir, String name)
    {
        // True passes only data files (.bkf); false passes only settings files (.bks). The match
        // is case-sensitive.
        if (isDataFile)
            return name.endsWith(".bkf");
        return name.endsWith(".bks");
    }
}
