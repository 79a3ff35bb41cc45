/*
 * Binds a card layout: a MaterialCardView root holding a remove icon, a ConstraintLayout
 * attachment area, a Group, a file name text and a divider View. inflate gives the inflated root
 * to bind. bind looks up each child by id in field order and reuses the root for cvFileContainer.
 * It constructs the binding only if every lookup succeeds, and otherwise throws with the first
 * missing id's resource name.
 */
package com.prilavel.babonnaeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.base.customview.customtextview.IranSansMediumTextView;

public final class FileContainerItemLayoutBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final FontIconTextView btnRemoveAttachedFile;

    @NonNull
    public final ConstraintLayout clAttachment;

    /**
     * The same object as rootView; bind fills it by casting the root, not by id lookup.
     */
    @NonNull
    public final MaterialCardView cvFileContainer;

    /**
     * A ConstraintLayout Group is a helper that sits in the view hierarchy with its own id, so it
     * is found like any other child.
     */
    @NonNull
    public final Group fileContainer;

    @NonNull
    public final IranSansMediumTextView tvFileName;

    @NonNull
    public final View vLine;

    private FileContainerItemLayoutBinding(@NonNull MaterialCardView rootView,
            @NonNull FontIconTextView btnRemoveAttachedFile, @NonNull ConstraintLayout clAttachment,
            @NonNull MaterialCardView cvFileContainer, @NonNull Group fileContainer,
            @NonNull IranSansMediumTextView tvFileName, @NonNull View vLine) {
        this.rootView = rootView;
        this.btnRemoveAttachedFile = btnRemoveAttachedFile;
        this.clAttachment = clAttachment;
        this.cvFileContainer = cvFileContainer;
        this.fileContainer = fileContainer;
        this.tvFileName = tvFileName;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FileContainerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets attachToRoot false, so the parent only provides layout params. Attaching
     * happens here when requested, and needs a non-null parent.
     */
    @NonNull
    public static FileContainerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.file_container_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileContainerItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its id, so when a check breaks, id still names the view that
        // was missing. The error path after the block uses it.
        missingId: {
            id = R.id.btnRemoveAttachedFile;
            FontIconTextView btnRemoveAttachedFile = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveAttachedFile == null) {
                break missingId;
            }

            id = R.id.clAttachment;
            ConstraintLayout clAttachment = ViewBindings.findChildViewById(rootView, id);
            if (clAttachment == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the card's own id cannot be found
            // that way and the root is cast instead. id is not changed, and this step cannot
            // break. A root of another type throws ClassCastException.
            MaterialCardView cvFileContainer = (MaterialCardView) rootView;

            id = R.id.fileContainer;
            Group fileContainer = ViewBindings.findChildViewById(rootView, id);
            if (fileContainer == null) {
                break missingId;
            }

            id = R.id.tvFileName;
            IranSansMediumTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Passes the same MaterialCardView as both rootView and cvFileContainer.
            return new FileContainerItemLayoutBinding((MaterialCardView) rootView, btnRemoveAttachedFile,
                    clAttachment, cvFileContainer, fileContainer, tvFileName, vLine);
        }
        // Reached only through a break. getResourceName yields a name such as
        // com.prilavel.babonnaeim:id/tvFileName for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
