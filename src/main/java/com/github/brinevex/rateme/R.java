package com.github.brinevex.rateme;

public final class R {

  public static final class id {
    public static final int action_container = 0x7f08000e;
    public static final int action_divider = 0x7f080010;
    public static final int action_image = 0x7f080011;
    public static final int action_text = 0x7f080018;
    public static final int actions = 0x7f080019;
    public static final int app_icon_dialog_mail;
    public static final int app_icon_dialog_rating;
    public static final int async = 0x7f08002f;
    public static final int blocking = 0x7f080033;
    public static final int buttonCancel;
    public static final int buttonClose;
    public static final int buttonRateMe;
    public static final int buttonShare;
    public static final int buttonThanks;
    public static final int buttonYes;
    public static final int chronometer = 0x7f08004b;
    public static final int confirmDialogTitle;
    public static final int dialog_title;
    public static final int forever = 0x7f08007e;
    public static final int icon = 0x7f080088;
    public static final int icon_group = 0x7f080089;
    public static final int info = 0x7f08008d;
    public static final int italic = 0x7f080090;
    public static final int line1 = 0x7f080099;
    public static final int line3 = 0x7f08009a;
    public static final int mail_dialog_message;
    public static final int normal = 0x7f0800ac;
    public static final int notification_background = 0x7f0800ad;
    public static final int notification_main_column = 0x7f0800ae;
    public static final int notification_main_column_container = 0x7f0800af;
    public static final int ratingBar;
    public static final int rating_dialog_message;
    public static final int right_icon = 0x7f0800c3;
    public static final int right_side = 0x7f0800c4;
    public static final int tag_transition_group = 0x7f0800ef;
    public static final int text = 0x7f0800f0;
    public static final int text2 = 0x7f0800f1;
    public static final int time = 0x7f0800f7;
    public static final int title = 0x7f0800f8;

    static {
      app_icon_dialog_mail = 0x7f08002b;
      app_icon_dialog_rating = 0x7f08002c;
      buttonCancel = 0x7f08003c;
      buttonClose = 0x7f08003d;
      buttonRateMe = 0x7f08003f;
      buttonShare = 0x7f080040;
      buttonThanks = 0x7f080041;
      buttonYes = 0x7f080042;
      confirmDialogTitle = 0x7f080059;
      dialog_title = 0x7f08006c;
      mail_dialog_message = 0x7f0800a0;
      ratingBar = 0x7f0800bc;
      rating_dialog_message = 0x7f0800be;
    }
  }

  public static final class string {
    public static final int rateme__dialog_feedback_message = 0x7f0d0079;
    public static final int rateme__dialog_first_button_rate = 0x7f0d007a;
    public static final int rateme__dialog_first_message = 0x7f0d007b;
    public static final int rateme__dialog_first_thanks = 0x7f0d007c;
    public static final int rateme__dialog_first_title = 0x7f0d007d;
    public static final int rateme__email_subject;
    public static final int rateme__icon_content_description = 0x7f0d007f;
    public static final int status_bar_notification_info_overflow = 0x7f0d0089;

    static {
      rateme__email_subject = 0x7f0d007e;
    }
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f0e0106;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f0e0107;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0e0109;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f0e010c;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f0e010e;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f0e0186;
    public static final int Widget_Compat_NotificationActionText = 0x7f0e0187;
  }

  public static final class layout {
    public static final int notification_action = 0x7f0a0044;
    public static final int notification_action_tombstone = 0x7f0a0045;
    public static final int notification_template_custom_big = 0x7f0a004c;
    public static final int notification_template_icon_group = 0x7f0a004d;
    public static final int notification_template_part_chronometer = 0x7f0a0051;
    public static final int notification_template_part_time = 0x7f0a0052;
    public static final int rateme__dialog_message;
    public static final int rateme__dialog_title;
    public static final int rateme__feedback_dialog_message;
    public static final int rateme__feedback_dialog_title;

