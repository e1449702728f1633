/*
 * Binds the activity_login layout to an object holding typed, non-null references to seven of its
 * views, among them a password TextInputEditText and a MaterialButton, plus the root
 * ConstraintLayout. The two inflate overloads differ only in whether a parent is supplied, and
 * both end in bind. bind resolves each id in a fixed order and calls the private constructor only
 * after all seven were found. The first id not found stops bind with a NullPointerException
 * carrying that id's resource name, so no instance ever holds a null field.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.midezo.eatmeup.R;

/**
 * Clase que enlaza la actividad de inicio de sesión con su representación en el código. Se usa para
 * que no tengamos que estar haciendo referencia a la vista con variables como "val correoEletronico = findviewb..." sino como "binding.guidingUserL".
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id filledTextField also appears in other layouts, but the lookup in bind searches only
   * this binding's own root, so the shared name does not mix up screens.
   */
  @NonNull
  public final TextInputLayout filledTextField;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final TextView guidingUserL;

  @NonNull
  public final TextView letsStartL;

  @NonNull
  public final TextView pasosRestantesL;

  /**
   * Typed as TextInputEditText, so the entered text can be read without a cast.
   */
  @NonNull
  public final TextInputEditText passIntroducidaL;

  @NonNull
  public final MaterialButton signInBtnL;

  /**
   * Private, so every instance passes through the null checks in bind first.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout filledTextField, @NonNull TextView forgotPassword,
      @NonNull TextView guidingUserL, @NonNull TextView letsStartL,
      @NonNull TextView pasosRestantesL, @NonNull TextInputEditText passIntroducidaL,
      @NonNull MaterialButton signInBtnL) {
    this.rootView = rootView;
    this.filledTextField = filledTextField;
    this.forgotPassword = forgotPassword;
    this.guidingUserL = guidingUserL;
    this.letsStartL = letsStartL;
    this.pasosRestantesL = pasosRestantesL;
    this.passIntroducidaL = passIntroducidaL;
    this.signInBtnL = signInBtnL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed into bind, the view a caller sets as content.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root that bind expects; attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and the first one that returns null breaks out with id still
    // set to its id, so the later ids are never checked.
    missingId: {
      id = R.id.filledTextField;
      TextInputLayout filledTextField = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.guidingUserL;
      TextView guidingUserL = ViewBindings.findChildViewById(rootView, id);
      if (guidingUserL == null) {
        break missingId;
      }

      id = R.id.letsStartL;
      TextView letsStartL = ViewBindings.findChildViewById(rootView, id);
      if (letsStartL == null) {
        break missingId;
      }

      id = R.id.pasosRestantesL;
      TextView pasosRestantesL = ViewBindings.findChildViewById(rootView, id);
      if (pasosRestantesL == null) {
        break missingId;
      }

      id = R.id.passIntroducidaL;
      TextInputEditText passIntroducidaL = ViewBindings.findChildViewById(rootView, id);
      if (passIntroducidaL == null) {
        break missingId;
      }

      id = R.id.signInBtnL;
      MaterialButton signInBtnL = ViewBindings.findChildViewById(rootView, id);
      if (signInBtnL == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, filledTextField, forgotPassword,
          guidingUserL, letsStartL, pasosRestantesL, passIntroducidaL, signInBtnL);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
