/*
 * Maps dimension resource names to the int ids that Android's Resources methods take.
 * SeekBackgroundDrawable and SeekProgressDrawable pass Dimens.seek_background and
 * Dimens.seek_progress to getDimensionPixelSize to get pixel sizes. Most fields are given their
 * value where they are declared, which makes them compile-time constants that javac copies into
 * each class that reads them. Fourteen are blank finals set in the static block at the end. Reads
 * of those are compiled as real field reads, so they run Dimens's class initialization on first
 * use and always see the value assigned there.
 */
package com.cydera.ui;

/**
 * Helper class, contains resource id references
 */
@SuppressWarnings({"WeakerAccess", "ConstantConditions"})
public final class Dimens {

    // Fields are sorted by name as text, not by value or by the number in a name. That is why
    // icon_8 sits between icon_68 and icon_80. A field's value says nothing about its place in the
    // list.
    public static final int abc_action_bar_content_inset_material = 2131296284;

    public static final int abc_action_bar_content_inset_with_nav = 2131296285;

    public static final int abc_action_bar_default_height_material = 2131296257;

    public static final int abc_action_bar_default_padding_end_material = 2131296286;

    public static final int abc_action_bar_default_padding_start_material = 2131296287;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131296289;

    public static final int abc_action_bar_overflow_padding_end_material = 2131296290;

    public static final int abc_action_bar_overflow_padding_start_material = 2131296291;

    public static final int abc_action_bar_progress_bar_size = 2131296258;

    public static final int abc_action_bar_stacked_max_height = 2131296292;

    public static final int abc_action_bar_stacked_tab_max_width = 2131296293;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296294;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131296295;

    public static final int abc_action_button_min_height_material = 2131296296;

    public static final int abc_action_button_min_width_material = 2131296297;

    public static final int abc_action_button_min_width_overflow_material = 2131296298;

    public static final int abc_alert_dialog_button_bar_height = 2131296256;

    public static final int abc_button_inset_horizontal_material = 2131296299;

    public static final int abc_button_inset_vertical_material = 2131296300;

    public static final int abc_button_padding_horizontal_material = 2131296301;

    public static final int abc_button_padding_vertical_material = 2131296302;

    public static final int abc_cascading_menus_min_smallest_width = 2131296303;

    public static final int abc_config_prefDialogWidth = 2131296277;

    public static final int abc_control_corner_material = 2131296304;

    public static final int abc_control_inset_material = 2131296305;

    public static final int abc_control_padding_material = 2131296306;

    public static final int abc_dialog_fixed_height_major = 2131296278;

    public static final int abc_dialog_fixed_height_minor = 2131296279;

    public static final int abc_dialog_fixed_width_major = 2131296280;

    public static final int abc_dialog_fixed_width_minor = 2131296281;

    public static final int abc_dialog_list_padding_vertical_material = 2131296307;

    public static final int abc_dialog_min_width_major = 2131296282;

    public static final int abc_dialog_min_width_minor = 2131296283;

    public static final int abc_dialog_padding_material = 2131296308;

    public static final int abc_dialog_padding_top_material = 2131296309;

    public static final int abc_disabled_alpha_material_dark = 2131296310;

    public static final int abc_disabled_alpha_material_light = 2131296311;

    public static final int abc_dropdownitem_icon_width = 2131296312;

    public static final int abc_dropdownitem_text_padding_left = 2131296313;

    public static final int abc_dropdownitem_text_padding_right = 2131296314;

    public static final int abc_edit_text_inset_bottom_material = 2131296315;

    public static final int abc_edit_text_inset_horizontal_material = 2131296316;

    public static final int abc_edit_text_inset_top_material = 2131296317;

    public static final int abc_floating_window_z = 2131296318;

    public static final int abc_list_item_padding_horizontal_material = 2131296319;

    public static final int abc_panel_menu_list_width = 2131296320;

    public static final int abc_progress_bar_height_material = 2131296321;

    public static final int abc_search_view_preferred_height = 2131296322;

    public static final int abc_search_view_preferred_width = 2131296323;

    public static final int abc_seekbar_track_background_height_material = 2131296324;

    public static final int abc_seekbar_track_progress_height_material = 2131296325;

    public static final int abc_select_dialog_padding_start_material = 2131296326;

    public static final int abc_switch_padding = 2131296288;

    public static final int abc_text_size_body_1_material = 2131296327;

    public static final int abc_text_size_body_2_material = 2131296328;

    public static final int abc_text_size_button_material = 2131296329;

    public static final int abc_text_size_caption_material = 2131296330;

    public static final int abc_text_size_display_1_material = 2131296331;

    public static final int abc_text_size_display_2_material = 2131296332;

    public static final int abc_text_size_display_3_material = 2131296333;

