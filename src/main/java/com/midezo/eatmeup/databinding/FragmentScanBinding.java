/*
 * Connects the scan screen layout to a typed reference for its one required child, a
 * CodeScannerView, under a ConstraintLayout root. inflate builds the tree from the scan layout
 * resource and hands it to bind. bind looks up the scanner by ID, throws if it is absent and
 * otherwise builds the binding, whose two fields never change afterwards.
 */
package com.midezo.eatmeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.midezo.eatmeup.R;

public final class FragmentScanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CodeScannerView scannerView;

    private FragmentScanBinding(@NonNull ConstraintLayout rootView,
            @NonNull CodeScannerView scannerView) {
        this.rootView = rootView;
        this.scannerView = scannerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScanBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID left in id.
        int id;
        missingId: {
            id = R.id.scanner_view;
            CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
            if (scannerView == null) {
                break missingId;
            }

            // Reached only when the scanner was found; throws ClassCastException if rootView is
            // not a ConstraintLayout.
            return new FragmentScanBinding((ConstraintLayout) rootView, scannerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Names the missing ID by its resource name instead of returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
