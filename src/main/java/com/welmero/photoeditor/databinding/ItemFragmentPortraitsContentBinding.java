/*
 * Binds the portraits-content layout, a FrameLayout root holding one RecyclerView, to typed
 * references. inflate builds the tree from the layout resource and optionally attaches it to a
 * parent. bind then looks up the RecyclerView by id and either wraps both views in a new binding
 * or throws a NullPointerException naming the missing id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemFragmentPortraitsContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView storeFragmentRecyclerView;

    private ItemFragmentPortraitsContentBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView storeFragmentRecyclerView) {
        this.rootView = rootView;
        this.storeFragmentRecyclerView = storeFragmentRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFragmentPortraitsContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFragmentPortraitsContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by addView below, and
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_fragment_portraits_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFragmentPortraitsContentBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id holding the failed id, which the lines
        // after the block turn into the exception message.
        missingId: {
            id = R.id.store_fragment_recycler_view;
            RecyclerView storeFragmentRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (storeFragmentRecyclerView == null) {
                break missingId;
            }

            // Casting throws ClassCastException if the root is not a FrameLayout.
            return new ItemFragmentPortraitsContentBinding((FrameLayout) rootView, storeFragmentRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
