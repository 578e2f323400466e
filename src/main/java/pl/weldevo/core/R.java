package pl.weldevo.core;

public final class R {
  private R() {}

  public static final class array {
    public static int com_google_android_gms_fonts_certs = 2130903040;

    private array() {}
  }

  public static final class color {
    public static int back = 2131099677;

    public static int backDrawMenu = 2131099678;

    public static int calendarColor = 2131099695;

    public static int colorAccent = 2131099702;

    public static int colorBlue = 2131099703;

    public static int colorPrimary = 2131099704;

    public static int colorPrimaryDark = 2131099705;

    public static int colorWhite = 2131099706;

    public static int dialog_accent = 2131099756;

    public static int dialog_buttons_text_color = 2131099757;

    public static int dialog_divider_color = 2131099758;

    public static int dialog_neutral_button_bg = 2131099759;

    public static int dialog_sub_text_color = 2131099760;

    public static int dialog_text_view = 2131099761;

    public static int weldevo_button_color_text = 2131100258;

    public static int weldevo_button_color_text_inactive = 2131100259;

    public static int weldevo_disabled_btn_color = 2131100260;

    public static int weldevo_main_bg_color = 2131100261;

    public static int weldevo_main_bg_color_alpha = 2131100262;

    public static int weldevo_main_color_text = 2131100263;

    public static int notification_color = 2131100265;

    public static int paper_line = 2131100268;

    public static int radio_button_color_checked = 2131100277;

    public static int radio_button_color_not_checked = 2131100278;

    public static int red = 2131100279;

    public static int textColorBlack = 2131100292;

    public static int textColorTop = 2131100293;

    public static int transparent = 2131100296;

    private color() {}
  }

  public static final class dimen {
    public static int big_space_weldevo_api = 2131165266;

    public static int button_height_weldevo_api = 2131165269;

    public static int button_max_width = 2131165270;

    public static int button_min_height = 2131165271;

    public static int button_min_width_weldevo_api = 2131165272;

    public static int button_text_size_weldevo_api = 2131165273;

    public static int default_reward_header_size = 2131165286;

    public static int default_rewarded_line_margin = 2131165287;

    public static int default_rewarded_line_padding = 2131165288;

    public static int dialogInfoTextSize = 2131165337;

    public static int dialogTitleTextSize = 2131165338;

    public static int gdpr_small_screen_button_size = 2131165344;

    public static int margin_default_rewarded_dialog = 2131165562;

    public static int max_gdpr_button_text_size = 2131165600;

    public static int medium_space_weldevo_api = 2131165601;

    public static int menuItemTextSize = 2131165602;

    public static int min_gdpr_button_text_size = 2131165603;

    public static int min_width_rewarded_header = 2131165604;

    public static int moreAppIconSize = 2131165605;

    public static int pop_up_portrait_width = 2131165816;

    public static int rewardItemDefaultSize = 2131165817;

    public static int size_default_rewarded_close_btn = 2131165818;

    public static int small_space_weldevo_api = 2131165820;

    public static int text_size_reward_dialog_description = 2131165825;

    public static int text_size_rewarded_dialog = 2131165826;

    public static int title_text_size_weldevo_api = 2131165827;

    private dimen() {}
  }

  public static final class drawable {
    public static int background_header_gdpr = 2131230866;

    public static int background_language_dialog = 2131230867;

    public static int background_rate_dialog = 2131230868;

    public static int background_rate_top = 2131230869;

    public static int bnt_close = 2131230880;

    public static int checked_item_weldevo_api = 2131230896;

    public static int close_rate_us_weldevo = 2131230898;

    public static int dialog_button = 2131230926;

    public static int dialog_button_weldevo_api = 2131230927;

    public static int ic_done_weldevo_api = 2131230961;

    public static int ic_shield = 2131231006;

    public static int no_button_weldevo = 2131231082;

    public static int ok_button_weldevo = 2131231097;

    public static int rate_disabled_button = 2131231108;

    public static int rate_hidden_button = 2131231109;

    public static int rate_main_button = 2131231110;

    public static int rate_top_blob1 = 2131231111;

    public static int rate_top_blob1a = 2131231112;

    public static int star_weldevo_off = 2131231120;

    public static int star_weldevo_on = 2131231121;