    static {
      rateme__dialog_message = 0x7f0a0053;
      rateme__dialog_title = 0x7f0a0054;
      rateme__feedback_dialog_message = 0x7f0a0055;
      rateme__feedback_dialog_title = 0x7f0a0056;
    }
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f060062;
    public static final int compat_button_inset_vertical_material = 0x7f060063;
    public static final int compat_button_padding_horizontal_material = 0x7f060064;
    public static final int compat_button_padding_vertical_material = 0x7f060065;
    public static final int compat_control_corner_material = 0x7f060066;
    public static final int notification_action_icon_size = 0x7f06009d;
    public static final int notification_action_text_size = 0x7f06009e;
    public static final int notification_big_circle_margin = 0x7f06009f;
    public static final int notification_content_margin_start = 0x7f0600a0;
    public static final int notification_large_icon_height = 0x7f0600a1;
    public static final int notification_large_icon_width = 0x7f0600a2;
    public static final int notification_main_column_padding_top = 0x7f0600a3;
    public static final int notification_media_narrow_margin = 0x7f0600a4;
    public static final int notification_right_icon_size = 0x7f0600a5;
    public static final int notification_right_side_padding_top = 0x7f0600a6;
    public static final int notification_small_icon_background_padding = 0x7f0600a7;
    public static final int notification_small_icon_size_as_large = 0x7f0600a8;
    public static final int notification_subtext_size = 0x7f0600a9;
    public static final int notification_top_pad = 0x7f0600aa;
    public static final int notification_top_pad_large_text = 0x7f0600ab;
    public static final int rateme__button_title_size = 0x7f0600ac;
    public static final int rateme__default_padding = 0x7f0600ad;
    public static final int rateme__dialog_title_height = 0x7f0600ae;
    public static final int rateme__horizontal_spacing = 0x7f0600af;
    public static final int rateme__horizontal_spacing_small = 0x7f0600b0;
    public static final int rateme__icon_size = 0x7f0600b1;
    public static final int rateme__small_padding = 0x7f0600b2;
    public static final int rateme__text_size = 0x7f0600b3;
  }

  public static final class color {
    public static final int notification_action_color_filter = 0x7f050073;
    public static final int notification_icon_bg_color = 0x7f050074;
    public static final int ripple_material_light = 0x7f05007f;
    public static final int secondary_text_default_material_light = 0x7f050081;
  }

  public static final class drawable {
    public static final int notification_action_background = 0x7f0700af;
    public static final int notification_bg = 0x7f0700b0;
    public static final int notification_bg_low = 0x7f0700b1;
    public static final int notification_bg_low_normal = 0x7f0700b2;
    public static final int notification_bg_low_pressed = 0x7f0700b3;
    public static final int notification_bg_normal = 0x7f0700b4;
    public static final int notification_bg_normal_pressed = 0x7f0700b5;
    public static final int notification_icon_background = 0x7f0700b6;
    public static final int notification_template_icon_bg = 0x7f0700b7;
    public static final int notification_template_icon_low_bg = 0x7f0700b8;
    public static final int notification_tile_bg = 0x7f0700b9;
    public static final int notify_panel_notification_icon_bg = 0x7f0700ba;
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 0x7f09000a;
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 0x7f040000;
  }

  public static final class attr {
    public static final int font = 0x7f0300af;
    public static final int fontProviderAuthority = 0x7f0300b1;
    public static final int fontProviderCerts = 0x7f0300b2;
    public static final int fontProviderFetchStrategy = 0x7f0300b3;
    public static final int fontProviderFetchTimeout = 0x7f0300b4;
    public static final int fontProviderPackage = 0x7f0300b5;
    public static final int fontProviderQuery = 0x7f0300b6;
    public static final int fontStyle = 0x7f0300b7;
    public static final int fontWeight = 0x7f0300b8;
  }

  public static final class styleable {
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int[] FontFamily = { 0x7f0300b1, 0x7f0300b2, 0x7f0300b3, 0x7f0300b4, 0x7f0300b5, 0x7f0300b6 };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;
    public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x7f0300af, 0x7f0300b7, 0x7f0300b8 };
  }
}
