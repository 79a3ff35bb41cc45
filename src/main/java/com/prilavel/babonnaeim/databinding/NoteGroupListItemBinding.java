/*
 * Binds R.layout.note_group_list_item: a LinearLayout root holding two FontIconTextView icons and
 * two text views, one light and one medium. bind casts the root first and then looks up the four
 * children in order. It throws a NullPointerException naming the first missing id. inflate
 * inflates the row and passes its root to bind.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

/**
 * Holds the views of R.layout.note_group_list_item. dratalorListItemLlItems is the root
 * LinearLayout, so it and getRoot() are the same object.
 */
public final class NoteGroupListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is assigned from the root by a cast in bind and is never searched for, so no
     * missing-id error can name it.
     */
    @NonNull
    public final LinearLayout dratalorListItemLlItems;

    @NonNull
    public final FontIconTextView noteGroupListTvArrow;

    @NonNull
    public final FontIconTextView noteGroupListTvPlayList;

    @NonNull
    public final IranSansLightTextView noteGroupListTvSubfolder;

    @NonNull
    public final IranSansMediumTextView noteGroupListTvTitle;

    /**
     * The constructor is private, so only bind creates instances, and it passes the same root as
     * both rootView and dratalorListItemLlItems.
     */
    private NoteGroupListItemBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout dratalorListItemLlItems, @NonNull FontIconTextView noteGroupListTvArrow,
        @NonNull FontIconTextView noteGroupListTvPlayList,
        @NonNull IranSansLightTextView noteGroupListTvSubfolder,
        @NonNull IranSansMediumTextView noteGroupListTvTitle) {
        this.rootView = rootView;
        this.dratalorListItemLlItems = dratalorListItemLlItems;
        this.noteGroupListTvArrow = noteGroupListTvArrow;
        this.noteGroupListTvPlayList = noteGroupListTvPlayList;
        this.noteGroupListTvSubfolder = noteGroupListTvSubfolder;
        this.noteGroupListTvTitle = noteGroupListTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoteGroupListItemBinding bind(@NonNull View rootView) {
        int id;
        // Any break lands at the throw below. The root cast comes before any id is set, and each
        // lookup sets id first, so id is always assigned by the time a break can happen.
        missingId: {
            // The root is cast with no lookup, so a root of another type throws ClassCastException
            // here, before any child is examined.
            LinearLayout dratalorListItemLlItems = (LinearLayout) rootView;

            id = R.id.note_group_list_tv_arrow;
            // findChildViewById searches the subtrees of the root's children, so this view need
            // not be a direct child of the LinearLayout.
            FontIconTextView noteGroupListTvArrow = ViewBindings.findChildViewById(rootView, id);
            if (noteGroupListTvArrow == null) {
                break missingId;
            }

            id = R.id.note_group_list_tv_play_list;
            FontIconTextView noteGroupListTvPlayList = ViewBindings.findChildViewById(rootView, id);
            if (noteGroupListTvPlayList == null) {
                break missingId;
            }

            id = R.id.note_group_list_tv_subfolder;
            IranSansLightTextView noteGroupListTvSubfolder = ViewBindings.findChildViewById(rootView, id);
            if (noteGroupListTvSubfolder == null) {
                break missingId;
            }

            id = R.id.note_group_list_tv_title;
            IranSansMediumTextView noteGroupListTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (noteGroupListTvTitle == null) {
                break missingId;
            }

            return new NoteGroupListItemBinding((LinearLayout) rootView, dratalorListItemLlItems,
                noteGroupListTvArrow, noteGroupListTvPlayList, noteGroupListTvSubfolder,
                noteGroupListTvTitle);
        }
        // For example, if note_group_list_tv_subfolder is absent after the arrow and play-list
        // icons were found, the message ends in the resource name id/note_group_list_tv_subfolder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NoteGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoteGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view as the row root for bind. Attaching is done
        // separately, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.note_group_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
