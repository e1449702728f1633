package com.midezo.eatmeup;

@SuppressWarnings("unused")
public final class R {

  private R() {}

  /** Resource type AnimRes */
  public static final class anim {

    private anim() {}

    public static final int slide_in_left    = 2130837546;
    public static final int slide_in_right   = 2130837547;
    public static final int slide_out_left   = 2130837548;
    public static final int slide_out_right  = 2130837549;
  }

  /** Resource type ColorRes */
  public static final class color {

    private color() {}

    public static final int black                 = 2131034145;
    public static final int globalBg              = 2131034221;
    public static final int green                 = 2131034222;
    public static final int grey                  = 2131034223;
    public static final int link                  = 2131034226;
    public static final int logo_background_color = 2131034227;
    public static final int purple_200            = 2131034758;
    public static final int purple_500            = 2131034759;
    public static final int purple_700            = 2131034760;
    public static final int red                   = 2131034761;
    public static final int teal_200              = 2131034774;
    public static final int teal_700              = 2131034775;
    public static final int white                 = 2131034778;
    public static final int yellow                = 2131034779;
  }

  /** Resource type DrawableRes */
  public static final class drawable {

    private drawable() {}

    public static final int alimentos_antiinflamatorios   = 2131165304;
    public static final int alimentos_en_nevera          = 2131165305;
    public static final int alpro_no_consumir            = 2131165306;
    public static final int app_logo                     = 2131165307;
    public static final int biscotes_carrefour_bio       = 2131165310;
    public static final int biscotes_integrales          = 2131165311;
    public static final int cruesli                      = 2131165339;
    public static final int diet_nature_digestive        = 2131165345;
    public static final int eatmeup_gold_redimensionado  = 2131165346;
    public static final int espaguetis_numero_5          = 2131165347;
    public static final int facebook_circle              = 2131165348;
    public static final int filete_esparragos            = 2131165349;
    public static final int google_circle                = 2131165350;
    public static final int hamburguesa_bocadillo        = 2131165353;
    public static final int history_icon                 = 2131165354;
    public static final int home_icon                    = 2131165355;
    public static final int ic_launcher_background       = 2131165364;
    public static final int ic_launcher_foreground       = 2131165365;
    public static final int ic_stat_name                 = 2131165374;
    public static final int initial_portrait             = 2131165375;
    public static final int initial_portrait_aux         = 2131165376;
    public static final int ios_back_arrow               = 2131165377;
    public static final int ios_forward_arrow_blue       = 2131165378;
    public static final int kinder_bueno                 = 2131165379;
    public static final int loading_gif                  = 2131165380;
    public static final int logo_eatmeup_sin_fondo_redimensionado = 2131165381;
    public static final int logo_eatmeup_sin_fondo_sin_texto = 2131165382;
    public static final int milka                        = 2131165404;
    public static final int nutella_bready               = 2131165455;
    public static final int openfoodfacts_bw             = 2131165456;
    public static final int openfoodfacts_bw_redimension = 2131165457;
    public static final int pastel_fresa                 = 2131165458;
    public static final int plastico_reciclado           = 2131165459;
    public static final int recargar                     = 2131165460;
    public static final int rounded_normal_for_layouts   = 2131165461;
    public static final int rounded_shape_for_borders_warm = 2131165462;
    public static final int rounded_white_for_layouts    = 2131165463;
    public static final int salmon_condimentado          = 2131165464;
    public static final int scan_icon                    = 2131165465;
    public static final int tacos                        = 2131165466;
    public static final int tres_platos_deliciosos       = 2131165470;
    public static final int tuc_original                 = 2131165471;
    public static final int user_profile_pic             = 2131165472;
    public static final int yogur_danone                 = 2131165473;
  }

  /** Resource type FontRes */
  public static final class font {

    private font() {}

    public static final int code_pro_bold         = 2131230720;
    public static final int code_pro_bold_normal  = 2131230721;
    public static final int halenoir_compact_bold = 2131230722;
    public static final int halenoir_compact_regular = 2131230723;
  }

  /** Resource type IdRes */
  public static final class id {

    private id() {}

