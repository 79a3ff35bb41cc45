/*
 * RecyclerView scroll listener that passes every state change and every scroll offset on to each
 * added listener, in the order they were added. A listener added twice is called twice, and there
 * is no way to remove one.
 */
package com.prilavel.doa.util.scroll;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CompositeScrollListener extends RecyclerView.OnScrollListener {

    private final List<RecyclerView.OnScrollListener> listeners = new ArrayList<>();

    public final void addListener(RecyclerView.OnScrollListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.add(listener);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Adding a listener from inside one of these callbacks makes the ArrayList iterator throw
        // ConcurrentModificationException.
        Iterator<RecyclerView.OnScrollListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Iterator<RecyclerView.OnScrollListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onScrolled(recyclerView, dx, dy);
        }
    }
}
