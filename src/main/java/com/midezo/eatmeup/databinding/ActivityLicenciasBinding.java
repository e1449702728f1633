/*
 * Binds the activity_licencias layout to an object with final, non-null references to the
 * activityTitle and licenciasText TextViews, the backArrow ImageView and the root
 * ConstraintLayout. inflate builds the tree and delegates to bind. bind resolves the three ids in
 * order and constructs the binding only when all three are found; otherwise it throws a
 * NullPointerException naming the missing id.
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

import com.midezo.eatmeup.R;

/**
 * Clase que enlaza la actividad de licencias con su representación en el código. Se usa para
 * que no tengamos que estar haciendo referencia a la vista con variables como "val correoEletronico = findviewb..." sino como "binding.licenciasText".
 */
public final class ActivityLicenciasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView licenciasText;

  /**
   * Private, so a binding exists only after bind has found all three views.
   */
  private ActivityLicenciasBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityTitle, @NonNull ImageView backArrow,
      @NonNull TextView licenciasText) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.backArrow = backArrow;
    this.licenciasText = licenciasText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenciasBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, so the root
    // comes back without them until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenciasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_licencias, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenciasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If any lookup returns null, the break leaves id set to that view's id, and the code after
    // the block turns it into a resource name.
    missingId: {
      id = R.id.activityTitle;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.licenciasText;
      TextView licenciasText = ViewBindings.findChildViewById(rootView, id);
      if (licenciasText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type makes the cast throw
      // ClassCastException.
      return new ActivityLicenciasBinding((ConstraintLayout) rootView, activityTitle, backArrow,
          licenciasText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
