package app.runner;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.folder.UpdateNotifier;

/**
 * Background step of the data-folder search (kind 2): keeps the found data folders that are still on
 * disk, for the folder picker to offer.
 */
public final class PathRunnable implements Callable<ArrayList<String>> {
    public final int kind;
    public final UpdateNotifier notifier;
    public final ArrayList<String> paths;

    public PathRunnable(int kind, UpdateNotifier notifier, ArrayList<String> paths) {
        this.kind = kind;
        this.notifier = notifier;
        this.paths = paths;
    }

    @Override
    public ArrayList<String> call() {
        ArrayList<String> existing = new ArrayList<>();
        for (String path : paths) {
            if (new File(path).exists()) {
                existing.add(path);
            }
        }
        return existing;
    }
}
