/*
 * Finds the app's storage directories and measures directory sizes. loadDirectories asks
 * FileManager for stored paths, creates the data directory when none exist, collects the paths
 * again and makes sure each has a hidden info folder. computeFolderSize adds up file lengths
 * recursively.
 */
package app.directory;

import app.factory.StringHelper;

import android.content.Context;


import app.files.FileManager;

import java.io.File;
import java.util.ArrayList;

public final class DirectoryManager {
    public final Context context;
    public DirectoryManager(Context context) {
        this.context = context;
    }

    public final ArrayList loadDirectories() {
        // Mode 0 keeps FileManager from moving images into the cache as a side effect.
        FileManager fileHelper = new FileManager(context, 0);
        ArrayList storageList = fileHelper.collectStoredPaths();

        //no storage path found yet, create the data directory
        if (storageList.isEmpty()) {
            fileHelper.createDataDirectory();
        }
        //reset storage path from new collection
        storageList = fileHelper.collectStoredPaths();
        for (String dir : (ArrayList<String>) storageList) {
            // For a directory "/x/Bab" this builds "/x/Bab/.babInfo.bab", which is then created as
            // a folder.
            String infoFolderPath = StringHelper.appendTwo(new StringBuilder(dir), File.separator, ".babInfo.bab");
            File info = new File(infoFolderPath);
            if (!info.exists()) {
                info.mkdirs();
            }
        }
        return storageList;
    }

    /**
     * listFiles returns null for a plain file or an unreadable directory, so such input yields 0;
     * subdirectories add their own totals recursively.
     */
    public static long computeFolderSize(File fileOrDirectory) {
        long length = 0;
        File[] files = fileOrDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    length += file.length();
                } else {
                    length += computeFolderSize(file);
                }
            }
        }
        return length;
    }
}
