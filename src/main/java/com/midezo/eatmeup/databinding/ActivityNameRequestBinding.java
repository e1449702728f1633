/*
 * Binds the activity_name_request layout to an object with typed, non-null references to six of
 * its views, including a TextInputEditText and the finalizar MaterialButton, plus the root
 * ConstraintLayout. inflate creates the tree and passes it to bind. bind looks up each id in order
 * and calls the private constructor only after all six lookups succeed. If a view is absent, bind
 * throws a NullPointerException built from that id's resource name instead of returning a binding.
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
 * Clase que enlaza la actividad de pedir al usuario su nombre con su representación en el código. Se usa para
 * que no tengamos que estar haciendo referencia a la vista con variables como "val correoEletronico = findviewb..." sino como "binding.nombreUsuarioIntroducido".
 */
public final class ActivityNameRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beforeContinue;

  @NonNull
  public final TextInputLayout filledTextField;

  /**
   * Held as MaterialButton, so click listeners can be attached directly to this field.
   */
  @NonNull
  public final MaterialButton finalizar;

  /**
   * Typed as TextInputEditText, so callers can read the entered text without casting.
   */
  @NonNull
  public final TextInputEditText nombreUsuarioIntroducido;

  @NonNull
  public final TextView pasosRestantesFSL2;

  @NonNull
  public final TextView whatsYourNameTitle;

  /**
   * Private, so construction goes only through bind and each argument has already been checked for
   * null.
   */
  private ActivityNameRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beforeContinue, @NonNull TextInputLayout filledTextField,
      @NonNull MaterialButton finalizar, @NonNull TextInputEditText nombreUsuarioIntroducido,
      @NonNull TextView pasosRestantesFSL2, @NonNull TextView whatsYourNameTitle) {
    this.rootView = rootView;
    this.beforeContinue = beforeContinue;
    this.filledTextField = filledTextField;
    this.finalizar = finalizar;
    this.nombreUsuarioIntroducido = nombreUsuarioIntroducido;
    this.pasosRestantesFSL2 = pasosRestantesFSL2;
    this.whatsYourNameTitle = whatsYourNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed into bind, the view a caller sets as
    // content.
    return rootView;
  }

  @NonNull
  public static ActivityNameRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_name_request, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the id of the first missing view.
    missingId: {
      id = R.id.beforeContinue;
      TextView beforeContinue = ViewBindings.findChildViewById(rootView, id);
      if (beforeContinue == null) {
        break missingId;
      }

      id = R.id.filledTextField;
      TextInputLayout filledTextField = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField == null) {
        break missingId;
      }

      id = R.id.finalizar;
      MaterialButton finalizar = ViewBindings.findChildViewById(rootView, id);
      if (finalizar == null) {
        break missingId;
      }

      id = R.id.nombreUsuarioIntroducido;
      TextInputEditText nombreUsuarioIntroducido = ViewBindings.findChildViewById(rootView, id);
      if (nombreUsuarioIntroducido == null) {
        break missingId;
      }

      id = R.id.pasosRestantesFSL2;
      TextView pasosRestantesFSL2 = ViewBindings.findChildViewById(rootView, id);
      if (pasosRestantesFSL2 == null) {
        break missingId;
      }

      id = R.id.whatsYourNameTitle;
      TextView whatsYourNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (whatsYourNameTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new ActivityNameRequestBinding((ConstraintLayout) rootView, beforeContinue,
          filledTextField, finalizar, nombreUsuarioIntroducido, pasosRestantesFSL2,
          whatsYourNameTitle);
    }
    // Example: if pasosRestantesFSL2 is missing, the first four lookups pass and id equals
    // R.id.pasosRestantesFSL2, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
