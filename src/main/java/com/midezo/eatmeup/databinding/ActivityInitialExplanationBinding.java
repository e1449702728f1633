/*
 * Wraps the activity_initial_explanation layout in an object holding typed, non-null references to
 * one ImageView, one MaterialButton and two TextViews, plus the root ConstraintLayout. Either
 * inflate overload builds the tree and hands it to bind. bind resolves the four ids in order and
 * only then calls the private constructor. If any id is absent, bind throws a NullPointerException
 * naming that id instead of returning a partial binding.
 */
package com.midezo.eatmeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.midezo.eatmeup.R;

/**
 * Clase que enlaza la actividad de explicación inicial con su representación en el código. Se usa para
 * que no tengamos que estar haciendo referencia a la vista con variables como "val correoEletronico = findviewb..." sino como "binding.comenzarBtn".
 */
public final class ActivityInitialExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.app_logo, whose underscore spelling differs from this field name, so search
   * the layout by the id rather than by this name.
   */
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final MaterialButton comenzarBtn;

  @NonNull
  public final TextView titleAfterTitle;

  @NonNull
  public final TextView titleBeforeEslogan;

  /**
   * Private, so every instance has passed the null checks in bind first.
   */
  private ActivityInitialExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appLogo, @NonNull MaterialButton comenzarBtn,
      @NonNull TextView titleAfterTitle, @NonNull TextView titleBeforeEslogan) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.comenzarBtn = comenzarBtn;
    this.titleAfterTitle = titleAfterTitle;
    this.titleBeforeEslogan = titleBeforeEslogan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitialExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitialExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root and not the
    // parent; attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.activity_initial_explanation, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitialExplanationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so after a break it identifies the first view not found
    // and the remaining lookups are skipped.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.comenzarBtn;
      MaterialButton comenzarBtn = ViewBindings.findChildViewById(rootView, id);
      if (comenzarBtn == null) {
        break missingId;
      }

      id = R.id.titleAfterTitle;
      TextView titleAfterTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleAfterTitle == null) {
        break missingId;
      }

      id = R.id.titleBeforeEslogan;
      TextView titleBeforeEslogan = ViewBindings.findChildViewById(rootView, id);
      if (titleBeforeEslogan == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given rootView is not a ConstraintLayout.
      return new ActivityInitialExplanationBinding((ConstraintLayout) rootView, appLogo,
          comenzarBtn, titleAfterTitle, titleBeforeEslogan);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