    public static int survey1_weldevo = 2131231124;

    public static int survey2_weldevo = 2131231125;

    public static int survey_top_blob1a = 2131231126;

    public static int thanks_top_blob = 2131231130;

    public static int thanks_top_blob1a = 2131231131;

    private drawable() {}
  }

  public static final class font {
    public static int roboto_bold = 2131296263;

    public static int rubik_medium = 2131296264;

    public static int rubik_regular = 2131296265;

    private font() {}
  }

  public static final class id {
    public static int appIconImageViewGdpr = 2131361877;

    public static int appNameTextViewGdpr = 2131361878;

    public static int backgroundView = 2131361887;

    public static int buttonBack = 2131361904;

    public static int buttonNo = 2131361905;

    public static int buttonPay = 2131361907;

    public static int buttonPolicy = 2131361908;

    public static int buttonYes = 2131361909;

    public static int button_change_language_dismiss = 2131361910;

    public static int button_change_language_ok = 2131361911;

    public static int button_negative = 2131361912;

    public static int button_positive = 2131361913;

    public static int closeImage = 2131361935;

    public static int closeSurvey = 2131361936;

    public static int confirmButton = 2131361942;

    public static int containerGDPRInfo = 2131361947;

    public static int divider_list_buttons = 2131361982;

    public static int divider_title_list = 2131361983;

    public static int gdprIconImageView = 2131362027;

    public static int headerContainerLayout = 2131362039;

    public static int headerInfoTextViewGdpr = 2131362040;

    public static int imageView = 2131362056;

    public static int imageViewClose = 2131362057;

    public static int imageViewRewardedHeader = 2131362058;

    public static int languageChecked = 2131362072;

    public static int languageName = 2131362073;

    public static int linearLayoutBottom = 2131362082;

    public static int linearLayoutContainer = 2131362083;

    public static int linearLayoutTop = 2131362084;

    public static int mainText = 2131362090;

    public static int middleDividerHeaderGdpr = 2131362117;

    public static int noInternet = 2131362162;

    public static int offlinePrivacyPolicyTextView = 2131362172;

    public static int radio_button_select_language = 2131362197;

    public static int recyclerView_languages = 2131362200;

    public static int skip = 2131362242;

    public static int starsLayout = 2131362266;

    public static int subText = 2131362276;

    public static int surveyQuestion1 = 2131362280;

    public static int textViewButtonPositive = 2131362302;

    public static int textViewRewardDescription = 2131362303;

    public static int textView_choose_language_title = 2131362304;

    public static int textView_translation_info_content1 = 2131362305;

    public static int textView_translation_info_content2 = 2131362306;

    public static int textView_translation_info_title = 2131362307;

    public static int topImage = 2131362323;

    public static int webView = 2131362348;

    private id() {}
  }

  public static final class integer {
    public static int marginScalePremiumWeldevoApi = 2131427376;

    public static int widthScalePremiumWeldevoApi = 2131427407;

    private integer() {}
  }

  public static final class layout {
    public static int dialog_fragment_ask_for_survey_weldevo_api = 2131558447;

    public static int dialog_fragment_change_language_weldevo_api = 2131558448;

    public static int dialog_fragment_donate_thanks_webview_weldevo_api = 2131558449;

    public static int dialog_fragment_donate_webview_weldevo_api = 2131558450;

    public static int dialog_fragment_gdpr_weldevo_api = 2131558451;

    public static int dialog_fragment_reward_weldevo_api = 2131558452;

    public static int dialog_fragment_translation_info_weldevo_api = 2131558453;

    public static int item_language_weldevo_api = 2131558456;

    public static int item_name_language_weldevo_api = 2131558457;

    public static int new_rate_us_ask_weldevo = 2131558506;

    public static int new_rate_us_dialog_weldevo = 2131558507;

    public static int no_internet_connection_survey_layout = 2131558508;

    private layout() {}
  }

  public static final class string {
    public static int Skip = 2131886080;

    public static int about_title_weldevo = 2131886108;

    public static int about_txt_weldevo = 2131886109;

    public static int aks_rate_weldevo = 2131886110;

    public static int ask_to_rate_app_weldevo = 2131886117;

    public static int ask_to_rate_us_weldevo = 2131886118;

