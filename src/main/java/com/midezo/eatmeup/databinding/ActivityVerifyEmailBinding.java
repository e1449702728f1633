/*
 * Gives typed access to the six views of the activity_verify_email layout. inflate builds the
 * tree, and bind finds each view by id and fails on the first missing one. The private constructor
 * then stores the results, with the root cast to ConstraintLayout.
 */
package com.midezo.eatmeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.midezo.eatmeup.R;

public final class ActivityVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only button among the six views; the rest are TextViews. A layout that puts this id on a
   * plain TextView fails the implicit cast in bind.
   */
  @NonNull
  public final MaterialButton alreadyVerifiedV;

  @NonNull
  public final TextView guidingUserV;

  @NonNull
  public final TextView letsStartV;

  @NonNull
  public final TextView pasosRestantesV;

  @NonNull
  public final TextView reenviarEmailV;

  @NonNull
  public final TextView userEmailV;

  /**
   * Private so that instances come only from bind, after all six views were found.
   */
  private ActivityVerifyEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton alreadyVerifiedV, @NonNull TextView guidingUserV,
      @NonNull TextView letsStartV, @NonNull TextView pasosRestantesV,
      @NonNull TextView reenviarEmailV, @NonNull TextView userEmailV) {
    this.rootView = rootView;
    this.alreadyVerifiedV = alreadyVerifiedV;
    this.guidingUserV = guidingUserV;
    this.letsStartV = letsStartV;
    this.pasosRestantesV = pasosRestantesV;
    this.reenviarEmailV = reenviarEmailV;
    this.userEmailV = userEmailV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root stays unattached.
   */
  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, only supplies layout params during inflation; attaching happens through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six ids in field order. For example, if userEmailV were missing, the five earlier
   * lookups would succeed and the exception would name userEmailV.
   */
  @NonNull
  public static ActivityVerifyEmailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.alreadyVerifiedV;
      MaterialButton alreadyVerifiedV = ViewBindings.findChildViewById(rootView, id);
      if (alreadyVerifiedV == null) {
        break missingId;
      }

      id = R.id.guidingUserV;
      TextView guidingUserV = ViewBindings.findChildViewById(rootView, id);
      if (guidingUserV == null) {
        break missingId;
      }

      id = R.id.letsStartV;
      TextView letsStartV = ViewBindings.findChildViewById(rootView, id);
      if (letsStartV == null) {
        break missingId;
      }

      id = R.id.pasosRestantesV;
      TextView pasosRestantesV = ViewBindings.findChildViewById(rootView, id);
      if (pasosRestantesV == null) {
        break missingId;
      }

      id = R.id.reenviarEmailV;
      TextView reenviarEmailV = ViewBindings.findChildViewById(rootView, id);
      if (reenviarEmailV == null) {
        break missingId;
      }

      id = R.id.userEmailV;
      TextView userEmailV = ViewBindings.findChildViewById(rootView, id);
      if (userEmailV == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; otherwise ClassCastException is
      // thrown here.
      return new ActivityVerifyEmailBinding((ConstraintLayout) rootView, alreadyVerifiedV,
          guidingUserV, letsStartV, pasosRestantesV, reenviarEmailV, userEmailV);
    }
    // Resolves the id to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
