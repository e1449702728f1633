/*
 * Gives typed, direct access to the nineteen views of the activity_user_area layout. Either
 * inflate overload builds the tree from that layout and passes its root to bind. bind looks up
 * each view by id in declaration order and stops with an exception at the first one it cannot
 * find. Only when all nineteen are found does it cast the root to ConstraintLayout and call the
 * private constructor, so every field of a returned instance refers to a real view. The fields mix
 * plain widgets with Material, CardView and ConstraintLayout types, and each lookup must match the
 * type the layout declares.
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

/**
 * Exposes each view as a public final field; nothing here changes after construction.
 */
public final class ActivityUserAreaBinding implements ViewBinding {
  /**
   * The root is itself a ConstraintLayout, separate from the nested planDetails and
   * redeemCodeLayout, and is the view getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  /**
   * CardView comes from androidx.cardview; the layout must declare that class for id cardView or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView currentPlan;

  @NonNull
  public final TextView currentPlanExplanation;

  @NonNull
  public final ImageView currentPlanImage;

  @NonNull
  public final TextView currentPlanTitle;

  /**
   * Distinct from currentPlanTitle: each has its own id, and bind looks them up separately.
   */
  @NonNull
  public final TextView currentPlanTitle2;

  @NonNull
  public final TextView editAllergies;

  /**
   * The TextInputLayout wrapper and the TextInputEditText below are bound as two separate fields
   * with their own ids; the text itself is read from promotionalCode, while the wrapper carries
   * Material decoration such as hint and error display.
   */
  @NonNull
  public final TextInputLayout filledPromotionalCode;

  @NonNull
  public final TextView licencias;

  @NonNull
  public final TextView logOut;

  @NonNull
  public final TextView openFoodFacts;

  /**
   * A ConstraintLayout distinct from the root; bind finds it by id, while the root needs no lookup
   * because it is the view passed in.
   */
  @NonNull
  public final ConstraintLayout planDetails;

  @NonNull
  public final TextInputEditText promotionalCode;

  /**
   * MaterialButton extends Button, so it takes click listeners like any Button.
   */
  @NonNull
  public final MaterialButton redeemBtn;

  @NonNull
  public final ConstraintLayout redeemCodeLayout;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userProfilePic;

  /**
   * Private so that only bind can build an instance, after all nineteen null checks have passed.
   */
  private ActivityUserAreaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
      @NonNull CardView cardView, @NonNull TextView currentPlan,
      @NonNull TextView currentPlanExplanation, @NonNull ImageView currentPlanImage,
      @NonNull TextView currentPlanTitle, @NonNull TextView currentPlanTitle2,
      @NonNull TextView editAllergies, @NonNull TextInputLayout filledPromotionalCode,
      @NonNull TextView licencias, @NonNull TextView logOut, @NonNull TextView openFoodFacts,
      @NonNull ConstraintLayout planDetails, @NonNull TextInputEditText promotionalCode,
      @NonNull MaterialButton redeemBtn, @NonNull ConstraintLayout redeemCodeLayout,
      @NonNull TextView textView4, @NonNull TextView userName, @NonNull ImageView userProfilePic) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.cardView = cardView;
    this.currentPlan = currentPlan;
    this.currentPlanExplanation = currentPlanExplanation;
    this.currentPlanImage = currentPlanImage;
    this.currentPlanTitle = currentPlanTitle;
    this.currentPlanTitle2 = currentPlanTitle2;
    this.editAllergies = editAllergies;
    this.filledPromotionalCode = filledPromotionalCode;
    this.licencias = licencias;
    this.logOut = logOut;
    this.openFoodFacts = openFoodFacts;
    this.planDetails = planDetails;
    this.promotionalCode = promotionalCode;
    this.redeemBtn = redeemBtn;
    this.redeemCodeLayout = redeemCodeLayout;
    this.textView4 = textView4;
    this.userName = userName;
    this.userProfilePic = userProfilePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root unattached and without container layout params.
   */
  @NonNull
  public static ActivityUserAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only provides layout params, and addView attaches
   * afterwards when asked. attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityUserAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first sets id and then searches; that order is what lets the failure message
   * report the view that was missing. With nineteen ids, a layout missing only userProfilePic
   * passes eighteen checks and fails on the last.
   */
  @NonNull
  public static ActivityUserAreaBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.currentPlan;
      TextView currentPlan = ViewBindings.findChildViewById(rootView, id);
      if (currentPlan == null) {
        break missingId;
      }

      id = R.id.currentPlanExplanation;
      TextView currentPlanExplanation = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanExplanation == null) {
        break missingId;
      }

      id = R.id.currentPlanImage;
      ImageView currentPlanImage = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanImage == null) {
        break missingId;
      }

      id = R.id.currentPlanTitle;
      TextView currentPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanTitle == null) {
        break missingId;
      }

      id = R.id.currentPlanTitle2;
      TextView currentPlanTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanTitle2 == null) {
        break missingId;
      }

      id = R.id.editAllergies;
      TextView editAllergies = ViewBindings.findChildViewById(rootView, id);
      if (editAllergies == null) {
        break missingId;
      }

      id = R.id.filledPromotionalCode;
      TextInputLayout filledPromotionalCode = ViewBindings.findChildViewById(rootView, id);
      if (filledPromotionalCode == null) {
        break missingId;
      }

      id = R.id.licencias;
      TextView licencias = ViewBindings.findChildViewById(rootView, id);
      if (licencias == null) {
        break missingId;
      }

      id = R.id.logOut;
      TextView logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.openFoodFacts;
      TextView openFoodFacts = ViewBindings.findChildViewById(rootView, id);
      if (openFoodFacts == null) {
        break missingId;
      }

      id = R.id.planDetails;
      ConstraintLayout planDetails = ViewBindings.findChildViewById(rootView, id);
      if (planDetails == null) {
        break missingId;
      }

      id = R.id.promotionalCode;
      TextInputEditText promotionalCode = ViewBindings.findChildViewById(rootView, id);
      if (promotionalCode == null) {
        break missingId;
      }

      id = R.id.redeemBtn;
      MaterialButton redeemBtn = ViewBindings.findChildViewById(rootView, id);
      if (redeemBtn == null) {
        break missingId;
      }

      id = R.id.redeemCodeLayout;
      ConstraintLayout redeemCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeLayout == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userProfilePic;
      ImageView userProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePic == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException at this point.
      return new ActivityUserAreaBinding((ConstraintLayout) rootView, backArrow, cardView,
          currentPlan, currentPlanExplanation, currentPlanImage, currentPlanTitle,
          currentPlanTitle2, editAllergies, filledPromotionalCode, licencias, logOut, openFoodFacts,
          planDetails, promotionalCode, redeemBtn, redeemCodeLayout, textView4, userName,
          userProfilePic);
    }
    // Converts the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an unchecked NullPointerException; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