    public static final int Aguacate                  = 2131296257;
    public static final int Anacardo                  = 2131296258;
    public static final int Avellana                  = 2131296259;
    public static final int Avena                     = 2131296260;
    public static final int Cacahuete                 = 2131296264;
    public static final int Calamar                   = 2131296265;
    public static final int Cebada                    = 2131296266;
    public static final int Centeno                   = 2131296267;
    public static final int Fresa                     = 2131296269;
    public static final int Gluten                    = 2131296270;
    public static final int Huevo                     = 2131296271;
    public static final int Leche                     = 2131296272;
    public static final int Lenteja                   = 2131296273;
    public static final int Manzana                   = 2131296275;
    public static final int Naranja                   = 2131296277;
    public static final int Patata                    = 2131296278;
    public static final int Pera                      = 2131296279;
    public static final int Pistacho                  = 2131296280;
    public static final int Platano                   = 2131296281;
    public static final int Salmon                    = 2131296287;
    public static final int Soja                      = 2131296288;
    public static final int Trigo                     = 2131296291;
    public static final int activityTitle             = 2131296347;
    public static final int ahorraEnLaCompra          = 2131296352;
    public static final int alergenosDetectados       = 2131296353;
    public static final int alimentosAntiinflamatorios = 2131296356;
    public static final int alimentosEnNevera         = 2131296357;
    public static final int alimentosRecomendados     = 2131296358;
    public static final int alproNoConsumir           = 2131296361;
    public static final int alreadyVerifiedV          = 2131296362;
    public static final int app_logo                  = 2131296368;
    public static final int articulosAlimenticios     = 2131296370;
    public static final int backArrow                 = 2131296377;
    public static final int backArrowToUserArea       = 2131296378;
    public static final int beforeContinue            = 2131296381;
    public static final int biscotesCarrefourBio      = 2131296385;
    public static final int biscotesIntegrales        = 2131296386;
    public static final int borrarHistorial           = 2131296388;
    public static final int bottom_nav_bar            = 2131296392;
    public static final int burritosMexicanos         = 2131296402;
    public static final int cardView                  = 2131296407;
    public static final int cereales                  = 2131296417;
    public static final int checkInternetConnectionTip = 2131296421;
    public static final int comenzarBtn               = 2131296433;
    public static final int continuarBtnATAPFG        = 2131296441;
    public static final int correoTextField           = 2131296444;
    public static final int currentPlan               = 2131296448;
    public static final int currentPlanExplanation    = 2131296449;
    public static final int currentPlanImage          = 2131296450;
    public static final int currentPlanTitle          = 2131296451;
    public static final int currentPlanTitle2         = 2131296452;
    public static final int deleteAccount             = 2131296463;
    public static final int descripcionProducto       = 2131296466;
    public static final int dietNatureDigestive       = 2131296473;
    public static final int doYouPrefer               = 2131296481;
    public static final int editAllergies             = 2131296495;
    public static final int emailGuardado             = 2131296498;
    public static final int emailIntroducidoFSL       = 2131296499;
    public static final int englobador                = 2131296503;
    public static final int errores                   = 2131296506;
    public static final int espaguetis                = 2131296507;
    public static final int fileteEsparragos          = 2131296512;
    public static final int filledPromotionalCode     = 2131296517;
    public static final int filledTextField           = 2131296518;
    public static final int finalizar                 = 2131296519;
    public static final int forgotPassword            = 2131296529;
    public static final int frame_layout              = 2131296531;
    public static final int galletasTuc               = 2131296534;
    public static final int gif_loading               = 2131296537;
    public static final int googlePicFSL              = 2131296539;
    public static final int guardarBtn                = 2131296545;
    public static final int guideline2                = 2131296546;
    public static final int guidingUser               = 2131296547;
    public static final int guidingUserL              = 2131296548;
    public static final int guidingUserS              = 2131296549;
    public static final int guidingUserV              = 2131296550;
    public static final int hamburguesaBocadillo      = 2131296551;
    public static final int historialVacio            = 2131296554;
    public static final int history                   = 2131296555;
    public static final int home                      = 2131296556;
    public static final int imagenIngredientes        = 2131296568;
    public static final int imagenProducto            = 2131296569;
    public static final int instructions              = 2131296574;
    public static final int kinderBueno               = 2131296581;
    public static final int letsStart                 = 2131296587;
    public static final int letsStartL                = 2131296588;
    public static final int letsStartS                = 2131296589;
    public static final int letsStartV                = 2131296590;
    public static final int licencias                 = 2131296591;
    public static final int licenciasText             = 2131296592;
    public static final int linearLayoutHistorialFinal = 2131296597;
    public static final int loadingHistoryLayout      = 2131296600;
    public static final int loadingProductLayout      = 2131296601;
    public static final int logOut                    = 2131296602;
    public static final int logo_app_top              = 2131296603;
    public static final int logo_text                 = 2131296604;
    public static final int milka                     = 2131296633;
    public static final int needHelpFSL               = 2131296673;
    public static final int nombreTextField           = 2131296679;
    public static final int nombreUsuarioIntroducido  = 2131296680;
    public static final int nombreguardado            = 2131296681;
    public static final int nutella                   = 2131296688;
    public static final int openFoodFacts             = 2131296692;
    public static final int pasosRestantesATAPFG      = 2131296702;
    public static final int pasosRestantesFSL         = 2131296703;
    public static final int pasosRestantesFSL2        = 2131296704;
    public static final int pasosRestantesL           = 2131296705;
    public static final int pasosRestantesS           = 2131296706;
    public static final int pasosRestantesV           = 2131296707;
    public static final int passGuardada              = 2131296708;
    public static final int passIntroducidaL          = 2131296709;
    public static final int passIntroducidaS          = 2131296710;
    public static final int passwordTextField         = 2131296711;
    public static final int pastelFresa               = 2131296713;
    public static final int planDetails               = 2131296719;
    public static final int plasticoReciclado         = 2131296720;
    public static final int politicaDePrivacidadCheck = 2131296721;
    public static final int privacyPolicyCheckATAPFG  = 2131296725;
    public static final int promotionalCode           = 2131296728;
    public static final int recargar                  = 2131296731;
    public static final int recetasTitle              = 2131296732;
    public static final int redeemBtn                 = 2131296734;
    public static final int redeemCodeLayout          = 2131296735;
    public static final int reenviarEmailV            = 2131296736;
    public static final int salmonCondimentado        = 2131296744;
    public static final int scan                      = 2131296749;
    public static final int scanner_view              = 2131296750;
    public static final int scrollViewHistorial       = 2131296756;
    public static final int scrollview_principal      = 2131296758;
    public static final int signInBtnL                = 2131296792;
    public static final int signUpBtnS                = 2131296793;
    public static final int siguienteBtnFSL           = 2131296794;
    public static final int someFields                = 2131296803;
    public static final int terminosYCondicionesCheck = 2131296842;
    public static final int textView4                 = 2131296850;
    public static final int textView_loading          = 2131296851;
    public static final int textoIngredientes         = 2131296861;
    public static final int textoIngredientesFoto     = 2131296862;
    public static final int textoNombreProducto       = 2131296863;
    public static final int titleATAPFG               = 2131296866;
    public static final int titleAfterTitle           = 2131296867;
    public static final int titleBeforeEslogan        = 2131296868;
    public static final int todasLasAlergias          = 2131296871;
    public static final int tosATAPFG                 = 2131296877;
    public static final int trendingProducts          = 2131296886;
    public static final int userEmailV                = 2131296893;
    public static final int userName                  = 2131296894;
    public static final int userProfileIcon           = 2131296895;
    public static final int userProfilePic            = 2131296896;
    public static final int view                      = 2131296899;
    public static final int view2                     = 2131296900;
    public static final int volverAtras               = 2131296909;
    public static final int welcomeUser               = 2131296910;
    public static final int whatWeEatin               = 2131296912;
    public static final int whatsYourNameTitle        = 2131296913;
    public static final int yogurDanone               = 2131296923;
  }

