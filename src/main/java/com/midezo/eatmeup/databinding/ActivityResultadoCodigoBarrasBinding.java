/*
 * Gives typed, direct access to the views of the activity_resultado_codigo_barras layout. Either
 * inflate overload builds the view tree from that layout and passes its root to bind. bind looks
 * up fourteen child views by id and hands them, with the root cast to ScrollView, to the private
 * constructor. Because bind throws on the first view it cannot find, an instance exists only when
 * every public field refers to a view that was found. Callers then read the fields for single
 * views and use getRoot for the whole tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ortiz.touchview.TouchImageView;
import com.midezo.eatmeup.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implementing ViewBinding lets generic code ask any binding for its top-level view through
 * getRoot.
 */
public final class ActivityResultadoCodigoBarrasBinding implements ViewBinding {
  /**
   * Top-level view of the layout, held privately and reached only through getRoot, which narrows
   * the return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView alergenosDetectados;

  @NonNull
  public final TextView checkInternetConnectionTip;

  @NonNull
  public final TextView descripcionProducto;

  @NonNull
  public final TextView errores;

  /**
   * GifImageView comes from the pl.droidsonroids.gif library; bind finds this field under id
   * gif_loading, not under its own camelCase name.
   */
  @NonNull
  public final GifImageView gifLoading;

  /**
   * Both image fields are typed as TouchImageView from the com.ortiz.touchview library, so the
   * layout must declare that class for these ids or the implicit cast when bind assigns them
   * throws ClassCastException.
   */
  @NonNull
  public final TouchImageView imagenIngredientes;

  @NonNull
  public final TouchImageView imagenProducto;

  @NonNull
  public final LinearLayout loadingProductLayout;

  @NonNull
  public final TextView recargar;

  /**
   * Bound to id textView_loading; the field name drops the underscore, so searching the layout for
   * textViewLoading finds nothing.
   */
  @NonNull
  public final TextView textViewLoading;

  @NonNull
  public final TextView textoIngredientes;

  @NonNull
  public final TextView textoIngredientesFoto;

  @NonNull
  public final TextView textoNombreProducto;

  @NonNull
  public final TextView volverAtras;

  /**
   * Private so that bind is the only caller, which means each argument has already passed its null
   * check.
   */
  private ActivityResultadoCodigoBarrasBinding(@NonNull ScrollView rootView,
      @NonNull TextView alergenosDetectados, @NonNull TextView checkInternetConnectionTip,
      @NonNull TextView descripcionProducto, @NonNull TextView errores,
      @NonNull GifImageView gifLoading, @NonNull TouchImageView imagenIngredientes,
      @NonNull TouchImageView imagenProducto, @NonNull LinearLayout loadingProductLayout,
      @NonNull TextView recargar, @NonNull TextView textViewLoading,
      @NonNull TextView textoIngredientes, @NonNull TextView textoIngredientesFoto,
      @NonNull TextView textoNombreProducto, @NonNull TextView volverAtras) {
    this.rootView = rootView;
    this.alergenosDetectados = alergenosDetectados;
    this.checkInternetConnectionTip = checkInternetConnectionTip;
    this.descripcionProducto = descripcionProducto;
    this.errores = errores;
    this.gifLoading = gifLoading;
    this.imagenIngredientes = imagenIngredientes;
    this.imagenProducto = imagenProducto;
    this.loadingProductLayout = loadingProductLayout;
    this.recargar = recargar;
    this.textViewLoading = textViewLoading;
    this.textoIngredientes = textoIngredientes;
    this.textoIngredientesFoto = textoIngredientesFoto;
    this.textoNombreProducto = textoNombreProducto;
    this.volverAtras = volverAtras;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityResultadoCodigoBarrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false: parent, when given, only supplies layout params for
   * the root, and attaching is done afterwards by addView. A true attachToParent therefore
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityResultadoCodigoBarrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_resultado_codigo_barras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. For example, if a layout lacked both
   * errores and recargar, the message would name only errores, because errores is checked fourth
   * and recargar ninth.
   */
  @NonNull
  public static ActivityResultadoCodigoBarrasBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.alergenosDetectados;
      TextView alergenosDetectados = ViewBindings.findChildViewById(rootView, id);
      if (alergenosDetectados == null) {
        break missingId;
      }

      id = R.id.checkInternetConnectionTip;
      TextView checkInternetConnectionTip = ViewBindings.findChildViewById(rootView, id);
      if (checkInternetConnectionTip == null) {
        break missingId;
      }

      id = R.id.descripcionProducto;
      TextView descripcionProducto = ViewBindings.findChildViewById(rootView, id);
      if (descripcionProducto == null) {
        break missingId;
      }

      id = R.id.errores;
      TextView errores = ViewBindings.findChildViewById(rootView, id);
      if (errores == null) {
        break missingId;
      }

      id = R.id.gif_loading;
      GifImageView gifLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.imagenIngredientes;
      TouchImageView imagenIngredientes = ViewBindings.findChildViewById(rootView, id);
      if (imagenIngredientes == null) {
        break missingId;
      }

      id = R.id.imagenProducto;
      TouchImageView imagenProducto = ViewBindings.findChildViewById(rootView, id);
      if (imagenProducto == null) {
        break missingId;
      }

      id = R.id.loadingProductLayout;
      LinearLayout loadingProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingProductLayout == null) {
        break missingId;
      }

      id = R.id.recargar;
      TextView recargar = ViewBindings.findChildViewById(rootView, id);
      if (recargar == null) {
        break missingId;
      }

      id = R.id.textView_loading;
      TextView textViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoading == null) {
        break missingId;
      }

      id = R.id.textoIngredientes;
      TextView textoIngredientes = ViewBindings.findChildViewById(rootView, id);
      if (textoIngredientes == null) {
        break missingId;
      }

      id = R.id.textoIngredientesFoto;
      TextView textoIngredientesFoto = ViewBindings.findChildViewById(rootView, id);
      if (textoIngredientesFoto == null) {
        break missingId;
      }

      id = R.id.textoNombreProducto;
      TextView textoNombreProducto = ViewBindings.findChildViewById(rootView, id);
      if (textoNombreProducto == null) {
        break missingId;
      }

      id = R.id.volverAtras;
      TextView volverAtras = ViewBindings.findChildViewById(rootView, id);
      if (volverAtras == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast assumes the root view is the
      // layout's ScrollView; a root of any other type throws ClassCastException here.
      return new ActivityResultadoCodigoBarrasBinding((ScrollView) rootView, alergenosDetectados,
          checkInternetConnectionTip, descripcionProducto, errores, gifLoading, imagenIngredientes,
          imagenProducto, loadingProductLayout, recargar, textViewLoading, textoIngredientes,
          textoIngredientesFoto, textoNombreProducto, volverAtras);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
