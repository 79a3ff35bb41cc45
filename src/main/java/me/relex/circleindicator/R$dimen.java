/*
 * Maps names to int identifiers of dimension entries in the Android resource table for package
 * me.relex.circleindicator. Callers pass one of these constants to a Resources lookup such as
 * getDimension or getDimensionPixelSize, and that lookup returns the value for the current
 * configuration. The class holds identifiers, not sizes. It keeps no state beyond these constants
 * and needs no order of calls.
 */
package me.relex.circleindicator;

/**
 * The class is final and its constructor is private, so it works only as a namespace of static
 * constants: it cannot be subclassed or created from outside. Each field is a static final int
 * with a constant initializer, which makes it a compile-time constant. Java copies such a value
 * into every class that reads it when that class is compiled, so a changed value here reaches
 * callers only after they are recompiled too. Because they are constants, the fields can also
 * serve as case labels in a switch.
 */
public final class R$dimen
{

    /**
     * The abc_ group starts here. Each value is an opaque identifier, not a measurement in pixels
     * or dp. Doing arithmetic on it, or passing it where a size is expected, gives a meaningless
     * number. Turning it into a measurement needs a Resources lookup, which throws
     * Resources.NotFoundException if the loaded resources hold no entry with this id.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f0702fc;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f0702fd;
    public static final int abc_action_bar_default_height_material = 0x7f0702fe;
    public static final int abc_action_bar_default_padding_end_material = 0x7f0702ff;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070300;
    public static final int abc_action_bar_elevation_material = 0x7f070301;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070302;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070303;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070304;
    public static final int abc_action_bar_stacked_max_height = 0x7f070305;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070306;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070307;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070308;
    public static final int abc_action_button_min_height_material = 0x7f070309;
    public static final int abc_action_button_min_width_material = 0x7f07030a;
    public static final int abc_action_button_min_width_overflow_material = 0x7f07030b;
    public static final int abc_alert_dialog_button_bar_height = 0x7f07030c;
    public static final int abc_alert_dialog_button_dimen = 0x7f07030d;
    public static final int abc_button_inset_horizontal_material = 0x7f07030e;
    public static final int abc_button_inset_vertical_material = 0x7f07030f;
    public static final int abc_button_padding_horizontal_material = 0x7f070310;
    public static final int abc_button_padding_vertical_material = 0x7f070311;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070312;
    public static final int abc_config_prefDialogWidth = 0x7f070313;
    public static final int abc_control_corner_material = 0x7f070314;
    public static final int abc_control_inset_material = 0x7f070315;
    public static final int abc_control_padding_material = 0x7f070316;
    public static final int abc_dialog_corner_radius_material = 0x7f070317;
    public static final int abc_dialog_fixed_height_major = 0x7f070318;
    public static final int abc_dialog_fixed_height_minor = 0x7f070319;
    public static final int abc_dialog_fixed_width_major = 0x7f07031a;
    public static final int abc_dialog_fixed_width_minor = 0x7f07031b;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f07031c;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f07031d;
    public static final int abc_dialog_min_width_major = 0x7f07031e;
    public static final int abc_dialog_min_width_minor = 0x7f07031f;
    public static final int abc_dialog_padding_material = 0x7f070320;
    public static final int abc_dialog_padding_top_material = 0x7f070321;
    public static final int abc_dialog_title_divider_material = 0x7f070322;
    /**
     * The two abc_disabled_alpha entries share a name stem with disabled_alpha_material_dark and
     * disabled_alpha_material_light further down, but their ids differ (0x7f070323 here against
     * 0x7f07039e there). They are separate entries, so a lookup with one never returns the other's
     * value.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f070323;
    public static final int abc_disabled_alpha_material_light = 0x7f070324;
    public static final int abc_dropdownitem_icon_width = 0x7f070325;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070326;
    public static final int abc_dropdownitem_text_padding_right = 0x7f070327;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070328;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070329;
    public static final int abc_edit_text_inset_top_material = 0x7f07032a;
    public static final int abc_floating_window_z = 0x7f07032b;
    public static final int abc_list_item_height_large_material = 0x7f07032c;
    public static final int abc_list_item_height_material = 0x7f07032d;
    public static final int abc_list_item_height_small_material = 0x7f07032e;
    public static final int abc_list_item_padding_horizontal_material = 0x7f07032f;
    public static final int abc_panel_menu_list_width = 0x7f070330;
    public static final int abc_progress_bar_height_material = 0x7f070331;
    public static final int abc_search_view_preferred_height = 0x7f070332;
    public static final int abc_search_view_preferred_width = 0x7f070333;
    public static final int abc_seekbar_track_background_height_material = 0x7f070334;
    public static final int abc_seekbar_track_progress_height_material = 0x7f070335;
    public static final int abc_select_dialog_padding_start_material = 0x7f070336;
    /**
     * Ids rise down the list but are not contiguous. abc_select_dialog_padding_start_material is
     * 0x7f070336 and this field is 0x7f07033a, so the three values 0x7f070337 to 0x7f070339 have
     * no field here. Don't derive one id from another by adding an offset; refer to the named
     * field instead.
     */
    public static final int abc_switch_padding = 0x7f07033a;
    public static final int abc_text_size_body_1_material = 0x7f07033b;
    public static final int abc_text_size_body_2_material = 0x7f07033c;
    public static final int abc_text_size_button_material = 0x7f07033d;
    public static final int abc_text_size_caption_material = 0x7f07033e;
    public static final int abc_text_size_display_1_material = 0x7f07033f;
    public static final int abc_text_size_display_2_material = 0x7f070340;
    public static final int abc_text_size_display_3_material = 0x7f070341;
    public static final int abc_text_size_display_4_material = 0x7f070342;
    public static final int abc_text_size_headline_material = 0x7f070343;
    public static final int abc_text_size_large_material = 0x7f070344;
    public static final int abc_text_size_medium_material = 0x7f070345;
    public static final int abc_text_size_menu_header_material = 0x7f070346;
    public static final int abc_text_size_menu_material = 0x7f070347;
    public static final int abc_text_size_small_material = 0x7f070348;
    public static final int abc_text_size_subhead_material = 0x7f070349;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07034a;
    public static final int abc_text_size_title_material = 0x7f07034b;
    public static final int abc_text_size_title_material_toolbar = 0x7f07034c;
    /**
     * Another gap sits here. abc_text_size_title_material_toolbar ends the abc_ run at 0x7f07034c
     * and this field is 0x7f070350, which skips 0x7f07034d through 0x7f07034f.
     */
    public static final int appcompat_dialog_background_inset = 0x7f070350;
    /**
     * Renaming one of these fields changes only the Java source. The number it holds, and so the
     * resource entry a lookup reaches, stays the same.
     */
    public static final int cardview_compat_inset_shadow = 0x7f07035a;
    public static final int cardview_default_elevation = 0x7f07035b;
    public static final int cardview_default_radius = 0x7f07035c;
    /**
     * The compat_ names mirror several abc_ names, such as the button insets, button paddings and
     * control corner, but each has its own id. For example, compat_control_corner_material is
     * 0x7f070363 while abc_control_corner_material is 0x7f070314, so the two look up different
     * entries.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f07035f;
    public static final int compat_button_inset_vertical_material = 0x7f070360;
    public static final int compat_button_padding_horizontal_material = 0x7f070361;
    public static final int compat_button_padding_vertical_material = 0x7f070362;
    public static final int compat_control_corner_material = 0x7f070363;
    public static final int compat_notification_large_icon_max_height = 0x7f070364;
    public static final int compat_notification_large_icon_max_width = 0x7f070365;
    /**
     * The design_ group begins here, and its ids have gaps too.
     * design_bottom_navigation_item_min_width is 0x7f07036f and design_bottom_navigation_margin is
     * 0x7f070371, so 0x7f070370 has no field. Likewise 0x7f070383 is skipped between
     * design_navigation_item_icon_padding and design_navigation_max_width.
     */
    public static final int design_appbar_elevation = 0x7f070367;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f070368;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f070369;
    public static final int design_bottom_navigation_active_text_size = 0x7f07036a;
    public static final int design_bottom_navigation_elevation = 0x7f07036b;
    public static final int design_bottom_navigation_height = 0x7f07036c;
    public static final int design_bottom_navigation_icon_size = 0x7f07036d;
    public static final int design_bottom_navigation_item_max_width = 0x7f07036e;
    public static final int design_bottom_navigation_item_min_width = 0x7f07036f;
    public static final int design_bottom_navigation_margin = 0x7f070371;
    public static final int design_bottom_navigation_shadow_height = 0x7f070372;
    public static final int design_bottom_navigation_text_size = 0x7f070373;
    public static final int design_bottom_sheet_elevation = 0x7f070374;
    public static final int design_bottom_sheet_modal_elevation = 0x7f070375;
    public static final int design_bottom_sheet_peek_height_min = 0x7f070376;
    public static final int design_fab_border_width = 0x7f070377;
    public static final int design_fab_elevation = 0x7f070378;
    public static final int design_fab_image_size = 0x7f070379;
    public static final int design_fab_size_mini = 0x7f07037a;
    public static final int design_fab_size_normal = 0x7f07037b;
    public static final int design_fab_translation_z_hovered_focused = 0x7f07037c;
    public static final int design_fab_translation_z_pressed = 0x7f07037d;
    public static final int design_navigation_elevation = 0x7f07037e;
    public static final int design_navigation_icon_padding = 0x7f07037f;
    public static final int design_navigation_icon_size = 0x7f070380;
    public static final int design_navigation_item_horizontal_padding = 0x7f070381;
    public static final int design_navigation_item_icon_padding = 0x7f070382;
    public static final int design_navigation_max_width = 0x7f070384;
    public static final int design_navigation_padding_bottom = 0x7f070385;
    public static final int design_navigation_separator_vertical_padding = 0x7f070386;
    public static final int design_snackbar_action_inline_max_width = 0x7f070387;
    /**
     * This entry is named as an alpha, yet it sits in the dimen table like the sizes around it.
     * The int carries no unit or kind. The getter the caller picks decides the return type:
     * getDimension returns a float and getDimensionPixelSize returns an int.
     */
    public static final int design_snackbar_action_text_color_alpha = 0x7f070388;
    public static final int design_snackbar_background_corner_radius = 0x7f070389;
    public static final int design_snackbar_elevation = 0x7f07038a;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f07038b;
    public static final int design_snackbar_max_width = 0x7f07038c;
    public static final int design_snackbar_min_width = 0x7f07038d;
    public static final int design_snackbar_padding_horizontal = 0x7f07038e;
    public static final int design_snackbar_padding_vertical = 0x7f07038f;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f070390;
    public static final int design_snackbar_text_size = 0x7f070391;
    public static final int design_tab_max_width = 0x7f070392;
    public static final int design_tab_scrollable_min_width = 0x7f070393;
    public static final int design_tab_text_size = 0x7f070394;
    public static final int design_tab_text_size_2line = 0x7f070395;
    public static final int design_textinput_caption_translate_y = 0x7f070396;
    /**
     * These unprefixed entries (the disabled, highlight and hint alphas, fastscroll and
     * item_touch_helper) sit between the design_ and mtrl_ groups in both name order and id order.
     * Gaps lie between them, such as the jump from 0x7f070396 to 0x7f07039e just before this line.
     */
    public static final int disabled_alpha_material_dark = 0x7f07039e;
    public static final int disabled_alpha_material_light = 0x7f07039f;
    /**
     * The three fastscroll ids are consecutive, 0x7f0703ae to 0x7f0703b0. They follow a jump of
     * fifteen skipped ids after disabled_alpha_material_light at 0x7f07039f.
     */
    public static final int fastscroll_default_thickness = 0x7f0703ae;
    public static final int fastscroll_margin = 0x7f0703af;
    public static final int fastscroll_minimum_range = 0x7f0703b0;
    public static final int highlight_alpha_material_colored = 0x7f0703b7;
    public static final int highlight_alpha_material_dark = 0x7f0703b8;
    public static final int highlight_alpha_material_light = 0x7f0703b9;
    public static final int hint_alpha_material_dark = 0x7f0703ba;
    public static final int hint_alpha_material_light = 0x7f0703bb;
    public static final int hint_pressed_alpha_material_dark = 0x7f0703bc;
    public static final int hint_pressed_alpha_material_light = 0x7f0703bd;
    /**
     * The item_touch_helper names describe drag and swipe limits, but only the ids are held here.
     * The limits themselves are read from the resource table at runtime, so a change to them needs
     * no edit to this class.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0703c2;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0703c3;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0703c4;
    /**
     * material_emphasis_high_type is 0x7f070562 while this field is 0x7f070560, which leaves
     * 0x7f070561 with no field. The three emphasis ids are therefore not consecutive.
     */
    public static final int material_emphasis_disabled = 0x7f070560;
    public static final int material_emphasis_high_type = 0x7f070562;
    public static final int material_emphasis_medium = 0x7f070563;
    /**
     * The mtrl_ group is the longest run, spanning 0x7f070577 to 0x7f07063c. Gaps inside it
     * include 0x7f07057e after mtrl_badge_long_text_horizontal_padding, and 0x7f0705f4 to
     * 0x7f0705f5 after mtrl_min_touch_target_size.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f070577;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f070578;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f070579;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f07057a;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f07057b;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f07057c;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f07057d;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f07057f;
    public static final int mtrl_badge_text_size = 0x7f070580;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070584;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f070585;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f070586;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070587;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f070588;
    public static final int mtrl_bottomappbar_height = 0x7f070589;
    /**
     * Names that describe similar quantities can still map to separate entries. mtrl_btn_elevation
     * (0x7f07058e) and mtrl_btn_z (0x7f0705a1) are distinct ids, as are
     * mtrl_btn_disabled_elevation and mtrl_btn_disabled_z, so swapping one name for the other
     * changes which value is read.
     */
    public static final int mtrl_btn_corner_radius = 0x7f07058a;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f07058b;
    public static final int mtrl_btn_disabled_elevation = 0x7f07058c;
    public static final int mtrl_btn_disabled_z = 0x7f07058d;
    public static final int mtrl_btn_elevation = 0x7f07058e;
    public static final int mtrl_btn_focused_z = 0x7f07058f;
    public static final int mtrl_btn_hovered_z = 0x7f070590;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f070591;
    public static final int mtrl_btn_icon_padding = 0x7f070592;
    public static final int mtrl_btn_inset = 0x7f070593;
    public static final int mtrl_btn_letter_spacing = 0x7f070594;
    /**
     * 0x7f070595 is skipped between mtrl_btn_letter_spacing and this field, and 0x7f07059b is
     * skipped between mtrl_btn_pressed_z and mtrl_btn_stroke_size.
     */
    public static final int mtrl_btn_padding_bottom = 0x7f070596;
    public static final int mtrl_btn_padding_left = 0x7f070597;
    public static final int mtrl_btn_padding_right = 0x7f070598;
    public static final int mtrl_btn_padding_top = 0x7f070599;
    public static final int mtrl_btn_pressed_z = 0x7f07059a;
    public static final int mtrl_btn_stroke_size = 0x7f07059c;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f07059d;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f07059e;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f07059f;
    public static final int mtrl_btn_text_size = 0x7f0705a0;
    public static final int mtrl_btn_z = 0x7f0705a1;
    /**
     * mtrl_btn_z is 0x7f0705a1 and this field is 0x7f0705a3, another single skipped id. The
     * mtrl_calendar_ run that follows is contiguous from 0x7f0705a3 to 0x7f0705cb: 0x7f0705cb
     * minus 0x7f0705a3 is 40, plus one gives 41 ids for its 41 fields.
     */
    public static final int mtrl_calendar_action_height = 0x7f0705a3;
    public static final int mtrl_calendar_action_padding = 0x7f0705a4;
    public static final int mtrl_calendar_bottom_padding = 0x7f0705a5;
    public static final int mtrl_calendar_content_padding = 0x7f0705a6;
    public static final int mtrl_calendar_day_corner = 0x7f0705a7;
    public static final int mtrl_calendar_day_height = 0x7f0705a8;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f0705a9;
    public static final int mtrl_calendar_day_today_stroke = 0x7f0705aa;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f0705ab;
    public static final int mtrl_calendar_day_width = 0x7f0705ac;
    public static final int mtrl_calendar_days_of_week_height = 0x7f0705ad;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f0705ae;
    public static final int mtrl_calendar_header_content_padding = 0x7f0705af;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0705b0;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f0705b1;
    public static final int mtrl_calendar_header_height = 0x7f0705b2;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f0705b3;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f0705b4;
    public static final int mtrl_calendar_header_text_padding = 0x7f0705b5;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f0705b6;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f0705b7;
    public static final int mtrl_calendar_landscape_header_width = 0x7f0705b8;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0705b9;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f0705ba;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f0705bb;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f0705bc;
    public static final int mtrl_calendar_navigation_height = 0x7f0705bd;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f0705be;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f0705bf;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0705c0;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0705c1;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0705c2;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f0705c3;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f0705c4;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f0705c5;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0705c6;
    public static final int mtrl_calendar_year_corner = 0x7f0705c7;
    public static final int mtrl_calendar_year_height = 0x7f0705c8;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f0705c9;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f0705ca;
    public static final int mtrl_calendar_year_width = 0x7f0705cb;
    public static final int mtrl_card_checked_icon_margin = 0x7f0705cc;
    public static final int mtrl_card_checked_icon_size = 0x7f0705cd;
    public static final int mtrl_card_corner_radius = 0x7f0705ce;
    public static final int mtrl_card_dragged_z = 0x7f0705cf;
    public static final int mtrl_card_elevation = 0x7f0705d0;
    public static final int mtrl_card_spacing = 0x7f0705d1;
    public static final int mtrl_chip_pressed_translation_z = 0x7f0705d2;
    public static final int mtrl_chip_text_size = 0x7f0705d3;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f0705d4;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f0705d5;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f0705d6;
    public static final int mtrl_extended_fab_bottom_padding = 0x7f0705d7;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f0705d8;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f0705d9;
    public static final int mtrl_extended_fab_elevation = 0x7f0705da;
    public static final int mtrl_extended_fab_end_padding = 0x7f0705db;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f0705dc;
    public static final int mtrl_extended_fab_icon_size = 0x7f0705dd;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f0705de;
    public static final int mtrl_extended_fab_min_height = 0x7f0705df;
    public static final int mtrl_extended_fab_min_width = 0x7f0705e0;
    public static final int mtrl_extended_fab_start_padding = 0x7f0705e1;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f0705e2;
    public static final int mtrl_extended_fab_top_padding = 0x7f0705e3;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f0705e4;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f0705e5;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f0705e6;
    public static final int mtrl_fab_elevation = 0x7f0705e7;
    public static final int mtrl_fab_min_touch_target = 0x7f0705e8;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0705e9;
    public static final int mtrl_fab_translation_z_pressed = 0x7f0705ea;
    /**
     * The ripple alpha entries come in a high set and a low set, each with default, focused,
     * hovered and pressed. That makes eight consecutive ids, from 0x7f0705eb to 0x7f0705f2.
     */
    public static final int mtrl_high_ripple_default_alpha = 0x7f0705eb;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f0705ec;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f0705ed;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f0705ee;
    public static final int mtrl_low_ripple_default_alpha = 0x7f0705ef;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f0705f0;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f0705f1;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f0705f2;
    public static final int mtrl_min_touch_target_size = 0x7f0705f3;
    public static final int mtrl_navigation_elevation = 0x7f0705f6;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f0705f7;
    public static final int mtrl_navigation_item_icon_padding = 0x7f0705f8;
    public static final int mtrl_navigation_item_icon_size = 0x7f0705f9;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f0705fa;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f0705fb;
    /**
     * The jump from 0x7f0705fb to 0x7f070613 is the widest inside the mtrl_ group. It leaves 23
     * ids between mtrl_navigation_item_shape_vertical_margin and this corner-size entry with no
     * field.
     */
    public static final int mtrl_shape_corner_size_large_component = 0x7f070613;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f070614;
    public static final int mtrl_shape_corner_size_small_component = 0x7f070615;
    public static final int mtrl_slider_halo_radius = 0x7f070616;
    public static final int mtrl_slider_label_padding = 0x7f070617;
    public static final int mtrl_slider_label_radius = 0x7f070618;
    public static final int mtrl_slider_label_square_side = 0x7f070619;
    public static final int mtrl_slider_thumb_elevation = 0x7f07061a;
    public static final int mtrl_slider_thumb_radius = 0x7f07061b;
    /**
     * 0x7f07061c and 0x7f07061d are skipped after mtrl_slider_thumb_radius, so the slider ids are
     * not one unbroken run.
     */
    public static final int mtrl_slider_track_height = 0x7f07061e;
    public static final int mtrl_slider_track_side_padding = 0x7f07061f;
    public static final int mtrl_slider_widget_height = 0x7f070620;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f070621;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f070622;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070623;
    public static final int mtrl_snackbar_margin = 0x7f070624;
    /**
     * mtrl_snackbar_margin is 0x7f070624 and this field is 0x7f070628, which skips three ids. A
     * further four, 0x7f070629 to 0x7f07062c, are skipped before the textinput entries.
     */
    public static final int mtrl_switch_thumb_elevation = 0x7f070628;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f07062d;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f07062e;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f07062f;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f070630;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070631;
    public static final int mtrl_textinput_counter_margin_start = 0x7f070632;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f070633;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070634;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f070635;
    public static final int mtrl_toolbar_default_height = 0x7f070636;
    public static final int mtrl_tooltip_arrowSize = 0x7f070637;
    public static final int mtrl_tooltip_cornerSize = 0x7f070638;
    public static final int mtrl_tooltip_minHeight = 0x7f070639;
    public static final int mtrl_tooltip_minWidth = 0x7f07063a;
    public static final int mtrl_tooltip_padding = 0x7f07063b;
    public static final int mtrl_transition_shared_axis_slide_distance = 0x7f07063c;
    /**
     * The notification_ run is contiguous from 0x7f07063f to 0x7f07064d, fifteen fields. It comes
     * after 0x7f07063d and 0x7f07063e are skipped following
     * mtrl_transition_shared_axis_slide_distance.
     */
    public static final int notification_action_icon_size = 0x7f07063f;
    public static final int notification_action_text_size = 0x7f070640;
    public static final int notification_big_circle_margin = 0x7f070641;
    public static final int notification_content_margin_start = 0x7f070642;
    public static final int notification_large_icon_height = 0x7f070643;
    public static final int notification_large_icon_width = 0x7f070644;
    public static final int notification_main_column_padding_top = 0x7f070645;
    public static final int notification_media_narrow_margin = 0x7f070646;
    public static final int notification_right_icon_size = 0x7f070647;
    public static final int notification_right_side_padding_top = 0x7f070648;
    public static final int notification_small_icon_background_padding = 0x7f070649;
    public static final int notification_small_icon_size_as_large = 0x7f07064a;
    public static final int notification_subtext_size = 0x7f07064b;
    public static final int notification_top_pad = 0x7f07064c;
    public static final int notification_top_pad_large_text = 0x7f07064d;
    /**
     * The tooltip_ fields come last in both name and id order. They are eight consecutive ids from
     * 0x7f0706b8 to 0x7f0706bf, after a wide jump from 0x7f07064d.
     */
    public static final int tooltip_corner_radius = 0x7f0706b8;
    public static final int tooltip_horizontal_padding = 0x7f0706b9;
    public static final int tooltip_margin = 0x7f0706ba;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f0706bb;
    public static final int tooltip_precise_anchor_threshold = 0x7f0706bc;
    public static final int tooltip_vertical_padding = 0x7f0706bd;
    public static final int tooltip_y_offset_non_touch = 0x7f0706be;
    public static final int tooltip_y_offset_touch = 0x7f0706bf;

    /**
     * This constructor is private and empty, so no instance can be created from outside. All
     * access goes through the static fields by class name, for example R$dimen.tooltip_margin.
     */
    private R$dimen()
    {
    }
}
