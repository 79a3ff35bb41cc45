/*
 * Binds R.layout.note_child_list_item, a ConstraintLayout row with three FontIconTextView icons, a
 * button, two text views and a plain View. bind looks up each child below the root in a fixed
 * order and throws a NullPointerException naming the first id that is missing. The row's own
 * ConstraintLayout comes from the root itself and needs no lookup. inflate builds the row, adds it
 * to a parent if asked and hands the root to bind, so each bound instance wraps one inflated row.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.custombutton.IranSansMediumButton;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansLightTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class NoteChildListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontIconTextView dratalorListItemMore;

    @NonNull
    public final FontIconTextView fontIconTextView;

    @NonNull
    public final IranSansMediumButton noteChildListBtnSound;

    /**
     * This is the same object as the root returned by getRoot. bind assigns it by casting, not by
     * lookup, so a missing-id error can never name it.
     */
    @NonNull
    public final ConstraintLayout noteChildListClParent;

    @NonNull
    public final FontIconTextView noteChildListTvFavorite;

    @NonNull
    public final IranSansLightTextView noteChildListTvSoundCount;

    @NonNull
    public final IranSansMediumTextView noteChildListTvTitle;

    /**
     * This field is typed as a plain View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final View noteChildListViewSeprator;

    /**
     * The constructor is private, so only bind creates instances, and it passes the root twice: as
     * rootView and as noteChildListClParent.
     */
    private NoteChildListItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull FontIconTextView dratalorListItemMore, @NonNull FontIconTextView fontIconTextView,
        @NonNull IranSansMediumButton noteChildListBtnSound,
        @NonNull ConstraintLayout noteChildListClParent,
        @NonNull FontIconTextView noteChildListTvFavorite,
        @NonNull IranSansLightTextView noteChildListTvSoundCount,
        @NonNull IranSansMediumTextView noteChildListTvTitle, @NonNull View noteChildListViewSeprator) {
        this.rootView = rootView;
        this.dratalorListItemMore = dratalorListItemMore;
        this.fontIconTextView = fontIconTextView;
        this.noteChildListBtnSound = noteChildListBtnSound;
        this.noteChildListClParent = noteChildListClParent;
        this.noteChildListTvFavorite = noteChildListTvFavorite;
        this.noteChildListTvSoundCount = noteChildListTvSoundCount;
        this.noteChildListTvTitle = noteChildListTvTitle;
        this.noteChildListViewSeprator = noteChildListViewSeprator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoteChildListItemBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup that returns null breaks out to the throw, leaving id on that lookup. For
        // example, if note_child_list_tv_title is absent but the five lookups before it passed,
        // the message ends in id/note_child_list_tv_title.
        missingId: {
            id = R.id.dratalor_list_item_more;
            // Assigning to a typed local relies on the generic return type of findChildViewById. A
            // view that has this id but a different class fails with ClassCastException instead of
            // the missing-id message.
            FontIconTextView dratalorListItemMore = ViewBindings.findChildViewById(rootView, id);
            if (dratalorListItemMore == null) {
                break missingId;
            }

            id = R.id.fontIconTextView;
            FontIconTextView fontIconTextView = ViewBindings.findChildViewById(rootView, id);
            if (fontIconTextView == null) {
                break missingId;
            }

            id = R.id.note_child_list_btn_sound;
            IranSansMediumButton noteChildListBtnSound = ViewBindings.findChildViewById(rootView, id);
            if (noteChildListBtnSound == null) {
                break missingId;
            }

            // This value is taken from the root itself, so it sits between lookups without
            // changing id. A root that is not a ConstraintLayout throws ClassCastException at this
            // step.
            ConstraintLayout noteChildListClParent = (ConstraintLayout) rootView;

            id = R.id.note_child_list_tv_favorite;
            FontIconTextView noteChildListTvFavorite = ViewBindings.findChildViewById(rootView, id);
            if (noteChildListTvFavorite == null) {
                break missingId;
            }

            id = R.id.note_child_list_tv_sound_count;
            IranSansLightTextView noteChildListTvSoundCount = ViewBindings.findChildViewById(rootView, id);
            if (noteChildListTvSoundCount == null) {
                break missingId;
            }

            id = R.id.note_child_list_tv_title;
            IranSansMediumTextView noteChildListTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (noteChildListTvTitle == null) {
                break missingId;
            }

            id = R.id.note_child_list_view_seprator;
            View noteChildListViewSeprator = ViewBindings.findChildViewById(rootView, id);
            if (noteChildListViewSeprator == null) {
                break missingId;
            }

            return new NoteChildListItemBinding((ConstraintLayout) rootView, dratalorListItemMore,
                fontIconTextView, noteChildListBtnSound, noteChildListClParent, noteChildListTvFavorite,
                noteChildListTvSoundCount, noteChildListTvTitle, noteChildListViewSeprator);
        }
        // Control reaches this line only through a break, with id set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NoteChildListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoteChildListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the row root itself for bind to search. If attachToParent
        // is true, parent must be non-null for the addView call that follows.
        View root = inflater.inflate(R.layout.note_child_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