    public static final int abc_text_size_display_4_material = 2131296334;

    public static final int abc_text_size_headline_material = 2131296335;

    public static final int abc_text_size_large_material = 2131296336;

    public static final int abc_text_size_medium_material = 2131296337;

    public static final int abc_text_size_menu_header_material = 2131296338;

    public static final int abc_text_size_menu_material = 2131296339;

    public static final int abc_text_size_small_material = 2131296340;

    public static final int abc_text_size_subhead_material = 2131296341;

    public static final int abc_text_size_subtitle_material_toolbar = 2131296259;

    public static final int abc_text_size_title_material = 2131296342;

    public static final int abc_text_size_title_material_toolbar = 2131296260;

    public static final int actionbar = 2131296261;

    // Blank final: declared without a value and set once in the static block. Because it has no
    // initializer it is not a constant expression. It cannot be used as a switch case label or an
    // annotation value, while its initialized neighbours can.
    public static final int button_min_width;

    public static final int chip_height = 2131296346;

    public static final int chip_input_min_width = 2131296347;

    public static final int chip_radius = 2131296348;

    public static final int dialog_padding_horizontal = 2131296262;

    public static final int dialog_padding_vertical = 2131296263;

    public static final int disabled_alpha_material_dark = 2131296349;

    public static final int disabled_alpha_material_light = 2131296350;

    public static final int divider_s = 2131296351;

    public static final int fab_l = 2131296352;

    public static final int fab_m = 2131296353;

    public static final int fab_s = 2131296354;

    public static final int highlight_alpha_material_colored = 2131296357;

    public static final int highlight_alpha_material_dark = 2131296358;

    public static final int highlight_alpha_material_light = 2131296359;

    // Like every field here, the icon_, margin_, padding_ and size_ values are resource ids, not
    // pixel counts. A caller must resolve one through Resources, for example getDimensionPixelSize
    // as SeekBackgroundDrawable does, before using it as a size.
    public static final int icon_12 = 2131296360;

    public static final int icon_16 = 2131296361;

    public static final int icon_18 = 2131296362;

    public static final int icon_24 = 2131296363;

    public static final int icon_28 = 2131296364;

    public static final int icon_30 = 2131296365;

    public static final int icon_32 = 2131296366;

    public static final int icon_36 = 2131296367;

    public static final int icon_40 = 2131296368;

    public static final int icon_42 = 2131296369;

    public static final int icon_48 = 2131296370;

    public static final int icon_52 = 2131296371;

    public static final int icon_56 = 2131296372;

    public static final int icon_64 = 2131296373;

    public static final int icon_68 = 2131296374;

    public static final int icon_8 = 2131296375;

    public static final int icon_80 = 2131296376;

    public static final int icon_84 = 2131296377;

    public static final int icon_96 = 2131296378;

    public static final int image_144 = 2131296379;

    public static final int image_192 = 2131296380;

    public static final int input_active = 2131296381;

    public static final int input_active_offset = 2131296382;

    public static final int input_normal = 2131296383;

    public static final int input_normal_offset = 2131296384;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296385;

    public static final int item_touch_helper_swipe_escape_max_velocity = 2131296386;

    public static final int item_touch_helper_swipe_escape_velocity = 2131296387;

    public static final int keyboard = 2131296264;

    public static final int margin_1 = 2131296388;

    public static final int margin_12 = 2131296389;

    public static final int margin_14 = 2131296390;

    public static final int margin_16 = 2131296391;

    public static final int margin_2 = 2131296392;

    public static final int margin_4 = 2131296393;

    public static final int margin_8 = 2131296394;

    public static final int margin_l = 2131296395;

    public static final int margin_m = 2131296396;

    public static final int margin_responsive_l = 2131296265;

    public static final int margin_responsive_m = 2131296266;

    public static final int margin_responsive_s = 2131296267;

    public static final int margin_responsive_xl = 2131296268;

    public static final int margin_responsive_xxl = 2131296269;

    public static final int margin_s = 2131296397;

    public static final int margin_xl = 2131296398;

    public static final int margin_xs = 2131296399;

    public static final int margin_xxl = 2131296400;

    public static final int margin_xxs = 2131296401;

    public static final int margin_xxxl = 2131296402;

    public static final int margin_xxxxl = 2131296403;

    public static final int navbar_margin_bottom = 2131296270;

    public static final int navbar_margin_top = 2131296271;

    public static final int navbar_radius = 2131296404;

    public static final int navbar_shadow = 2131296405;

    public static final int navbar_shadow_dx = 2131296406;

    public static final int navbar_shadow_dy = 2131296407;

    public static final int navbar_shadow_margin_bottom = 2131296272;

    public static final int navbar_shadow_margin_top = 2131296273;

