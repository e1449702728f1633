/*
 * Connects the home screen layout to typed references for the 32 views it names: the root
 * ConstraintLayout plus 31 children. The layout is either inflated and then bound, or an existing
 * view tree is bound directly. The two inflate methods create the tree from the home screen layout
 * resource and pass it to bind. bind looks up each required child by ID, fails fast on the first
 * one it cannot find, and only then calls the private constructor. The constructor stores every
 * reference in a final field. After that the instance is read-only and holds only what the lookups
 * returned.
 */
package com.midezo.eatmeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midezo.eatmeup.R;

/**
 * Holds one final reference per required view so callers can reach views through fields instead of
 * repeated ID lookups; instances exist only through bind.
 */
public final class FragmentHomeScreenBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and exposed through getRoot; bind casts the view it was
     * given to ConstraintLayout before storing it here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is assigned exactly once by the constructor, and bind only calls the
     * constructor after every lookup returned non-null, so none of these fields can hold null.
     */
    @NonNull
    public final LinearLayout ahorraEnLaCompra;

    @NonNull
    public final LinearLayout alimentosAntiinflamatorios;

    @NonNull
    public final LinearLayout alimentosEnNevera;

    @NonNull
    public final TextView alimentosRecomendados;

    @NonNull
    public final LinearLayout alproNoConsumir;

    @NonNull
    public final TextView articulosAlimenticios;

    @NonNull
    public final LinearLayout biscotesCarrefourBio;

    @NonNull
    public final LinearLayout biscotesIntegrales;

    @NonNull
    public final LinearLayout burritosMexicanos;

    @NonNull
    public final LinearLayout cereales;

    @NonNull
    public final LinearLayout dietNatureDigestive;

    @NonNull
    public final LinearLayout espaguetis;

    @NonNull
    public final LinearLayout fileteEsparragos;

    @NonNull
    public final LinearLayout galletasTuc;

    /**
     * Bound like every other child, so removing this guideline from the layout makes bind throw
     * even though nothing here reads it.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final LinearLayout hamburguesaBocadillo;

    @NonNull
    public final LinearLayout kinderBueno;

    @NonNull
    public final ImageView logoAppTop;

    @NonNull
    public final TextView logoText;

    @NonNull
    public final LinearLayout milka;

    @NonNull
    public final LinearLayout nutella;

    @NonNull
    public final LinearLayout pastelFresa;

    @NonNull
    public final LinearLayout plasticoReciclado;

    @NonNull
    public final TextView recetasTitle;

    @NonNull
    public final LinearLayout salmonCondimentado;

    @NonNull
    public final ScrollView scrollviewPrincipal;

    @NonNull
    public final TextView trendingProducts;

    @NonNull
    public final ImageView userProfileIcon;

    @NonNull
    public final TextView welcomeUser;

    @NonNull
    public final TextView whatWeEatin;

    @NonNull
    public final LinearLayout yogurDanone;

    /**
     * Private so that the only way to build an instance is through bind, which guarantees every
     * argument was found; arguments must arrive in this exact order, and swapping two LinearLayout
     * arguments would still compile but wire the wrong views to the fields.
     */
    private FragmentHomeScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout ahorraEnLaCompra, @NonNull LinearLayout alimentosAntiinflamatorios,
            @NonNull LinearLayout alimentosEnNevera, @NonNull TextView alimentosRecomendados,
            @NonNull LinearLayout alproNoConsumir, @NonNull TextView articulosAlimenticios,
            @NonNull LinearLayout biscotesCarrefourBio, @NonNull LinearLayout biscotesIntegrales,
            @NonNull LinearLayout burritosMexicanos, @NonNull LinearLayout cereales,
            @NonNull LinearLayout dietNatureDigestive, @NonNull LinearLayout espaguetis,
            @NonNull LinearLayout fileteEsparragos, @NonNull LinearLayout galletasTuc,
            @NonNull Guideline guideline2, @NonNull LinearLayout hamburguesaBocadillo,
            @NonNull LinearLayout kinderBueno, @NonNull ImageView logoAppTop, @NonNull TextView logoText,
            @NonNull LinearLayout milka, @NonNull LinearLayout nutella, @NonNull LinearLayout pastelFresa,
            @NonNull LinearLayout plasticoReciclado, @NonNull TextView recetasTitle,
            @NonNull LinearLayout salmonCondimentado, @NonNull ScrollView scrollviewPrincipal,
            @NonNull TextView trendingProducts, @NonNull ImageView userProfileIcon,
            @NonNull TextView welcomeUser, @NonNull TextView whatWeEatin,
            @NonNull LinearLayout yogurDanone) {
        this.rootView = rootView;
        this.ahorraEnLaCompra = ahorraEnLaCompra;
        this.alimentosAntiinflamatorios = alimentosAntiinflamatorios;
        this.alimentosEnNevera = alimentosEnNevera;
        this.alimentosRecomendados = alimentosRecomendados;
        this.alproNoConsumir = alproNoConsumir;
        this.articulosAlimenticios = articulosAlimenticios;
        this.biscotesCarrefourBio = biscotesCarrefourBio;
        this.biscotesIntegrales = biscotesIntegrales;
        this.burritosMexicanos = burritosMexicanos;
        this.cereales = cereales;
        this.dietNatureDigestive = dietNatureDigestive;
        this.espaguetis = espaguetis;
        this.fileteEsparragos = fileteEsparragos;
        this.galletasTuc = galletasTuc;
        this.guideline2 = guideline2;
        this.hamburguesaBocadillo = hamburguesaBocadillo;
        this.kinderBueno = kinderBueno;
        this.logoAppTop = logoAppTop;
        this.logoText = logoText;
        this.milka = milka;
        this.nutella = nutella;
        this.pastelFresa = pastelFresa;
        this.plasticoReciclado = plasticoReciclado;
        this.recetasTitle = recetasTitle;
        this.salmonCondimentado = salmonCondimentado;
        this.scrollviewPrincipal = scrollviewPrincipal;
        this.trendingProducts = trendingProducts;
        this.userProfileIcon = userProfileIcon;
        this.welcomeUser = welcomeUser;
        this.whatWeEatin = whatWeEatin;
        this.yogurDanone = yogurDanone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object bind received, so getRoot().findViewById reaches the same tree
        // the fields point into.
        return rootView;
    }

    @NonNull
    public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root view gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params that suit that container,
        // but attaching is always left false here and done separately below; this keeps the
        // inflated root, not the parent, as the returned view.
        View root = inflater.inflate(R.layout.fragment_home_screen, parent, false);
        // When attachToParent is true the caller must supply a non-null parent, because addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the ID lookups on the freshly inflated tree, so a layout missing any required ID
        // fails here rather than later.
        return bind(root);
    }

    /**
     * Works on any view tree, including one inflated elsewhere, as long as rootView is a
     * ConstraintLayout and contains every required ID; otherwise it throws instead of returning a
     * partial binding.
     */
    @NonNull
    public static FragmentHomeScreenBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its ID left in id.
        int id;
        // The labeled block lets every failed lookup share one exit. Normal completion leaves the
        // method through the return at the end of the block, so the code after the block runs only
        // after a break.
        missingId: {
            // Lookups run in field order, so when several views are missing only the first one in
            // this sequence is reported; for example, if both cereales and milka were absent, the
            // message would name cereales.
            id = R.id.ahorraEnLaCompra;
            LinearLayout ahorraEnLaCompra = ViewBindings.findChildViewById(rootView, id);
            if (ahorraEnLaCompra == null) {
                break missingId;
            }

            id = R.id.alimentosAntiinflamatorios;
            LinearLayout alimentosAntiinflamatorios = ViewBindings.findChildViewById(rootView, id);
            if (alimentosAntiinflamatorios == null) {
                break missingId;
            }

            id = R.id.alimentosEnNevera;
            LinearLayout alimentosEnNevera = ViewBindings.findChildViewById(rootView, id);
            if (alimentosEnNevera == null) {
                break missingId;
            }

            id = R.id.alimentosRecomendados;
            // The lookup's return type is taken from the variable it is assigned to, so a view
            // with this ID that is not a TextView causes a ClassCastException here rather than the
            // missing-view exception.
            TextView alimentosRecomendados = ViewBindings.findChildViewById(rootView, id);
            if (alimentosRecomendados == null) {
                break missingId;
            }

            id = R.id.alproNoConsumir;
            LinearLayout alproNoConsumir = ViewBindings.findChildViewById(rootView, id);
            if (alproNoConsumir == null) {
                break missingId;
            }

            id = R.id.articulosAlimenticios;
            TextView articulosAlimenticios = ViewBindings.findChildViewById(rootView, id);
            if (articulosAlimenticios == null) {
                break missingId;
            }

            id = R.id.biscotesCarrefourBio;
            LinearLayout biscotesCarrefourBio = ViewBindings.findChildViewById(rootView, id);
            if (biscotesCarrefourBio == null) {
                break missingId;
            }

            id = R.id.biscotesIntegrales;
            LinearLayout biscotesIntegrales = ViewBindings.findChildViewById(rootView, id);
            if (biscotesIntegrales == null) {
                break missingId;
            }

            id = R.id.burritosMexicanos;
            LinearLayout burritosMexicanos = ViewBindings.findChildViewById(rootView, id);
            if (burritosMexicanos == null) {
                break missingId;
            }

            id = R.id.cereales;
            LinearLayout cereales = ViewBindings.findChildViewById(rootView, id);
            if (cereales == null) {
                break missingId;
            }

            id = R.id.dietNatureDigestive;
            LinearLayout dietNatureDigestive = ViewBindings.findChildViewById(rootView, id);
            if (dietNatureDigestive == null) {
                break missingId;
            }

            id = R.id.espaguetis;
            LinearLayout espaguetis = ViewBindings.findChildViewById(rootView, id);
            if (espaguetis == null) {
                break missingId;
            }

            id = R.id.fileteEsparragos;
            LinearLayout fileteEsparragos = ViewBindings.findChildViewById(rootView, id);
            if (fileteEsparragos == null) {
                break missingId;
            }

            id = R.id.galletasTuc;
            LinearLayout galletasTuc = ViewBindings.findChildViewById(rootView, id);
            if (galletasTuc == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.hamburguesaBocadillo;
            LinearLayout hamburguesaBocadillo = ViewBindings.findChildViewById(rootView, id);
            if (hamburguesaBocadillo == null) {
                break missingId;
            }

            id = R.id.kinderBueno;
            LinearLayout kinderBueno = ViewBindings.findChildViewById(rootView, id);
            if (kinderBueno == null) {
                break missingId;
            }

            // Layout IDs written with underscores are bound to camelCase fields, so logo_app_top
            // becomes logoAppTop, while IDs already in camelCase keep their names.
            id = R.id.logo_app_top;
            ImageView logoAppTop = ViewBindings.findChildViewById(rootView, id);
            if (logoAppTop == null) {
                break missingId;
            }

            id = R.id.logo_text;
            TextView logoText = ViewBindings.findChildViewById(rootView, id);
            if (logoText == null) {
                break missingId;
            }

            id = R.id.milka;
            LinearLayout milka = ViewBindings.findChildViewById(rootView, id);
            if (milka == null) {
                break missingId;
            }

            id = R.id.nutella;
            LinearLayout nutella = ViewBindings.findChildViewById(rootView, id);
            if (nutella == null) {
                break missingId;
            }

            id = R.id.pastelFresa;
            LinearLayout pastelFresa = ViewBindings.findChildViewById(rootView, id);
            if (pastelFresa == null) {
                break missingId;
            }

            id = R.id.plasticoReciclado;
            LinearLayout plasticoReciclado = ViewBindings.findChildViewById(rootView, id);
            if (plasticoReciclado == null) {
                break missingId;
            }

            id = R.id.recetasTitle;
            TextView recetasTitle = ViewBindings.findChildViewById(rootView, id);
            if (recetasTitle == null) {
                break missingId;
            }

            id = R.id.salmonCondimentado;
            LinearLayout salmonCondimentado = ViewBindings.findChildViewById(rootView, id);
            if (salmonCondimentado == null) {
                break missingId;
            }

            // The lookup searches the whole tree below rootView, not just its direct children, so
            // views nested inside this scroll view are found by the same call.
            id = R.id.scrollview_principal;
            ScrollView scrollviewPrincipal = ViewBindings.findChildViewById(rootView, id);
            if (scrollviewPrincipal == null) {
                break missingId;
            }

            id = R.id.trendingProducts;
            TextView trendingProducts = ViewBindings.findChildViewById(rootView, id);
            if (trendingProducts == null) {
                break missingId;
            }

            id = R.id.userProfileIcon;
            ImageView userProfileIcon = ViewBindings.findChildViewById(rootView, id);
            if (userProfileIcon == null) {
                break missingId;
            }

            id = R.id.welcomeUser;
            TextView welcomeUser = ViewBindings.findChildViewById(rootView, id);
            if (welcomeUser == null) {
                break missingId;
            }

            id = R.id.whatWeEatin;
            TextView whatWeEatin = ViewBindings.findChildViewById(rootView, id);
            if (whatWeEatin == null) {
                break missingId;
            }

            id = R.id.yogurDanone;
            LinearLayout yogurDanone = ViewBindings.findChildViewById(rootView, id);
            if (yogurDanone == null) {
                break missingId;
            }

            // Reached only when all 31 lookups succeeded; the cast throws ClassCastException if
            // the root of the bound tree is not a ConstraintLayout.
            return new FragmentHomeScreenBinding((ConstraintLayout) rootView, ahorraEnLaCompra,
                    alimentosAntiinflamatorios, alimentosEnNevera, alimentosRecomendados,
                    alproNoConsumir, articulosAlimenticios, biscotesCarrefourBio, biscotesIntegrales,
                    burritosMexicanos, cereales, dietNatureDigestive, espaguetis, fileteEsparragos,
                    galletasTuc, guideline2, hamburguesaBocadillo, kinderBueno, logoAppTop,
                    logoText, milka, nutella, pastelFresa, plasticoReciclado, recetasTitle,
                    salmonCondimentado, scrollviewPrincipal, trendingProducts, userProfileIcon,
                    welcomeUser, whatWeEatin, yogurDanone);
        }
        // Turns the int ID into its full resource name for the message, for example
        // "com.midezo.eatmeup:id/milka".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always ends in this exception and never in a null return, so callers of
        // bind or inflate never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
