/*
 * Turns the activity_first_steps_user_credentials layout into one object that holds typed,
 * non-null references to twelve of its views and to the root ConstraintLayout. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up every required id in a fixed
 * order and calls the private constructor only after all of them were found. A missing view stops
 * bind with a NullPointerException that names the resource id, so no partly filled binding is ever
 * returned. The fields are final and set once, so each keeps pointing at the same view for the
 * life of the instance.
 */
package com.midezo.eatmeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Clase que enlaza la actividad de pedir al usuario el correo electrónico con su representación en el código. Se usa para
 * que no tengamos que estar haciendo referencia a la vista con variables como "val correoEletronico = findviewb..." sino como "binding.guidingUser".
 */
public final class ActivityFirstStepsUserCredentialsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the top of the tree through
   * the ViewBinding contract rather than through a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView doYouPrefer;

  /**
   * Typed as TextInputEditText, so callers can read its text without a cast; the reference is
   * fixed once bind succeeds.
   */
  @NonNull
  public final TextInputEditText emailIntroducidoFSL;

  @NonNull
  public final LinearLayout englobador;

  @NonNull
  public final TextInputLayout filledTextField;

  @NonNull
  public final ImageView googlePicFSL;

  @NonNull
  public final TextView guidingUser;

  @NonNull
  public final TextView letsStart;

  @NonNull
  public final TextView needHelpFSL;

  @NonNull
  public final TextView pasosRestantesFSL;

  @NonNull
  public final MaterialButton siguienteBtnFSL;

  /**
   * view and view2 are held as plain View, so only View methods can be called on them without a
   * cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found in
   * the same tree as rootView.
   */
  private ActivityFirstStepsUserCredentialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView doYouPrefer, @NonNull TextInputEditText emailIntroducidoFSL,
      @NonNull LinearLayout englobador, @NonNull TextInputLayout filledTextField,
      @NonNull ImageView googlePicFSL, @NonNull TextView guidingUser, @NonNull TextView letsStart,
      @NonNull TextView needHelpFSL, @NonNull TextView pasosRestantesFSL,
      @NonNull MaterialButton siguienteBtnFSL, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.doYouPrefer = doYouPrefer;
    this.emailIntroducidoFSL = emailIntroducidoFSL;
    this.englobador = englobador;
    this.filledTextField = filledTextField;
    this.googlePicFSL = googlePicFSL;
    this.guidingUser = guidingUser;
    this.letsStart = letsStart;
    this.needHelpFSL = needHelpFSL;
    this.pasosRestantesFSL = pasosRestantesFSL;
    this.siguienteBtnFSL = siguienteBtnFSL;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view a caller sets as the
   * activity content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstStepsUserCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the inflater has no container to build layout
    // params from and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstStepsUserCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_first_steps_user_credentials, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstStepsUserCredentialsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this block, id still names the missing view and the later lookups are skipped.
    missingId: {
      id = R.id.doYouPrefer;
      TextView doYouPrefer = ViewBindings.findChildViewById(rootView, id);
      if (doYouPrefer == null) {
        break missingId;
      }

      id = R.id.emailIntroducidoFSL;
      TextInputEditText emailIntroducidoFSL = ViewBindings.findChildViewById(rootView, id);
      if (emailIntroducidoFSL == null) {
        break missingId;
      }

      id = R.id.englobador;
      LinearLayout englobador = ViewBindings.findChildViewById(rootView, id);
      if (englobador == null) {
        break missingId;
      }

      id = R.id.filledTextField;
      TextInputLayout filledTextField = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField == null) {
        break missingId;
      }

      id = R.id.googlePicFSL;
      ImageView googlePicFSL = ViewBindings.findChildViewById(rootView, id);
      if (googlePicFSL == null) {
        break missingId;
      }

      id = R.id.guidingUser;
      TextView guidingUser = ViewBindings.findChildViewById(rootView, id);
      if (guidingUser == null) {
        break missingId;
      }

      id = R.id.letsStart;
      TextView letsStart = ViewBindings.findChildViewById(rootView, id);
      if (letsStart == null) {
        break missingId;
      }

      id = R.id.needHelpFSL;
      TextView needHelpFSL = ViewBindings.findChildViewById(rootView, id);
      if (needHelpFSL == null) {
        break missingId;
      }

      id = R.id.pasosRestantesFSL;
      TextView pasosRestantesFSL = ViewBindings.findChildViewById(rootView, id);
      if (pasosRestantesFSL == null) {
        break missingId;
      }

      id = R.id.siguienteBtnFSL;
      MaterialButton siguienteBtnFSL = ViewBindings.findChildViewById(rootView, id);
      if (siguienteBtnFSL == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityFirstStepsUserCredentialsBinding((ConstraintLayout) rootView, doYouPrefer,
          emailIntroducidoFSL, englobador, filledTextField, googlePicFSL, guidingUser, letsStart,
          needHelpFSL, pasosRestantesFSL, siguienteBtnFSL, view, view2);
    }
    // Example: a layout without googlePicFSL passes the first four lookups and breaks with id
    // equal to R.id.googlePicFSL, so the message ends with that id's full resource name in the
    // form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