    public static final int navigation_width = 2131296408;

    public static final int negative_shadow_l = 2131296409;

    public static final int negative_shadow_m = 2131296410;

    public static final int negative_shadow_s = 2131296411;

    public static final int negative_shadow_xl = 2131296412;

    public static final int negative_shadow_xs = 2131296413;

    public static final int negative_shadow_xxl = 2131296414;

    // Dimens.none and Ids.none are separate fields with different values. If both are
    // static-imported, an unqualified none is ambiguous and fails to compile, so write it with its
    // class name.
    public static final int none = 2131296415;

    public static final int notification_large_icon_height = 2131296416;

    public static final int notification_large_icon_width = 2131296417;

    public static final int notification_subtext_size = 2131296418;

    // notify_min_width and notify_offset are both blank finals. Another class that reads them does
    // a run-time field read rather than using a copied constant.
    public static final int notify_min_width;

    public static final int notify_offset;

    public static final int padding_1 = 2131296421;

    public static final int padding_12 = 2131296422;

    public static final int padding_14 = 2131296423;

    public static final int padding_16 = 2131296424;

    public static final int padding_2 = 2131296425;

    public static final int padding_4 = 2131296426;

    public static final int padding_5 = 2131296427;

    public static final int padding_6 = 2131296428;

    public static final int padding_8 = 2131296429;

    // padding_l and padding_m are blank finals, while padding_s, padding_xl and the other padding_
    // fields keep initializers. Only the latter can appear where Java demands a constant
    // expression.
    public static final int padding_l;

    public static final int padding_m;

    public static final int padding_responsive_l = 2131296274;

    public static final int padding_responsive_m = 2131296275;

    public static final int padding_responsive_s = 2131296276;

    public static final int padding_s = 2131296432;

    public static final int padding_xl = 2131296433;

    public static final int padding_xs = 2131296434;

    public static final int padding_xxl = 2131296435;

    public static final int padding_xxs = 2131296436;

    public static final int padding_xxxl = 2131296437;

    public static final int padding_xxxxl = 2131296438;

    public static final int radius;

    // SeekBackgroundDrawable passes this id to getDimensionPixelSize. The whole-pixel result
    // becomes the height of the bar it draws around the vertical centre of its bounds.
    public static final int seek_background;

    // SeekProgressDrawable passes this id to getDimensionPixelSize and stores the result as its
    // int thickness. An odd size is halved with truncation, so a size of 5 yields a band four
    // pixels tall.
    public static final int seek_progress;

    // Blank final like the other seek_ ids, so all three are assigned in the static block.
    public static final int seek_thumb;

    public static final int shadow_alpha = 2131296443;

    public static final int shadow_l = 2131296444;

    public static final int shadow_m = 2131296445;

    public static final int shadow_s = 2131296446;

    // Among the shadow_ fields, only shadow_xl is a blank final. The others are constants inlined
    // into their readers.
    public static final int shadow_xl;

    public static final int shadow_xs = 2131296448;

    public static final int shadow_xxl = 2131296449;

    public static final int size_14 = 2131296450;

    public static final int size_24 = 2131296451;

    public static final int size_8 = 2131296452;

    public static final int statusbar = 2131296453;

    // All three tabs_ fields are blank finals, assigned next to each other in the static block.
    public static final int tabs_border_size;

    public static final int tabs_indicator_size;

    public static final int tabs_offset;

    public static final int text_header = 2131296457;

    public static final int text_hint = 2131296458;

    public static final int text_hint_sub = 2131296459;

    public static final int text_primary = 2131296460;

    public static final int text_primary_l = 2131296461;

    public static final int text_primary_xl = 2131296462;

    public static final int text_primary_xxl = 2131296463;

    // The only blank final among the text_ fields.
    public static final int text_secondary;

    public static final int text_title = 2131296465;

    static {
        // Runs once, when Dimens is initialized. Java requires each blank final to be assigned
        // exactly once by the end of this block. Leaving one out, or assigning one twice, is a
        // compile error.
        button_min_width = 2131296343;
        notify_min_width = 2131296419;
        notify_offset = 2131296420;
        padding_l = 2131296430;
        padding_m = 2131296431;
        radius = 2131296439;
        // Because seek_background is a blank final, a change to this value reaches
        // SeekBackgroundDrawable without recompiling it. A change to a value given at its
        // declaration only reaches a reader once that reader is recompiled.
        seek_background = 2131296440;
        seek_progress = 2131296441;
        seek_thumb = 2131296442;
        shadow_xl = 2131296447;
        tabs_border_size = 2131296454;
        tabs_indicator_size = 2131296455;
        tabs_offset = 2131296456;
        text_secondary = 2131296464;
    }

}
