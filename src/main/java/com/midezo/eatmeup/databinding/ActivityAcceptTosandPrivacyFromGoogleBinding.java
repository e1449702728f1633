/*
 * Inflates or wraps the activity_accept_tosand_privacy_from_google layout and keeps typed
 * references to its root ConstraintLayout, one MaterialButton, two TextViews and two CheckBoxes.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each of the five
 * views by id under the root and constructs the binding only when all of them are found. Otherwise
 * it throws, naming the first id it could not find.
 */
package com.midezo.eatmeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.midezo.eatmeup.R;

public final class ActivityAcceptTosandPrivacyFromGoogleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continuarBtnATAPFG;

  @NonNull
  public final TextView pasosRestantesATAPFG;

  @NonNull
  public final CheckBox privacyPolicyCheckATAPFG;

  @NonNull
  public final TextView titleATAPFG;

  @NonNull
  public final CheckBox tosATAPFG;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private ActivityAcceptTosandPrivacyFromGoogleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continuarBtnATAPFG, @NonNull TextView pasosRestantesATAPFG,
      @NonNull CheckBox privacyPolicyCheckATAPFG, @NonNull TextView titleATAPFG,
      @NonNull CheckBox tosATAPFG) {
    this.rootView = rootView;
    this.continuarBtnATAPFG = continuarBtnATAPFG;
    this.pasosRestantesATAPFG = pasosRestantesATAPFG;
    this.privacyPolicyCheckATAPFG = privacyPolicyCheckATAPFG;
    this.titleATAPFG = titleATAPFG;
    this.tosATAPFG = tosATAPFG;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptTosandPrivacyFromGoogleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptTosandPrivacyFromGoogleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given: the parent still supplies layout
    // params, and the call returns the layout's own root rather than the parent, which bind needs
    // for its cast. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_accept_tosand_privacy_from_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptTosandPrivacyFromGoogleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.continuarBtnATAPFG;
      MaterialButton continuarBtnATAPFG = ViewBindings.findChildViewById(rootView, id);
      if (continuarBtnATAPFG == null) {
        break missingId;
      }

      id = R.id.pasosRestantesATAPFG;
      TextView pasosRestantesATAPFG = ViewBindings.findChildViewById(rootView, id);
      if (pasosRestantesATAPFG == null) {
        break missingId;
      }

      id = R.id.privacyPolicyCheckATAPFG;
      CheckBox privacyPolicyCheckATAPFG = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyCheckATAPFG == null) {
        break missingId;
      }

      id = R.id.titleATAPFG;
      TextView titleATAPFG = ViewBindings.findChildViewById(rootView, id);
      if (titleATAPFG == null) {
        break missingId;
      }

      id = R.id.tosATAPFG;
      CheckBox tosATAPFG = ViewBindings.findChildViewById(rootView, id);
      if (tosATAPFG == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding any other view that
      // happens to contain these five ids throws ClassCastException here.
      return new ActivityAcceptTosandPrivacyFromGoogleBinding((ConstraintLayout) rootView,
          continuarBtnATAPFG, pasosRestantesATAPFG, privacyPolicyCheckATAPFG, titleATAPFG, tosATAPFG);
    }
    // Reached only through a break, so id holds the first id that was not found; getResourceName
    // turns it into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