    public static int cancel_weldevo = 2131886135;

    public static int change_language_weldevo = 2131886144;

    public static int do_you_like_this_app_and_want_to_support_us_we_will_be_grateful_give_us_5_stars_weldevo = 2131886203;

    public static int don_t_show_again = 2131886206;

    public static int error_donate_not_loaded_weldevo = 2131886212;

    public static int facebook_weldevo = 2131886226;

    public static int facebook_url_weldevo = 2131886227;

    public static int follow_facebook_weldevo = 2131886232;

    public static int follow_g_plus_weldevo = 2131886233;

    public static int follow_twitter_weldevo = 2131886234;

    public static int follow_us_caps_weldevo = 2131886235;

    public static int gdpr_back_weldevo = 2131886237;

    public static int gdpr_i_accept_privacy_policy_weldevo = 2131886238;

    public static int gdpr_no_see_ads_that_are_less_relevant_weldevo = 2131886239;

    public static int gdpr_pay_for_the_ad_free_version_weldevo = 2131886240;

    public static int gdpr_we_care_about_your_privacy_weldevo = 2131886241;

    public static int gdpr_yes_continue_to_see_relevant_ads_weldevo = 2131886242;

    public static int google_plus_weldevo = 2131886248;

    public static int help_us_survey_weldevo = 2131886249;

    public static int information_weldevo = 2131886258;

    public static int later_exclamation_mark_weldevo = 2131886261;

    public static int more_apps_weldevo = 2131886370;

    public static int msg_browser_not_found_weldevo = 2131886373;

    public static int no_exclamation_mark_weldevo = 2131886436;

    public static int no_internet_weldevo = 2131886437;

    public static int no_internet_survey_weldevo = 2131886438;

    public static int no_weldevo = 2131886440;

    public static int not_now_weldevo = 2131886441;

    public static int ok_weldevo = 2131886455;

    public static int payment_error = 2131886465;

    public static int please_support_us_weldevo = 2131886466;

    public static int rate_us_caps_weldevo = 2131886476;

    public static int rate_us_confirm_text_weldevo = 2131886477;

    public static int rate_us_exclamation_mark_weldevo = 2131886478;

    public static int rate_us_weldevo_sub_text = 2131886479;

    public static int retry_weldevo = 2131886480;

    public static int settings_weldevo = 2131886499;

    public static int settings_normal_weldevo = 2131886500;

    public static int share_opinion = 2131886502;

    public static int share_thoughts_weldevo = 2131886503;

    public static int translation_information_content1_weldevo = 2131886522;

    public static int translation_information_content2_weldevo = 2131886523;

    public static int translation_information_title_weldevo = 2131886524;

    public static int twitter_weldevo = 2131886525;

    public static int twitter_url_weldevo = 2131886526;

    public static int visit_www_weldevo = 2131886579;

    public static int website_weldevo = 2131886582;

    public static int www_url_weldevo = 2131886587;

    public static int yes_exclamation_mark_weldevo = 2131886588;

    public static int yes_weldevo = 2131886589;

    public static int youtube_weldevo = 2131886594;

    private string() {}
  }

  public static final class style {
    public static int AlertDialogButton = 2131951618;

    public static int BaseDialogButtonStyle = 2131951888;

    public static int CoffeeDialog = 2131951892;

    public static int CoffeeDialogCloseOutside = 2131951893;

    public static int CustomAppTheme = 2131951894;

    public static int DialogTitleTextView = 2131951895;

    public static int GDPR_AccentTextButton = 2131951899;

    public static int GDPR_AppName = 2131951900;

    public static int GDPR_BaseDialogButtonStyle = 2131951901;

    public static int GDPR_BoldTextButton = 2131951902;

    public static int GDPR_NeutralTextButton = 2131951903;

    public static int NeutralDialogButtonWeldevoApi = 2131951923;

    public static int PositiveDialogButtonWeldevoApi = 2131951938;

    public static int RoundedCornersImageView = 2131951939;

    public static int SelectedLanguageRadioButton = 2131951957;

    public static int Theme_CustomAlertDialog = 2131952147;

    private style() {}
  }

  public static final class xml {
    public static int network_config = 2132082691;

    private xml() {}
  }
}
