package com.facebook.ads;

public final class R {

  public static final class id {
    public static final int adjust_height = 0x7f08001d;
    public static final int adjust_width = 0x7f08001e;
    public static final int auto = 0x7f080030;
    public static final int button = 0x7f08003b;
    public static final int center = 0x7f080047;
    public static final int dark = 0x7f080061;
    public static final int icon_only = 0x7f08008a;
    public static final int item_touch_helper_previous_elevation = 0x7f080091;
    public static final int light = 0x7f080095;
    public static final int none = 0x7f0800ab;
    public static final int normal = 0x7f0800ac;
    public static final int progressBar = 0x7f0800b7;
    public static final int radio = 0x7f0800bb;
    public static final int standard = 0x7f0800e8;
    public static final int text = 0x7f0800f0;
    public static final int text2 = 0x7f0800f1;
    public static final int toolbar = 0x7f0800fb;
    public static final int wide = 0x7f08010a;
    public static final int wrap_content = 0x7f08010c;
  }

  public static final class string {
    public static final int common_google_play_services_enable_button = 0x7f0d003f;
    public static final int common_google_play_services_enable_text = 0x7f0d0040;
    public static final int common_google_play_services_enable_title = 0x7f0d0041;
    public static final int common_google_play_services_install_button = 0x7f0d0042;
    public static final int common_google_play_services_install_text = 0x7f0d0043;
    public static final int common_google_play_services_install_title = 0x7f0d0044;
    public static final int common_google_play_services_notification_ticker = 0x7f0d0046;
    public static final int common_google_play_services_unknown_issue = 0x7f0d0047;
    public static final int common_google_play_services_unsupported_text = 0x7f0d0048;
    public static final int common_google_play_services_update_button = 0x7f0d0049;
    public static final int common_google_play_services_update_text = 0x7f0d004a;
    public static final int common_google_play_services_update_title = 0x7f0d004b;
    public static final int common_google_play_services_updating_text = 0x7f0d004c;
    public static final int common_google_play_services_wear_update_text = 0x7f0d004d;
    public static final int common_open_on_phone = 0x7f0d004e;
    public static final int common_signin_button_text = 0x7f0d004f;
    public static final int common_signin_button_text_long = 0x7f0d0050;
  }

  public static final class style {
    public static final int Theme_IAPTheme = 0x7f0e0135;
  }

  public static final class styleable {
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    public static final int[] AdsAttrs = { 0x7f030022, 0x7f030023, 0x7f030024 };
    public static final int LoadingImageView_circleCrop = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 2;
    public static final int[] LoadingImageView = { 0x7f030059, 0x7f0300c8, 0x7f0300c9 };
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_android_descendantFocusability = 1;
    public static final int RecyclerView_fastScrollEnabled = 2;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
    public static final int RecyclerView_layoutManager = 7;
    public static final int RecyclerView_reverseLayout = 8;
    public static final int RecyclerView_spanCount = 9;
    public static final int RecyclerView_stackFromEnd = 10;
    public static final int[] RecyclerView = { 0x010100c4, 0x010100f1, 0x7f0300aa, 0x7f0300ab, 0x7f0300ac, 0x7f0300ad, 0x7f0300ae, 0x7f0300d6, 0x7f030111, 0x7f030121, 0x7f030127 };
    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
    public static final int[] SignInButton = { 0x7f03004b, 0x7f03006a, 0x7f030113 };
  }

  public static final class attr {
    public static final int adSize = 0x7f030022;
    public static final int adSizes = 0x7f030023;
    public static final int adUnitId = 0x7f030024;
    public static final int buttonSize = 0x7f03004b;
    public static final int circleCrop = 0x7f030059;
    public static final int colorScheme = 0x7f03006a;
    public static final int imageAspectRatio = 0x7f0300c8;
    public static final int imageAspectRatioAdjust = 0x7f0300c9;
    public static final int layoutManager = 0x7f0300d6;
    public static final int reverseLayout = 0x7f030111;
    public static final int scopeUris = 0x7f030113;
    public static final int spanCount = 0x7f030121;
    public static final int stackFromEnd = 0x7f030127;
  }

  public static final class drawable {
    public static final int common_full_open_on_phone = 0x7f070077;
    public static final int common_google_signin_btn_icon_dark = 0x7f070078;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f070079;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f07007a;
    public static final int common_google_signin_btn_icon_light = 0x7f07007d;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f07007e;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f07007f;
    public static final int common_google_signin_btn_text_dark = 0x7f070081;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f070082;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f070083;
    public static final int common_google_signin_btn_text_light = 0x7f070086;
    public static final int common_google_signin_btn_text_light_focused = 0x7f070087;
    public static final int common_google_signin_btn_text_light_normal = 0x7f070088;
  }

  public static final class dimen {
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f06009a;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f06009b;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f06009c;
  }

  public static final class color {
    public static final int common_google_signin_btn_text_dark = 0x7f050047;
    public static final int common_google_signin_btn_text_dark_default = 0x7f050048;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f050049;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f05004a;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f05004b;
    public static final int common_google_signin_btn_text_light = 0x7f05004c;
    public static final int common_google_signin_btn_text_light_default = 0x7f05004d;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f05004e;
    public static final int common_google_signin_btn_text_light_focused = 0x7f05004f;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f050050;
  }

  public static final class integer {
    public static final int google_play_services_version = 0x7f090007;
  }
}
