package com.prilavel.search.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.prilavel.search.ui.activity.SearchActivity;
import app.groupdb.GroupDatabase;
import initializer.DependencyInitializer;
import je.l_2;

/**
 * Holds the search screen's activity context and fragment manager, and the database that is read
 * through getDbRemindOrPersonal.
 */
public final class SearchDependencies {

    public final Context context;
    public final l_2 dbRemindOrPersonal;

    public final FragmentManager fragmentManager;

    public SearchDependencies(SearchActivity activity, FragmentManager fragmentManager) {
        // This keeps a reference to the activity, so the object must not outlive it.
        this.context = activity;
        this.fragmentManager = fragmentManager;
        // database is created lazily on first access
        this.dbRemindOrPersonal = new l_2(new DependencyInitializer(11, this));
    }

    public final GroupDatabase getDbRemindOrPersonal() {
        // The cast requires the initializer to produce a GroupDatabase.
        return (GroupDatabase) dbRemindOrPersonal.getValue();
    }
}
