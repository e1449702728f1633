/*
 * Binds the activity_edit_allergies layout to typed references: 22 SwitchCompat toggles, two
 * TextViews, an ImageView and a LinearLayout, all under a root ConstraintLayout. inflate creates
 * the view tree and hands it to bind. bind looks up the 26 views one at a time in a fixed order
 * and constructs the binding only when every lookup succeeds. The first lookup that returns null
 * stops the search and raises a NullPointerException naming that id, so a layout that drops or
 * renames any of these views fails at bind time rather than at first use. The fields are final and
 * set once by the private constructor, which ties each binding to exactly one view tree.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midezo.eatmeup.R;

public final class ActivityEditAllergiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each switch field is filled in bind from the id of the same name, so a field and its layout id
   * have to change together.
   */
  @NonNull
  public final SwitchCompat Aguacate;

  @NonNull
  public final SwitchCompat Anacardo;

  @NonNull
  public final SwitchCompat Avellana;

  @NonNull
  public final SwitchCompat Avena;

  @NonNull
  public final SwitchCompat Cacahuete;

  @NonNull
  public final SwitchCompat Calamar;

  @NonNull
  public final SwitchCompat Cebada;

  @NonNull
  public final SwitchCompat Centeno;

  @NonNull
  public final SwitchCompat Fresa;

  @NonNull
  public final SwitchCompat Gluten;

  @NonNull
  public final SwitchCompat Huevo;

  @NonNull
  public final SwitchCompat Leche;

  @NonNull
  public final SwitchCompat Lenteja;

  @NonNull
  public final SwitchCompat Manzana;

  @NonNull
  public final SwitchCompat Naranja;

  @NonNull
  public final SwitchCompat Patata;

  @NonNull
  public final SwitchCompat Pera;

  @NonNull
  public final SwitchCompat Pistacho;

  @NonNull
  public final SwitchCompat Platano;

  @NonNull
  public final SwitchCompat Salmon;

  @NonNull
  public final SwitchCompat Soja;

  @NonNull
  public final SwitchCompat Trigo;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView instructions;

  /**
   * Typed LinearLayout: if the view under this id becomes another kind of ViewGroup, the lookup's
   * result is cast on assignment in bind and fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout todasLasAlergias;

  /**
   * bind is the only caller and passes the views in this parameter order. Adding a view means
   * changing this signature, the field list and bind's lookup sequence together.
   */
  private ActivityEditAllergiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat Aguacate, @NonNull SwitchCompat Anacardo, @NonNull SwitchCompat Avellana,
      @NonNull SwitchCompat Avena, @NonNull SwitchCompat Cacahuete, @NonNull SwitchCompat Calamar,
      @NonNull SwitchCompat Cebada, @NonNull SwitchCompat Centeno, @NonNull SwitchCompat Fresa,
      @NonNull SwitchCompat Gluten, @NonNull SwitchCompat Huevo, @NonNull SwitchCompat Leche,
      @NonNull SwitchCompat Lenteja, @NonNull SwitchCompat Manzana, @NonNull SwitchCompat Naranja,
      @NonNull SwitchCompat Patata, @NonNull SwitchCompat Pera, @NonNull SwitchCompat Pistacho,
      @NonNull SwitchCompat Platano, @NonNull SwitchCompat Salmon, @NonNull SwitchCompat Soja,
      @NonNull SwitchCompat Trigo, @NonNull TextView activityTitle, @NonNull ImageView backArrow,
      @NonNull TextView instructions, @NonNull LinearLayout todasLasAlergias) {
    this.rootView = rootView;
    this.Aguacate = Aguacate;
    this.Anacardo = Anacardo;
    this.Avellana = Avellana;
    this.Avena = Avena;
    this.Cacahuete = Cacahuete;
    this.Calamar = Calamar;
    this.Cebada = Cebada;
    this.Centeno = Centeno;
    this.Fresa = Fresa;
    this.Gluten = Gluten;
    this.Huevo = Huevo;
    this.Leche = Leche;
    this.Lenteja = Lenteja;
    this.Manzana = Manzana;
    this.Naranja = Naranja;
    this.Patata = Patata;
    this.Pera = Pera;
    this.Pistacho = Pistacho;
    this.Platano = Platano;
    this.Salmon = Salmon;
    this.Soja = Soja;
    this.Trigo = Trigo;
    this.activityTitle = activityTitle;
    this.backArrow = backArrow;
    this.instructions = instructions;
    this.todasLasAlergias = todasLasAlergias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAllergiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root has no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAllergiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout's own root, which bind casts.
    // Attaching is done separately below, and it requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_edit_allergies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAllergiesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.Aguacate;
      SwitchCompat Aguacate = ViewBindings.findChildViewById(rootView, id);
      if (Aguacate == null) {
        break missingId;
      }

      id = R.id.Anacardo;
      SwitchCompat Anacardo = ViewBindings.findChildViewById(rootView, id);
      if (Anacardo == null) {
        break missingId;
      }

      id = R.id.Avellana;
      SwitchCompat Avellana = ViewBindings.findChildViewById(rootView, id);
      if (Avellana == null) {
        break missingId;
      }

      // The checks run in this fixed order and stop at the first miss, so later views are never
      // looked up. For example, if the layout lacks both Avena and Trigo, Aguacate through
      // Avellana are found, id is set to the Avena id, the break fires, and the error names only
      // Avena; Trigo's absence surfaces once Avena is restored.
      id = R.id.Avena;
      SwitchCompat Avena = ViewBindings.findChildViewById(rootView, id);
      if (Avena == null) {
        break missingId;
      }

      id = R.id.Cacahuete;
      SwitchCompat Cacahuete = ViewBindings.findChildViewById(rootView, id);
      if (Cacahuete == null) {
        break missingId;
      }

      id = R.id.Calamar;
      SwitchCompat Calamar = ViewBindings.findChildViewById(rootView, id);
      if (Calamar == null) {
        break missingId;
      }

      id = R.id.Cebada;
      SwitchCompat Cebada = ViewBindings.findChildViewById(rootView, id);
      if (Cebada == null) {
        break missingId;
      }

      id = R.id.Centeno;
      SwitchCompat Centeno = ViewBindings.findChildViewById(rootView, id);
      if (Centeno == null) {
        break missingId;
      }

      id = R.id.Fresa;
      SwitchCompat Fresa = ViewBindings.findChildViewById(rootView, id);
      if (Fresa == null) {
        break missingId;
      }

      id = R.id.Gluten;
      SwitchCompat Gluten = ViewBindings.findChildViewById(rootView, id);
      if (Gluten == null) {
        break missingId;
      }

      id = R.id.Huevo;
      SwitchCompat Huevo = ViewBindings.findChildViewById(rootView, id);
      if (Huevo == null) {
        break missingId;
      }

      id = R.id.Leche;
      SwitchCompat Leche = ViewBindings.findChildViewById(rootView, id);
      if (Leche == null) {
        break missingId;
      }

      id = R.id.Lenteja;
      SwitchCompat Lenteja = ViewBindings.findChildViewById(rootView, id);
      if (Lenteja == null) {
        break missingId;
      }

      id = R.id.Manzana;
      SwitchCompat Manzana = ViewBindings.findChildViewById(rootView, id);
      if (Manzana == null) {
        break missingId;
      }

      id = R.id.Naranja;
      SwitchCompat Naranja = ViewBindings.findChildViewById(rootView, id);
      if (Naranja == null) {
        break missingId;
      }

      id = R.id.Patata;
      SwitchCompat Patata = ViewBindings.findChildViewById(rootView, id);
      if (Patata == null) {
        break missingId;
      }

      id = R.id.Pera;
      SwitchCompat Pera = ViewBindings.findChildViewById(rootView, id);
      if (Pera == null) {
        break missingId;
      }

      id = R.id.Pistacho;
      SwitchCompat Pistacho = ViewBindings.findChildViewById(rootView, id);
      if (Pistacho == null) {
        break missingId;
      }

      id = R.id.Platano;
      SwitchCompat Platano = ViewBindings.findChildViewById(rootView, id);
      if (Platano == null) {
        break missingId;
      }

      id = R.id.Salmon;
      SwitchCompat Salmon = ViewBindings.findChildViewById(rootView, id);
      if (Salmon == null) {
        break missingId;
      }

      id = R.id.Soja;
      SwitchCompat Soja = ViewBindings.findChildViewById(rootView, id);
      if (Soja == null) {
        break missingId;
      }

      id = R.id.Trigo;
      SwitchCompat Trigo = ViewBindings.findChildViewById(rootView, id);
      if (Trigo == null) {
        break missingId;
      }

      // After the 22 switches come the four other views, each fetched as its own type. A view
      // present under the right id but of a different class throws ClassCastException, not the
      // missing-view error.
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

      id = R.id.instructions;
      TextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.todasLasAlergias;
      LinearLayout todasLasAlergias = ViewBindings.findChildViewById(rootView, id);
      if (todasLasAlergias == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The cast assumes the
      // layout's root is a ConstraintLayout and throws ClassCastException for any other root.
      return new ActivityEditAllergiesBinding((ConstraintLayout) rootView, Aguacate, Anacardo,
          Avellana, Avena, Cacahuete, Calamar, Cebada, Centeno, Fresa, Gluten, Huevo, Leche,
          Lenteja, Manzana, Naranja, Patata, Pera, Pistacho, Platano, Salmon, Soja, Trigo,
          activityTitle, backArrow, instructions, todasLasAlergias);
    }
    // The block returns on success, so this line runs only after a break, with id still holding
    // the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
