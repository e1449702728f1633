/*
 * Binds the activity_edit_user layout: a root ConstraintLayout and 13 typed child references. They
 * are three TextInputLayout containers, three TextInputEditText fields, a CardView, a
 * MaterialButton, two ImageViews and three TextViews. Either inflate overload builds the tree and
 * calls bind. bind resolves the 13 ids in field order, throws on the first absent one, and
 * otherwise hands every view to the private constructor, which stores each reference once.
 */
package com.midezo.eatmeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.midezo.eatmeup.R;

public final class ActivityEditUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final ImageView backArrowToUserArea;

  @NonNull
  public final CardView cardView;

  /**
   * The containers and their edit fields are separate references looked up by separate ids, for
   * example correoTextField and emailGuardado. bind needs both present, and finds a view even when
   * it is nested inside another.
   */
  @NonNull
  public final TextInputLayout correoTextField;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final TextInputEditText emailGuardado;

  @NonNull
  public final MaterialButton guardarBtn;

  @NonNull
  public final TextInputLayout nombreTextField;

  @NonNull
  public final TextInputEditText nombreguardado;

  @NonNull
  public final TextInputEditText passGuardada;

  @NonNull
  public final TextInputLayout passwordTextField;

  @NonNull
  public final TextView someFields;

  @NonNull
  public final ImageView userProfilePic;

  /**
   * Called only from bind, with arguments already checked non-null and given in this parameter
   * order; a new view must be added here, as a field and as a lookup in bind.
   */
  private ActivityEditUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityTitle, @NonNull ImageView backArrowToUserArea,
      @NonNull CardView cardView, @NonNull TextInputLayout correoTextField,
      @NonNull TextView deleteAccount, @NonNull TextInputEditText emailGuardado,
      @NonNull MaterialButton guardarBtn, @NonNull TextInputLayout nombreTextField,
      @NonNull TextInputEditText nombreguardado, @NonNull TextInputEditText passGuardada,
      @NonNull TextInputLayout passwordTextField, @NonNull TextView someFields,
      @NonNull ImageView userProfilePic) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.backArrowToUserArea = backArrowToUserArea;
    this.cardView = cardView;
    this.correoTextField = correoTextField;
    this.deleteAccount = deleteAccount;
    this.emailGuardado = emailGuardado;
    this.guardarBtn = guardarBtn;
    this.nombreTextField = nombreTextField;
    this.nombreguardado = nombreguardado;
    this.passGuardada = passGuardada;
    this.passwordTextField = passwordTextField;
    this.someFields = someFields;
    this.userProfilePic = userProfilePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even with a parent, so the returned view is the layout's own root for bind
    // to cast. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_edit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    // Lookups stop at the first miss. If both passGuardada and someFields were absent, every
    // lookup through nombreguardado would succeed, id would then be set to the passGuardada id,
    // and only that name would appear in the error.
    missingId: {
      id = R.id.activityTitle;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.backArrowToUserArea;
      ImageView backArrowToUserArea = ViewBindings.findChildViewById(rootView, id);
      if (backArrowToUserArea == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.correoTextField;
      TextInputLayout correoTextField = ViewBindings.findChildViewById(rootView, id);
      if (correoTextField == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.emailGuardado;
      // Typed TextInputEditText: a plain EditText under this id fails the cast on assignment with
      // ClassCastException instead of the missing-view error.
      TextInputEditText emailGuardado = ViewBindings.findChildViewById(rootView, id);
      if (emailGuardado == null) {
        break missingId;
      }

      id = R.id.guardarBtn;
      MaterialButton guardarBtn = ViewBindings.findChildViewById(rootView, id);
      if (guardarBtn == null) {
        break missingId;
      }

      id = R.id.nombreTextField;
      TextInputLayout nombreTextField = ViewBindings.findChildViewById(rootView, id);
      if (nombreTextField == null) {
        break missingId;
      }

      id = R.id.nombreguardado;
      TextInputEditText nombreguardado = ViewBindings.findChildViewById(rootView, id);
      if (nombreguardado == null) {
        break missingId;
      }

      id = R.id.passGuardada;
      TextInputEditText passGuardada = ViewBindings.findChildViewById(rootView, id);
      if (passGuardada == null) {
        break missingId;
      }

      id = R.id.passwordTextField;
      TextInputLayout passwordTextField = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextField == null) {
        break missingId;
      }

      id = R.id.someFields;
      TextView someFields = ViewBindings.findChildViewById(rootView, id);
      if (someFields == null) {
        break missingId;
      }

      id = R.id.userProfilePic;
      ImageView userProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePic == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the arguments must match the constructor's
      // parameter order one for one.
      return new ActivityEditUserBinding((ConstraintLayout) rootView, activityTitle,
          backArrowToUserArea, cardView, correoTextField, deleteAccount, emailGuardado, guardarBtn,
          nombreTextField, nombreguardado, passGuardada, passwordTextField, someFields,
          userProfilePic);
    }
    // Reached only through a break, so id names the first missing view; getResourceName gives its
    // full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
