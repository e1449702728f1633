/*
 * Gives typed access to the seven views of the fragment_history layout. An inflate overload builds
 * the tree and passes its root to bind. bind finds each view by id in field order and throws on
 * the first one missing. Otherwise it hands all seven, with the root cast to ConstraintLayout, to
 * the private constructor. The loading views use the same ids as
 * ActivityResultadoCodigoBarrasBinding, gif_loading and textView_loading; resource ids are shared
 * across a package, so both bindings read the same R.id constants.
 */
package com.midezo.eatmeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midezo.eatmeup.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView borrarHistorial;

  /**
   * GifImageView from the pl.droidsonroids.gif library, found under id gif_loading.
   */
  @NonNull
  public final GifImageView gifLoading;

  @NonNull
  public final TextView historialVacio;

  /**
   * Both LinearLayout fields must be LinearLayouts in the layout, or the implicit cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout linearLayoutHistorialFinal;

  @NonNull
  public final LinearLayout loadingHistoryLayout;

  /**
   * The ScrollView here is a child found by id, unlike ActivityResultadoCodigoBarrasBinding, where
   * a ScrollView is the root itself.
   */
  @NonNull
  public final ScrollView scrollViewHistorial;

  @NonNull
  public final TextView textViewLoading;

  /**
   * Private, so instances come only from bind once all seven lookups succeeded.
   */
  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView borrarHistorial, @NonNull GifImageView gifLoading,
      @NonNull TextView historialVacio, @NonNull LinearLayout linearLayoutHistorialFinal,
      @NonNull LinearLayout loadingHistoryLayout, @NonNull ScrollView scrollViewHistorial,
      @NonNull TextView textViewLoading) {
    this.rootView = rootView;
    this.borrarHistorial = borrarHistorial;
    this.gifLoading = gifLoading;
    this.historialVacio = historialVacio;
    this.linearLayoutHistorialFinal = linearLayoutHistorialFinal;
    this.loadingHistoryLayout = loadingHistoryLayout;
    this.scrollViewHistorial = scrollViewHistorial;
    this.textViewLoading = textViewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses attachToRoot false so parent only supplies layout params; addView then attaches when
   * asked, which needs a non-null parent.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If a layout lacked scrollViewHistorial, the first five lookups would pass and the exception
   * would name scrollViewHistorial, the sixth id checked.
   */
  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.borrarHistorial;
      TextView borrarHistorial = ViewBindings.findChildViewById(rootView, id);
      if (borrarHistorial == null) {
        break missingId;
      }

      id = R.id.gif_loading;
      GifImageView gifLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.historialVacio;
      TextView historialVacio = ViewBindings.findChildViewById(rootView, id);
      if (historialVacio == null) {
        break missingId;
      }

      id = R.id.linearLayoutHistorialFinal;
      LinearLayout linearLayoutHistorialFinal = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHistorialFinal == null) {
        break missingId;
      }

      id = R.id.loadingHistoryLayout;
      LinearLayout loadingHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingHistoryLayout == null) {
        break missingId;
      }

      id = R.id.scrollViewHistorial;
      ScrollView scrollViewHistorial = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewHistorial == null) {
        break missingId;
      }

      id = R.id.textView_loading;
      TextView textViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoading == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((ConstraintLayout) rootView, borrarHistorial, gifLoading,
          historialVacio, linearLayoutHistorialFinal, loadingHistoryLayout, scrollViewHistorial,
          textViewLoading);
    }
    // Turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
