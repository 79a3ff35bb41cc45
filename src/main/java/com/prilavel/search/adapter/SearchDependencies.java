/*
 * Holds the search activity as a context, its fragment manager, and a GroupDatabase that is
 * fetched only when getDbRemindOrPersonal is first called.
 */
package com.prilavel.search.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.prilavel.search.ui.activity.SearchActivity;
import app.groupdb.GroupDatabase;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SearchDependencies {

    public final Context context;
    public final Lazy<GroupDatabase> dbRemindOrPersonal;

    public final FragmentManager fragmentManager;

    public SearchDependencies(SearchActivity activity, FragmentManager fragmentManager) {
        this.context = activity;
        this.fragmentManager = fragmentManager;
        // database is created lazily on first access
        this.dbRemindOrPersonal = LazyKt.lazy(() -> GroupDatabase.getInstance(this.context));
    }

    /**
     * The first getValue call runs GroupDatabase.getInstance with the stored context; later calls
     * return that same instance.
     */
    public final GroupDatabase getDbRemindOrPersonal() {
        return dbRemindOrPersonal.getValue();
    }
}
