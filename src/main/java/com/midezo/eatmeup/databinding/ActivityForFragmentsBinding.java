package com.midezo.eatmeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.midezo.eatmeup.R;

/**
 * Clase que enlaza la actividad que aloja los fragmentos con su representación en el código. Se usa para
 * que no tengamos que estar haciendo referencia a la vista con variables como "val correoEletronico = findviewb..." sino como "binding.bottomNavBar".
 */
public final class ActivityForFragmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipNavigationBar bottomNavBar;

  @NonNull
  public final FrameLayout frameLayout;

  private ActivityForFragmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipNavigationBar bottomNavBar, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout root are ignored, since there is no
    // container to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned root as the layout itself. The optional
    // attach happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_for_fragments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForFragmentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run bottom_nav_bar first, then frame_layout. When both are missing, the exception
    // names bottom_nav_bar, because id keeps the first ID that failed.
    missingId: {
      id = R.id.bottom_nav_bar;
      ChipNavigationBar bottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityForFragmentsBinding((ConstraintLayout) rootView, bottomNavBar,
          frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