  /** Resource type LayoutRes */
  public static final class layout {

    private layout() {}

    public static final int activity_accept_tosand_privacy_from_google = 2131492892;
    public static final int activity_deciding_to_launch  = 2131492893;
    public static final int activity_edit_allergies      = 2131492894;
    public static final int activity_edit_user           = 2131492895;
    public static final int activity_first_steps_user_credentials = 2131492896;
    public static final int activity_for_fragments       = 2131492897;
    public static final int activity_initial_explanation = 2131492898;
    public static final int activity_licencias           = 2131492899;
    public static final int activity_login               = 2131492900;
    public static final int activity_name_request        = 2131492901;
    public static final int activity_password_sign_up    = 2131492902;
    public static final int activity_resultado_codigo_barras = 2131492903;
    public static final int activity_user_area           = 2131492904;
    public static final int activity_verify_email        = 2131492905;
    public static final int fragment_history             = 2131492926;
    public static final int fragment_home_screen         = 2131492927;
    public static final int fragment_scan                = 2131492928;
  }

  /** Resource type MenuRes */
  public static final class menu {

    private menu() {}

    public static final int nav_menu = 2131623936;
  }

  /** Resource type MipmapRes */
  public static final class mipmap {

    private mipmap() {}

    public static final int ic_launcher            = 2131689472;
    public static final int ic_launcher_foreground = 2131689473;
    public static final int ic_launcher_round      = 2131689474;
  }

  /** Resource type StringRes */
  public static final class string {

    private string() {}

    public static final int app_name                        = 2131886108;
    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886120;
    public static final int default_web_client_id           = 2131886140;
    public static final int firebase_database_url           = 2131886149;
    public static final int gcm_defaultSenderId             = 2131886150;
    public static final int google_api_key                  = 2131886151;
    public static final int google_app_id                   = 2131886152;
    public static final int google_crash_reporting_api_key  = 2131886153;
    public static final int google_storage_bucket           = 2131886154;
    public static final int idioma_no_detectado_title       = 2131886157;
    public static final int ingredientes_no_en_espanol_title = 2131886158;
    public static final int no_internet_title               = 2131886255;
    public static final int project_id                      = 2131886261;
  }

  /** Resource type StyleRes */
  public static final class style {

    private style() {}

    public static final int SwitchTheme                              = 2131952004;
    public static final int Theme_EatMeUp                            = 2131952153;
    public static final int Theme_EatMeUp_Inside                     = 2131952154;
  }

  /** Resource type XmlRes */
  public static final class xml {

    private xml() {}

    public static final int backup_rules          = 2132082688;
    public static final int data_extraction_rules = 2132082689;
  }
}
