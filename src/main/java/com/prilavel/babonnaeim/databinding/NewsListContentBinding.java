/*
 * Binds R.layout.news_list_content, a RelativeLayout root that holds an included header and a
 * RecyclerView with the id items_list. NewsListHeaderBinding binds the header in turn. bind
 * resolves the include first and then the list, and throws a NullPointerException naming the first
 * id it cannot find. inflate creates the layout and routes its root through bind.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;

public final class NewsListContentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NewsListHeaderBinding inHeader;

    @NonNull
    public final RecyclerView itemsList;

    private NewsListContentBinding(@NonNull RelativeLayout rootView,
        @NonNull NewsListHeaderBinding inHeader, @NonNull RecyclerView itemsList) {
        this.rootView = rootView;
        this.inHeader = inHeader;
        this.itemsList = itemsList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsListContentBinding bind(@NonNull View rootView) {
        int id;
        // A break sends control to the throw, with id still set to the lookup that failed.
        missingId: {
            id = R.id.inHeader;
            View inHeader = ViewBindings.findChildViewById(rootView, id);
            if (inHeader == null) {
                break missingId;
            }
            // Header views are checked inside NewsListHeaderBinding.bind, which throws for its own
            // missing ids before items_list is looked up. Its message then names the inner id, not
            // inHeader.
            NewsListHeaderBinding binding_inHeader = NewsListHeaderBinding.bind(inHeader);

            id = R.id.items_list;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            // The cast of the root to RelativeLayout throws ClassCastException if bind was given a
            // view of another type.
            return new NewsListContentBinding((RelativeLayout) rootView, binding_inHeader,
                itemsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NewsListContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsListContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root, so bind searches the right
        // tree. Attaching happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.news_list_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
