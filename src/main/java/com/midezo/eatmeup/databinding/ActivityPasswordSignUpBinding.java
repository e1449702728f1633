/*
 * Binds the activity_password_sign_up layout to an object with typed, non-null references to eight
 * of its views, among them a password TextInputEditText, two CheckBoxes and a MaterialButton, plus
 * the root ConstraintLayout. Both inflate overloads create the tree and call bind. bind resolves
 * the eight ids in a fixed order and calls the private constructor only after every one was found.
 * A missing view ends bind with a NullPointerException naming its id, so a returned binding never
 * holds a null field.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.midezo.eatmeup.R;

/**
 * Clase que enlaza la actividad de pedir al usuario la contraseña de registro con su representación en el código. Se usa para
 * que no tengamos que estar haciendo referencia a la vista con variables como "val correoEletronico = findviewb..." sino como "binding.guidingUserS".
 */
public final class ActivityPasswordSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout filledTextField;

  @NonNull
  public final TextView guidingUserS;

  @NonNull
  public final TextView letsStartS;

  @NonNull
  public final TextView pasosRestantesS;

  /**
   * Typed as TextInputEditText, so the entered password text can be read without a cast.
   */
  @NonNull
  public final TextInputEditText passIntroducidaS;

  /**
   * Held as CheckBox, so its checked state can be read directly from this field.
   */
  @NonNull
  public final CheckBox politicaDePrivacidadCheck;

  @NonNull
  public final MaterialButton signUpBtnS;

  /**
   * This is the second CheckBox; bind looks up both, and a layout without either one makes bind
   * throw.
   */
  @NonNull
  public final CheckBox terminosYCondicionesCheck;

  /**
   * Private, so instances come only from bind, after all eight lookups have succeeded.
   */
  private ActivityPasswordSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout filledTextField, @NonNull TextView guidingUserS,
      @NonNull TextView letsStartS, @NonNull TextView pasosRestantesS,
      @NonNull TextInputEditText passIntroducidaS, @NonNull CheckBox politicaDePrivacidadCheck,
      @NonNull MaterialButton signUpBtnS, @NonNull CheckBox terminosYCondicionesCheck) {
    this.rootView = rootView;
    this.filledTextField = filledTextField;
    this.guidingUserS = guidingUserS;
    this.letsStartS = letsStartS;
    this.pasosRestantesS = pasosRestantesS;
    this.passIntroducidaS = passIntroducidaS;
    this.politicaDePrivacidadCheck = politicaDePrivacidadCheck;
    this.signUpBtnS = signUpBtnS;
    this.terminosYCondicionesCheck = terminosYCondicionesCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout root that bind needs; attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.activity_password_sign_up, parent, false);
    if (attachToParent) {
      // parent must be non-null here; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordSignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view not found
    // and skips the rest.
    missingId: {
      id = R.id.filledTextField;
      TextInputLayout filledTextField = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField == null) {
        break missingId;
      }

      id = R.id.guidingUserS;
      TextView guidingUserS = ViewBindings.findChildViewById(rootView, id);
      if (guidingUserS == null) {
        break missingId;
      }

      id = R.id.letsStartS;
      TextView letsStartS = ViewBindings.findChildViewById(rootView, id);
      if (letsStartS == null) {
        break missingId;
      }

      id = R.id.pasosRestantesS;
      TextView pasosRestantesS = ViewBindings.findChildViewById(rootView, id);
      if (pasosRestantesS == null) {
        break missingId;
      }

      id = R.id.passIntroducidaS;
      TextInputEditText passIntroducidaS = ViewBindings.findChildViewById(rootView, id);
      if (passIntroducidaS == null) {
        break missingId;
      }

      id = R.id.politicaDePrivacidadCheck;
      CheckBox politicaDePrivacidadCheck = ViewBindings.findChildViewById(rootView, id);
      if (politicaDePrivacidadCheck == null) {
        break missingId;
      }

      id = R.id.signUpBtnS;
      MaterialButton signUpBtnS = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtnS == null) {
        break missingId;
      }

      id = R.id.terminosYCondicionesCheck;
      CheckBox terminosYCondicionesCheck = ViewBindings.findChildViewById(rootView, id);
      if (terminosYCondicionesCheck == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityPasswordSignUpBinding((ConstraintLayout) rootView, filledTextField,
          guidingUserS, letsStartS, pasosRestantesS, passIntroducidaS, politicaDePrivacidadCheck,
          signUpBtnS, terminosYCondicionesCheck);
    }
    // Example: a layout lacking terminosYCondicionesCheck passes the first seven lookups and
    // breaks with id set to R.id.terminosYCondicionesCheck, so the message names that id's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
