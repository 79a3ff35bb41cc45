package com.prilavel.babonnaeim;

public final class R {
  public static final class drawable {
    public static final int back = 0x7f080830;
    public static final int scroll_quran_card_night = 0x7f080a07;
    public static final int scroll_quran_card = 0x7f080a06;
    public static final int ic_circleclose = 0x7f080a05;
    public static final int doa_bg = 0x7f080a04;
    public static final int border_top_night = 0x7f080a03;
    public static final int border_top_day = 0x7f080a02;
    public static final int border_bottom_night = 0x7f080a01;
    public static final int border_bottom_day = 0x7f080a00;
    public static final int bg_rounded_type_folder = 0x7f080b00;

    public static final int bg_rounded_type_item = 0x7f080b01;

    public static final int card_background_circle = 0x7f080b02;

    public static final int error_pic = 0x7f080b03;

    public static final int group_background_circle = 0x7f080b04;

    public static final int ic_bab = 0x7f080b05;

    public static final int ic_bade = 0x7f080b06;

    public static final int ic_donate = 0x7f080b07;

    public static final int ic_error_placeholder = 0x7f080b08;

    public static final int ic_hablonotebook_home = 0x7f080b09;

    public static final int ic_nahj = 0x7f080b0a;

    public static final int ic_rate = 0x7f080b0b;

    public static final int ic_site = 0x7f080b0c;

    public static final int ic_source = 0x7f080b0d;

    public static final int ic_votebetter = 0x7f080b0e;

    public static final int like_disable = 0x7f080b0f;

    public static final int like_enable = 0x7f080b10;

    public static final int no_image = 0x7f080b11;

    public static final int photo_empty = 0x7f080b12;

    public static final int shape_oval_red = 0x7f080b13;

    public static final int star_disable = 0x7f080b14;

    public static final int star_enable = 0x7f080b15;

    public static final int permission_guide = 0x7f080c00;

    public static final int en = 0x7f080c01;

    public static final int fa = 0x7f080c02;

    public static final int xiaomi_en = 0x7f080c03;

    public static final int xiaomi_fa = 0x7f080c04;

    public static final int ic_icon_music_note = 0x7f080c05;

    public static final int ic_media_next = 0x7f080c06;

    public static final int ic_media_pause = 0x7f080c07;

    public static final int ic_media_play = 0x7f080c08;

    public static final int ic_media_previous = 0x7f080c09;

    public static final int ic_pause = 0x7f080c0a;

    public static final int ic_player_play = 0x7f080c0b;

    public static final int manual_arrow_icon = 0x7f080c0c;

    public static final int manual_lolipop_arrow = 0x7f080c0d;

    public static final int popup_window_bg = 0x7f080c0e;

    public static final int ab = 2131230763;

    public static final int abc_ab_share_pack_mtrl_alpha = 2131230764;

    public static final int abc_action_bar_item_background_material = 2131230765;

    public static final int abc_btn_borderless_material = 2131230766;

    public static final int abc_btn_check_material = 2131230767;

    public static final int abc_btn_check_material_anim = 2131230768;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230769;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230770;

    public static final int abc_btn_colored_material = 2131230771;

    public static final int abc_btn_default_mtrl_shape = 2131230772;

    public static final int abc_btn_radio_material = 2131230773;

    public static final int abc_btn_radio_material_anim = 2131230774;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230775;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230776;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230777;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230778;

    public static final int abc_cab_background_internal_bg = 2131230779;

    public static final int abc_cab_background_top_material = 2131230780;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230781;

    public static final int abc_control_background_material = 2131230782;

    public static final int abc_dialog_material_background = 2131230783;

    public static final int abc_edit_text_material = 2131230784;

    public static final int abc_ic_ab_back_material = 2131230785;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230786;

    public static final int abc_ic_clear_material = 2131230787;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230788;

    public static final int abc_ic_go_search_api_material = 2131230789;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230790;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230791;

    public static final int abc_ic_menu_overflow_material = 2131230792;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230793;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230794;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230795;
    public static final int abc_ic_search_api_material = 2131230796;
    public static final int abc_ic_voice_search_api_material = 2131230797;
    public static final int abc_item_background_holo_dark = 2131230798;
    public static final int abc_item_background_holo_light = 2131230799;
    public static final int abc_list_divider_material = 2131230800;
    public static final int abc_list_divider_mtrl_alpha = 2131230801;
    public static final int abc_list_focused_holo = 2131230802;
    public static final int abc_list_longpressed_holo = 2131230803;
    public static final int abc_list_pressed_holo_dark = 2131230804;
    public static final int abc_list_pressed_holo_light = 2131230805;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230806;
    public static final int abc_list_selector_background_transition_holo_light = 2131230807;
    public static final int abc_list_selector_disabled_holo_dark = 2131230808;
    public static final int abc_list_selector_disabled_holo_light = 2131230809;
    public static final int abc_list_selector_holo_dark = 2131230810;
    public static final int abc_list_selector_holo_light = 2131230811;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230812;
    public static final int abc_popup_background_mtrl_mult = 2131230813;
    public static final int abc_ratingbar_indicator_material = 2131230814;
    public static final int abc_ratingbar_material = 2131230815;
    public static final int abc_ratingbar_small_material = 2131230816;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230817;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230818;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230819;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230820;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230821;
    public static final int abc_seekbar_thumb_material = 2131230822;
    public static final int abc_seekbar_tick_mark_material = 2131230823;
    public static final int abc_seekbar_track_material = 2131230824;
    public static final int abc_spinner_mtrl_am_alpha = 2131230825;
    public static final int abc_spinner_textfield_background_material = 2131230826;
    public static final int abc_star_black_48dp = 2131230827;
    public static final int abc_star_half_black_48dp = 2131230828;
    public static final int abc_switch_thumb_material = 2131230829;
    public static final int abc_switch_track_mtrl_alpha = 2131230830;
    public static final int abc_tab_indicator_material = 2131230831;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230832;
    public static final int abc_text_cursor_material = 2131230833;
    public static final int abc_text_select_handle_left_mtrl = 2131230834;
    public static final int abc_text_select_handle_middle_mtrl = 2131230835;
    public static final int abc_text_select_handle_right_mtrl = 2131230836;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230837;
    public static final int abc_textfield_default_mtrl_alpha = 2131230838;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230839;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230840;
    public static final int abc_textfield_search_material = 2131230841;
    public static final int abc_vector_test = 2131230842;
    public static final int about = 2131230843;
    public static final int ac_save = 2131230844;
    public static final int anim_loading_progress = 2131230845;
    public static final int arrow_down_in_edit_text = 2131230846;
    public static final int arrow_gallery_left = 2131230847;
    public static final int arrowhead_right = 2131230848;
    public static final int avd_hide_password = 2131230849;
    public static final int avd_show_password = 2131230850;
    public static final int balloon_incoming_normal = 2131230851;
    public static final int balloon_outgoing_normal = 2131230852;
    public static final int bargh = 2131230853;
    public static final int bg_activity_sadadpay_gradiant = 2131230854;
    public static final int bg_border_sadad_logo = 2131230855;
    public static final int bg_bottom_navigation = 2131230856;
    public static final int bg_box = 2131230857;
    public static final int bg_btn_blue = 2131230858;
    public static final int bg_btn_green = 2131230859;
    public static final int bg_btn_keyboard = 2131230860;
    public static final int bg_btn_red = 2131230861;
    public static final int bg_button_attachment = 2131230862;
    public static final int bg_button_pressed = 2131230863;
    public static final int bg_button_selected = 2131230864;
    public static final int bg_color_btn_blue = 2131230865;
    public static final int bg_color_btn_green = 2131230866;
    public static final int bg_color_btn_keyboard = 2131230867;
    public static final int bg_color_btn_red = 2131230868;
    public static final int bg_color_dialog_message_btn = 2131230869;
    public static final int bg_color_dialog_sendsms_sendagain = 2131230870;
    public static final int bg_color_toolbar_btn = 2131230871;
    public static final int bg_combo_box = 2131230872;
    public static final int bg_custom_toast = 2131230873;
    public static final int bg_device_rectangle = 2131230874;
    public static final int bg_dialog_button = 2131230875;
    public static final int bg_dialog_button_selected = 2131230876;
    public static final int bg_dialog_header = 2131230877;
    public static final int bg_dialog_message_btn = 2131230878;
    public static final int bg_dialog_sendsms_sendagain = 2131230879;
    public static final int bg_download_delete_red = 2131230880;
    public static final int bg_gray_rounded = 2131230881;
    public static final int bg_green_button_outline = 2131230882;
    public static final int bg_green_left_reounded = 2131230883;
    public static final int bg_item_even = 2131230884;
    public static final int bg_item_night_even = 2131230885;
    public static final int bg_item_night_odd = 2131230886;
    public static final int bg_item_night_select = 2131230887;
    public static final int bg_item_odd = 2131230888;
    public static final int bg_item_select = 2131230889;
    public static final int bg_material_shadow = 2131230890;
    public static final int bg_my_device_rectangle = 2131230891;
    public static final int bg_notification_permission_alert = 2131230892;
    public static final int bg_otp_box = 2131230893;
    public static final int bg_otp_box_active = 2131230894;
    public static final int bg_otp_box_error = 2131230895;
    public static final int bg_otp_box_hide = 2131230896;
    public static final int bg_otp_box_inactive = 2131230897;
    public static final int bg_otp_box_success = 2131230898;
    public static final int bg_outline = 2131230899;
    public static final int bg_outline_pressed = 2131230900;
    public static final int bg_payment_pressed = 2131230901;
    public static final int bg_payment_selected = 2131230902;
    public static final int bg_pin = 2131230903;
    public static final int bg_popup_white = 2131230904;
    public static final int bg_rectangle_red = 2131230905;
    public static final int bg_rectangle_rounded_dialog = 2131230906;
    public static final int bg_rectangle_rounded_light_green_full = 2131230907;
    public static final int bg_rectangle_rounded_white_full = 2131230908;
    public static final int bg_rectangle_selector = 2131230909;
    public static final int bg_rectangle_white_empty = 2131230910;
    public static final int bg_rectangle_white_rounded_strok_gray = 2131230911;
    public static final int bg_rounded_4 = 2131230912;
    public static final int bg_rounded_gray_f6f6f6 = 2131230913;
    public static final int bg_rounded_rectangle_full_white = 2131230914;
    public static final int bg_rounded_rectangle_full_white_8dp = 2131230915;
    public static final int bg_send_new_message = 2131230916;
    public static final int bg_support_left_chat_box = 2131230917;
    public static final int bg_support_right_chat_box = 2131230918;
    public static final int bg_toolbar_btn = 2131230919;
    public static final int bg_yellow_stroke_rect = 2131230920;
    public static final int bg_zekr_counter = 2131230921;
    public static final int bottom_navigation_profile_selector_blue = 2131230922;
    public static final int bottom_navigation_profile_selector_red = 2131230923;
    public static final int bottom_navigation_profile_selector_with_badge = 2131230924;
    public static final int bottom_navigation_profile_selector_without_badge = 2131230925;
    public static final int bottom_navigation_profile_selector_yellow = 2131230926;
    public static final int bottomsheet_background = 2131230927;
    public static final int box_rectangle = 2131230928;
    public static final int btn_add_zekr = 2131230929;
    public static final int btn_check_off = 2131230930;
    public static final int btn_check_on = 2131230931;
    public static final int btn_checkbox_checked_mtrl = 2131230932;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230933;
    public static final int btn_checkbox_unchecked_mtrl = 2131230934;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230935;
    public static final int btn_clear = 2131230936;
    public static final int btn_cling_normal = 2131230937;
    public static final int btn_cling_pressed = 2131230938;
    public static final int btn_confirm_zekr = 2131230939;
    public static final int btn_flat_selector = 2131230940;
    public static final int btn_rad_off = 2131230941;
    public static final int btn_rad_on = 2131230942;
    public static final int btn_radio_off_mtrl = 2131230943;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230944;
    public static final int btn_radio_on_mtrl = 2131230945;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230946;
    public static final int button = 2131230947;
    public static final int button_normal = 2131230948;
    public static final int button_selector_payment = 2131230949;
    public static final int button_selector_primary = 2131230950;
    public static final int ccp_ic_arrow_drop_down = 2131230951;
    public static final int check_selector = 2131230952;
    public static final int circle = 2131230953;
    public static final int circle_lock = 2131230954;
    public static final int cling = 2131230955;
    public static final int cling_bleached = 2131230956;
    public static final int cling_button_bg = 2131230957;
    public static final int collapse = 2131230958;
    public static final int colored_hamrah_avval = 2131230959;
    public static final int colored_irancell = 2131230960;
    public static final int colored_rightel = 2131230961;
    public static final int colored_talia = 2131230962;
    public static final int common_full_open_on_phone = 2131230963;
    public static final int common_google_signin_btn_icon_dark = 2131230964;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230965;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230966;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230967;
    public static final int common_google_signin_btn_icon_disabled = 2131230968;
    public static final int common_google_signin_btn_icon_light = 2131230969;
    public static final int common_google_signin_btn_icon_light_focused = 2131230970;
    public static final int common_google_signin_btn_icon_light_normal = 2131230971;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230972;
    public static final int common_google_signin_btn_text_dark = 2131230973;
    public static final int common_google_signin_btn_text_dark_focused = 2131230974;
    public static final int common_google_signin_btn_text_dark_normal = 2131230975;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230976;
    public static final int common_google_signin_btn_text_disabled = 2131230977;
    public static final int common_google_signin_btn_text_light = 2131230978;
    public static final int common_google_signin_btn_text_light_focused = 2131230979;
    public static final int common_google_signin_btn_text_light_normal = 2131230980;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230981;
    public static final int cursor = 2131230982;
    public static final int custom_scroll_style = 2131230983;
    public static final int default_load = 2131230984;
    public static final int design_fab_background = 2131230985;
    public static final int design_ic_visibility = 2131230986;
    public static final int design_ic_visibility_off = 2131230987;
    public static final int design_password_eye = 2131230988;
    public static final int design_snackbar_background = 2131230989;
    public static final int dialog_button_selector = 2131230990;
    public static final int dot_line = 2131230991;
    public static final int download_box_background_gray = 2131230992;
    public static final int download_box_background_green = 2131230993;
    public static final int download_box_background_red = 2131230994;
    public static final int download_box_selector = 2131230995;
    public static final int download_button_gray = 2131230996;
    public static final int download_button_selector = 2131230997;
    public static final int download_sound_button_selector = 2131230998;
    public static final int download_spinner_bg = 2131230999;
    public static final int download_sure_selection = 2131231000;
    public static final int editshape_1 = 2131231001;
    public static final int error = 2131231002;
    public static final int fast_setting_item_selector = 2131231003;
    public static final int fastscroll__default_bubble = 2131231004;
    public static final int fastscroll__default_handle = 2131231005;
    public static final int favorite_back = 2131231006;
    public static final int favorite_icon_add = 2131231007;
    public static final int dratalor_bottom_navigation_icon_selector = 2131231008;
    public static final int filter_selector = 2131231009;
    public static final int fine = 2131231010;
    public static final int flag_afghanistan = 2131231011;
    public static final int flag_aland = 2131231012;
    public static final int flag_albania = 2131231013;
    public static final int flag_algeria = 2131231014;
    public static final int flag_american_samoa = 2131231015;
    public static final int flag_andorra = 2131231016;
    public static final int flag_angola = 2131231017;
    public static final int flag_anguilla = 2131231018;
    public static final int flag_antarctica = 2131231019;
    public static final int flag_antigua_and_barbuda = 2131231020;
    public static final int flag_argentina = 2131231021;
    public static final int flag_armenia = 2131231022;
    public static final int flag_aruba = 2131231023;
    public static final int flag_australia = 2131231024;
    public static final int flag_austria = 2131231025;
    public static final int flag_azerbaijan = 2131231026;
    public static final int flag_bahamas = 2131231027;
    public static final int flag_bahrain = 2131231028;
    public static final int flag_bangladesh = 2131231029;
    public static final int flag_barbados = 2131231030;
    public static final int flag_belarus = 2131231031;
    public static final int flag_belgium = 2131231032;
    public static final int flag_belize = 2131231033;
    public static final int flag_benin = 2131231034;
    public static final int flag_bermuda = 2131231035;
    public static final int flag_bhutan = 2131231036;
    public static final int flag_bolivia = 2131231037;
    public static final int flag_bosnia = 2131231038;
    public static final int flag_botswana = 2131231039;
    public static final int flag_brazil = 2131231040;
    public static final int flag_british_indian_ocean_territory = 2131231041;
    public static final int flag_british_virgin_islands = 2131231042;
    public static final int flag_brunei = 2131231043;
    public static final int flag_bulgaria = 2131231044;
    public static final int flag_burkina_faso = 2131231045;
    public static final int flag_burundi = 2131231046;
    public static final int flag_cambodia = 2131231047;
    public static final int flag_cameroon = 2131231048;
    public static final int flag_canada = 2131231049;
    public static final int flag_cape_verde = 2131231050;
    public static final int flag_cayman_islands = 2131231051;
    public static final int flag_central_african_republic = 2131231052;
    public static final int flag_chad = 2131231053;
    public static final int flag_chile = 2131231054;
    public static final int flag_china = 2131231055;
    public static final int flag_christmas_island = 2131231056;
    public static final int flag_cocos = 2131231057;
    public static final int flag_colombia = 2131231058;
    public static final int flag_comoros = 2131231059;
    public static final int flag_cook_islands = 2131231060;
    public static final int flag_costa_rica = 2131231061;
    public static final int flag_cote_divoire = 2131231062;
    public static final int flag_croatia = 2131231063;
    public static final int flag_cuba = 2131231064;
    public static final int flag_curacao = 2131231065;
    public static final int flag_cyprus = 2131231066;
    public static final int flag_czech_republic = 2131231067;
    public static final int flag_democratic_republic_of_the_congo = 2131231068;
    public static final int flag_denmark = 2131231069;
    public static final int flag_djibouti = 2131231070;
    public static final int flag_dominica = 2131231071;
    public static final int flag_dominican_republic = 2131231072;
    public static final int flag_ecuador = 2131231073;
    public static final int flag_egypt = 2131231074;
    public static final int flag_el_salvador = 2131231075;
    public static final int flag_equatorial_guinea = 2131231076;
    public static final int flag_eritrea = 2131231077;
    public static final int flag_estonia = 2131231078;
    public static final int flag_ethiopia = 2131231079;
    public static final int flag_falkland_islands = 2131231080;
    public static final int flag_faroe_islands = 2131231081;
    public static final int flag_fiji = 2131231082;
    public static final int flag_finland = 2131231083;
    public static final int flag_france = 2131231084;
    public static final int flag_french_polynesia = 2131231085;
    public static final int flag_gabon = 2131231086;
    public static final int flag_gambia = 2131231087;
    public static final int flag_georgia = 2131231088;
    public static final int flag_germany = 2131231089;
    public static final int flag_ghana = 2131231090;
    public static final int flag_gibraltar = 2131231091;
    public static final int flag_greece = 2131231092;
    public static final int flag_greenland = 2131231093;
    public static final int flag_grenada = 2131231094;
    public static final int flag_guadeloupe = 2131231095;
    public static final int flag_guam = 2131231096;
    public static final int flag_guatemala = 2131231097;
    public static final int flag_guernsey = 2131231098;
    public static final int flag_guinea = 2131231099;
    public static final int flag_guinea_bissau = 2131231100;
    public static final int flag_guyana = 2131231101;
    public static final int flag_guyane = 2131231102;
    public static final int flag_haiti = 2131231103;
    public static final int flag_honduras = 2131231104;
    public static final int flag_hong_kong = 2131231105;
    public static final int flag_hungary = 2131231106;
    public static final int flag_iceland = 2131231107;
    public static final int flag_india = 2131231108;
    public static final int flag_indonesia = 2131231109;
    public static final int flag_iran = 2131231110;
    public static final int flag_iraq = 2131231111;
    public static final int flag_iraq_new = 2131231112;
    public static final int flag_ireland = 2131231113;
    public static final int flag_isleof_man = 2131231114;
    public static final int flag_israel = 2131231115;
    public static final int flag_italy = 2131231116;
    public static final int flag_jamaica = 2131231117;
    public static final int flag_japan = 2131231118;
    public static final int flag_jersey = 2131231119;
    public static final int flag_jordan = 2131231120;
    public static final int flag_kazakhstan = 2131231121;
    public static final int flag_kenya = 2131231122;
    public static final int flag_kiribati = 2131231123;
    public static final int flag_kosovo = 2131231124;
    public static final int flag_kuwait = 2131231125;
    public static final int flag_kyrgyzstan = 2131231126;
    public static final int flag_laos = 2131231127;
    public static final int flag_latvia = 2131231128;
    public static final int flag_lebanon = 2131231129;
    public static final int flag_lesotho = 2131231130;
    public static final int flag_liberia = 2131231131;
    public static final int flag_libya = 2131231132;
    public static final int flag_liechtenstein = 2131231133;
    public static final int flag_lithuania = 2131231134;
    public static final int flag_luxembourg = 2131231135;
    public static final int flag_macao = 2131231136;
    public static final int flag_macedonia = 2131231137;
    public static final int flag_madagascar = 2131231138;
    public static final int flag_malawi = 2131231139;
    public static final int flag_malaysia = 2131231140;
    public static final int flag_maldives = 2131231141;
    public static final int flag_mali = 2131231142;
    public static final int flag_malta = 2131231143;
    public static final int flag_marshall_islands = 2131231144;
    public static final int flag_martinique = 2131231145;
    public static final int flag_mauritania = 2131231146;
    public static final int flag_mauritius = 2131231147;
    public static final int flag_mexico = 2131231148;
    public static final int flag_micronesia = 2131231149;
    public static final int flag_moldova = 2131231150;
    public static final int flag_monaco = 2131231151;
    public static final int flag_mongolia = 2131231152;
    public static final int flag_montserrat = 2131231153;
    public static final int flag_morocco = 2131231154;
    public static final int flag_mozambique = 2131231155;
    public static final int flag_myanmar = 2131231156;
    public static final int flag_namibia = 2131231157;
    public static final int flag_nauru = 2131231158;
    public static final int flag_nepal = 2131231159;
    public static final int flag_netherlands = 2131231160;
    public static final int flag_netherlands_antilles = 2131231161;
    public static final int flag_new_caledonia = 2131231162;
    public static final int flag_new_zealand = 2131231163;
    public static final int flag_nicaragua = 2131231164;
    public static final int flag_niger = 2131231165;
    public static final int flag_nigeria = 2131231166;
    public static final int flag_niue = 2131231167;
    public static final int flag_norfolk_island = 2131231168;
    public static final int flag_north_korea = 2131231169;
    public static final int flag_northern_mariana_islands = 2131231170;
    public static final int flag_norway = 2131231171;
    public static final int flag_of_montenegro = 2131231172;
    public static final int flag_oman = 2131231173;
    public static final int flag_pakistan = 2131231174;
    public static final int flag_palau = 2131231175;
    public static final int flag_palestine = 2131231176;
    public static final int flag_panama = 2131231177;
    public static final int flag_papua_new_guinea = 2131231178;
    public static final int flag_paraguay = 2131231179;
    public static final int flag_peru = 2131231180;
    public static final int flag_philippines = 2131231181;
    public static final int flag_pitcairn_islands = 2131231182;
    public static final int flag_poland = 2131231183;
    public static final int flag_portugal = 2131231184;
    public static final int flag_puerto_rico = 2131231185;
    public static final int flag_qatar = 2131231186;
    public static final int flag_republic_of_the_congo = 2131231187;
    public static final int flag_romania = 2131231188;
    public static final int flag_russian_federation = 2131231189;
    public static final int flag_rwanda = 2131231190;
    public static final int flag_saint_barthelemy = 2131231191;
    public static final int flag_saint_helena = 2131231192;
    public static final int flag_saint_kitts_and_nevis = 2131231193;
    public static final int flag_saint_lucia = 2131231194;
    public static final int flag_saint_martin = 2131231195;
    public static final int flag_saint_pierre = 2131231196;
    public static final int flag_saint_vicent_and_the_grenadines = 2131231197;
    public static final int flag_samoa = 2131231198;
    public static final int flag_san_marino = 2131231199;
    public static final int flag_sao_tome_and_principe = 2131231200;
    public static final int flag_saudi_arabia = 2131231201;
    public static final int flag_senegal = 2131231202;
    public static final int flag_serbia = 2131231203;
    public static final int flag_serbia_and_montenegro = 2131231204;
    public static final int flag_seychelles = 2131231205;
    public static final int flag_sierra_leone = 2131231206;
    public static final int flag_singapore = 2131231207;
    public static final int flag_sint_maarten = 2131231208;
    public static final int flag_slovakia = 2131231209;
    public static final int flag_slovenia = 2131231210;
    public static final int flag_soloman_islands = 2131231211;
    public static final int flag_somalia = 2131231212;
    public static final int flag_south_africa = 2131231213;
    public static final int flag_south_georgia = 2131231214;
    public static final int flag_south_korea = 2131231215;
    public static final int flag_south_sudan = 2131231216;
    public static final int flag_soviet_union = 2131231217;
    public static final int flag_spain = 2131231218;
    public static final int flag_sri_lanka = 2131231219;
    public static final int flag_sudan = 2131231220;
    public static final int flag_suriname = 2131231221;
    public static final int flag_swaziland = 2131231222;
    public static final int flag_sweden = 2131231223;
    public static final int flag_switzerland = 2131231224;
    public static final int flag_syria = 2131231225;
    public static final int flag_taiwan = 2131231226;
    public static final int flag_tajikistan = 2131231227;
    public static final int flag_tanzania = 2131231228;
    public static final int flag_thailand = 2131231229;
    public static final int flag_tibet = 2131231230;
    public static final int flag_timor_leste = 2131231231;
    public static final int flag_togo = 2131231232;
    public static final int flag_tokelau = 2131231233;
    public static final int flag_tonga = 2131231234;
    public static final int flag_transparent = 2131231235;
    public static final int flag_trinidad_and_tobago = 2131231236;
    public static final int flag_tunisia = 2131231237;
    public static final int flag_turkey = 2131231238;
    public static final int flag_turkmenistan = 2131231239;
    public static final int flag_turks_and_caicos_islands = 2131231240;
    public static final int flag_tuvalu = 2131231241;
    public static final int flag_uae = 2131231242;
    public static final int flag_uganda = 2131231243;
    public static final int flag_ukraine = 2131231244;
    public static final int flag_united_kingdom = 2131231245;
    public static final int flag_united_states_of_america = 2131231246;
    public static final int flag_uruguay = 2131231247;
    public static final int flag_us_virgin_islands = 2131231248;
    public static final int flag_uzbekistan = 2131231249;
    public static final int flag_vanuatu = 2131231250;
    public static final int flag_vatican_city = 2131231251;
    public static final int flag_venezuela = 2131231252;
    public static final int flag_vietnam = 2131231253;
    public static final int flag_wallis_and_futuna = 2131231254;
    public static final int flag_yemen = 2131231255;
    public static final int flag_zambia = 2131231256;
    public static final int flag_zimbabwe = 2131231257;
    public static final int gaz = 2131231258;
    public static final int googleg_disabled_color_18 = 2131231259;
    public static final int googleg_standard_color_18 = 2131231260;
    public static final int gradient_gallery = 2131231261;
    public static final int group_down = 2131231262;
    public static final int group_up = 2131231263;
    public static final int hamrah_avval_off = 2131231264;
    public static final int hand = 2131231265;
    public static final int hint_bg = 2131231266;
    public static final int hint_item_selector = 2131231267;
    public static final int home_bottom_navigation_icon_selector = 2131231268;
    public static final int ic_aamal_rooz = 2131231269;
    public static final int ic_ab_left_arrow = 2131231270;
    public static final int ic_about_logo = 2131231271;
    public static final int ic_account_cellphone = 2131231272;
    public static final int ic_account_cellphone_white = 2131231273;
    public static final int ic_account_passkey = 2131231274;
    public static final int ic_action_add = 2131231275;
    public static final int ic_action_add_selected = 2131231276;
    public static final int ic_actions = 2131231277;
    public static final int ic_activation_bottom_pattern = 2131231278;
    public static final int ic_activation_error = 2131231279;
    public static final int ic_activation_top_pattern = 2131231280;
    public static final int ic_active_device = 2131231281;
    public static final int ic_add = 2131231282;
    public static final int ic_add_circular = 2131231283;
    public static final int ic_alarm = 2131231284;
    public static final int ic_app = 2131231285;
    public static final int ic_arrow_back_black_24 = 2131231286;
    public static final int ic_arrow_down = 2131231287;
    public static final int ic_arrow_down_ticket = 2131231288;
    public static final int ic_arrow_left = 2131231289;
    public static final int ic_arrow_left_ticket = 2131231290;
    public static final int ic_arrow_up = 2131231291;
    public static final int ic_attachment = 2131231292;
    public static final int ic_audio = 2131231293;
    public static final int ic_audio_play = 2131231294;
    public static final int ic_babonnaeim = 2131231295;
    public static final int ic_backspace = 2131231296;
    public static final int ic_backspace_black_24dp = 2131231297;
    public static final int ic_bottom_navigation_dratalor_fill_item = 2131231298;
    public static final int ic_bottom_navigation_dratalor_outline_item = 2131231299;
    public static final int ic_bottom_navigation_home_fill_item = 2131231300;
    public static final int ic_bottom_navigation_home_outline_item = 2131231301;
    public static final int ic_bottom_navigation_media_fill_item = 2131231302;
    public static final int ic_bottom_navigation_media_outline_item = 2131231303;
    public static final int ic_bottom_navigation_profile_blue_with_badge = 2131231304;
    public static final int ic_bottom_navigation_profile_green_without_badge = 2131231305;
    public static final int ic_bottom_navigation_profile_red_with_badge = 2131231306;
    public static final int ic_bottom_navigation_profile_with_badge_filled = 2131231307;
    public static final int ic_bottom_navigation_profile_with_badge_outline = 2131231308;
    public static final int ic_bottom_navigation_profile_without_badge_filled = 2131231309;
    public static final int ic_bottom_navigation_profile_without_badge_outline = 2131231310;
    public static final int ic_bottom_navigation_profile_yellow_with_badge = 2131231311;
    public static final int ic_calendar = 2131231312;
    public static final int ic_call_answer = 2131231313;
    public static final int ic_call_answer_low = 2131231314;
    public static final int ic_call_answer_video = 2131231315;
    public static final int ic_call_answer_video_low = 2131231316;
    public static final int ic_call_decline = 2131231317;
    public static final int ic_call_decline_low = 2131231318;
    public static final int ic_check_off = 2131231319;
    public static final int ic_check_on = 2131231320;
    public static final int ic_circle_play = 2131231321;
    public static final int ic_clear_black_24 = 2131231322;
    public static final int ic_clear_black_24dp = 2131231323;
    public static final int ic_clear_edittext = 2131231324;
    public static final int ic_clear_edittext2 = 2131231325;
    public static final int ic_clock_black_24dp = 2131231326;
    public static final int ic_close = 2131231327;
    public static final int ic_complete_tick = 2131231328;
    public static final int ic_copy = 2131231329;
    public static final int ic_danger = 2131231330;
    public static final int ic_decrease = 2131231331;
    public static final int ic_default_banner = 2131231332;
    public static final int ic_delete = 2131231333;
    public static final int ic_done = 2131231334;
    public static final int ic_drawer_public = 2131231335;
    public static final int ic_drawer_special_tanks = 2131231336;
    public static final int ic_edit = 2131231337;
    public static final int ic_dratalor_address_bar_left_arrow = 2131231338;
    public static final int ic_fullscreen = 2131231339;
    public static final int ic_guide_outline = 2131231340;
    public static final int ic_header_bookmark = 2131231341;
    public static final int ic_hint_close = 2131231342;
    public static final int ic_img_bank_ansaar = 2131231343;
    public static final int ic_img_bank_ayandeh = 2131231344;
    public static final int ic_img_bank_dey = 2131231345;
    public static final int ic_img_bank_en = 2131231346;
    public static final int ic_img_bank_gardeshgari = 2131231347;
    public static final int ic_img_bank_ghavamin = 2131231348;
    public static final int ic_img_bank_hekmatiranian = 2131231349;
    public static final int ic_img_bank_iranzamin = 2131231350;
    public static final int ic_img_bank_karafarin = 2131231351;
    public static final int ic_img_bank_keshavarzi = 2131231352;
    public static final int ic_img_bank_maskan = 2131231353;
    public static final int ic_img_bank_mehreghtesad = 2131231354;
    public static final int ic_img_bank_mehriran = 2131231355;
    public static final int ic_img_bank_melal = 2131231356;
    public static final int ic_img_bank_mellat = 2131231357;
    public static final int ic_img_bank_melli = 2131231358;
    public static final int ic_img_bank_others = 2131231359;
    public static final int ic_img_bank_parsian = 2131231360;
    public static final int ic_img_bank_pasargad = 2131231361;
    public static final int ic_img_bank_post = 2131231362;
    public static final int ic_img_bank_refah = 2131231363;
    public static final int ic_img_bank_resalat = 2131231364;
    public static final int ic_img_bank_saderat = 2131231365;
    public static final int ic_img_bank_saman = 2131231366;
    public static final int ic_img_bank_sanaatomadan = 2131231367;
    public static final int ic_img_bank_sapah = 2131231368;
    public static final int ic_img_bank_sarmayeh = 2131231369;
    public static final int ic_img_bank_shahr = 2131231370;
    public static final int ic_img_bank_sina = 2131231371;
    public static final int ic_img_bank_tejarat = 2131231372;
    public static final int ic_img_bank_tosee = 2131231373;
    public static final int ic_img_bank_toseesaderat = 2131231374;
    public static final int ic_increase = 2131231375;
    public static final int ic_info = 2131231376;
    public static final int ic_keyboard_black_24dp = 2131231377;
    public static final int ic_telralor = 2131231378;
    public static final int ic_telralor_add_like = 2131231379;
    public static final int ic_telralor_add_normal = 2131231380;
    public static final int ic_telralor_add_pressed = 2131231381;
    public static final int ic_telralor_archive = 2131231382;
    public static final int ic_telralor_favorite = 2131231383;
    public static final int ic_telralor_favorites = 2131231384;
    public static final int ic_telralor_liked = 2131231385;
    public static final int ic_telralor_location = 2131231386;
    public static final int ic_telralor_marked = 2131231387;
    public static final int ic_telralor_month_favorite = 2131231388;
    public static final int ic_telralor_month_news = 2131231389;
    public static final int ic_telralor_my_suggestions = 2131231390;
    public static final int ic_telralor_new = 2131231391;
    public static final int ic_telralor_news = 2131231392;
    public static final int ic_telralor_ok_normal = 2131231393;
    public static final int ic_telralor_ok_pressed = 2131231394;
    public static final int ic_telralor_partner = 2131231395;
    public static final int ic_telralor_phone = 2131231396;
    public static final int ic_telralor_quran = 2131231397;
    public static final int ic_telralor_read = 2131231398;
    public static final int ic_telralor_share = 2131231399;
    public static final int ic_telralor_star_active = 2131231400;
    public static final int ic_telralor_star_deactive = 2131231401;
    public static final int ic_telralor_statistics = 2131231402;
    public static final int ic_telralor_week_favorite = 2131231403;
    public static final int ic_telralor_week_news = 2131231404;
    public static final int ic_login_account = 2131231405;
    public static final int ic_login_pattern = 2131231406;
    public static final int ic_logo = 2131231407;
    public static final int ic_m3_chip_check = 2131231408;
    public static final int ic_m3_chip_checked_circle = 2131231409;
    public static final int ic_m3_chip_close = 2131231410;
    public static final int ic_main_logo = 2131231411;
    public static final int ic_mtrl_checked_circle = 2131231412;
    public static final int ic_mtrl_chip_checked_black = 2131231413;
    public static final int ic_mtrl_chip_checked_circle = 2131231414;
    public static final int ic_mtrl_chip_close_circle = 2131231415;
    public static final int ic_no_internet_activation = 2131231416;
    public static final int ic_notification_5sec_backward = 2131231417;
    public static final int ic_notification_5sec_forward = 2131231418;
    public static final int ic_notification_liked = 2131231419;
    public static final int ic_notification_read_message = 2131231420;
    public static final int ic_notification_seen = 2131231421;
    public static final int ic_notification_share = 2131231422;
    public static final int ic_notification_unread_message = 2131231423;
    public static final int ic_notify_error = 2131231424;
    public static final int ic_open_ticket = 2131231425;
    public static final int ic_pilgrimages = 2131231426;
    public static final int ic_prayer = 2131231427;
    public static final int ic_red_circle = 2131231428;
    public static final int ic_refresh = 2131231429;
    public static final int ic_search_black_24 = 2131231430;
    public static final int ic_search_not_found = 2131231431;
    public static final int ic_searchbox_close = 2131231432;
    public static final int ic_seekbar_sound = 2131231433;
    public static final int ic_send = 2131231434;
    public static final int ic_settings = 2131231435;
    public static final int ic_settings_backup_restore = 2131231436;
    public static final int ic_settings_toggle_circle = 2131231437;
    public static final int ic_settings_toggle_off = 2131231438;
    public static final int ic_settings_toggle_on = 2131231439;
    public static final int ic_show_mafatih = 2131231440;
    public static final int ic_splash_pattern = 2131231441;
    public static final int ic_stat_notify_bab = 2131231442;
    public static final int ic_stat_notify_backup = 2131231443;
    public static final int ic_support = 2131231444;
    public static final int ic_suspend = 2131231445;
    public static final int ic_tap_zekr_helper = 2131231446;
    public static final int ic_tick = 2131231447;
    public static final int ic_tick_keyboard = 2131231448;
    public static final int ic_transparent = 2131231449;
    public static final int ic_tresure_add_to_favorite = 2131231450;
    public static final int ic_up = 2131231451;
    public static final int ic_ussd = 2131231452;
    public static final int ic_video_player_center_play = 2131231453;
    public static final int ic_video_player_download = 2131231454;
    public static final int ic_video_player_fast_backward = 2131231455;
    public static final int ic_video_player_fast_forward = 2131231456;
    public static final int ic_video_player_full_screen = 2131231457;
    public static final int ic_video_player_next = 2131231458;
    public static final int ic_video_player_pause = 2131231459;
    public static final int ic_video_player_play = 2131231460;
    public static final int ic_video_player_previous = 2131231461;
    public static final int ic_zekr_remind = 2131231462;
    public static final int ic_zekr_remind_disable = 2131231463;
    public static final int ic_zikr_low = 2131231464;
    public static final int ic_zikr_reset = 2131231465;
    public static final int ic_zikr_vibrate_off = 2131231466;
    public static final int ic_zikr_vibrate_on = 2131231467;
    public static final int ic_zoomin = 2131231468;
    public static final int ic_zoomout = 2131231469;
    public static final int icon = 2131231470;
    public static final int image_placeholder = 2131231471;
    public static final int img_actions_of_a_day_arrow = 2131231472;
    public static final int img_active_device_guide = 2131231473;
    public static final int img_eslimi_left = 2131231474;
    public static final int img_message = 2131231475;
    public static final int indeterminate_static = 2131231476;
    public static final int irancell_off = 2131231477;
    public static final int keyboard_border = 2131231478;
    public static final int telralor_gradiant_archive_group = 2131231479;
    public static final int telralor_gradiant_favorite = 2131231480;
    public static final int telralor_gradiant_my_suggestion = 2131231481;
    public static final int telralor_gradiant_new_group_telralor = 2131231482;
    public static final int telralor_gradiant_popular_group = 2131231483;
    public static final int telralor_gradiant_quran_telralor = 2131231484;
    public static final int telralor_gradiant_statictes_and_information = 2131231485;
    public static final int list_child2_selector = 2131231486;
    public static final int list_child_selector = 2131231487;
    public static final int logo_big = 2131231488;
    public static final int m1 = 2131231489;
    public static final int m10 = 2131231490;
    public static final int m11 = 2131231491;
    public static final int m12 = 2131231492;
    public static final int m13 = 2131231493;
    public static final int m14 = 2131231494;
    public static final int m16 = 2131231495;
    public static final int m17 = 2131231496;
    public static final int m18 = 2131231497;
    public static final int m19 = 2131231498;
    public static final int m2 = 2131231499;
    public static final int m20 = 2131231500;
    public static final int m21 = 2131231501;
    public static final int m22 = 2131231502;
    public static final int m23 = 2131231503;
    public static final int m25 = 2131231504;
    public static final int m26 = 2131231505;
    public static final int m27 = 2131231506;
    public static final int m28 = 2131231507;
    public static final int m3 = 2131231508;
    public static final int m31 = 2131231509;
    public static final int m32 = 2131231510;
    public static final int m34 = 2131231511;
    public static final int m35 = 2131231512;
    public static final int m36 = 2131231513;
    public static final int m37 = 2131231514;
    public static final int m39 = 2131231515;
    public static final int m3_avd_hide_password = 2131231516;
    public static final int m3_avd_show_password = 2131231517;
    public static final int m3_bottom_sheet_drag_handle = 2131231518;
    public static final int m3_password_eye = 2131231519;
    public static final int m3_popupmenu_background_overlay = 2131231520;
    public static final int m3_radiobutton_ripple = 2131231521;
    public static final int m3_selection_control_ripple = 2131231522;
    public static final int m3_tabs_background = 2131231523;
    public static final int m3_tabs_line_indicator = 2131231524;
    public static final int m3_tabs_rounded_line_indicator = 2131231525;
    public static final int m3_tabs_transparent_background = 2131231526;
    public static final int m4 = 2131231527;
    public static final int m40 = 2131231528;
    public static final int m41 = 2131231529;
    public static final int m42 = 2131231530;
    public static final int m44 = 2131231531;
    public static final int m47 = 2131231532;
    public static final int m48 = 2131231533;
    public static final int m49 = 2131231534;
    public static final int m5 = 2131231535;
    public static final int m51 = 2131231536;
    public static final int m57 = 2131231537;
    public static final int m58 = 2131231538;
    public static final int m59 = 2131231539;
    public static final int m6 = 2131231540;
    public static final int m60 = 2131231541;
    public static final int m61 = 2131231542;
    public static final int m62 = 2131231543;
    public static final int m63 = 2131231544;
    public static final int m64 = 2131231545;
    public static final int m65 = 2131231546;
    public static final int m66 = 2131231547;
    public static final int m67 = 2131231548;
    public static final int m69 = 2131231549;
    public static final int m7 = 2131231550;
    public static final int m70 = 2131231551;
    public static final int m8 = 2131231552;
    public static final int m9 = 2131231553;
    public static final int main_section_up_bg = 2131231554;
    public static final int main_section_up_tile = 2131231555;
    public static final int main_zekr_public_fri = 2131231556;
    public static final int main_zekr_public_mon = 2131231557;
    public static final int main_zekr_public_sat = 2131231558;
    public static final int main_zekr_public_sun = 2131231559;
    public static final int main_zekr_public_thu = 2131231560;
    public static final int main_zekr_public_tue = 2131231561;
    public static final int main_zekr_public_wed = 2131231562;
    public static final int material_cursor_drawable = 2131231563;
    public static final int material_ic_calendar_black_24dp = 2131231564;
    public static final int material_ic_clear_black_24dp = 2131231565;
    public static final int material_ic_edit_black_24dp = 2131231566;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231567;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231568;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231569;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231570;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231571;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231572;
    public static final int media_bottom_navigation_icon_selector = 2131231573;
    public static final int mn = 2131231574;
    public static final int mobile = 2131231575;
    public static final int mtrl_bottomsheet_drag_handle = 2131231576;
    public static final int mtrl_checkbox_button = 2131231577;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231578;
    public static final int mtrl_checkbox_button_icon = 2131231579;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231580;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231581;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231582;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231583;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231584;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231585;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231586;
    public static final int mtrl_dialog_background = 2131231587;
    public static final int mtrl_dropdown_arrow = 2131231588;
    public static final int mtrl_ic_arrow_drop_down = 2131231589;
    public static final int mtrl_ic_arrow_drop_up = 2131231590;
    public static final int mtrl_ic_cancel = 2131231591;
    public static final int mtrl_ic_check_mark = 2131231592;
    public static final int mtrl_ic_checkbox_checked = 2131231593;
    public static final int mtrl_ic_checkbox_unchecked = 2131231594;
    public static final int mtrl_ic_error = 2131231595;
    public static final int mtrl_ic_indeterminate = 2131231596;
    public static final int mtrl_navigation_bar_item_background = 2131231597;
    public static final int mtrl_popupmenu_background = 2131231598;
    public static final int mtrl_popupmenu_background_overlay = 2131231599;
    public static final int mtrl_switch_thumb = 2131231600;
    public static final int mtrl_switch_thumb_checked = 2131231601;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231602;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231603;
    public static final int mtrl_switch_thumb_pressed = 2131231604;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231605;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231606;
    public static final int mtrl_switch_thumb_unchecked = 2131231607;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231608;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231609;
    public static final int mtrl_switch_track = 2131231610;
    public static final int mtrl_switch_track_decoration = 2131231611;
    public static final int mtrl_tabs_default_indicator = 2131231612;
    public static final int n_ic_bab = 2131231613;
    public static final int n_ic_bad = 2131231614;
    public static final int n_ic_donate = 2131231615;
    public static final int n_ic_habl = 2131231616;
    public static final int n_ic_kimian = 2131231617;
    public static final int n_ic_nomre = 2131231618;
    public static final int n_ic_rate = 2131231619;
    public static final int n_ic_site = 2131231620;
    public static final int n_ic_source = 2131231621;
    public static final int navigation_empty_icon = 2131231622;
    public static final int navigation_item_select = 2131231623;
    public static final int navigation_picture = 2131231624;
    public static final int no_internet = 2131231625;
    public static final int notification_action_background = 2131231626;
    public static final int notification_bg = 2131231627;
    public static final int notification_bg_low = 2131231628;
    public static final int notification_bg_low_normal = 2131231629;
    public static final int notification_bg_low_pressed = 2131231630;
    public static final int notification_bg_normal = 2131231631;
    public static final int notification_bg_normal_pressed = 2131231632;
    public static final int notification_icon_background = 2131231633;
    public static final int notification_oversize_large_icon_bg = 2131231634;
    public static final int notification_samsung_en = 2131231635;
    public static final int notification_samsung_fa = 2131231636;
    public static final int notification_template_icon_bg = 2131231637;
    public static final int notification_template_icon_low_bg = 2131231638;
    public static final int notification_tile_bg = 2131231639;
    public static final int notification_xiaomi_en = 2131231640;
    public static final int notification_xiaomi_fa = 2131231641;
    public static final int notify_panel_notification_icon_bg = 2131231642;
    public static final int nowificonnection = 2131231643;
    public static final int number_messager_bg = 2131231644;
    public static final int page_down_tile = 2131231645;
    public static final int page_down_tile_night = 2131231646;
    public static final int page_left_tile = 2131231647;
    public static final int page_left_tile_night = 2131231648;
    public static final int page_right_tile = 2131231649;
    public static final int page_right_tile_night = 2131231650;
    public static final int personal_list_folder_back = 2131231651;
    public static final int place_holder = 2131231652;
    public static final int play_combination_btn_selector = 2131231653;
    public static final int play_expand_seletor = 2131231654;
    public static final int player_background = 2131231655;
    public static final int player_seekbar_style = 2131231656;
    public static final int player_seekbar_thumb = 2131231657;
    public static final int player_selector = 2131231658;
    public static final int profile_bottom_navigation_icon_selector = 2131231659;
    public static final int radio_selector = 2131231660;
    public static final int receipt = 2131231661;
    public static final int rectangle_green_light = 2131231662;
    public static final int rectangle_red_light = 2131231663;
    public static final int red_button_selector = 2131231664;
    public static final int red_light_button = 2131231665;
    public static final int refresh = 2131231666;
    public static final int rightel_off = 2131231667;
    public static final int rounded_dialog = 2131231668;
    public static final int rounded_layout = 2131231669;
    public static final int rounded_ripple_background = 2131231670;
    public static final int row_selector = 2131231671;
    public static final int sadad_toolbar = 2131231672;
    public static final int sadadlogo = 2131231673;
    public static final int sadadlogo_white = 2131231674;
    public static final int scrubber_control_disabled = 2131231675;
    public static final int scrubber_control_normal = 2131231676;
    public static final int scrubber_control_selector = 2131231677;
    public static final int scrubber_progress_horizontal = 2131231678;
    public static final int sd_operate_step = 2131231679;
    public static final int sd_operate_step2 = 2131231680;
    public static final int search_border_bg = 2131231681;
    public static final int select_sure_button_selector = 2131231682;
    public static final int selector_bg_outline = 2131231683;
    public static final int selector_fab = 2131231684;
    public static final int selector_media_controller = 2131231685;
    public static final int setting_color_details = 2131231686;
    public static final int setting_color_title = 2131231687;
    public static final int shaparaklogo = 2131231688;
    public static final int shape_selector = 2131231689;
    public static final int spiner_selector = 2131231690;
    public static final int spinner_bg = 2131231691;
    public static final int splash = 2131231692;
    public static final int storage_en = 2131231693;
    public static final int storage_fa = 2131231694;
    public static final int switch_button_track_custom = 2131231695;
    public static final int switch_rectangle_thumb = 2131231696;
    public static final int switch_rectangle_thumb_red = 2131231697;
    public static final int switch_rectangle_track = 2131231698;
    public static final int switch_thumb_selector = 2131231699;
    public static final int tab_bg_selector = 2131231700;
    public static final int tab_indicator_shape = 2131231701;
    public static final int talia_off = 2131231702;
    public static final int tax = 2131231703;
    public static final int tell = 2131231704;
    public static final int test_level_drawable = 2131231705;
    public static final int text_field_background = 2131231706;
    public static final int text_field_error_background = 2131231707;
    public static final int tile_down = 2131231708;
    public static final int tile_down_night = 2131231709;
    public static final int tile_left = 2131231710;
    public static final int tile_left_night = 2131231711;
    public static final int tile_right = 2131231712;
    public static final int tile_right_night = 2131231713;
    public static final int title_dialog_bg = 2131231714;
    public static final int toast_background = 2131231715;
    public static final int toolbar_selector = 2131231716;
    public static final int tooltip = 2131231717;
    public static final int tooltip_blue = 2131231718;
    public static final int tooltip_frame_dark = 2131231719;
    public static final int tooltip_frame_light = 2131231720;
    public static final int tooltip_red = 2131231721;
    public static final int tooltip_yellow = 2131231722;
    public static final int touchable_background = 2131231723;
    public static final int transparent = 2131231724;
    public static final int vc_add = 2131231725;
    public static final int white_radius = 2131231726;
    public static final int willing_shopping = 2131231727;

    public static final int bg_input_layout = 0x7f080d00;
    public static final int bg_input_layout_error = 0x7f080d01;
    public static final int ic_edit_zekr_alert = 0x7f080d02;
    public static final int ic_fazilat_complete = 0x7f080d03;
    public static final int ic_picker_confirm = 0x7f080d04;
    public static final int ic_reminder_picker = 0x7f080d05;
    public static final int ic_zekr = 0x7f080d06;
    public static final int ic_zekr_report = 0x7f080d07;
    public static final int reminder = 0x7f080d08;
    private drawable() {
    }
    public static final int bg_round_corner_edit_text_error = 0x7f080900;
    public static final int bg_round_corner_edit_text_normal = 0x7f080901;
  }

  /**
   * Every field is a resource id, not a color value. Resolve it through the platform resource
   * lookup, such as Resources.getColor or ContextCompat.getColor, before using it as a color.
   * Passing the raw int where an ARGB color is expected gives a meaningless color instead of
   * failing. Every id in this class shares the high bits 0x7f06 and differs only in the low 16 bits.
   * The ids run consecutively from 0x7f060000 in ASCII order of the field name: upper case before
   * lower case, and '_' after upper-case letters. The values must match the resource table the app
   * is packaged with. A value changed by hand makes lookups hit a different color or throw
   * Resources.NotFoundException. Because each field is a static final int with a constant
   * initializer, Java inlines it into every class that reads it. Classes compiled against an older
   * value keep that value until they are recompiled.
   */
  public static final class color {
    public static final int theme_accent = 0x7f06082f;
    public static final int ColorErabArabi = 0x7f060801;
    public static final int hintColorArabi = 0x7f060802;
    public static final int defaultIconColor = 0x7f060a01;
    public static final int accent = 0x7f060a00;
    public static final int Blue = 0x7f060b00;

    public static final int blue2 = 0x7f060b01;

    public static final int cat_bg1 = 0x7f060b02;

    public static final int color_pink = 0x7f060b03;

    public static final int dark_red = 0x7f060b04;

    public static final int folder_color = 0x7f060b05;

    public static final int gray1 = 0x7f060b06;

    public static final int grellcolor = 0x7f060b07;

    public static final int item_type_text_color = 0x7f060b08;

    public static final int md_theme_onPrimary = 0x7f060b09;

    public static final int orange_sent_status = 0x7f060b0a;

    public static final int pink_orange_dark = 0x7f060b0b;

    public static final int purple_light = 0x7f060b0c;

    public static final int redPrimary = 0x7f060b0d;

    public static final int redcolor_final = 0x7f060b0e;

    public static final int ticket_closed_list_padding_bg = 0x7f060b0f;

    public static final int ticket_opened_list_padding_bg = 0x7f060b10;

    public static final int txt_sound = 0x7f060b11;

    public static final int aroosi_color = 0x7f060e00;
    public static final int black_drawer = 0x7f060c00;

    public static final int dividerColor = 0x7f060c01;

    public static final int heightProgressBackground = 0x7f060c02;

      /**
       * This entry is written in hex, unlike the rest, but it sits in the same sequence. 0x7f06006b
       * is 2131099648 + 0x6b (107), which is 2131099755. That is exactly the number missing between
       * colorErabNightModeTarjome (2131099754) and colorPrimaryDark (2131099756), where this name
       * falls alphabetically. Keeping it at that slot keeps every id in the class unique.
       */
      public static final int colorPrimary = 0x7f06006b;
      /**
       * 0x7f060079 is 2131099648 + 0x79 (121), which is 2131099769. That fills the gap between
       * colorTextNightModeTarjome (2131099768) and colorTextTerms (2131099770), matching where
       * "colorTextNotification" sorts ('i' < 'o' < 'T' does not apply; "colorTextN" precedes
       * "colorTextT" because 'N' < 'T'). If this value moved, the slot at 2131099769 would be empty
       * and the id could collide with another entry.
       */
      public static final int colorTextNotification = 0x7f060079;
  
      /**
       * This is entry index 0. 2131099648 is 0x7f060000, so the low 16 bits are zero. The first
       * entries start with capital letters because upper-case ASCII letters sort before lower-case
       * ones.
       */
      public static final int DialogButtonBGS = 2131099648;
      public static final int DialogButtonBGSelectColor = 2131099649;
      public static final int DialogButtonTextColor = 2131099650;
      public static final int DialogButtonTextColorPressed = 2131099651;
      public static final int DialogItemBGPress = 2131099652;
      public static final int DialogItemDisableTextColor = 2131099653;
      public static final int DialogItemPressTextColor = 2131099654;
      public static final int DialogItemTextColor = 2131099655;
      public static final int EditTextBackGroundColor = 2131099656;
      public static final int Header2BGColor = 2131099657;
      public static final int Header2TextColor = 2131099658;
      public static final int IndicatorColor = 2131099659;
      public static final int MainMenu_FavoriteItem = 2131099660;
      public static final int MainMenu_FavoriteItemUnSelected = 2131099661;
      public static final int NumberMessageBGColor = 2131099662;
      public static final int NumberMessageColor = 2131099663;
      public static final int SearchBoxTextColor = 2131099664;
      public static final int ThanksFooterTextColor = 2131099665;
      public static final int ThanksLineSeparatorColor = 2131099666;
      public static final int ThanksPageBGColor = 2131099667;
      public static final int ThanksTextColor = 2131099668;
      /**
       * Entry index 21 (2131099669 − 2131099648). Here the upper-case block ends and lower-case
       * names begin. Adding a new name anywhere before this point shifts every later id by one.
       */
      public static final int abc_background_cache_hint_selector_material_dark = 2131099669;
      public static final int abc_background_cache_hint_selector_material_light = 2131099670;
      public static final int abc_btn_colored_borderless_text_material = 2131099671;
      public static final int abc_btn_colored_text_material = 2131099672;
      public static final int abc_color_highlight_material = 2131099673;
      public static final int abc_decor_view_status_guard = 2131099674;
      public static final int abc_decor_view_status_guard_light = 2131099675;
      public static final int abc_hint_foreground_material_dark = 2131099676;
      public static final int abc_hint_foreground_material_light = 2131099677;
      public static final int abc_primary_text_disable_only_material_dark = 2131099678;
      public static final int abc_primary_text_disable_only_material_light = 2131099679;
      public static final int abc_primary_text_material_dark = 2131099680;
      public static final int abc_primary_text_material_light = 2131099681;
      public static final int abc_search_url_text = 2131099682;
      public static final int abc_search_url_text_normal = 2131099683;
      public static final int abc_search_url_text_pressed = 2131099684;
      public static final int abc_search_url_text_selected = 2131099685;
      public static final int abc_secondary_text_material_dark = 2131099686;
      public static final int abc_secondary_text_material_light = 2131099687;
      public static final int abc_tint_btn_checkable = 2131099688;
      public static final int abc_tint_default = 2131099689;
      public static final int abc_tint_edittext = 2131099690;
      public static final int abc_tint_seek_thumb = 2131099691;
      public static final int abc_tint_spinner = 2131099692;
      public static final int abc_tint_switch_track = 2131099693;
      public static final int about_background = 2131099694;
      public static final int about_details = 2131099695;
      public static final int about_info = 2131099696;
      public static final int about_separator = 2131099697;
      public static final int about_title = 2131099698;
      public static final int accent_material_dark = 2131099699;
      public static final int accent_material_light = 2131099700;
      public static final int actionbar_text = 2131099701;
      public static final int alarmPrimary = 2131099702;
      public static final int alarmToolbarColor = 2131099703;
      public static final int android_button = 2131099704;
      public static final int androidx_core_ripple_material_light = 2131099705;
      public static final int androidx_core_secondary_text_default_material_light = 2131099706;
      public static final int backColorTabPressed = 2131099707;
      /**
       * "backGroundColor_…" sorts before "background_…" because 'G' (0x47) is below 'g' (0x67). The
       * ordering is by byte value, not case-insensitive.
       */
      public static final int backGroundColor_gray_D1D5DB = 2131099708;
      public static final int backGroundColor_gray_f6f6f6 = 2131099709;
      public static final int background_floating_material_dark = 2131099710;
      public static final int background_floating_material_light = 2131099711;
      public static final int background_material_dark = 2131099712;
      public static final int background_material_light = 2131099713;
      public static final int bgVideoWhite = 2131099714;
      public static final int bg_video_media_controller = 2131099715;
      public static final int black = 2131099716;
      public static final int blue_SadadPay = 2131099717;
      public static final int blue_color_f9 = 2131099718;
      public static final int blue_light_SadadPay = 2131099719;
      public static final int bottom_navigation_lable_color_selector = 2131099720;
      public static final int bright_foreground_disabled_material_dark = 2131099721;
      public static final int bright_foreground_disabled_material_light = 2131099722;
      public static final int bright_foreground_inverse_material_dark = 2131099723;
      public static final int bright_foreground_inverse_material_light = 2131099724;
      public static final int bright_foreground_material_dark = 2131099725;
      public static final int bright_foreground_material_light = 2131099726;
      public static final int brownish_grey = 2131099727;
      public static final int brownish_grey_light = 2131099728;
      public static final int browser_actions_bg_grey = 2131099729;
      public static final int browser_actions_divider_color = 2131099730;
      public static final int browser_actions_text_color = 2131099731;
      public static final int browser_actions_title_color = 2131099732;
      public static final int btn_flat_text_selector = 2131099733;
      public static final int buttonPressedColor = 2131099734;
      public static final int button_material_dark = 2131099735;
      public static final int button_material_light = 2131099736;
      public static final int call_notification_answer_color = 2131099737;
      public static final int call_notification_decline_color = 2131099738;
      public static final int cardview_dark_background = 2131099739;
      public static final int cardview_light_background = 2131099740;
      public static final int cardview_shadow_end_color = 2131099741;
      public static final int cardview_shadow_start_color = 2131099742;
      /**
       * Entry index 95. From here to colorTextTerms the sequence is continuous except at the two hex
       * entries declared at the top. Those entries must be counted when checking that the numbers
       * run without gaps.
       */
      public static final int colorAccent = 2131099743;
      public static final int colorBGDialog = 2131099744;
      public static final int colorBGPlayNightModeQuran = 2131099745;
      public static final int colorBGPlayQuran = 2131099746;
      public static final int colorBackCardView = 2131099747;
      public static final int colorBackCardViewDownload = 2131099748;
      public static final int colorBgNotification = 2131099749;
      public static final int colorDetails = 2131099750;
      public static final int colorDisabled = 2131099751;
      public static final int colorErabDefaultQuran = 2131099752;
      public static final int colorErabNightModeQuran = 2131099753;
      /**
       * The next decimal value skips 2131099755. That id belongs to colorPrimary, declared at the
       * top.
       */
      public static final int colorErabNightModeTarjome = 2131099754;
      /**
       * 2131099756 is 0x7f06006c, entry index 108. It directly follows colorPrimary at index 107
       * because "colorPrimary" is a prefix of "colorPrimaryDark", and a prefix sorts first.
       */
      public static final int colorPrimaryDark = 2131099756;
      public static final int colorPrimaryTransparent_5 = 2131099757;
      public static final int colorPrimary_SadadPay = 2131099758;
      public static final int colorSelector = 2131099759;
      public static final int colorSeparatorLines = 2131099760;
      public static final int colorStatusBar = 2131099761;
      public static final int colorTextDefaultQuran = 2131099762;
      public static final int colorTextDefaultTarjome = 2131099763;
      public static final int colorTextHeader = 2131099764;
      public static final int colorTextHeaderDialog = 2131099765;
      public static final int colorTextMessageDialog = 2131099766;
      public static final int colorTextNightModeQuran = 2131099767;
      /**
       * The next decimal value skips 2131099769. That id belongs to colorTextNotification, declared
       * at the top.
       */
      public static final int colorTextNightModeTarjome = 2131099768;
      /**
       * Entry index 122 (2131099770 − 2131099648).
       */
      public static final int colorTextTerms = 2131099770;
      public static final int colorTitle = 2131099771;
      public static final int color_background_box = 2131099772;
      public static final int color_background_box_stroke = 2131099773;
      public static final int color_background_box_stroke_active = 2131099774;
      public static final int color_dratalor_card_text_detail = 2131099775;
      public static final int color_dratalor_card_text_title = 2131099776;
      public static final int color_dratalor_separator = 2131099777;
      public static final int common_google_signin_btn_text_dark = 2131099778;
      public static final int common_google_signin_btn_text_dark_default = 2131099779;
      public static final int common_google_signin_btn_text_dark_disabled = 2131099780;
      public static final int common_google_signin_btn_text_dark_focused = 2131099781;
      public static final int common_google_signin_btn_text_dark_pressed = 2131099782;
      public static final int common_google_signin_btn_text_light = 2131099783;
      public static final int common_google_signin_btn_text_light_default = 2131099784;
      public static final int common_google_signin_btn_text_light_disabled = 2131099785;
      public static final int common_google_signin_btn_text_light_focused = 2131099786;
      public static final int common_google_signin_btn_text_light_pressed = 2131099787;
      public static final int common_google_signin_btn_tint = 2131099788;
      public static final int cr_Moalagh = 2131099789;
      public static final int cr_MontasherShode = 2131099790;
      public static final int cr_dar_entezar_taeid = 2131099791;
      public static final int cr_taeid_Nashode = 2131099792;
      public static final int customToastBackgroundColor = 2131099793;
      public static final int customToastBoarderColor = 2131099794;
      public static final int dailyZekrBackground = 2131099795;
      public static final int dark_gray = 2131099796;
      public static final int dark_green = 2131099797;
      public static final int dark_text_color = 2131099798;
      public static final int defaultBorderFlagColor = 2131099799;
      public static final int defaultContentColor = 2131099800;
      public static final int design_bottom_navigation_shadow_color = 2131099801;
      public static final int design_box_stroke_color = 2131099802;
      public static final int design_dark_default_color_background = 2131099803;
      public static final int design_dark_default_color_error = 2131099804;
      public static final int design_dark_default_color_on_background = 2131099805;
      public static final int design_dark_default_color_on_error = 2131099806;
      public static final int design_dark_default_color_on_primary = 2131099807;
      public static final int design_dark_default_color_on_secondary = 2131099808;
      public static final int design_dark_default_color_on_surface = 2131099809;
      public static final int design_dark_default_color_primary = 2131099810;
      public static final int design_dark_default_color_primary_dark = 2131099811;
      public static final int design_dark_default_color_primary_variant = 2131099812;
      public static final int design_dark_default_color_secondary = 2131099813;
      public static final int design_dark_default_color_secondary_variant = 2131099814;
      public static final int design_dark_default_color_surface = 2131099815;
      public static final int design_default_color_background = 2131099816;
      public static final int design_default_color_error = 2131099817;
      public static final int design_default_color_on_background = 2131099818;
      public static final int design_default_color_on_error = 2131099819;
      public static final int design_default_color_on_primary = 2131099820;
      public static final int design_default_color_on_secondary = 2131099821;
      public static final int design_default_color_on_surface = 2131099822;
      public static final int design_default_color_primary = 2131099823;
      public static final int design_default_color_primary_dark = 2131099824;
      public static final int design_default_color_primary_variant = 2131099825;
      public static final int design_default_color_secondary = 2131099826;
      public static final int design_default_color_secondary_variant = 2131099827;
      public static final int design_default_color_surface = 2131099828;
      public static final int design_error = 2131099829;
      public static final int design_fab_shadow_end_color = 2131099830;
      public static final int design_fab_shadow_mid_color = 2131099831;
      public static final int design_fab_shadow_start_color = 2131099832;
      public static final int design_fab_stroke_end_inner_color = 2131099833;
      public static final int design_fab_stroke_end_outer_color = 2131099834;
      public static final int design_fab_stroke_top_inner_color = 2131099835;
      public static final int design_fab_stroke_top_outer_color = 2131099836;
      public static final int design_icon_tint = 2131099837;
      public static final int design_snackbar_background_color = 2131099838;
      public static final int dialogItemBackground = 2131099839;
      public static final int dialog_button_text_selector = 2131099840;
      public static final int dialog_item_selector = 2131099841;
      public static final int dim_foreground_disabled_material_dark = 2131099842;
      public static final int dim_foreground_disabled_material_light = 2131099843;
      public static final int dim_foreground_material_dark = 2131099844;
      public static final int dim_foreground_material_light = 2131099845;
      public static final int doaBackgroundColorEvenItem = 2131099846;
      public static final int doaBackgroundColorOddItem = 2131099847;
      public static final int doaBackgroundColorSelectedItem = 2131099848;
      public static final int doaDarkBackgroundColorEvenItem = 2131099849;
      public static final int doaDarkBackgroundColorOddItem = 2131099850;
      public static final int doaDarkBackgroundColorSelectedItem = 2131099851;
      public static final int download_button_text_green = 2131099852;
      public static final int download_button_text_green_light = 2131099853;
      public static final int download_delete_icon = 2131099854;
      public static final int download_dialog_header = 2131099855;
      public static final int download_field_color = 2131099856;
      public static final int download_gray_light = 2131099857;
      public static final int download_green = 2131099858;
      public static final int download_green_30 = 2131099859;
      public static final int download_green_dark = 2131099860;
      public static final int download_green_light = 2131099861;
      public static final int download_grey_text = 2131099862;
      public static final int download_icon = 2131099863;
      public static final int download_item_text = 2131099864;
      public static final int download_red = 2131099865;
      public static final int download_red_border = 2131099866;
      public static final int download_red_light = 2131099867;
      public static final int download_search_view = 2131099868;
      public static final int download_search_view_hint = 2131099869;
      public static final int download_sound_button_text_selector = 2131099870;
      public static final int download_text_color = 2131099871;
      public static final int download_text_selector = 2131099872;
      public static final int download_view_gray = 2131099873;
      public static final int error_color = 2131099874;
      public static final int error_color_material_dark = 2131099875;
      public static final int error_color_material_light = 2131099876;
      public static final int fastSettingBackGround = 2131099877;
      public static final int fastSettingPublicDivider = 2131099878;
      public static final int fastSettingPublicText = 2131099879;
      public static final int finishedZekrBackground = 2131099880;
      public static final int folder_back_green = 2131099881;
      public static final int folder_box_green_light = 2131099882;
      public static final int foreground_material_dark = 2131099883;
      public static final int foreground_material_light = 2131099884;
      public static final int gray_color_69 = 2131099885;
      public static final int gray_dark = 2131099886;
      public static final int gray_dolphinDarker_SadadPay = 2131099887;
      public static final int gray_dolphin_SadadPay = 2131099888;
      public static final int gray_light = 2131099889;
      public static final int gray_ultra_light = 2131099890;
      public static final int green = 2131099891;
      public static final int greenPrimaryTransparencyLight = 2131099892;
      public static final int green_SadadPay = 2131099893;
      public static final int green_alpha_4 = 2131099894;
      public static final int green_back = 2131099895;
      public static final int green_light = 2131099896;
      public static final int green_light_FAE4F0E7 = 2131099897;
      public static final int green_light_SadadPay = 2131099898;
      public static final int grey = 2131099899;
      public static final int grey_E6E9ED = 2131099900;
      public static final int greyish_brown = 2131099901;
      public static final int greyish_brown_two = 2131099902;
      public static final int header_list_color = 2131099903;
      public static final int highlighted_text_material_dark = 2131099904;
      public static final int highlighted_text_material_light = 2131099905;
      public static final int hintEditTextColor = 2131099906;
      public static final int interface_text = 2131099907;
      public static final int telralor_card_seperator = 2131099908;
      public static final int telralor_card_subtext = 2131099909;
      public static final int telralor_main_page_gradient_end_archive = 2131099910;
      public static final int telralor_main_page_gradient_end_favorite = 2131099911;
      public static final int telralor_main_page_gradient_end_my_suggestion = 2131099912;
      public static final int telralor_main_page_gradient_end_new_group_telralor = 2131099913;
      public static final int telralor_main_page_gradient_end_popular_group = 2131099914;
      public static final int telralor_main_page_gradient_end_quran_telralor = 2131099915;
      public static final int telralor_main_page_gradient_end_statictes = 2131099916;
      public static final int telralor_main_page_gradient_start_archive = 2131099917;
      public static final int telralor_main_page_gradient_start_favorite = 2131099918;
      public static final int telralor_main_page_gradient_start_my_suggestion = 2131099919;
      public static final int telralor_main_page_gradient_start_new_group_telralor = 2131099920;
      public static final int telralor_main_page_gradient_start_popular_group = 2131099921;
      public static final int telralor_main_page_gradient_start_quran_telralor = 2131099922;
      public static final int telralor_main_page_gradient_start_statictes = 2131099923;
      public static final int telralor_main_page_separator = 2131099924;
      public static final int telralor_main_page_tv_detail_color = 2131099925;
      public static final int telralor_main_page_tv_title_color = 2131099926;
      public static final int lightGray_alabaster_FAFAFA = 2131099927;
      public static final int lightGray_cornFlower_797979 = 2131099928;
      public static final int lightGreen = 2131099929;
      /**
       * "lightGray_…" and "lightGreen" both come before "light_grey" because 'G' (0x47) sorts below
       * '_' (0x5F).
       */
      public static final int light_grey = 2131099930;
      public static final int link_color = 2131099931;
      public static final int listChildItem1 = 2131099932;
      public static final int listChildItem2 = 2131099933;
      public static final int listChildSelector = 2131099934;
      public static final int listColor2 = 2131099935;
      public static final int m3_appbar_overlay_color = 2131099936;
      public static final int m3_assist_chip_icon_tint_color = 2131099937;
      public static final int m3_assist_chip_stroke_color = 2131099938;
      public static final int m3_bottom_sheet_drag_handle_color = 2131099939;
      public static final int m3_button_background_color_selector = 2131099940;
      public static final int m3_button_foreground_color_selector = 2131099941;
      public static final int m3_button_outline_color_selector = 2131099942;
      public static final int m3_button_ripple_color = 2131099943;
      public static final int m3_button_ripple_color_selector = 2131099944;
      public static final int m3_calendar_item_disabled_text = 2131099945;
      public static final int m3_calendar_item_stroke_color = 2131099946;
      public static final int m3_card_foreground_color = 2131099947;
      public static final int m3_card_ripple_color = 2131099948;
      public static final int m3_card_stroke_color = 2131099949;
      public static final int m3_checkbox_button_icon_tint = 2131099950;
      public static final int m3_checkbox_button_tint = 2131099951;
      public static final int m3_chip_assist_text_color = 2131099952;
      public static final int m3_chip_background_color = 2131099953;
      public static final int m3_chip_ripple_color = 2131099954;
      public static final int m3_chip_stroke_color = 2131099955;
      public static final int m3_chip_text_color = 2131099956;
      public static final int m3_dark_default_color_primary_text = 2131099957;
      public static final int m3_dark_default_color_secondary_text = 2131099958;
      public static final int m3_dark_highlighted_text = 2131099959;
      public static final int m3_dark_hint_foreground = 2131099960;
      public static final int m3_dark_primary_text_disable_only = 2131099961;
      public static final int m3_default_color_primary_text = 2131099962;
      public static final int m3_default_color_secondary_text = 2131099963;
      public static final int m3_dynamic_dark_default_color_primary_text = 2131099964;
      public static final int m3_dynamic_dark_default_color_secondary_text = 2131099965;
      public static final int m3_dynamic_dark_highlighted_text = 2131099966;
      public static final int m3_dynamic_dark_hint_foreground = 2131099967;
      public static final int m3_dynamic_dark_primary_text_disable_only = 2131099968;
      public static final int m3_dynamic_default_color_primary_text = 2131099969;
      public static final int m3_dynamic_default_color_secondary_text = 2131099970;
      public static final int m3_dynamic_highlighted_text = 2131099971;
      public static final int m3_dynamic_hint_foreground = 2131099972;
      public static final int m3_dynamic_primary_text_disable_only = 2131099973;
      public static final int m3_efab_ripple_color_selector = 2131099974;
      public static final int m3_elevated_chip_background_color = 2131099975;
      public static final int m3_fab_efab_background_color_selector = 2131099976;
      public static final int m3_fab_efab_foreground_color_selector = 2131099977;
      public static final int m3_fab_ripple_color_selector = 2131099978;
      public static final int m3_filled_icon_button_container_color_selector = 2131099979;
      public static final int m3_highlighted_text = 2131099980;
      public static final int m3_hint_foreground = 2131099981;
      public static final int m3_icon_button_icon_color_selector = 2131099982;
      public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131099983;
      public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131099984;
      public static final int m3_navigation_bar_ripple_color_selector = 2131099985;
      public static final int m3_navigation_item_background_color = 2131099986;
      public static final int m3_navigation_item_icon_tint = 2131099987;
      public static final int m3_navigation_item_ripple_color = 2131099988;
      public static final int m3_navigation_item_text_color = 2131099989;
      public static final int m3_navigation_rail_item_with_indicator_icon_tint = 2131099990;
      public static final int m3_navigation_rail_item_with_indicator_label_tint = 2131099991;
      public static final int m3_navigation_rail_ripple_color_selector = 2131099992;
      public static final int m3_popupmenu_overlay_color = 2131099993;
      public static final int m3_primary_text_disable_only = 2131099994;
      public static final int m3_radiobutton_button_tint = 2131099995;
      public static final int m3_radiobutton_ripple_tint = 2131099996;
      /**
       * Names with numeric suffixes are ordered as strings, not as numbers. In the palette runs
       * below, "…neutral10" comes before "…neutral100", which comes before "…neutral12", and
       * "…neutral4" sits between "…neutral30" and "…neutral40". Do not assume a larger suffix means
       * a larger id.
       */
      public static final int m3_ref_palette_black = 2131099997;
      public static final int m3_ref_palette_dynamic_neutral0 = 2131099998;
      public static final int m3_ref_palette_dynamic_neutral10 = 2131099999;
      /**
       * neutral100 gets a smaller id than neutral12 because '0' sorts before '2' at the first
       * differing character.
       */
      public static final int m3_ref_palette_dynamic_neutral100 = 2131100000;
      public static final int m3_ref_palette_dynamic_neutral12 = 2131100001;
      public static final int m3_ref_palette_dynamic_neutral17 = 2131100002;
      public static final int m3_ref_palette_dynamic_neutral20 = 2131100003;
      public static final int m3_ref_palette_dynamic_neutral22 = 2131100004;
      public static final int m3_ref_palette_dynamic_neutral24 = 2131100005;
      public static final int m3_ref_palette_dynamic_neutral30 = 2131100006;
      /**
       * neutral4 lands after neutral30 and before neutral40. "4" versus "40" is decided by length
       * once the first character matches.
       */
      public static final int m3_ref_palette_dynamic_neutral4 = 2131100007;
      public static final int m3_ref_palette_dynamic_neutral40 = 2131100008;
      public static final int m3_ref_palette_dynamic_neutral50 = 2131100009;
      public static final int m3_ref_palette_dynamic_neutral6 = 2131100010;
      public static final int m3_ref_palette_dynamic_neutral60 = 2131100011;
      public static final int m3_ref_palette_dynamic_neutral70 = 2131100012;
      public static final int m3_ref_palette_dynamic_neutral80 = 2131100013;
      public static final int m3_ref_palette_dynamic_neutral87 = 2131100014;
      public static final int m3_ref_palette_dynamic_neutral90 = 2131100015;
      public static final int m3_ref_palette_dynamic_neutral92 = 2131100016;
      public static final int m3_ref_palette_dynamic_neutral94 = 2131100017;
      public static final int m3_ref_palette_dynamic_neutral95 = 2131100018;
      public static final int m3_ref_palette_dynamic_neutral96 = 2131100019;
      public static final int m3_ref_palette_dynamic_neutral98 = 2131100020;
      public static final int m3_ref_palette_dynamic_neutral99 = 2131100021;
      public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131100022;
      public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131100023;
      public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131100024;
      public static final int m3_ref_palette_dynamic_neutral_variant12 = 2131100025;
      public static final int m3_ref_palette_dynamic_neutral_variant17 = 2131100026;
      public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131100027;
      public static final int m3_ref_palette_dynamic_neutral_variant22 = 2131100028;
      public static final int m3_ref_palette_dynamic_neutral_variant24 = 2131100029;
      public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131100030;
      public static final int m3_ref_palette_dynamic_neutral_variant4 = 2131100031;
      public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131100032;
      public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131100033;
      public static final int m3_ref_palette_dynamic_neutral_variant6 = 2131100034;
      public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131100035;
      public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131100036;
      public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131100037;
      public static final int m3_ref_palette_dynamic_neutral_variant87 = 2131100038;
      public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131100039;
      public static final int m3_ref_palette_dynamic_neutral_variant92 = 2131100040;
      public static final int m3_ref_palette_dynamic_neutral_variant94 = 2131100041;
      public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131100042;
      public static final int m3_ref_palette_dynamic_neutral_variant96 = 2131100043;
      public static final int m3_ref_palette_dynamic_neutral_variant98 = 2131100044;
      public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131100045;
      public static final int m3_ref_palette_dynamic_primary0 = 2131100046;
      public static final int m3_ref_palette_dynamic_primary10 = 2131100047;
      public static final int m3_ref_palette_dynamic_primary100 = 2131100048;
      public static final int m3_ref_palette_dynamic_primary20 = 2131100049;
      public static final int m3_ref_palette_dynamic_primary30 = 2131100050;
      public static final int m3_ref_palette_dynamic_primary40 = 2131100051;
      public static final int m3_ref_palette_dynamic_primary50 = 2131100052;
      public static final int m3_ref_palette_dynamic_primary60 = 2131100053;
      public static final int m3_ref_palette_dynamic_primary70 = 2131100054;
      public static final int m3_ref_palette_dynamic_primary80 = 2131100055;
      public static final int m3_ref_palette_dynamic_primary90 = 2131100056;
      public static final int m3_ref_palette_dynamic_primary95 = 2131100057;
      public static final int m3_ref_palette_dynamic_primary99 = 2131100058;
      public static final int m3_ref_palette_dynamic_secondary0 = 2131100059;
      public static final int m3_ref_palette_dynamic_secondary10 = 2131100060;
      public static final int m3_ref_palette_dynamic_secondary100 = 2131100061;
      public static final int m3_ref_palette_dynamic_secondary20 = 2131100062;
      public static final int m3_ref_palette_dynamic_secondary30 = 2131100063;
      public static final int m3_ref_palette_dynamic_secondary40 = 2131100064;
      public static final int m3_ref_palette_dynamic_secondary50 = 2131100065;
      public static final int m3_ref_palette_dynamic_secondary60 = 2131100066;
      public static final int m3_ref_palette_dynamic_secondary70 = 2131100067;
      public static final int m3_ref_palette_dynamic_secondary80 = 2131100068;
      public static final int m3_ref_palette_dynamic_secondary90 = 2131100069;
      public static final int m3_ref_palette_dynamic_secondary95 = 2131100070;
      public static final int m3_ref_palette_dynamic_secondary99 = 2131100071;
      public static final int m3_ref_palette_dynamic_tertiary0 = 2131100072;
      public static final int m3_ref_palette_dynamic_tertiary10 = 2131100073;
      public static final int m3_ref_palette_dynamic_tertiary100 = 2131100074;
      public static final int m3_ref_palette_dynamic_tertiary20 = 2131100075;
      public static final int m3_ref_palette_dynamic_tertiary30 = 2131100076;
      public static final int m3_ref_palette_dynamic_tertiary40 = 2131100077;
      public static final int m3_ref_palette_dynamic_tertiary50 = 2131100078;
      public static final int m3_ref_palette_dynamic_tertiary60 = 2131100079;
      public static final int m3_ref_palette_dynamic_tertiary70 = 2131100080;
      public static final int m3_ref_palette_dynamic_tertiary80 = 2131100081;
      public static final int m3_ref_palette_dynamic_tertiary90 = 2131100082;
      public static final int m3_ref_palette_dynamic_tertiary95 = 2131100083;
      public static final int m3_ref_palette_dynamic_tertiary99 = 2131100084;
      public static final int m3_ref_palette_error0 = 2131100085;
      public static final int m3_ref_palette_error10 = 2131100086;
      public static final int m3_ref_palette_error100 = 2131100087;
      public static final int m3_ref_palette_error20 = 2131100088;
      public static final int m3_ref_palette_error30 = 2131100089;
      public static final int m3_ref_palette_error40 = 2131100090;
      public static final int m3_ref_palette_error50 = 2131100091;
      public static final int m3_ref_palette_error60 = 2131100092;
      public static final int m3_ref_palette_error70 = 2131100093;
      public static final int m3_ref_palette_error80 = 2131100094;
      public static final int m3_ref_palette_error90 = 2131100095;
      public static final int m3_ref_palette_error95 = 2131100096;
      public static final int m3_ref_palette_error99 = 2131100097;
      public static final int m3_ref_palette_neutral0 = 2131100098;
      public static final int m3_ref_palette_neutral10 = 2131100099;
      public static final int m3_ref_palette_neutral100 = 2131100100;
      public static final int m3_ref_palette_neutral12 = 2131100101;
      public static final int m3_ref_palette_neutral17 = 2131100102;
      public static final int m3_ref_palette_neutral20 = 2131100103;
      public static final int m3_ref_palette_neutral22 = 2131100104;
      public static final int m3_ref_palette_neutral24 = 2131100105;
      public static final int m3_ref_palette_neutral30 = 2131100106;
      public static final int m3_ref_palette_neutral4 = 2131100107;
      public static final int m3_ref_palette_neutral40 = 2131100108;
      public static final int m3_ref_palette_neutral50 = 2131100109;
      public static final int m3_ref_palette_neutral6 = 2131100110;
      public static final int m3_ref_palette_neutral60 = 2131100111;
      public static final int m3_ref_palette_neutral70 = 2131100112;
      public static final int m3_ref_palette_neutral80 = 2131100113;
      public static final int m3_ref_palette_neutral87 = 2131100114;
      public static final int m3_ref_palette_neutral90 = 2131100115;
      public static final int m3_ref_palette_neutral92 = 2131100116;
      public static final int m3_ref_palette_neutral94 = 2131100117;
      public static final int m3_ref_palette_neutral95 = 2131100118;
      public static final int m3_ref_palette_neutral96 = 2131100119;
      public static final int m3_ref_palette_neutral98 = 2131100120;
      public static final int m3_ref_palette_neutral99 = 2131100121;
      public static final int m3_ref_palette_neutral_variant0 = 2131100122;
      public static final int m3_ref_palette_neutral_variant10 = 2131100123;
      public static final int m3_ref_palette_neutral_variant100 = 2131100124;
      public static final int m3_ref_palette_neutral_variant20 = 2131100125;
      public static final int m3_ref_palette_neutral_variant30 = 2131100126;
      public static final int m3_ref_palette_neutral_variant40 = 2131100127;
      public static final int m3_ref_palette_neutral_variant50 = 2131100128;
      public static final int m3_ref_palette_neutral_variant60 = 2131100129;
      public static final int m3_ref_palette_neutral_variant70 = 2131100130;
      public static final int m3_ref_palette_neutral_variant80 = 2131100131;
      public static final int m3_ref_palette_neutral_variant90 = 2131100132;
      public static final int m3_ref_palette_neutral_variant95 = 2131100133;
      public static final int m3_ref_palette_neutral_variant99 = 2131100134;
      public static final int m3_ref_palette_primary0 = 2131100135;
      public static final int m3_ref_palette_primary10 = 2131100136;
      public static final int m3_ref_palette_primary100 = 2131100137;
      public static final int m3_ref_palette_primary20 = 2131100138;
      public static final int m3_ref_palette_primary30 = 2131100139;
      public static final int m3_ref_palette_primary40 = 2131100140;
      public static final int m3_ref_palette_primary50 = 2131100141;
      public static final int m3_ref_palette_primary60 = 2131100142;
      public static final int m3_ref_palette_primary70 = 2131100143;
      public static final int m3_ref_palette_primary80 = 2131100144;
      public static final int m3_ref_palette_primary90 = 2131100145;
      public static final int m3_ref_palette_primary95 = 2131100146;
      public static final int m3_ref_palette_primary99 = 2131100147;
      public static final int m3_ref_palette_secondary0 = 2131100148;
      public static final int m3_ref_palette_secondary10 = 2131100149;
      public static final int m3_ref_palette_secondary100 = 2131100150;
      public static final int m3_ref_palette_secondary20 = 2131100151;
      public static final int m3_ref_palette_secondary30 = 2131100152;
      public static final int m3_ref_palette_secondary40 = 2131100153;
      public static final int m3_ref_palette_secondary50 = 2131100154;
      public static final int m3_ref_palette_secondary60 = 2131100155;
      public static final int m3_ref_palette_secondary70 = 2131100156;
      public static final int m3_ref_palette_secondary80 = 2131100157;
      public static final int m3_ref_palette_secondary90 = 2131100158;
      public static final int m3_ref_palette_secondary95 = 2131100159;
      public static final int m3_ref_palette_secondary99 = 2131100160;
      public static final int m3_ref_palette_tertiary0 = 2131100161;
      public static final int m3_ref_palette_tertiary10 = 2131100162;
      public static final int m3_ref_palette_tertiary100 = 2131100163;
      public static final int m3_ref_palette_tertiary20 = 2131100164;
      public static final int m3_ref_palette_tertiary30 = 2131100165;
      public static final int m3_ref_palette_tertiary40 = 2131100166;
      public static final int m3_ref_palette_tertiary50 = 2131100167;
      public static final int m3_ref_palette_tertiary60 = 2131100168;
      public static final int m3_ref_palette_tertiary70 = 2131100169;
      public static final int m3_ref_palette_tertiary80 = 2131100170;
      public static final int m3_ref_palette_tertiary90 = 2131100171;
      public static final int m3_ref_palette_tertiary95 = 2131100172;
      public static final int m3_ref_palette_tertiary99 = 2131100173;
      public static final int m3_ref_palette_white = 2131100174;
      public static final int m3_selection_control_ripple_color_selector = 2131100175;
      public static final int m3_simple_item_ripple_color = 2131100176;
      public static final int m3_slider_active_track_color = 2131100177;
      public static final int m3_slider_active_track_color_legacy = 2131100178;
      public static final int m3_slider_halo_color_legacy = 2131100179;
      public static final int m3_slider_inactive_track_color = 2131100180;
      public static final int m3_slider_inactive_track_color_legacy = 2131100181;
      public static final int m3_slider_thumb_color = 2131100182;
      public static final int m3_slider_thumb_color_legacy = 2131100183;
      public static final int m3_switch_thumb_tint = 2131100184;
      public static final int m3_switch_track_tint = 2131100185;
      public static final int m3_sys_color_dark_background = 2131100186;
      public static final int m3_sys_color_dark_error = 2131100187;
      public static final int m3_sys_color_dark_error_container = 2131100188;
      public static final int m3_sys_color_dark_inverse_on_surface = 2131100189;
      public static final int m3_sys_color_dark_inverse_primary = 2131100190;
      public static final int m3_sys_color_dark_inverse_surface = 2131100191;
      public static final int m3_sys_color_dark_on_background = 2131100192;
      public static final int m3_sys_color_dark_on_error = 2131100193;
      public static final int m3_sys_color_dark_on_error_container = 2131100194;
      public static final int m3_sys_color_dark_on_primary = 2131100195;
      public static final int m3_sys_color_dark_on_primary_container = 2131100196;
      public static final int m3_sys_color_dark_on_secondary = 2131100197;
      public static final int m3_sys_color_dark_on_secondary_container = 2131100198;
      public static final int m3_sys_color_dark_on_surface = 2131100199;
      public static final int m3_sys_color_dark_on_surface_variant = 2131100200;
      public static final int m3_sys_color_dark_on_tertiary = 2131100201;
      public static final int m3_sys_color_dark_on_tertiary_container = 2131100202;
      public static final int m3_sys_color_dark_outline = 2131100203;
      public static final int m3_sys_color_dark_outline_variant = 2131100204;
      public static final int m3_sys_color_dark_primary = 2131100205;
      public static final int m3_sys_color_dark_primary_container = 2131100206;
      public static final int m3_sys_color_dark_secondary = 2131100207;
      public static final int m3_sys_color_dark_secondary_container = 2131100208;
      public static final int m3_sys_color_dark_surface = 2131100209;
      public static final int m3_sys_color_dark_surface_bright = 2131100210;
      public static final int m3_sys_color_dark_surface_container = 2131100211;
      public static final int m3_sys_color_dark_surface_container_high = 2131100212;
      public static final int m3_sys_color_dark_surface_container_highest = 2131100213;
      public static final int m3_sys_color_dark_surface_container_low = 2131100214;
      public static final int m3_sys_color_dark_surface_container_lowest = 2131100215;
      public static final int m3_sys_color_dark_surface_dim = 2131100216;
      public static final int m3_sys_color_dark_surface_variant = 2131100217;
      public static final int m3_sys_color_dark_tertiary = 2131100218;
      public static final int m3_sys_color_dark_tertiary_container = 2131100219;
      public static final int m3_sys_color_dynamic_dark_background = 2131100220;
      public static final int m3_sys_color_dynamic_dark_error = 2131100221;
      public static final int m3_sys_color_dynamic_dark_error_container = 2131100222;
      public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100223;
      public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131100224;
      public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131100225;
      public static final int m3_sys_color_dynamic_dark_on_background = 2131100226;
      public static final int m3_sys_color_dynamic_dark_on_error = 2131100227;
      public static final int m3_sys_color_dynamic_dark_on_error_container = 2131100228;
      public static final int m3_sys_color_dynamic_dark_on_primary = 2131100229;
      public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131100230;
      public static final int m3_sys_color_dynamic_dark_on_secondary = 2131100231;
      public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131100232;
      public static final int m3_sys_color_dynamic_dark_on_surface = 2131100233;
      public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131100234;
      public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131100235;
      public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100236;
      public static final int m3_sys_color_dynamic_dark_outline = 2131100237;
      public static final int m3_sys_color_dynamic_dark_outline_variant = 2131100238;
      public static final int m3_sys_color_dynamic_dark_primary = 2131100239;
      public static final int m3_sys_color_dynamic_dark_primary_container = 2131100240;
      public static final int m3_sys_color_dynamic_dark_secondary = 2131100241;
      public static final int m3_sys_color_dynamic_dark_secondary_container = 2131100242;
      public static final int m3_sys_color_dynamic_dark_surface = 2131100243;
      public static final int m3_sys_color_dynamic_dark_surface_bright = 2131100244;
      public static final int m3_sys_color_dynamic_dark_surface_container = 2131100245;
      public static final int m3_sys_color_dynamic_dark_surface_container_high = 2131100246;
      public static final int m3_sys_color_dynamic_dark_surface_container_highest = 2131100247;
      public static final int m3_sys_color_dynamic_dark_surface_container_low = 2131100248;
      public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 2131100249;
      public static final int m3_sys_color_dynamic_dark_surface_dim = 2131100250;
      public static final int m3_sys_color_dynamic_dark_surface_variant = 2131100251;
      public static final int m3_sys_color_dynamic_dark_tertiary = 2131100252;
      public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131100253;
      public static final int m3_sys_color_dynamic_light_background = 2131100254;
      public static final int m3_sys_color_dynamic_light_error = 2131100255;
      public static final int m3_sys_color_dynamic_light_error_container = 2131100256;
      public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131100257;
      public static final int m3_sys_color_dynamic_light_inverse_primary = 2131100258;
      public static final int m3_sys_color_dynamic_light_inverse_surface = 2131100259;
      public static final int m3_sys_color_dynamic_light_on_background = 2131100260;
      public static final int m3_sys_color_dynamic_light_on_error = 2131100261;
      public static final int m3_sys_color_dynamic_light_on_error_container = 2131100262;
      public static final int m3_sys_color_dynamic_light_on_primary = 2131100263;
      public static final int m3_sys_color_dynamic_light_on_primary_container = 2131100264;
      public static final int m3_sys_color_dynamic_light_on_secondary = 2131100265;
      public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131100266;
      public static final int m3_sys_color_dynamic_light_on_surface = 2131100267;
      public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131100268;
      public static final int m3_sys_color_dynamic_light_on_tertiary = 2131100269;
      public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131100270;
      public static final int m3_sys_color_dynamic_light_outline = 2131100271;
      public static final int m3_sys_color_dynamic_light_outline_variant = 2131100272;
      public static final int m3_sys_color_dynamic_light_primary = 2131100273;
      public static final int m3_sys_color_dynamic_light_primary_container = 2131100274;
      public static final int m3_sys_color_dynamic_light_secondary = 2131100275;
      public static final int m3_sys_color_dynamic_light_secondary_container = 2131100276;
      public static final int m3_sys_color_dynamic_light_surface = 2131100277;
      public static final int m3_sys_color_dynamic_light_surface_bright = 2131100278;
      public static final int m3_sys_color_dynamic_light_surface_container = 2131100279;
      public static final int m3_sys_color_dynamic_light_surface_container_high = 2131100280;
      public static final int m3_sys_color_dynamic_light_surface_container_highest = 2131100281;
      public static final int m3_sys_color_dynamic_light_surface_container_low = 2131100282;
      public static final int m3_sys_color_dynamic_light_surface_container_lowest = 2131100283;
      public static final int m3_sys_color_dynamic_light_surface_dim = 2131100284;
      public static final int m3_sys_color_dynamic_light_surface_variant = 2131100285;
      public static final int m3_sys_color_dynamic_light_tertiary = 2131100286;
      public static final int m3_sys_color_dynamic_light_tertiary_container = 2131100287;
      public static final int m3_sys_color_dynamic_on_primary_fixed = 2131100288;
      public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 2131100289;
      public static final int m3_sys_color_dynamic_on_secondary_fixed = 2131100290;
      public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 2131100291;
      public static final int m3_sys_color_dynamic_on_tertiary_fixed = 2131100292;
      public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131100293;
      public static final int m3_sys_color_dynamic_primary_fixed = 2131100294;
      public static final int m3_sys_color_dynamic_primary_fixed_dim = 2131100295;
      public static final int m3_sys_color_dynamic_secondary_fixed = 2131100296;
      public static final int m3_sys_color_dynamic_secondary_fixed_dim = 2131100297;
      public static final int m3_sys_color_dynamic_tertiary_fixed = 2131100298;
      public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 2131100299;
      public static final int m3_sys_color_light_background = 2131100300;
      public static final int m3_sys_color_light_error = 2131100301;
      public static final int m3_sys_color_light_error_container = 2131100302;
      public static final int m3_sys_color_light_inverse_on_surface = 2131100303;
      public static final int m3_sys_color_light_inverse_primary = 2131100304;
      public static final int m3_sys_color_light_inverse_surface = 2131100305;
      public static final int m3_sys_color_light_on_background = 2131100306;
      public static final int m3_sys_color_light_on_error = 2131100307;
      public static final int m3_sys_color_light_on_error_container = 2131100308;
      public static final int m3_sys_color_light_on_primary = 2131100309;
      public static final int m3_sys_color_light_on_primary_container = 2131100310;
      public static final int m3_sys_color_light_on_secondary = 2131100311;
      public static final int m3_sys_color_light_on_secondary_container = 2131100312;
      public static final int m3_sys_color_light_on_surface = 2131100313;
      public static final int m3_sys_color_light_on_surface_variant = 2131100314;
      public static final int m3_sys_color_light_on_tertiary = 2131100315;
      public static final int m3_sys_color_light_on_tertiary_container = 2131100316;
      public static final int m3_sys_color_light_outline = 2131100317;
      public static final int m3_sys_color_light_outline_variant = 2131100318;
      public static final int m3_sys_color_light_primary = 2131100319;
      public static final int m3_sys_color_light_primary_container = 2131100320;
      public static final int m3_sys_color_light_secondary = 2131100321;
      public static final int m3_sys_color_light_secondary_container = 2131100322;
      public static final int m3_sys_color_light_surface = 2131100323;
      public static final int m3_sys_color_light_surface_bright = 2131100324;
      public static final int m3_sys_color_light_surface_container = 2131100325;
      public static final int m3_sys_color_light_surface_container_high = 2131100326;
      public static final int m3_sys_color_light_surface_container_highest = 2131100327;
      public static final int m3_sys_color_light_surface_container_low = 2131100328;
      public static final int m3_sys_color_light_surface_container_lowest = 2131100329;
      public static final int m3_sys_color_light_surface_dim = 2131100330;
      public static final int m3_sys_color_light_surface_variant = 2131100331;
      public static final int m3_sys_color_light_tertiary = 2131100332;
      public static final int m3_sys_color_light_tertiary_container = 2131100333;
      public static final int m3_sys_color_on_primary_fixed = 2131100334;
      public static final int m3_sys_color_on_primary_fixed_variant = 2131100335;
      public static final int m3_sys_color_on_secondary_fixed = 2131100336;
      public static final int m3_sys_color_on_secondary_fixed_variant = 2131100337;
      public static final int m3_sys_color_on_tertiary_fixed = 2131100338;
      public static final int m3_sys_color_on_tertiary_fixed_variant = 2131100339;
      public static final int m3_sys_color_primary_fixed = 2131100340;
      public static final int m3_sys_color_primary_fixed_dim = 2131100341;
      public static final int m3_sys_color_secondary_fixed = 2131100342;
      public static final int m3_sys_color_secondary_fixed_dim = 2131100343;
      public static final int m3_sys_color_tertiary_fixed = 2131100344;
      public static final int m3_sys_color_tertiary_fixed_dim = 2131100345;
      public static final int m3_tabs_icon_color = 2131100346;
      public static final int m3_tabs_icon_color_secondary = 2131100347;
      public static final int m3_tabs_ripple_color = 2131100348;
      public static final int m3_tabs_ripple_color_secondary = 2131100349;
      public static final int m3_tabs_text_color = 2131100350;
      public static final int m3_tabs_text_color_secondary = 2131100351;
      public static final int m3_text_button_background_color_selector = 2131100352;
      public static final int m3_text_button_foreground_color_selector = 2131100353;
      public static final int m3_text_button_ripple_color_selector = 2131100354;
      public static final int m3_textfield_filled_background_color = 2131100355;
      public static final int m3_textfield_indicator_text_color = 2131100356;
      public static final int m3_textfield_input_text_color = 2131100357;
      public static final int m3_textfield_label_color = 2131100358;
      public static final int m3_textfield_stroke_color = 2131100359;
      public static final int m3_timepicker_button_background_color = 2131100360;
      public static final int m3_timepicker_button_ripple_color = 2131100361;
      public static final int m3_timepicker_button_text_color = 2131100362;
      public static final int m3_timepicker_clock_text_color = 2131100363;
      public static final int m3_timepicker_display_background_color = 2131100364;
      public static final int m3_timepicker_display_ripple_color = 2131100365;
      public static final int m3_timepicker_display_text_color = 2131100366;
      public static final int m3_timepicker_secondary_text_button_ripple_color = 2131100367;
      public static final int m3_timepicker_secondary_text_button_text_color = 2131100368;
      public static final int m3_timepicker_time_input_stroke_color = 2131100369;
      public static final int m3_tonal_button_ripple_color_selector = 2131100370;
      public static final int main_card_acts_selector = 2131100371;
      public static final int main_page_tv_subject = 2131100372;
      public static final int material_blue_grey_800 = 2131100373;
      public static final int material_blue_grey_900 = 2131100374;
      public static final int material_blue_grey_950 = 2131100375;
      public static final int material_cursor_color = 2131100376;
      public static final int material_deep_teal_200 = 2131100377;
      public static final int material_deep_teal_500 = 2131100378;
      public static final int material_divider_color = 2131100379;
      public static final int material_dynamic_color_dark_error = 2131100380;
      public static final int material_dynamic_color_dark_error_container = 2131100381;
      public static final int material_dynamic_color_dark_on_error = 2131100382;
      public static final int material_dynamic_color_dark_on_error_container = 2131100383;
      public static final int material_dynamic_color_light_error = 2131100384;
      public static final int material_dynamic_color_light_error_container = 2131100385;
      public static final int material_dynamic_color_light_on_error = 2131100386;
      public static final int material_dynamic_color_light_on_error_container = 2131100387;
      public static final int material_dynamic_neutral0 = 2131100388;
      public static final int material_dynamic_neutral10 = 2131100389;
      public static final int material_dynamic_neutral100 = 2131100390;
      public static final int material_dynamic_neutral20 = 2131100391;
      public static final int material_dynamic_neutral30 = 2131100392;
      public static final int material_dynamic_neutral40 = 2131100393;
      public static final int material_dynamic_neutral50 = 2131100394;
      public static final int material_dynamic_neutral60 = 2131100395;
      public static final int material_dynamic_neutral70 = 2131100396;
      public static final int material_dynamic_neutral80 = 2131100397;
      public static final int material_dynamic_neutral90 = 2131100398;
      public static final int material_dynamic_neutral95 = 2131100399;
      public static final int material_dynamic_neutral99 = 2131100400;
      public static final int material_dynamic_neutral_variant0 = 2131100401;
      public static final int material_dynamic_neutral_variant10 = 2131100402;
      public static final int material_dynamic_neutral_variant100 = 2131100403;
      public static final int material_dynamic_neutral_variant20 = 2131100404;
      public static final int material_dynamic_neutral_variant30 = 2131100405;
      public static final int material_dynamic_neutral_variant40 = 2131100406;
      public static final int material_dynamic_neutral_variant50 = 2131100407;
      public static final int material_dynamic_neutral_variant60 = 2131100408;
      public static final int material_dynamic_neutral_variant70 = 2131100409;
      public static final int material_dynamic_neutral_variant80 = 2131100410;
      public static final int material_dynamic_neutral_variant90 = 2131100411;
      public static final int material_dynamic_neutral_variant95 = 2131100412;
      public static final int material_dynamic_neutral_variant99 = 2131100413;
      public static final int material_dynamic_primary0 = 2131100414;
      public static final int material_dynamic_primary10 = 2131100415;
      public static final int material_dynamic_primary100 = 2131100416;
      public static final int material_dynamic_primary20 = 2131100417;
      public static final int material_dynamic_primary30 = 2131100418;
      public static final int material_dynamic_primary40 = 2131100419;
      public static final int material_dynamic_primary50 = 2131100420;
      public static final int material_dynamic_primary60 = 2131100421;
      public static final int material_dynamic_primary70 = 2131100422;
      public static final int material_dynamic_primary80 = 2131100423;
      public static final int material_dynamic_primary90 = 2131100424;
      public static final int material_dynamic_primary95 = 2131100425;
      public static final int material_dynamic_primary99 = 2131100426;
      public static final int material_dynamic_secondary0 = 2131100427;
      public static final int material_dynamic_secondary10 = 2131100428;
      public static final int material_dynamic_secondary100 = 2131100429;
      public static final int material_dynamic_secondary20 = 2131100430;
      public static final int material_dynamic_secondary30 = 2131100431;
      public static final int material_dynamic_secondary40 = 2131100432;
      public static final int material_dynamic_secondary50 = 2131100433;
      public static final int material_dynamic_secondary60 = 2131100434;
      public static final int material_dynamic_secondary70 = 2131100435;
      public static final int material_dynamic_secondary80 = 2131100436;
      public static final int material_dynamic_secondary90 = 2131100437;
      public static final int material_dynamic_secondary95 = 2131100438;
      public static final int material_dynamic_secondary99 = 2131100439;
      public static final int material_dynamic_tertiary0 = 2131100440;
      public static final int material_dynamic_tertiary10 = 2131100441;
      public static final int material_dynamic_tertiary100 = 2131100442;
      public static final int material_dynamic_tertiary20 = 2131100443;
      public static final int material_dynamic_tertiary30 = 2131100444;
      public static final int material_dynamic_tertiary40 = 2131100445;
      public static final int material_dynamic_tertiary50 = 2131100446;
      public static final int material_dynamic_tertiary60 = 2131100447;
      public static final int material_dynamic_tertiary70 = 2131100448;
      public static final int material_dynamic_tertiary80 = 2131100449;
      public static final int material_dynamic_tertiary90 = 2131100450;
      public static final int material_dynamic_tertiary95 = 2131100451;
      public static final int material_dynamic_tertiary99 = 2131100452;
      public static final int material_grey_100 = 2131100453;
      public static final int material_grey_300 = 2131100454;
      public static final int material_grey_50 = 2131100455;
      public static final int material_grey_600 = 2131100456;
      public static final int material_grey_800 = 2131100457;
      public static final int material_grey_850 = 2131100458;
      public static final int material_grey_900 = 2131100459;
      public static final int material_harmonized_color_error = 2131100460;
      public static final int material_harmonized_color_error_container = 2131100461;
      public static final int material_harmonized_color_on_error = 2131100462;
      public static final int material_harmonized_color_on_error_container = 2131100463;
      public static final int material_on_background_disabled = 2131100464;
      public static final int material_on_background_emphasis_high_type = 2131100465;
      public static final int material_on_background_emphasis_medium = 2131100466;
      public static final int material_on_primary_disabled = 2131100467;
      public static final int material_on_primary_emphasis_high_type = 2131100468;
      public static final int material_on_primary_emphasis_medium = 2131100469;
      public static final int material_on_surface_disabled = 2131100470;
      public static final int material_on_surface_emphasis_high_type = 2131100471;
      public static final int material_on_surface_emphasis_medium = 2131100472;
      public static final int material_on_surface_stroke = 2131100473;
      public static final int material_personalized__highlighted_text = 2131100474;
      public static final int material_personalized__highlighted_text_inverse = 2131100475;
      public static final int material_personalized_color_background = 2131100476;
      public static final int material_personalized_color_control_activated = 2131100477;
      public static final int material_personalized_color_control_highlight = 2131100478;
      public static final int material_personalized_color_control_normal = 2131100479;
      public static final int material_personalized_color_error = 2131100480;
      public static final int material_personalized_color_error_container = 2131100481;
      public static final int material_personalized_color_on_background = 2131100482;
      public static final int material_personalized_color_on_error = 2131100483;
      public static final int material_personalized_color_on_error_container = 2131100484;
      public static final int material_personalized_color_on_primary = 2131100485;
      public static final int material_personalized_color_on_primary_container = 2131100486;
      public static final int material_personalized_color_on_secondary = 2131100487;
      public static final int material_personalized_color_on_secondary_container = 2131100488;
      public static final int material_personalized_color_on_surface = 2131100489;
      public static final int material_personalized_color_on_surface_inverse = 2131100490;
      public static final int material_personalized_color_on_surface_variant = 2131100491;
      public static final int material_personalized_color_on_tertiary = 2131100492;
      public static final int material_personalized_color_on_tertiary_container = 2131100493;
      public static final int material_personalized_color_outline = 2131100494;
      public static final int material_personalized_color_outline_variant = 2131100495;
      public static final int material_personalized_color_primary = 2131100496;
      public static final int material_personalized_color_primary_container = 2131100497;
      public static final int material_personalized_color_primary_inverse = 2131100498;
      public static final int material_personalized_color_primary_text = 2131100499;
      public static final int material_personalized_color_primary_text_inverse = 2131100500;
      public static final int material_personalized_color_secondary = 2131100501;
      public static final int material_personalized_color_secondary_container = 2131100502;
      public static final int material_personalized_color_secondary_text = 2131100503;
      public static final int material_personalized_color_secondary_text_inverse = 2131100504;
      public static final int material_personalized_color_surface = 2131100505;
      public static final int material_personalized_color_surface_bright = 2131100506;
      public static final int material_personalized_color_surface_container = 2131100507;
      public static final int material_personalized_color_surface_container_high = 2131100508;
      public static final int material_personalized_color_surface_container_highest = 2131100509;
      public static final int material_personalized_color_surface_container_low = 2131100510;
      public static final int material_personalized_color_surface_container_lowest = 2131100511;
      public static final int material_personalized_color_surface_dim = 2131100512;
      public static final int material_personalized_color_surface_inverse = 2131100513;
      public static final int material_personalized_color_surface_variant = 2131100514;
      public static final int material_personalized_color_tertiary = 2131100515;
      public static final int material_personalized_color_tertiary_container = 2131100516;
      public static final int material_personalized_color_text_hint_foreground_inverse = 2131100517;
      public static final int material_personalized_color_text_primary_inverse = 2131100518;
      public static final int material_personalized_color_text_primary_inverse_disable_only = 2131100519;
      public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 2131100520;
      public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131100521;
      public static final int material_personalized_hint_foreground = 2131100522;
      public static final int material_personalized_hint_foreground_inverse = 2131100523;
      public static final int material_personalized_primary_inverse_text_disable_only = 2131100524;
      public static final int material_personalized_primary_text_disable_only = 2131100525;
      public static final int material_slider_active_tick_marks_color = 2131100526;
      public static final int material_slider_active_track_color = 2131100527;
      public static final int material_slider_halo_color = 2131100528;
      public static final int material_slider_inactive_tick_marks_color = 2131100529;
      public static final int material_slider_inactive_track_color = 2131100530;
      public static final int material_slider_thumb_color = 2131100531;
      public static final int material_timepicker_button_background = 2131100532;
      public static final int material_timepicker_button_stroke = 2131100533;
      public static final int material_timepicker_clock_text_color = 2131100534;
      public static final int material_timepicker_clockface = 2131100535;
      public static final int material_timepicker_modebutton_tint = 2131100536;
      public static final int mtrl_btn_bg_color_selector = 2131100537;
      public static final int mtrl_btn_ripple_color = 2131100538;
      public static final int mtrl_btn_stroke_color_selector = 2131100539;
      public static final int mtrl_btn_text_btn_bg_color_selector = 2131100540;
      public static final int mtrl_btn_text_btn_ripple_color = 2131100541;
      public static final int mtrl_btn_text_color_disabled = 2131100542;
      public static final int mtrl_btn_text_color_selector = 2131100543;
      public static final int mtrl_btn_transparent_bg_color = 2131100544;
      public static final int mtrl_calendar_item_stroke_color = 2131100545;
      public static final int mtrl_calendar_selected_range = 2131100546;
      public static final int mtrl_card_view_foreground = 2131100547;
      public static final int mtrl_card_view_ripple = 2131100548;
      public static final int mtrl_chip_background_color = 2131100549;
      public static final int mtrl_chip_close_icon_tint = 2131100550;
      public static final int mtrl_chip_surface_color = 2131100551;
      public static final int mtrl_chip_text_color = 2131100552;
      public static final int mtrl_choice_chip_background_color = 2131100553;
      public static final int mtrl_choice_chip_ripple_color = 2131100554;
      public static final int mtrl_choice_chip_text_color = 2131100555;
      public static final int mtrl_error = 2131100556;
      public static final int mtrl_fab_bg_color_selector = 2131100557;
      public static final int mtrl_fab_icon_text_color_selector = 2131100558;
      public static final int mtrl_fab_ripple_color = 2131100559;
      public static final int mtrl_filled_background_color = 2131100560;
      public static final int mtrl_filled_icon_tint = 2131100561;
      public static final int mtrl_filled_stroke_color = 2131100562;
      public static final int mtrl_indicator_text_color = 2131100563;
      public static final int mtrl_navigation_bar_colored_item_tint = 2131100564;
      public static final int mtrl_navigation_bar_colored_ripple_color = 2131100565;
      public static final int mtrl_navigation_bar_item_tint = 2131100566;
      public static final int mtrl_navigation_bar_ripple_color = 2131100567;
      public static final int mtrl_navigation_item_background_color = 2131100568;
      public static final int mtrl_navigation_item_icon_tint = 2131100569;
      public static final int mtrl_navigation_item_text_color = 2131100570;
      public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100571;
      public static final int mtrl_on_surface_ripple_color = 2131100572;
      public static final int mtrl_outlined_icon_tint = 2131100573;
      public static final int mtrl_outlined_stroke_color = 2131100574;
      public static final int mtrl_popupmenu_overlay_color = 2131100575;
      public static final int mtrl_scrim_color = 2131100576;
      public static final int mtrl_switch_thumb_icon_tint = 2131100577;
      public static final int mtrl_switch_thumb_tint = 2131100578;
      public static final int mtrl_switch_track_decoration_tint = 2131100579;
      public static final int mtrl_switch_track_tint = 2131100580;
      public static final int mtrl_tabs_colored_ripple_color = 2131100581;
      public static final int mtrl_tabs_icon_color_selector = 2131100582;
      public static final int mtrl_tabs_icon_color_selector_colored = 2131100583;
      public static final int mtrl_tabs_legacy_text_color_selector = 2131100584;
      public static final int mtrl_tabs_ripple_color = 2131100585;
      public static final int mtrl_text_btn_text_color_selector = 2131100586;
      public static final int mtrl_textinput_default_box_stroke_color = 2131100587;
      public static final int mtrl_textinput_disabled_color = 2131100588;
      public static final int mtrl_textinput_filled_box_default_background_color = 2131100589;
      public static final int mtrl_textinput_focused_box_stroke_color = 2131100590;
      public static final int mtrl_textinput_hovered_box_stroke_color = 2131100591;
      public static final int navigationBackGroundColor = 2131100592;
      public static final int navigationItemBackground = 2131100593;
      public static final int navigationTextColor = 2131100594;
      public static final int new_yellow_background = 2131100595;
      public static final int newsBg = 2131100596;
      public static final int normal_button_text = 2131100597;
      public static final int notificationTextColorDark = 2131100598;
      public static final int notification_action_color_filter = 2131100599;
      public static final int notification_alert_hint_background_color = 2131100600;
      public static final int notification_alert_hint_border_color = 2131100601;
      public static final int notification_icon_bg_color = 2131100602;
      public static final int notification_material_background_media_default_color = 2131100603;
      public static final int otp_field_color = 2131100604;
      public static final int outline_btn_bg_green_selector = 2131100605;
      public static final int outline_btn_bg_red_selector = 2131100606;
      public static final int outline_btn_text_black_selector = 2131100607;
      public static final int outline_btn_text_red_selector = 2131100608;
      public static final int outline_btn_text_yellow_selector = 2131100609;
      public static final int palm_leaf_alpha5 = 2131100610;
      public static final int payment_text_selector = 2131100611;
      public static final int pinkish_grey_two = 2131100612;
      public static final int player_background = 2131100613;
      public static final int player_selector = 2131100614;
      public static final int pollBg = 2131100615;
      public static final int pollItemColor = 2131100616;
      public static final int pressed_bg = 2131100617;
      public static final int primaryGreen = 2131100618;
      public static final int primaryRed = 2131100619;
      public static final int primaryYellow = 2131100620;
      public static final int primary_dark_material_dark = 2131100621;
      public static final int primary_dark_material_light = 2131100622;
      public static final int primary_material_dark = 2131100623;
      public static final int primary_material_light = 2131100624;
      public static final int primary_text_default_material_dark = 2131100625;
      public static final int primary_text_default_material_light = 2131100626;
      public static final int primary_text_disabled_material_dark = 2131100627;
      public static final int primary_text_disabled_material_light = 2131100628;
      public static final int profile_arrow_item_color = 2131100629;
      public static final int profile_border_stroke_color = 2131100630;
      public static final int public_bg_color = 2131100631;
      public static final int public_header_text = 2131100632;
      public static final int public_separator = 2131100633;
      public static final int public_sub_item_text = 2131100634;
      public static final int public_tv_detail_color = 2131100635;
      public static final int quick_setting_chips_text_selector = 2131100636;
      public static final int red = 2131100637;
      public static final int red_SadadPay = 2131100638;
      public static final int red_button_text_selector = 2131100639;
      public static final int red_light = 2131100640;
      public static final int red_light_SadadPay = 2131100641;
      public static final int remove_color = 2131100642;
      public static final int remove_gray = 2131100643;
      public static final int repeat_status_text_selector = 2131100644;
      public static final int rippleGreenPrimary = 2131100645;
      public static final int rippleRedPrimary = 2131100646;
      public static final int ripple_material_dark = 2131100647;
      public static final int ripple_material_light = 2131100648;
      public static final int scrollbar = 2131100649;
      public static final int search_cancel_color = 2131100650;
      public static final int search_yellow_background = 2131100651;
      public static final int secondary_text_default_material_dark = 2131100652;
      public static final int secondary_text_default_material_light = 2131100653;
      public static final int secondary_text_disabled_material_dark = 2131100654;
      public static final int secondary_text_disabled_material_light = 2131100655;
      public static final int selector_gray_light = 2131100656;
      public static final int separator_color = 2131100657;
      public static final int slidingTabBackColor = 2131100658;
      public static final int snack_bar_background = 2131100659;
      public static final int snack_bar_text = 2131100660;
      public static final int solid_btn_background_selector = 2131100661;
      public static final int solid_btn_background_selector_red = 2131100662;
      public static final int solid_btn_text_selector = 2131100663;
      public static final int spinnerBgColor = 2131100664;
      public static final int spinnerItemSelectColor = 2131100665;
      public static final int spinnerItemTextColor = 2131100666;
      public static final int switch_thumb_disabled_material_dark = 2131100667;
      public static final int switch_thumb_disabled_material_light = 2131100668;
      public static final int switch_thumb_material_dark = 2131100669;
      public static final int switch_thumb_material_light = 2131100670;
      public static final int switch_thumb_normal_material_dark = 2131100671;
      public static final int switch_thumb_normal_material_light = 2131100672;
      public static final int tab_text_selector = 2131100673;
      public static final int test = 2131100674;
      public static final int textColorDark = 2131100675;
      public static final int textColorGray = 2131100676;
      public static final int textColorLight = 2131100677;
      /**
       * "textColorLight" sorts before "textColorLight_979797" because a name sorts before any longer
       * name it is a prefix of.
       */
      public static final int textColorLight_979797 = 2131100678;
      public static final int textColorRed = 2131100679;
      public static final int textColorTabPressed = 2131100680;
      public static final int textColorTabSelected = 2131100681;
      public static final int textColorTabUnSelected = 2131100682;
      /**
       * "textColorTabUnSelected" precedes "textColor_gray" because 'T' (0x54) is below '_' (0x5F).
       */
      public static final int textColor_gray = 2131100683;
      public static final int text_black = 2131100684;
      public static final int text_field_stroke_color = 2131100685;
      public static final int toolbarBackground = 2131100686;
      public static final int toolbarSeparator = 2131100687;
      public static final int toolbar_selector = 2131100688;
      public static final int tooltip_background_dark = 2131100689;
      public static final int tooltip_background_light = 2131100690;
      public static final int transparent = 2131100691;
      public static final int transparent60 = 2131100692;
      public static final int transparent_black_hex_10_SadadPay = 2131100693;
      public static final int transparent_black_hex_4_SadadPay = 2131100694;
      public static final int transparent_black_hex_6_SadadPay = 2131100695;
      public static final int transparent_black_hex_7_SadadPay = 2131100696;
      public static final int transparent_black_hex_9_SadadPay = 2131100697;
      public static final int transparent_white_hex_10_SadadPay = 2131100698;
      public static final int transparent_white_hex_15_SadadPay = 2131100699;
      public static final int transparent_white_hex_8_SadadPay = 2131100700;
      public static final int transparent_white_hex_9_SadadPay = 2131100701;
      public static final int transparent_white_percent_85_SadadPay = 2131100702;
      public static final int transparent_white_percent_90_SadadPay = 2131100703;
      public static final int video_bg_video_view = 2131100704;
      public static final int video_category_selector = 2131100705;
      public static final int video_error_bg_color = 2131100706;
      public static final int video_gray_light = 2131100707;
      public static final int video_header_text = 2131100708;
      public static final int video_media_controller_selector = 2131100709;
      public static final int video_sub_item_text = 2131100710;
      public static final int video_time_bg_color = 2131100711;
      public static final int warm_gray = 2131100712;
      public static final int warm_gray_opacity_90 = 2131100713;
      public static final int warm_gray_two = 2131100714;
      public static final int white = 2131100715;
      public static final int white_two = 2131100716;
      public static final int widget_header = 2131100717;
      public static final int widget_main_background = 2131100718;
      public static final int widget_subheader_background = 2131100719;
      public static final int yellow = 2131100720;
      public static final int yellow_FCBB42 = 2131100721;
      public static final int yellow_FCF8E4 = 2131100722;
      /**
       * This is the highest id in the class. 2131100723 − 2131099648 = 1075, so entry indexes run
       * from 0 to 1075. That is 1,076 distinct ids: the 1,074 decimal fields plus the two hex fields
       * at the top.
       */
      public static final int yellow_light = 2131100723;
  
      /**
       * The private constructor keeps the class from being instantiated. It is only a holder for
       * constants read as R$color.name.
       */
      public static final int background_ayah_night = 0x7f060d00;
      public static final int background_ayeh = 0x7f060d01;
      public static final int date_picker_primary = 0x7f060d02;
      public static final int font_sample = 0x7f060d03;
      public static final int night_erab_default = 0x7f060d04;
      public static final int night_text_default = 0x7f060d05;
      public static final int no_menu_select = 0x7f060d06;
      public static final int text_default = 0x7f060d07;
      private color() {
      }
    public static final int color_divider_list = 0x7f060900;
    public static final int white_static_color = 0x7f060901;
  }

    public static final class id {
    public static final int checkBox = 0x7f0a0806;
    public static final int icon_iv = 0x7f0a0807;
    public static final int itemName_tv = 0x7f0a0808;
    public static final int item_slider_imv = 0x7f0a0809;
    public static final int item_slider_progress_bar = 0x7f0a080a;
    public static final int radioButton = 0x7f0a080b;
    public static final int scroll_doa = 0x7f0a0a06;
    public static final int fiFullScreen = 0x7f0a0a05;
    public static final int colorCircle = 0x7f0a0a04;
    public static final int bt_ok = 0x7f0a0a03;
    public static final int bt_cancel = 0x7f0a0a02;
    public static final int border_top = 0x7f0a0a01;
    public static final int border_bottom = 0x7f0a0a00;
    public static final int add_telralor = 0x7f0a0b00;

    public static final int backFavoriteBtn = 0x7f0a0b01;

    public static final int back_header_fragment = 0x7f0a0b02;

    public static final int barchart = 0x7f0a0b03;

    public static final int btnBackSearchNews = 0x7f0a0b04;

    public static final int btnCstItm = 0x7f0a0b05;

    public static final int btnDeleteNews = 0x7f0a0b06;

    public static final int btnDownload = 0x7f0a0b07;

    public static final int btnGroupingNews = 0x7f0a0b08;

    public static final int btnResult = 0x7f0a0b09;

    public static final int btnSearchNews = 0x7f0a0b0a;

    public static final int btnSelectedAllNews = 0x7f0a0b0b;

    public static final int btn_add_telralor = 0x7f0a0b0c;

    public static final int btn_login = 0x7f0a0b0d;

    public static final int callTxt = 0x7f0a0b0e;

    public static final int cancelFavoriteFilter = 0x7f0a0b0f;

    public static final int container_button_cart = 0x7f0a0b10;

    public static final int detail_text = 0x7f0a0b11;

    public static final int download_button_dratalor = 0x7f0a0b12;

    public static final int editSearchNews = 0x7f0a0b13;

    public static final int edt_dratalor_search_box = 0x7f0a0b14;

    public static final int etCount = 0x7f0a0b15;

    public static final int etSuggestTitle = 0x7f0a0b16;

    public static final int et_message = 0x7f0a0b17;

    public static final int et_name = 0x7f0a0b18;

    public static final int et_phone_number = 0x7f0a0b19;

    public static final int et_subject = 0x7f0a0b1a;

    public static final int et_ticket_type = 0x7f0a0b1b;

    public static final int fast_index_dratalor = 0x7f0a0b1c;

    public static final int favList_swipe_refresh_layout = 0x7f0a0b1d;

    public static final int fi_arrow = 0x7f0a0b1e;

    public static final int fi_status = 0x7f0a0b1f;

    public static final int filterFavoritTelralor = 0x7f0a0b20;

    public static final int fragment_telralor_list_mrecyclerVeiw = 0x7f0a0b21;

    public static final int fragment_telralor_scrollView = 0x7f0a0b22;

    public static final int frmNews1 = 0x7f0a0b23;

    public static final int frmNews2 = 0x7f0a0b24;

    public static final int frmNews3 = 0x7f0a0b25;

    public static final int h1 = 0x7f0a0b26;

    public static final int iconBack = 0x7f0a0b27;

    public static final int iconRefresh = 0x7f0a0b28;

    public static final int img1 = 0x7f0a0b29;

    public static final int img2 = 0x7f0a0b2a;

    public static final int img3 = 0x7f0a0b2b;

    public static final int img4 = 0x7f0a0b2c;

    public static final int img5 = 0x7f0a0b2d;

    public static final int img6 = 0x7f0a0b2e;

    public static final int img7 = 0x7f0a0b2f;

    public static final int img8 = 0x7f0a0b30;

    public static final int imgBack = 0x7f0a0b31;

    public static final int imgNews1 = 0x7f0a0b32;

    public static final int imgNews2 = 0x7f0a0b33;

    public static final int imgNews3 = 0x7f0a0b34;

    public static final int imgUpd = 0x7f0a0b35;

    public static final int imgb_toolbar_telralor_insert = 0x7f0a0b36;

    public static final int imgb_toolbar_telralor_refresh_list = 0x7f0a0b37;

    public static final int imgb_toolbar_telralor_return = 0x7f0a0b38;

    public static final int include_select_file_root = 0x7f0a0b39;

    public static final int item = 0x7f0a0b3a;

    public static final int item_list = 0x7f0a0b3b;

    public static final int ivBigImage = 0x7f0a0b3c;

    public static final int ivSendSuggest = 0x7f0a0b3d;

    public static final int iv_fav_telralorList = 0x7f0a0b3e;

    public static final int iv_header_back = 0x7f0a0b3f;

    public static final int iv_like_telralorList = 0x7f0a0b40;

    public static final int iv_share_telralorList = 0x7f0a0b41;

    public static final int layout_login = 0x7f0a0b42;

    public static final int layout_search_news = 0x7f0a0b43;

    public static final int leftHeaderBack = 0x7f0a0b44;

    public static final int left_arrow_textView = 0x7f0a0b45;

    public static final int linearHeader = 0x7f0a0b46;

    public static final int linearHeaderLongPressed = 0x7f0a0b47;

    public static final int linear_old_dratalor = 0x7f0a0b48;

    public static final int linear_poll = 0x7f0a0b49;

    public static final int list_personal_telralor = 0x7f0a0b4a;

    public static final int llTelralorSuggest = 0x7f0a0b4b;

    public static final int lnrLike = 0x7f0a0b4c;

    public static final int lnr_main_header_back = 0x7f0a0b4d;

    public static final int load_progerss_small = 0x7f0a0b4e;

    public static final int mList_news = 0x7f0a0b4f;

    public static final int main_view_recycler = 0x7f0a0b50;

    public static final int more_text_view_recycler = 0x7f0a0b51;

    public static final int pb_submit = 0x7f0a0b52;

    public static final int perbar1 = 0x7f0a0b53;

    public static final int perbar2 = 0x7f0a0b54;

    public static final int perbar3 = 0x7f0a0b55;

    public static final int poll_title = 0x7f0a0b56;

    public static final int primary_text = 0x7f0a0b57;

    public static final int rci1Page = 0x7f0a0b58;

    public static final int recyclerViewFavTelralor = 0x7f0a0b59;

    public static final int refresh1Page = 0x7f0a0b5a;

    public static final int rightHeaderBack = 0x7f0a0b5b;

    public static final int rl_archive_group_telralor = 0x7f0a0b5c;

    public static final int rl_my_favorite_group_telralor = 0x7f0a0b5d;

    public static final int rl_my_suggestions_group_telralor = 0x7f0a0b5e;

    public static final int rl_new_group_telralor = 0x7f0a0b5f;

    public static final int rl_popular_group_telralor = 0x7f0a0b60;

    public static final int rl_selected_quran_group_telralor = 0x7f0a0b61;

    public static final int rl_statistics_group_telralor = 0x7f0a0b62;

    public static final int save_image = 0x7f0a0b63;

    public static final int search_btn = 0x7f0a0b64;

    public static final int search_label_back = 0x7f0a0b65;

    public static final int search_result_tv = 0x7f0a0b66;

    public static final int setting_header_fragment = 0x7f0a0b67;

    public static final int sp_1page = 0x7f0a0b68;

    public static final int support_header_fragment = 0x7f0a0b69;

    public static final int support_poll = 0x7f0a0b6a;

    public static final int sv_new_ticket = 0x7f0a0b6b;

    public static final int swipeRefreshLayout = 0x7f0a0b6c;

    public static final int swipe_refresh_layout = 0x7f0a0b6d;

    public static final int textTopBar = 0x7f0a0b6e;

    public static final int til_message = 0x7f0a0b6f;

    public static final int til_name = 0x7f0a0b70;

    public static final int til_subject = 0x7f0a0b71;

    public static final int til_ticket_type = 0x7f0a0b72;

    public static final int title_header_fragment = 0x7f0a0b73;

    public static final int tvCountLike = 0x7f0a0b74;

    public static final int tvDetailText = 0x7f0a0b75;

    public static final int tvLeftArrow = 0x7f0a0b76;

    public static final int tvLikeStatus = 0x7f0a0b77;

    public static final int tvMore = 0x7f0a0b78;

    public static final int tvPrimaryText = 0x7f0a0b79;

    public static final int tvTopicPoll = 0x7f0a0b7a;

    public static final int tvTypeText = 0x7f0a0b7b;

    public static final int tv_date_telralorList = 0x7f0a0b7c;

    public static final int tv_header_title = 0x7f0a0b7d;

    public static final int tv_home_telralor_group_toolbar_title = 0x7f0a0b7e;

    public static final int tv_like_telralorList = 0x7f0a0b7f;

    public static final int tv_pageNum_telralorList = 0x7f0a0b80;

    public static final int tv_partner_telralorList = 0x7f0a0b81;

    public static final int tv_search_list_category = 0x7f0a0b82;

    public static final int tv_search_list_item = 0x7f0a0b83;

    public static final int tv_search_list_item_more = 0x7f0a0b84;

    public static final int tv_search_list_item_number = 0x7f0a0b85;

    public static final int tv_see_all = 0x7f0a0b86;

    public static final int tv_status = 0x7f0a0b87;

    public static final int tv_status_telralorList = 0x7f0a0b88;

    public static final int tv_telralor_list_toolbar_filter = 0x7f0a0b89;

    public static final int tv_title_lock = 0x7f0a0b8a;

    public static final int tv_title_telralorList = 0x7f0a0b8b;

    public static final int tv_userName_telralorList = 0x7f0a0b8c;

    public static final int txtAbstract = 0x7f0a0b8d;

    public static final int txtCstItm = 0x7f0a0b8e;

    public static final int txtDate = 0x7f0a0b8f;

    public static final int txtDescription = 0x7f0a0b90;

    public static final int txtTitleMag = 0x7f0a0b91;

    public static final int txtVisit = 0x7f0a0b92;

    public static final int type_tv_recycler = 0x7f0a0b93;

    public static final int zoom_in = 0x7f0a0b94;

    public static final int zoom_out = 0x7f0a0b95;

    public static final int headerTitle = 0x7f0a0b96;

    public static final int application_reload_web = 0x7f0a0e00;
    public static final int btnClose = 0x7f0a0e01;
    public static final int btn_activation = 0x7f0a0e02;
    public static final int clContainerOtherInformation = 0x7f0a0e03;
    public static final int closeView = 0x7f0a0e04;
    public static final int editText_address_bar = 0x7f0a0e05;
    public static final int edtCity = 0x7f0a0e06;
    public static final int edtEducation = 0x7f0a0e07;
    public static final int edtGenderSection = 0x7f0a0e08;
    public static final int edtNameAndUsername = 0x7f0a0e09;
    public static final int edtState = 0x7f0a0e0a;
    public static final int ftvCollapseOtherInformation = 0x7f0a0e0b;
    public static final int goToQuestion = 0x7f0a0e0c;
    public static final int layoutActivateSubscription = 0x7f0a0e0d;
    public static final int layoutAppStore = 0x7f0a0e0e;
    public static final int layoutErrorWhileActivateSubscription = 0x7f0a0e0f;
    public static final int llNoInternetConnection = 0x7f0a0e10;
    public static final int noInternet = 0x7f0a0e11;
    public static final int pg_progressBarPayment = 0x7f0a0e12;
    public static final int rb_products = 0x7f0a0e13;
    public static final int sendInfoButton = 0x7f0a0e14;
    public static final int textViewHeaderClose = 0x7f0a0e15;
    public static final int textViewHeaderTitle = 0x7f0a0e16;
    public static final int tilNameAndLastName = 0x7f0a0e17;
    public static final int tilState = 0x7f0a0e18;
    public static final int txtnotif = 0x7f0a0e19;
    public static final int back_ic = 0x7f0a0c00;

    public static final int btn_back = 0x7f0a0c01;

    public static final int btn_download = 0x7f0a0c02;

    public static final int checkbox_item_download_queue = 0x7f0a0c03;

    public static final int checkbox_tri_state = 0x7f0a0c04;

    public static final int close_activity = 0x7f0a0c05;

    public static final int date_text = 0x7f0a0c06;

    public static final int delete_footer_view = 0x7f0a0c07;

    public static final int directory_privacy_info_download_queue = 0x7f0a0c08;

    public static final int downloadQueueMoreItem = 0x7f0a0c09;

    public static final int download_back_item = 0x7f0a0c0a;

    public static final int download_back_recycler = 0x7f0a0c0b;

    public static final int download_button = 0x7f0a0c0c;

    public static final int download_mode_text_view = 0x7f0a0c0d;

    public static final int download_queue = 0x7f0a0c0e;

    public static final int download_switch_change_mode = 0x7f0a0c0f;

    public static final int error_content = 0x7f0a0c10;

    public static final int group_error = 0x7f0a0c11;

    public static final int img_menu = 0x7f0a0c12;

    public static final int item_count_delete = 0x7f0a0c13;

    public static final int ivCloseDialog = 0x7f0a0c14;

    public static final int iv_desc = 0x7f0a0c15;

    public static final int iv_popup_menu_item = 0x7f0a0c16;

    public static final int learnMore = 0x7f0a0c17;

    public static final int ll_doa_list = 0x7f0a0c18;

    public static final int ll_download_queue = 0x7f0a0c19;

    public static final int ll_maddaha_list = 0x7f0a0c1a;

    public static final int network_error_close = 0x7f0a0c1b;

    public static final int network_error_textview = 0x7f0a0c1c;

    public static final int play = 0x7f0a0c1d;

    public static final int rb_direct_sd = 0x7f0a0c1e;

    public static final int rv_direct = 0x7f0a0c1f;

    public static final int selectFolder = 0x7f0a0c20;

    public static final int select_all_checkbox = 0x7f0a0c21;

    public static final int select_item_checkbox = 0x7f0a0c22;

    public static final int select_sure_download_text_view = 0x7f0a0c23;

    public static final int select_sure_spinner = 0x7f0a0c24;

    public static final int selectall_tv = 0x7f0a0c25;

    public static final int selected_count_item = 0x7f0a0c26;

    public static final int size_text = 0x7f0a0c27;

    public static final int speed_text = 0x7f0a0c28;

    public static final int status_text = 0x7f0a0c29;

    public static final int stop_playBtn = 0x7f0a0c2a;

    public static final int test = 0x7f0a0c2b;

    public static final int tev_info_text = 0x7f0a0c2c;

    public static final int textViewHeader = 0x7f0a0c2d;

    public static final int text_title = 0x7f0a0c2e;

    public static final int text_view_pishvaz = 0x7f0a0c2f;

    public static final int title_text = 0x7f0a0c30;

    public static final int tryAgain = 0x7f0a0c31;

    public static final int tvItemAction = 0x7f0a0c32;

    public static final int tvItemTitleInfo = 0x7f0a0c33;

    public static final int tv_continue_selectDirect = 0x7f0a0c34;

    public static final int tv_count_data_direct = 0x7f0a0c35;

    public static final int tv_doa_count = 0x7f0a0c36;

    public static final int tv_error_item_download_queue = 0x7f0a0c37;

    public static final int tv_guide_content = 0x7f0a0c38;

    public static final int tv_guide_title = 0x7f0a0c39;

    public static final int tv_headerText = 0x7f0a0c3a;

    public static final int tv_popup_menu_item = 0x7f0a0c3b;

    public static final int tv_queue_count = 0x7f0a0c3c;

    public static final int tv_subTitle_direct = 0x7f0a0c3d;

    public static final int tv_title_direct = 0x7f0a0c3e;

    public static final int tv_title_item_download_queue = 0x7f0a0c3f;

    public static final int tv_zalvolio_count = 0x7f0a0c40;

    public static final int user_profile = 0x7f0a0c41;

    public static final int videoSurface = 0x7f0a0c42;

    public static final int videoSurfaceContainer = 0x7f0a0c43;

        public static final int AFRIKAANS = 2131361792;
        public static final int ALT = 2131361793;
        public static final int ARABIC = 2131361794;
        public static final int BASQUE = 2131361795;
        public static final int BENGALI = 2131361796;
        public static final int BOTTOM_END = 2131361797;
        public static final int BOTTOM_START = 2131361798;
        public static final int CENTER = 2131361799;
        public static final int CHINESE_SIMPLIFIED = 2131361800;
        public static final int CHINESE_TRADITIONAL = 2131361801;
        public static final int CTRL = 2131361802;
        public static final int CZECH = 2131361803;
        public static final int DANISH = 2131361804;
        public static final int DUTCH = 2131361805;
        public static final int ENGLISH = 2131361806;
        public static final int FARSI = 2131361807;
        public static final int FIXED_LINE = 2131361808;
        public static final int FIXED_LINE_OR_MOBILE = 2131361809;
        public static final int FRENCH = 2131361810;
        public static final int FUNCTION = 2131361811;
        public static final int GERMAN = 2131361812;
        public static final int GREEK = 2131361813;
        public static final int GUJARATI = 2131361814;
        public static final int HEBREW = 2131361815;
        public static final int HINDI = 2131361816;
        public static final int HUNGARIAN = 2131361817;
        public static final int INDONESIA = 2131361818;
        public static final int ITALIAN = 2131361819;
        public static final int JAPANESE = 2131361820;
        public static final int KAZAKH = 2131361821;
        public static final int KOREAN = 2131361822;
        public static final int LEFT = 2131361823;
        public static final int LOCALE_NETWORK = 2131361824;
        public static final int LOCALE_NETWORK_SIM = 2131361825;
        public static final int LOCALE_ONLY = 2131361826;
        public static final int LOCALE_SIM = 2131361827;
        public static final int LOCALE_SIM_NETWORK = 2131361828;
        public static final int LikeFi = 2131361829;
        public static final int ListID2 = 2131361830;
        public static final int MARATHI = 2131361831;
        public static final int META = 2131361832;
        public static final int MOBILE = 2131361833;
        public static final int NETWORK_LOCALE = 2131361834;
        public static final int NETWORK_LOCALE_SIM = 2131361835;
        public static final int NETWORK_ONLY = 2131361836;
        public static final int NETWORK_SIM = 2131361837;
        public static final int NETWORK_SIM_LOCALE = 2131361838;
        public static final int NO_DEBUG = 2131361839;
        public static final int PAGER = 2131361840;
        public static final int PERSONAL_NUMBER = 2131361841;
        public static final int POLISH = 2131361842;
        public static final int PORTUGUESE = 2131361843;
        public static final int PREMIUM_RATE = 2131361844;
        public static final int PUNJABI = 2131361845;
        public static final int RIGHT = 2131361846;
        public static final int RUSSIAN = 2131361847;
        public static final int SERBIAN = 2131361848;
        public static final int SHARED_COST = 2131361849;
        public static final int SHIFT = 2131361850;
        public static final int SHOW_ALL = 2131361851;
        public static final int SHOW_PATH = 2131361852;
        public static final int SHOW_PROGRESS = 2131361853;
        public static final int SIM_LOCALE = 2131361854;
        public static final int SIM_LOCALE_NETWORK = 2131361855;
        public static final int SIM_NETWORK = 2131361856;
        public static final int SIM_NETWORK_LOCALE = 2131361857;
        public static final int SIM_ONLY = 2131361858;
        public static final int SLOVAK = 2131361859;
        public static final int SLOVENIAN = 2131361860;
        public static final int SPANISH = 2131361861;
        public static final int SWEDISH = 2131361862;
        public static final int SYM = 2131361863;
        public static final int SecondaryProgress = 2131361864;
        public static final int Setting_app_lightDisplay_cb = 2131361865;
        public static final int Setting_app_lightDisplay_rl = 2131361866;
        public static final int Setting_app_lightDisplay_tv = 2131361867;
        public static final int TAGALOG = 2131361868;
        public static final int THAI = 2131361869;
        public static final int TOLL_FREE = 2131361870;
        public static final int TOP_END = 2131361871;
        public static final int TOP_START = 2131361872;
        public static final int TURKISH = 2131361873;
        public static final int UAN = 2131361874;
        public static final int UKRAINIAN = 2131361875;
        public static final int UNKNOWN = 2131361876;
        public static final int URDU = 2131361877;
        public static final int UZBEK = 2131361878;
        public static final int VIETNAMESE = 2131361879;
        public static final int VOICEMAIL = 2131361880;
        public static final int VOIP = 2131361881;
        public static final int Voice_Warning_Details_tv = 2131361882;
        public static final int Voice_Warning_tv = 2131361883;
        public static final int about_card_second = 2131361884;
        public static final int about_date_of_release_tv = 2131361885;
        public static final int about_logo_image = 2131361886;
        public static final int about_phone_link_tv = 2131361887;
        public static final int about_title2_tv = 2131361888;
        public static final int about_title_tv = 2131361889;
        public static final int about_version_tv = 2131361890;
        public static final int about_web_link_tv = 2131361891;
        public static final int accelerate = 2131361892;
        public static final int accessibility_action_clickable_span = 2131361893;
        public static final int accessibility_custom_action_0 = 2131361894;
        public static final int accessibility_custom_action_1 = 2131361895;
        public static final int accessibility_custom_action_10 = 2131361896;
        public static final int accessibility_custom_action_11 = 2131361897;
        public static final int accessibility_custom_action_12 = 2131361898;
        public static final int accessibility_custom_action_13 = 2131361899;
        public static final int accessibility_custom_action_14 = 2131361900;
        public static final int accessibility_custom_action_15 = 2131361901;
        public static final int accessibility_custom_action_16 = 2131361902;
        public static final int accessibility_custom_action_17 = 2131361903;
        public static final int accessibility_custom_action_18 = 2131361904;
        public static final int accessibility_custom_action_19 = 2131361905;
        public static final int accessibility_custom_action_2 = 2131361906;
        public static final int accessibility_custom_action_20 = 2131361907;
        public static final int accessibility_custom_action_21 = 2131361908;
        public static final int accessibility_custom_action_22 = 2131361909;
        public static final int accessibility_custom_action_23 = 2131361910;
        public static final int accessibility_custom_action_24 = 2131361911;
        public static final int accessibility_custom_action_25 = 2131361912;
        public static final int accessibility_custom_action_26 = 2131361913;
        public static final int accessibility_custom_action_27 = 2131361914;
        public static final int accessibility_custom_action_28 = 2131361915;
        public static final int accessibility_custom_action_29 = 2131361916;
        public static final int accessibility_custom_action_3 = 2131361917;
        public static final int accessibility_custom_action_30 = 2131361918;
        public static final int accessibility_custom_action_31 = 2131361919;
        public static final int accessibility_custom_action_4 = 2131361920;
        public static final int accessibility_custom_action_5 = 2131361921;
        public static final int accessibility_custom_action_6 = 2131361922;
        public static final int accessibility_custom_action_7 = 2131361923;
        public static final int accessibility_custom_action_8 = 2131361924;
        public static final int accessibility_custom_action_9 = 2131361925;
        public static final int action0 = 2131361926;
        public static final int actionDown = 2131361927;
        public static final int actionDownUp = 2131361928;
        public static final int actionUp = 2131361929;
        public static final int action_back = 2131361930;
        public static final int action_bar = 2131361931;
        public static final int action_bar_activity_content = 2131361932;
        public static final int action_bar_container = 2131361933;
        public static final int action_bar_root = 2131361934;
        public static final int action_bar_spinner = 2131361935;
        public static final int action_bar_subtitle = 2131361936;
        public static final int action_bar_title = 2131361937;
        public static final int action_container = 2131361938;
        public static final int action_context_bar = 2131361939;
        public static final int action_divider = 2131361940;
        public static final int action_image = 2131361941;
        public static final int action_menu_divider = 2131361942;
        public static final int action_menu_presenter = 2131361943;
        public static final int action_mode_bar = 2131361944;
        public static final int action_mode_bar_stub = 2131361945;
        public static final int action_mode_close_button = 2131361946;
        public static final int action_text = 2131361947;
        public static final int action_undo_fullscreen = 2131361948;
        public static final int actions = 2131361949;
        public static final int activity_chooser_view_content = 2131361950;
        public static final int activity_main_toolbar = 2131361951;
        public static final int add = 2131361952;
        public static final int adjust_height = 2131361953;
        public static final int adjust_width = 2131361954;
        public static final int alertTitle = 2131361955;
        public static final int aligned = 2131361956;
        public static final int all = 2131361957;
        public static final int allStates = 2131361958;
        public static final int always = 2131361959;
        public static final int am_addCardDesc_Ll = 2131361960;
        public static final int am_addCardDesc_Tv = 2131361961;
        public static final int am_addCard_Ll = 2131361962;
        public static final int am_addCard_Tv = 2131361963;
        public static final int am_amountTitle_Tv = 2131361964;
        public static final int am_amount_Et = 2131361965;
        public static final int am_amount_Ll = 2131361966;
        public static final int am_amount_Tv = 2131361967;
        public static final int am_cancel_Bt = 2131361968;
        public static final int am_cvv2Title_Tv = 2131361969;
        public static final int am_cvv2_Et = 2131361970;
        public static final int am_cvv2_Ll = 2131361971;
        public static final int am_expireDateMonth_Et = 2131361972;
        public static final int am_expireDateTitle_Tv = 2131361973;
        public static final int am_expireDateYear_Et = 2131361974;
        public static final int am_expireDate_Ll = 2131361975;
        public static final int am_merchantTitle_Tv = 2131361976;
        public static final int am_panTitle_Tv = 2131361977;
        public static final int am_panToTitle_Tv = 2131361978;
        public static final int am_panTo_Et = 2131361979;
        public static final int am_panTo_rl = 2131361980;
        public static final int am_pan_Et = 2131361981;
        public static final int am_pan_rl = 2131361982;
        public static final int am_pay_Bt = 2131361983;
        public static final int am_pin2Title_Tv = 2131361984;
        public static final int am_pin2_Et = 2131361985;
        public static final int amt_toolbar_subtitle_Tv = 2131361986;
        public static final int amt_toolbar_title_Tv = 2131361987;
        public static final int animateToEnd = 2131361988;
        public static final int animateToStart = 2131361989;
        public static final int antiClockwise = 2131361990;
        public static final int anticipate = 2131361991;
        public static final int arc = 2131361992;
        public static final int asConfigured = 2131361993;
        public static final int async = 2131361994;
        public static final int auth_input_phone_et = 2131361995;
        public static final int auto = 2131361996;
        public static final int autoComplete = 2131361997;
        public static final int autoCompleteToEnd = 2131361998;
        public static final int autoCompleteToStart = 2131361999;
        public static final int automatic = 2131362000;
        public static final int backFI = 2131362001;
        public static final int banner_body = 2131362002;
        public static final int banner_content_root = 2131362003;
        public static final int banner_image = 2131362004;
        public static final int banner_root = 2131362005;
        public static final int banner_title = 2131362006;
        public static final int barrier = 2131362007;
        public static final int barrierPlayerPanel = 2131362008;
        public static final int barrierToolbar = 2131362009;
        public static final int baseline = 2131362010;
        public static final int beginOnFirstDraw = 2131362011;
        public static final int beginning = 2131362012;
        public static final int bestChoice = 2131362013;
        public static final int blankImageView = 2131362014;
        public static final int blocking = 2131362015;
        public static final int bnvHomeActivity = 2131362016;
        public static final int body_scroll = 2131362017;
        public static final int bottom = 2131362018;
        public static final int bounce = 2131362019;
        public static final int bounceBoth = 2131362020;
        public static final int bounceEnd = 2131362021;
        public static final int bounceStart = 2131362022;
        public static final int browser_actions_header_text = 2131362023;
        public static final int browser_actions_menu_item_icon = 2131362024;
        public static final int browser_actions_menu_item_text = 2131362025;
        public static final int browser_actions_menu_items = 2131362026;
        public static final int browser_actions_menu_view = 2131362027;
        public static final int btnActivation = 2131362028;
        public static final int btnActiveErrorBack = 2131362029;
        public static final int btnAddAttachment = 2131362030;
        public static final int btnBackToList = 2131362031;
        public static final int btnCancel = 2131362032;
        public static final int btnCancelDownload = 2131362033;
        public static final int btnCancelSearch = 2131362034;
        public static final int btnConfirm = 2131362035;
        public static final int btnDownloadBadesaba = 2131362036;
        public static final int btnInternetBack = 2131362037;
        public static final int btnLogin = 2131362038;
        public static final int btnLoginTicket = 2131362039;
        public static final int btnNavigateToNotificationSettings = 2131362040;
        public static final int btnNavigateToSettings = 2131362041;
        public static final int btnNegative = 2131362042;
        public static final int btnNext = 2131362043;
        public static final int btnOk = 2131362044;
        public static final int btnPaymentTryAgain = 2131362045;
        public static final int btnPositive = 2131362046;
        public static final int btnPrayTime = 2131362047;
        public static final int btnPrev = 2131362048;
        public static final int btnPuseResume = 2131362049;
        public static final int btnRemoveAttachedFile = 2131362050;
        public static final int btnRetry = 2131362051;
        public static final int btnSave = 2131362052;
        public static final int btnSearch = 2131362053;
        public static final int btnSendMessageToSupport = 2131362054;
        public static final int btnSendNewOpinion = 2131362055;
        public static final int btnSpace = 2131362056;
        public static final int btnSubmit = 2131362057;
        public static final int btnSubscriptionErrorRetry = 2131362058;
        public static final int btnTryAgain = 2131362059;
        public static final int btnTurnOnData = 2131362060;
        public static final int btnTurnOnWIFI = 2131362061;
        public static final int btnVerifyOtpCode = 2131362062;
        public static final int btn_dialog_cardtocard_estelam_confirm = 2131362063;
        public static final int btn_dlg_success_return = 2131362064;
        public static final int btn_layout = 2131362065;
        public static final int btn_news_home_toolbar_layout = 2131362066;
        public static final int btn_open_browser = 2131362067;
        public static final int btn_question = 2131362068;
        public static final int btn_retry = 2131362069;
        public static final int btn_send = 2131362070;
        public static final int btn_send_info = 2131362071;
        public static final int btn_show = 2131362072;
        public static final int btn_submit = 2131362073;
        public static final int button = 2131362074;
        public static final int buttonPanel = 2131362075;
        public static final int buttons = 2131362076;
        public static final int c_req_tv = 2131362077;
        public static final int c_req_tv_info = 2131362078;
        public static final int cache_measures = 2131362079;
        public static final int callMeasure = 2131362080;
        public static final int cancel_action = 2131362081;
        public static final int cancel_btn = 2131362082;
        public static final int cancel_button = 2131362083;
        public static final int cardViewRoot = 2131362084;
        public static final int card_content_root = 2131362085;
        public static final int card_icon = 2131362086;
        public static final int card_root = 2131362087;
        public static final int carryVelocity = 2131362088;
        public static final int cbAddReminder = 2131362089;
        public static final int cdTicketItemRoot = 2131362090;
        public static final int center = 2131362091;
        public static final int centerCrop = 2131362092;
        public static final int centerInside = 2131362093;
        public static final int center_horizontal = 2131362094;
        public static final int center_vertical = 2131362095;
        public static final int chain = 2131362096;
        public static final int chain2 = 2131362097;
        public static final int chains = 2131362098;
        public static final int chart1 = 2131362099;
        public static final int check_id = 2131362100;
        public static final int checkbox = 2131362101;
        public static final int checked = 2131362102;
        public static final int chronometer = 2131362103;
        public static final int circle_center = 2131362104;
        public static final int city_tv = 2131362105;
        public static final int city_tv_icon = 2131362106;
        public static final int clAttachment = 2131362107;
        public static final int clBelowZekrRoot = 2131362108;
        public static final int clCountPanel = 2131362109;
        public static final int clMain = 2131362110;
        public static final int clRoot = 2131362111;
        public static final int clSearchProgressRoot = 2131362112;
        public static final int clSupport = 2131362113;
        public static final int cl_consume_product_section = 2131362114;
        public static final int cl_container_other_information = 2131362115;
        public static final int cl_logout_section = 2131362116;
        public static final int cl_my_downloads_section = 2131362117;
        public static final int cl_my_telralor_section = 2131362118;
        public static final int cl_my_transactions_section = 2131362119;
        public static final int cl_personal_content_section = 2131362120;
        public static final int cl_personal_section = 2131362121;
        public static final int cl_saved_section = 2131362122;
        public static final int cl_sections = 2131362123;
        public static final int cl_settings_section = 2131362124;
        public static final int cl_support_section = 2131362125;
        public static final int cl_toolbar_parent = 2131362126;
        public static final int clear_text = 2131362127;
        public static final int clgPersonalInfoContent = 2131362128;
        public static final int clip_horizontal = 2131362129;
        public static final int clip_vertical = 2131362130;
        public static final int clockwise = 2131362131;
        public static final int closest = 2131362132;
        public static final int code_auth_et = 2131362133;
        public static final int code_box_auth = 2131362134;
        public static final int collapseActionView = 2131362135;
        public static final int collapse_button = 2131362136;
        public static final int colorPicker = 2131362137;
        public static final int compress = 2131362138;
        public static final int confirm_btn = 2131362139;
        public static final int confirm_button = 2131362140;
        public static final int confirm_selectDirect_tv = 2131362141;
        public static final int constraint = 2131362142;
        public static final int constraintLayout = 2131362143;
        public static final int container = 2131362144;
        public static final int content = 2131362145;
        public static final int contentContainer = 2131362146;
        public static final int contentImageLl = 2131362147;
        public static final int contentPanel = 2131362148;
        public static final int contentTitleLl = 2131362149;
        public static final int content_frame = 2131362150;
        public static final int context_tv = 2131362151;
        public static final int contiguous = 2131362152;
        public static final int continuousVelocity = 2131362153;
        public static final int coordinator = 2131362154;
        public static final int cos = 2131362155;
        public static final int countVisitor = 2131362156;
        public static final int count_page_tv = 2131362157;
        public static final int count_page_tv_text = 2131362158;
        public static final int counterclockwise = 2131362159;
        public static final int countryCodeHolder = 2131362160;
        public static final int countryCodePicker = 2131362161;
        public static final int country_code_picker_rl = 2131362162;
        public static final int cradle = 2131362163;
        public static final int currentState = 2131362164;
        public static final int current_zekr_ll_master = 2131362165;
        public static final int current_zekr_tv_count_number = 2131362166;
        public static final int current_zekr_tv_count_of_total = 2131362167;
        public static final int current_zekr_tv_count_text = 2131362168;
        public static final int current_zekr_tv_name_of_total = 2131362169;
        public static final int current_zekr_tv_name_of_zekr = 2131362170;
        public static final int currentzekr_tv_niyat = 2131362171;
        public static final int custom = 2131362172;
        public static final int customPanel = 2131362173;
        public static final int custom_surface_view = 2131362174;
        public static final int custom_tab_tv = 2131362175;
        public static final int cut = 2131362176;
        public static final int cvBannersRoot = 2131362177;
        public static final int cvBottomSheetPermissionImage = 2131362178;
        public static final int cvFile = 2131362179;
        public static final int cvFileContainer = 2131362180;
        public static final int cvLastSeen = 2131362181;
        public static final int cvQuranText = 2131362182;
        public static final int cvSubscriptionInfo = 2131362183;
        public static final int cvTranslateText = 2131362184;
        public static final int dark = 2131362185;
        public static final int dataBinding = 2131362186;
        public static final int dateNews = 2131362187;
        public static final int datePicker = 2131362188;
        public static final int dateText = 2131362189;
        public static final int date_picker_actions = 2131362190;
        public static final int date_tv = 2131362191;
        public static final int dayNumberPicker = 2131362192;
        public static final int decelerate = 2131362193;
        public static final int decelerateAndComplete = 2131362194;
        public static final int decor_content_parent = 2131362195;
        public static final int default_activity_button = 2131362196;
        public static final int deleteSearch = 2131362197;
        public static final int delete_fi = 2131362198;
        public static final int delete_item_footer_rl = 2131362199;
        public static final int deltaRelative = 2131362200;
        public static final int dependency_ordering = 2131362201;
        public static final int descriptionTextView = 2131362202;
        public static final int design_bottom_sheet = 2131362203;
        public static final int design_menu_item_action_area = 2131362204;
        public static final int design_menu_item_action_area_stub = 2131362205;
        public static final int design_menu_item_text = 2131362206;
        public static final int design_navigation_view = 2131362207;
        public static final int dialog_behavior_material_ll_root = 2131362208;
        public static final int dialog_behavior_tv_terms = 2131362209;
        public static final int dialog_description_tv = 2131362210;
        public static final int dialog_details_title_tv = 2131362211;
        public static final int dialog_details_tv = 2131362212;
        public static final int dialog_download_page_ll_buttons = 2131362213;
        public static final int dialog_download_page_ll_root = 2131362214;
        public static final int dialog_download_rl_header = 2131362215;
        public static final int dialog_help_permission_help_iv = 2131362216;
        public static final int dialog_help_permission_help_tv = 2131362217;
        public static final int dialog_info_payment_et_name = 2131362218;
        public static final int dialog_info_payment_tv_name = 2131362219;
        public static final int dialog_title_tv = 2131362220;
        public static final int dialog_wait_ll_root = 2131362221;
        public static final int dimensions = 2131362222;
        public static final int direct = 2131362223;
        public static final int direct_direction_list_item = 2131362224;
        public static final int direct_recyclerView = 2131362225;
        public static final int direct_s = 2131362226;
        public static final int disableHome = 2131362227;
        public static final int disableIntraAutoTransition = 2131362228;
        public static final int disablePostScroll = 2131362229;
        public static final int disableScroll = 2131362230;
        public static final int disabled = 2131362231;
        public static final int disjoint = 2131362232;
        public static final int displayAdvanceSettingBtn = 2131362233;
        public static final int divider = 2131362234;
        public static final int dl_progress_Pb = 2131362235;
        public static final int doa_into_ll = 2131362236;
        public static final int download_button_ll = 2131362237;
        public static final int download_header_path_info = 2131362238;
        public static final int download_header_title = 2131362239;
        public static final int download_info_download_name = 2131362240;
        public static final int download_item_empty_tv = 2131362241;
        public static final int download_item_more_fi = 2131362242;
        public static final int download_item_separator_dot = 2131362243;
        public static final int download_main_ll_list_doa = 2131362244;
        public static final int download_main_ll_list_zalvolio = 2131362245;
        public static final int download_main_ll_queue = 2131362246;
        public static final int download_main_tv_doa_count = 2131362247;
        public static final int download_main_tv_download_queue_count = 2131362248;
        public static final int download_main_tv_zalvolio_count = 2131362249;
        public static final int download_parentItem_path_info = 2131362250;
        public static final int download_queue_checkbox = 2131362251;
        public static final int download_queue_details_tv = 2131362252;
        public static final int download_queue_error_tv = 2131362253;
        public static final int download_queue_file_size_tv = 2131362254;
        public static final int download_queue_progress_tv = 2131362255;
        public static final int download_queue_progressbar = 2131362256;
        public static final int download_resume_play_fi = 2131362257;
        public static final int download_rl = 2131362258;
        public static final int download_search_et = 2131362259;
        public static final int download_select_sure_download_count_tv = 2131362260;
        public static final int download_select_sure_download_iv = 2131362261;
        public static final int download_select_sure_download_ll = 2131362262;
        public static final int download_select_sure_download_tv = 2131362263;
        public static final int download_select_sure_header = 2131362264;
        public static final int download_select_sure_quary_ll = 2131362265;
        public static final int download_select_sure_quary_sp = 2131362266;
        public static final int download_select_sure_rv = 2131362267;
        public static final int download_view = 2131362268;
        public static final int dragAnticlockwise = 2131362269;
        public static final int dragClockwise = 2131362270;
        public static final int dragDown = 2131362271;
        public static final int dragEnd = 2131362272;
        public static final int dragLeft = 2131362273;
        public static final int dragRight = 2131362274;
        public static final int dragStart = 2131362275;
        public static final int dragUp = 2131362276;
        public static final int drawer_layout = 2131362277;
        public static final int drawer_layout_linear_content = 2131362278;
        public static final int drawer_layout_linear_navigation_right = 2131362279;
        public static final int dropdown_menu = 2131362280;
        public static final int ds_activation_Et = 2131362281;
        public static final int ds_description_Tv = 2131362282;
        public static final int ds_description_shaparak_Tv = 2131362283;
        public static final int ds_sendAgainIcon_Tv = 2131362284;
        public static final int ds_sendAgainRoot_Ll = 2131362285;
        public static final int ds_sendAgainTitle_Tv = 2131362286;
        public static final int easeIn = 2131362287;
        public static final int easeInOut = 2131362288;
        public static final int easeOut = 2131362289;
        public static final int east = 2131362290;
        public static final int edge = 2131362291;
        public static final int editText_search = 2131362292;
        public static final int edit_group_name_edit = 2131362293;
        public static final int edit_group_title_tv = 2131362294;
        public static final int edit_query = 2131362295;
        public static final int edit_text_id = 2131362296;
        public static final int edtOpinion = 2131362297;
        public static final int edtPhoneNumber = 2131362298;
        public static final int edtSearch = 2131362299;
        public static final int edt_city = 2131362300;
        public static final int edt_education = 2131362301;
        public static final int edt_gender_section = 2131362302;
        public static final int edt_name_and_username = 2131362303;
        public static final int edt_phone_number = 2131362304;
        public static final int edt_state = 2131362305;
        public static final int elastic = 2131362306;
        public static final int embed = 2131362307;
        public static final int enabled = 2131362308;
        public static final int end = 2131362309;
        public static final int endOfChat = 2131362310;
        public static final int endToStart = 2131362311;
        public static final int end_padder = 2131362312;
        public static final int enterAlways = 2131362313;
        public static final int enterAlwaysCollapsed = 2131362314;
        public static final int erorr_message_btn_try_again = 2131362315;
        public static final int erorr_message_iv_wifi_error = 2131362316;
        public static final int erorr_message_tv_error = 2131362317;
        public static final int errorView = 2131362318;
        public static final int error_popup_iv_close = 2131362319;
        public static final int error_popup_tv = 2131362320;
        public static final int escape = 2131362321;
        public static final int etAyeNumber = 2131362322;
        public static final int etBirthDate = 2131362323;
        public static final int etMessage = 2131362324;
        public static final int etName = 2131362325;
        public static final int etPhoneNumber = 2131362326;
        public static final int etReadCount = 2131362327;
        public static final int etRemind = 2131362328;
        public static final int etSubject = 2131362329;
        public static final int etTicketType = 2131362330;
        public static final int etTitleWebView = 2131362331;
        public static final int etTotalCount = 2131362332;
        public static final int etZekrIntention = 2131362333;
        public static final int etZekrMaxCount = 2131362334;
        public static final int etZekrText = 2131362335;
        public static final int etZekrTitle = 2131362336;
        public static final int et_cardtocard_verificationCode = 2131362337;
        public static final int et_dialogcvv2_cvv2 = 2131362338;
        public static final int et_dialogpin_pin = 2131362339;
        public static final int event_note_grid_ll = 2131362340;
        public static final int event_parentItem_icon = 2131362341;
        public static final int exitUntilCollapsed = 2131362342;
        public static final int expand_activities_button = 2131362343;
        public static final int expandableListView = 2131362344;
        public static final int expanded_menu = 2131362345;
        public static final int fabAdd = 2131362346;
        public static final int fabGoToTop = 2131362347;
        public static final int fade = 2131362348;
        public static final int fastscroll = 2131362349;
        public static final int favorite_item1 = 2131362350;
        public static final int favorite_item1_action_icon = 2131362351;
        public static final int favorite_item1_icon = 2131362352;
        public static final int favorite_item1_text = 2131362353;
        public static final int favorite_item2 = 2131362354;
        public static final int favorite_item2_action_icon = 2131362355;
        public static final int favorite_item2_icon = 2131362356;
        public static final int favorite_item2_text = 2131362357;
        public static final int favorite_item3 = 2131362358;
        public static final int favorite_item3_action_icon = 2131362359;
        public static final int favorite_item3_icon = 2131362360;
        public static final int favorite_item3_text = 2131362361;
        public static final int favorite_item4 = 2131362362;
        public static final int favorite_item4_action_icon = 2131362363;
        public static final int favorite_item4_icon = 2131362364;
        public static final int favorite_item4_text = 2131362365;
        public static final int favorite_layout = 2131362366;
        public static final int fcvHomeBottomNavigation = 2131362367;
        public static final int dratalor_address_bar_item_iv_arrow = 2131362368;
        public static final int dratalor_address_bar_item_iv_home = 2131362369;
        public static final int dratalor_address_bar_item_tv_show_text = 2131362370;
        public static final int dratalor_fragment = 2131362371;
        public static final int dratalor_list_item_download_btn = 2131362372;
        public static final int dratalor_list_item_left_arrow = 2131362373;
        public static final int dratalor_list_item_ll_items = 2131362374;
        public static final int dratalor_list_item_more = 2131362375;
        public static final int dratalor_list_search = 2131362376;
        public static final int dratalor_ll_all_icon = 2131362377;
        public static final int dratalor_main_fab_amal_ruz = 2131362378;
        public static final int dratalor_main_ll_list_adiye = 2131362379;
        public static final int dratalor_main_ll_list_amal = 2131362380;
        public static final int dratalor_main_ll_list_general = 2131362381;
        public static final int dratalor_main_ll_list_namaz = 2131362382;
        public static final int dratalor_main_ll_list_ziarat = 2131362383;
        public static final int dratalor_main_tv_list_adiye_count = 2131362384;
        public static final int dratalor_main_tv_list_amal_count = 2131362385;
        public static final int dratalor_main_tv_list_asli_count = 2131362386;
        public static final int dratalor_main_tv_list_namaz_count = 2131362387;
        public static final int dratalor_main_tv_list_ziarat_count = 2131362388;
        public static final int dratalor_separator = 2131362389;
        public static final int dratalor_tv_detail_text = 2131362390;
        public static final int dratalor_tv_primary_text = 2131362391;
        public static final int dratalor_tv_type_text = 2131362392;
        public static final int fiArrowLeft = 2131362393;
        public static final int fiAttachedFile = 2131362394;
        public static final int fiClearSearchBox = 2131362395;
        public static final int fiClose = 2131362396;
        public static final int fiRateUs = 2131362397;
        public static final int fiSave = 2131362398;
        public static final int fiSettingArrow = 2131362399;
        public static final int fiStatus = 2131362400;
        public static final int fiSubscriptionError = 2131362401;
        public static final int fiSubscriptionRefresh = 2131362402;
        public static final int fi_auto_scroll = 2131362403;
        public static final int fi_back = 2131362404;
        public static final int fi_drawer_menu = 2131362405;
        public static final int fi_popup_more = 2131362406;
        public static final int fi_title_text = 2131362407;
        public static final int fileAttachmentContainer = 2131362408;
        public static final int fileContainer = 2131362409;
        public static final int fill = 2131362410;
        public static final int fill_horizontal = 2131362411;
        public static final int fill_vertical = 2131362412;
        public static final int filled = 2131362413;
        public static final int filter_item_icon_tv = 2131362414;
        public static final int filter_item_title_tv = 2131362415;
        public static final int filter_iv_close = 2131362416;
        public static final int filter_rv_item = 2131362417;
        public static final int firstIcon = 2131362418;
        public static final int firstRowSoundRv = 2131362419;
        public static final int firstRowSoundTitleTv = 2131362420;
        public static final int fitArrowLeft = 2131362421;
        public static final int fitCenter = 2131362422;
        public static final int fitEnd = 2131362423;
        public static final int fitIcon = 2131362424;
        public static final int fitMenu = 2131362425;
        public static final int fitStart = 2131362426;
        public static final int fitToContents = 2131362427;
        public static final int fitXY = 2131362428;
        public static final int fitvArrowLeftReferral = 2131362429;
        public static final int fitvArrowLeftSubscriptionInfo = 2131362430;
        public static final int fitvReferral = 2131362431;
        public static final int fitvSubscriptionInfo = 2131362432;
        public static final int fitv_arrow_left_consume_product = 2131362433;
        public static final int fitv_arrow_left_my_downloads = 2131362434;
        public static final int fitv_arrow_left_my_telralor = 2131362435;
        public static final int fitv_arrow_left_my_transactions = 2131362436;
        public static final int fitv_arrow_left_personal_content = 2131362437;
        public static final int fitv_arrow_left_personal_info = 2131362438;
        public static final int fitv_arrow_left_saved = 2131362439;
        public static final int fitv_arrow_left_settings = 2131362440;
        public static final int fitv_arrow_left_support = 2131362441;
        public static final int fitv_logout = 2131362442;
        public static final int fitv_section_consume_product = 2131362443;
        public static final int fitv_section_my_downloads = 2131362444;
        public static final int fitv_section_my_telralor = 2131362445;
        public static final int fitv_section_my_transactions = 2131362446;
        public static final int fitv_section_personal_content = 2131362447;
        public static final int fitv_section_personal_info = 2131362448;
        public static final int fitv_section_saved = 2131362449;
        public static final int fitv_section_settings = 2131362450;
        public static final int fitv_section_support = 2131362451;
        public static final int fixed = 2131362452;
        public static final int flAttachment = 2131362453;
        public static final int flip = 2131362454;
        public static final int floating = 2131362455;
        public static final int fontIconTextView = 2131362456;
        public static final int fontIconTextView2 = 2131362457;
        public static final int fontIconTextView20 = 2131362458;
        public static final int forever = 2131362459;
        public static final int fragmentContainerView = 2131362460;
        public static final int fragmentHomeContents = 2131362461;
        public static final int fragmentHomeDrawerLayout = 2131362462;
        public static final int fragment_container_view_tag = 2131362463;
        public static final int fragment_download_sound_rv = 2131362464;
        public static final int fragment_download_sound_search = 2131362465;
        public static final int fragment_download_sound_toolbar = 2131362466;
        public static final int frame_gallery_container = 2131362467;
        public static final int frg_category_video_ll_root = 2131362468;
        public static final int frg_category_video_progressbar = 2131362469;
        public static final int frg_category_video_view_internet_error = 2131362470;
        public static final int frg_category_video_web_view = 2131362471;
        public static final int frg_favorite_video_ll_root = 2131362472;
        public static final int frg_favorite_video_progressbar = 2131362473;
        public static final int frg_favorite_video_view_internet_error = 2131362474;
        public static final int frg_favorite_video_web_view = 2131362475;
        public static final int frost = 2131362476;
        public static final int ftv_collapse_other_information = 2131362477;
        public static final int fullscreen_header = 2131362478;
        public static final int gallery_cardtocard = 2131362479;
        public static final int ghost_view = 2131362480;
        public static final int ghost_view_holder = 2131362481;
        public static final int give_us_a_review_landmine_button = 2131362482;
        public static final int give_us_a_review_landmine_main_layout = 2131362483;
        public static final int give_us_a_review_landmine_text_1 = 2131362484;
        public static final int give_us_a_review_landmine_text_2 = 2131362485;
        public static final int glEnd = 2131362486;
        public static final int glStart = 2131362487;
        public static final int glide_custom_view_target_tag = 2131362488;
        public static final int gone = 2131362489;
        public static final int gpGift = 2131362490;
        public static final int gpGuide = 2131362491;
        public static final int gpLoginSection = 2131362492;
        public static final int gpNotFoundSearch = 2131362493;
        public static final int gpSubscriptionError = 2131362494;
        public static final int gpSubscriptionSection = 2131362495;
        public static final int gpZoom = 2131362496;
        public static final int graph = 2131362497;
        public static final int graph_wrap = 2131362498;
        public static final int grid_select_su_download_cl = 2131362499;
        public static final int grid_select_su_download_iv = 2131362500;
        public static final int grid_select_su_download_ll = 2131362501;
        public static final int grid_select_su_download_tv = 2131362502;
        public static final int grid_select_su_title_tv = 2131362503;
        public static final int groupButtons = 2131362504;
        public static final int groupItem = 2131362505;
        public static final int groupMain = 2131362506;
        public static final int groupTicketClosed = 2131362507;
        public static final int group_divider = 2131362508;
        public static final int grouping = 2131362509;
        public static final int groups = 2131362510;
        public static final int guidLine = 2131362511;
        public static final int guideline3 = 2131362512;
        public static final int guidelineEnd = 2131362513;
        public static final int guidelineStart = 2131362514;
        public static final int hardware = 2131362515;
        public static final int heade_in = 2131362516;
        public static final int header = 2131362517;
        public static final int header2 = 2131362518;
        public static final int header_action_archive = 2131362519;
        public static final int header_action_bookmark = 2131362520;
        public static final int header_action_delete = 2131362521;
        public static final int header_action_edit = 2131362522;
        public static final int header_action_filter = 2131362523;
        public static final int header_action_navigation_back = 2131362524;
        public static final int header_action_queue = 2131362525;
        public static final int header_action_search = 2131362526;
        public static final int header_action_setting = 2131362527;
        public static final int header_action_support = 2131362528;
        public static final int header_action_telegram = 2131362529;
        public static final int header_action_update = 2131362530;
        public static final int header_checkbox = 2131362531;
        public static final int header_checkboxText = 2131362532;
        public static final int header_login_dialog_tv = 2131362533;
        public static final int header_switch = 2131362534;
        public static final int header_title = 2131362535;
        public static final int help_seekbar = 2131362536;
        public static final int hide_ime_id = 2131362537;
        public static final int hideable = 2131362538;
        public static final int hint_iv_close = 2131362539;
        public static final int hint_iv_type = 2131362540;
        public static final int hint_tv_show_text = 2131362541;
        public static final int holder_addcard = 2131362542;
        public static final int holder_amount = 2131362543;
        public static final int holder_bank = 2131362544;
        public static final int holder_bill = 2131362545;
        public static final int holder_billid = 2131362546;
        public static final int holder_cardtocard = 2131362547;
        public static final int holder_cardtocard_from = 2131362548;
        public static final int holder_cardtocard_name = 2131362549;
        public static final int holder_cardtocard_to = 2131362550;
        public static final int holder_charge = 2131362551;
        public static final int holder_charge_pin = 2131362552;
        public static final int holder_charge_pin_copy = 2131362553;
        public static final int holder_charge_ussd_magic = 2131362554;
        public static final int holder_charge_ussd_normal = 2131362555;
        public static final int holder_datetime = 2131362556;
        public static final int holder_offlinecode = 2131362557;
        public static final int holder_payid = 2131362558;
        public static final int holder_reference = 2131362559;
        public static final int holder_storename = 2131362560;
        public static final int holder_toll = 2131362561;
        public static final int holder_trace = 2131362562;
        public static final int holder_type = 2131362563;
        public static final int home = 2131362564;
        public static final int homeAsUp = 2131362565;
        public static final int home_fragment = 2131362566;
        public static final int honorRequest = 2131362567;
        public static final int horizontal = 2131362568;
        public static final int horizontal_only = 2131362569;
        public static final int hourNumberPicker = 2131362570;
        public static final int icToast = 2131362571;
        public static final int ic_1 = 2131362572;
        public static final int ic_2 = 2131362573;
        public static final int ic_3 = 2131362574;
        public static final int ic_4 = 2131362575;
        public static final int ic_5 = 2131362576;
        public static final int ic_6 = 2131362577;
        public static final int ic_7 = 2131362578;
        public static final int ic_8 = 2131362579;
        public static final int icon = 2131362580;
        public static final int icon_group = 2131362581;
        public static final int icon_only = 2131362582;
        public static final int ifRoom = 2131362583;
        public static final int ignore = 2131362584;
        public static final int ignoreRequest = 2131362585;
        public static final int im = 2131362586;
        public static final int image = 2131362587;
        public static final int imageText = 2131362588;
        public static final int imageView = 2131362589;
        public static final int imageView1 = 2131362590;
        public static final int imageView1_fl = 2131362591;
        public static final int imageView2 = 2131362592;
        public static final int imageView2_fl = 2131362593;
        public static final int imageView3 = 2131362594;
        public static final int imageView3_fl = 2131362595;
        public static final int imageView4 = 2131362596;
        public static final int imageView5 = 2131362597;
        public static final int imageView6 = 2131362598;
        public static final int imageView_arrow = 2131362599;
        public static final int image_content_root = 2131362600;
        public static final int image_flag = 2131362601;
        public static final int image_news = 2131362602;
        public static final int image_root = 2131362603;
        public static final int image_slider_iv_photo = 2131362604;
        public static final int image_slider_pb_photo = 2131362605;
        public static final int image_view = 2131362606;
        public static final int img = 2131362607;
        public static final int img_actions_of_a_day_arrow_left = 2131362608;
        public static final int img_actions_of_a_day_arrow_right = 2131362609;
        public static final int img_clear_query = 2131362610;
        public static final int img_dismiss = 2131362611;
        public static final int immediateStop = 2131362612;
        public static final int inHeader = 2131362613;
        public static final int inSearchHeader = 2131362614;
        public static final int include2 = 2131362615;
        public static final int includeDownloadBadesabaToSeeZekr = 2131362616;
        public static final int includeEmptyTicketList = 2131362617;
        public static final int includeErrorMessage = 2131362618;
        public static final int includeHelpHint = 2131362619;
        public static final int includeLastSeen = 2131362620;
        public static final int includeLoginToSeeTickets = 2131362621;
        public static final int includeNotificationHint = 2131362622;
        public static final int includeQariList = 2131362623;
        public static final int includeSearch = 2131362624;
        public static final int includeSearchNavigation = 2131362625;
        public static final int includeSearchProgress = 2131362626;
        public static final int includeSelectFileRoot = 2131362627;
        public static final int includeToolbar = 2131362628;
        public static final int includeZekrAndDownloadContents = 2131362629;
        public static final int includeZekrContents = 2131362630;
        public static final int included = 2131362631;
        public static final int indeterminate = 2131362632;
        public static final int info = 2131362633;
        public static final int infoLayout = 2131362634;
        public static final int info_fi = 2131362635;
        public static final int info_tv = 2131362636;
        public static final int invisible = 2131362637;
        public static final int inward = 2131362638;
        public static final int iranSansRegularTextView = 2131362639;
        public static final int italic = 2131362640;
        public static final int itemIcon = 2131362641;
        public static final int itemText = 2131362642;
        public static final int itemValue = 2131362643;
        public static final int item_dialog_reminder_cb_add_to_group = 2131362644;
        public static final int item_dialog_reminder_rl_root_layout = 2131362645;
        public static final int item_dialog_reminder_tv_group_name = 2131362646;
        public static final int item_download_sound_download_btn = 2131362647;
        public static final int item_download_sound_downloaded_count_iv = 2131362648;
        public static final int item_download_sound_downloaded_count_tv = 2131362649;
        public static final int item_download_sound_praise_iv = 2131362650;
        public static final int item_download_sound_praise_name_tv = 2131362651;
        public static final int item_download_sound_size_tv = 2131362652;
        public static final int item_image_text_spinner_label = 2131362653;
        public static final int item_news_list_view_first_separator = 2131362654;
        public static final int item_news_pb_show_photo = 2131362655;
        public static final int item_news_rl_root = 2131362656;
        public static final int item_popup_menu_iv_icon = 2131362657;
        public static final int item_popup_menu_tv_title = 2131362658;
        public static final int item_recycler_view = 2131362659;
        public static final int item_touch_helper_previous_elevation = 2131362660;
        public static final int item_zekr_tv_date = 2131362661;
        public static final int items_list = 2131362662;
        public static final int ivActivationCurveLineTop = 2131362663;
        public static final int ivArrowLeft = 2131362664;
        public static final int ivArrowLeftActivateOnOtherDeviceGuide = 2131362665;
        public static final int ivBackground = 2131362666;
        public static final int ivBackward = 2131362667;
        public static final int ivBgPlay = 2131362668;
        public static final int ivCalendar = 2131362669;
        public static final int ivClose = 2131362670;
        public static final int ivCurveLineBottom1 = 2131362671;
        public static final int ivDefaultSliderImage = 2131362672;
        public static final int ivDelete = 2131362673;
        public static final int ivDeleteSearch = 2131362674;
        public static final int ivDeleteZekr = 2131362675;
        public static final int ivEdit = 2131362676;
        public static final int ivEditPhoneNumber = 2131362677;
        public static final int ivError = 2131362678;
        public static final int ivFile = 2131362679;
        public static final int ivForward = 2131362680;
        public static final int ivGift = 2131362681;
        public static final int ivGiftLabelLeft = 2131362682;
        public static final int ivGiftLabelRight = 2131362683;
        public static final int ivHablLogo = 2131362684;
        public static final int ivHeader = 2131362685;
        public static final int ivLastReviewOpen = 2131362686;
        public static final int ivLogin = 2131362687;
        public static final int ivLoginPattern = 2131362688;
        public static final int ivMainLogo = 2131362689;
        public static final int ivMenu = 2131362690;
        public static final int ivMessageStatus = 2131362691;
        public static final int ivMove = 2131362692;
        public static final int ivNewsUpdate = 2131362693;
        public static final int ivNoInternetCurveLineTop = 2131362694;
        public static final int ivNotFoundSearch = 2131362695;
        public static final int ivNotificationPermissionHelpGif = 2131362696;
        public static final int ivPaymentErrorCurveLineBottom = 2131362697;
        public static final int ivPaymentErrorCurveLineTop = 2131362698;
        public static final int ivPermissionHelpGif = 2131362699;
        public static final int ivPlay = 2131362700;
        public static final int ivQuestion = 2131362701;
        public static final int ivReminder = 2131362702;
        public static final int ivReset = 2131362703;
        public static final int ivSave = 2131362704;
        public static final int ivSearch = 2131362705;
        public static final int ivSelectAll = 2131362706;
        public static final int ivSetting = 2131362707;
        public static final int ivSettings = 2131362708;
        public static final int ivShare = 2131362709;
        public static final int ivShare_btn = 2131362710;
        public static final int ivSmallLogo = 2131362711;
        public static final int ivSpeed = 2131362712;
        public static final int ivTicketClosedBackground = 2131362713;
        public static final int ivTicketOpen = 2131362714;
        public static final int ivTileDown = 2131362715;
        public static final int ivTileLeft = 2131362716;
        public static final int ivTileRight = 2131362717;
        public static final int ivTooltip = 2131362718;
        public static final int ivUnreadMark = 2131362719;
        public static final int ivUpdate = 2131362720;
        public static final int ivZoomIn = 2131362721;
        public static final int ivZoomOut = 2131362722;
        public static final int iv_activity_sadadpay_clear_cvv2 = 2131362723;
        public static final int iv_activity_sadadpay_clear_pan = 2131362724;
        public static final int iv_activity_sadadpay_clear_panTo = 2131362725;
        public static final int iv_activity_sadadpay_clear_pin2 = 2131362726;
        public static final int iv_activity_sadadpay_panbank = 2131362727;
        public static final int iv_activity_sadadpay_panbankTo = 2131362728;
        public static final int iv_addCard_checkbox = 2131362729;
        public static final int iv_alarm = 2131362730;
        public static final int iv_bill = 2131362731;
        public static final int iv_cardtocard_gallery_left = 2131362732;
        public static final int iv_cardtocard_gallery_right = 2131362733;
        public static final int iv_charge = 2131362734;
        public static final int iv_dialog_cardtocard_estelam_destinationPan = 2131362735;
        public static final int iv_dialog_cardtocard_estelam_sourcePan = 2131362736;
        public static final int iv_dialogcvv2_clear = 2131362737;
        public static final int iv_dialogpin_clear = 2131362738;
        public static final int iv_dlg_success_cardtocard_from = 2131362739;
        public static final int iv_dlg_success_cardtocard_to = 2131362740;
        public static final int iv_dlg_success_receiptLogo = 2131362741;
        public static final int iv_item_card = 2131362742;
        public static final int iv_item_gallery_cardtocard = 2131362743;
        public static final int iv_merchantLogo = 2131362744;
        public static final int jumpToEnd = 2131362745;
        public static final int jumpToStart = 2131362746;
        public static final int key_back_sadadpay = 2131362747;
        public static final int key_done_sadadpay = 2131362748;
        public static final int key_eight_sadadpay = 2131362749;
        public static final int key_five_sadadpay = 2131362750;
        public static final int key_four_sadadpay = 2131362751;
        public static final int key_nine_sadadpay = 2131362752;
        public static final int key_one_sadadpay = 2131362753;
        public static final int key_seven_sadadpay = 2131362754;
        public static final int key_six_sadadpay = 2131362755;
        public static final int key_three_sadadpay = 2131362756;
        public static final int key_two_sadadpay = 2131362757;
        public static final int key_zero_sadadpay = 2131362758;
        public static final int keyboard = 2131362759;
        public static final int telralor_all_list_swipe_refresh_layout = 2131362760;
        public static final int telralor_card_confirm_checkbox = 2131362761;
        public static final int telralor_card_confirm_item = 2131362762;
        public static final int telralor_card_confirm_text = 2131362763;
        public static final int telralor_card_date_text = 2131362764;
        public static final int telralor_card_dore_text = 2131362765;
        public static final int telralor_card_main_cardview = 2131362766;
        public static final int telralor_card_name_linear = 2131362767;
        public static final int telralor_card_name_text = 2131362768;
        public static final int telralor_filter_item_iv = 2131362769;
        public static final int telralor_filter_item_tv = 2131362770;
        public static final int telralor_fragment_container = 2131362771;
        public static final int telralor_group_list = 2131362772;
        public static final int telralor_group_suggest = 2131362773;
        public static final int telralor_group_swipe_refresh_layout = 2131362774;
        public static final int telralor_main_page_iv_favorites = 2131362775;
        public static final int telralor_main_page_iv_group_archive = 2131362776;
        public static final int telralor_main_page_iv_my_suggestions = 2131362777;
        public static final int telralor_main_page_iv_new_group_telralor = 2131362778;
        public static final int telralor_main_page_iv_popular_group_telralor = 2131362779;
        public static final int telralor_main_page_iv_quran_telralor = 2131362780;
        public static final int telralor_main_page_iv_statistics = 2131362781;
        public static final int telralor_main_page_ll_root = 2131362782;
        public static final int telralor_main_page_rl_favorites = 2131362783;
        public static final int telralor_main_page_rl_group_archive = 2131362784;
        public static final int telralor_main_page_rl_my_suggestions = 2131362785;
        public static final int telralor_main_page_rl_new_group_telralor = 2131362786;
        public static final int telralor_main_page_rl_popular_group_telralor = 2131362787;
        public static final int telralor_main_page_rl_quran_telralor = 2131362788;
        public static final int telralor_main_page_rl_statistics = 2131362789;
        public static final int telralor_main_page_tv_favorites = 2131362790;
        public static final int telralor_main_page_tv_group_archive = 2131362791;
        public static final int telralor_main_page_tv_my_suggestions = 2131362792;
        public static final int telralor_main_page_tv_new_group_telralor = 2131362793;
        public static final int telralor_main_page_tv_popular_group_telralor = 2131362794;
        public static final int telralor_main_page_tv_popular_group_telralor_detail = 2131362795;
        public static final int telralor_main_page_tv_quran_telralor = 2131362796;
        public static final int telralor_main_page_tv_statistics = 2131362797;
        public static final int telralor_main_page_view_popular_group_telralor = 2131362798;
        public static final int telralor_suggest_edittext = 2131362799;
        public static final int telralor_suggest_et_count = 2131362800;
        public static final int telralor_suggest_list = 2131362801;
        public static final int telralor_suggest_send_icon = 2131362802;
        public static final int telralor_suggest_send_linear = 2131362803;
        public static final int telralor_suggest_swipe_refresh_layout = 2131362804;
        public static final int laSearch = 2131362805;
        public static final int laTasbih = 2131362806;
        public static final int label = 2131362807;
        public static final int labelChargePinCharge_ussd_magic = 2131362808;
        public static final int labelChargePinCharge_ussd_normal = 2131362809;
        public static final int labeled = 2131362810;
        public static final int lavBobAnimation = 2131362811;
        public static final int lavTour = 2131362812;
        public static final int layout = 2131362813;
        public static final int layoutActivation = 2131362814;
        public static final int layoutDoa = 2131362815;
        public static final int layoutInternetError = 2131362816;
        public static final int layoutLoginRequired = 2131362817;
        public static final int layoutPaymentError = 2131362818;
        public static final int layoutRequestNotification = 2131362819;
        public static final int layoutSubscription = 2131362820;
        public static final int layout_button_ok_ca_check_box = 2131362821;
        public static final int layout_button_ok_ca_rl_root = 2131362822;
        public static final int left = 2131362823;
        public static final int leftToRight = 2131362824;
        public static final int legacy = 2131362825;
        public static final int light = 2131362826;
        public static final int likeLL = 2131362827;
        public static final int like_tv = 2131362828;
        public static final int line1 = 2131362829;
        public static final int line3 = 2131362830;
        public static final int line_seperator = 2131362831;
        public static final int linear = 2131362832;
        public static final int linear_flag_border = 2131362833;
        public static final int linear_flag_holder = 2131362834;
        public static final int linear_layout = 2131362835;
        public static final int list = 2131362836;
        public static final int listMode = 2131362837;
        public static final int list_item = 2131362838;
        public static final int ll = 2131362839;
        public static final int llAddReminder = 2131362840;
        public static final int llHeader = 2131362841;
        public static final int llInfo = 2131362842;
        public static final int llInputRoot = 2131362843;
        public static final int llLoginRequired = 2131362844;
        public static final int llMain = 2131362845;
        public static final int llMoveDelete = 2131362846;
        public static final int llNoData = 2131362847;
        public static final int llPage = 2131362848;
        public static final int llParent = 2131362849;
        public static final int llRootEdtPhoneNumber = 2131362850;
        public static final int llRootPhoneBrand = 2131362851;
        public static final int llSearchNotFound = 2131362852;
        public static final int llSearchRoot = 2131362853;
        public static final int llSearchUpdate = 2131362854;
        public static final int llShowAamalRooz = 2131362855;
        public static final int llTafsirTarjome = 2131362856;
        public static final int llTitle = 2131362857;
        public static final int ll_activity_main = 2131362858;
        public static final int ll_cardtocard_clear_verificationCode = 2131362859;
        public static final int ll_dialog_back = 2131362860;
        public static final int ll_dialog_cardtocard_estelam_smsCodeHolder = 2131362861;
        public static final int ll_dialog_confirm_sadadpay_no = 2131362862;
        public static final int ll_dialog_confirm_sadadpay_yes = 2131362863;
        public static final int ll_dialog_info_sadadpay_back = 2131362864;
        public static final int ll_dialog_info_sadadpay_check = 2131362865;
        public static final int ll_dialog_info_sadadpay_check_holder = 2131362866;
        public static final int ll_dialog_info_sadadpay_get_holder = 2131362867;
        public static final int ll_dialog_info_sadadpay_getcode = 2131362868;
        public static final int ll_dialog_message_sadadpay_back = 2131362869;
        public static final int ll_dlg_sms_cancel = 2131362870;
        public static final int ll_dlg_sms_confirm = 2131362871;
        public static final int ll_dlg_success_charge_ussd_magic = 2131362872;
        public static final int ll_dlg_success_charge_ussd_normal = 2131362873;
        public static final int ll_dlg_success_logos = 2131362874;
        public static final int ll_dlg_success_receiptInformation = 2131362875;
        public static final int ll_dlg_success_title = 2131362876;
        public static final int ll_no_internet_connection = 2131362877;
        public static final int ll_otp_request = 2131362878;
        public static final int ll_show_actions = 2131362879;
        public static final int ll_show_pilgrimages = 2131362880;
        public static final int ll_show_prayer = 2131362881;
        public static final int ll_toolbar_back = 2131362882;
        public static final int ll_toolbar_info = 2131362883;
        public static final int loading1 = 2131362884;
        public static final int loading2 = 2131362885;
        public static final int loading3 = 2131362886;
        public static final int lockFi = 2131362887;
        public static final int longPressCopy = 2131362888;
        public static final int longPressRemind = 2131362889;
        public static final int longPressShare = 2131362890;
        public static final int lottie_layer_name = 2131362891;
        public static final int lvChatList = 2131362892;
        public static final int m3_side_sheet = 2131362893;
        public static final int main = 2131362894;
        public static final int main_header_fl_parent_news_icon = 2131362895;
        public static final int main_layout = 2131362896;
        public static final int marquee = 2131362897;
        public static final int masked = 2131362898;
        public static final int match_constraint = 2131362899;
        public static final int match_parent = 2131362900;
        public static final int material_clock_display = 2131362901;
        public static final int material_clock_display_and_toggle = 2131362902;
        public static final int material_clock_face = 2131362903;
        public static final int material_clock_hand = 2131362904;
        public static final int material_clock_level = 2131362905;
        public static final int material_clock_period_am_button = 2131362906;
        public static final int material_clock_period_pm_button = 2131362907;
        public static final int material_clock_period_toggle = 2131362908;
        public static final int material_hour_text_input = 2131362909;
        public static final int material_hour_tv = 2131362910;
        public static final int material_label = 2131362911;
        public static final int material_minute_text_input = 2131362912;
        public static final int material_minute_tv = 2131362913;
        public static final int material_textinput_timepicker = 2131362914;
        public static final int material_timepicker_cancel_button = 2131362915;
        public static final int material_timepicker_container = 2131362916;
        public static final int material_timepicker_mode_button = 2131362917;
        public static final int material_timepicker_ok_button = 2131362918;
        public static final int material_timepicker_view = 2131362919;
        public static final int material_value_index = 2131362920;
        public static final int matrix = 2131362921;
        public static final int mcReferral = 2131362922;
        public static final int media_actions = 2131362923;
        public static final int media_controller_compat_view_tag = 2131362924;
        public static final int media_fragment = 2131362925;
        public static final int message = 2131362926;
        public static final int message_body = 2131362927;
        public static final int message_title = 2131362928;
        public static final int metro_design = 2131362929;
        public static final int middle = 2131362930;
        public static final int mini = 2131362931;
        public static final int minuteNumberPicker = 2131362932;
        public static final int modal_content_root = 2131362933;
        public static final int modal_root = 2131362934;
        public static final int monthNumberPicker = 2131362935;
        public static final int month_grid = 2131362936;
        public static final int month_navigation_bar = 2131362937;
        public static final int month_navigation_fragment_toggle = 2131362938;
        public static final int month_navigation_next = 2131362939;
        public static final int month_navigation_previous = 2131362940;
        public static final int month_title = 2131362941;
        public static final int motion_base = 2131362942;
        public static final int mtrl_anchor_parent = 2131362943;
        public static final int mtrl_calendar_day_selector_frame = 2131362944;
        public static final int mtrl_calendar_days_of_week = 2131362945;
        public static final int mtrl_calendar_frame = 2131362946;
        public static final int mtrl_calendar_main_pane = 2131362947;
        public static final int mtrl_calendar_months = 2131362948;
        public static final int mtrl_calendar_selection_frame = 2131362949;
        public static final int mtrl_calendar_text_input_frame = 2131362950;
        public static final int mtrl_calendar_year_selector_frame = 2131362951;
        public static final int mtrl_card_checked_layer_id = 2131362952;
        public static final int mtrl_child_content_container = 2131362953;
        public static final int mtrl_internal_children_alpha_tag = 2131362954;
        public static final int mtrl_motion_snapshot_view = 2131362955;
        public static final int mtrl_picker_fullscreen = 2131362956;
        public static final int mtrl_picker_header = 2131362957;
        public static final int mtrl_picker_header_selection_text = 2131362958;
        public static final int mtrl_picker_header_title_and_selection = 2131362959;
        public static final int mtrl_picker_header_toggle = 2131362960;
        public static final int mtrl_picker_text_input_date = 2131362961;
        public static final int mtrl_picker_text_input_range_end = 2131362962;
        public static final int mtrl_picker_text_input_range_start = 2131362963;
        public static final int mtrl_picker_title_text = 2131362964;
        public static final int mtrl_view_tag_bottom_padding = 2131362965;
        public static final int multiply = 2131362966;
        public static final int my_card = 2131362967;
        public static final int name_tv = 2131362968;
        public static final int navigationDrawerRight = 2131362969;
        public static final int navigation_bar_item_active_indicator_view = 2131362970;
        public static final int navigation_bar_item_icon_container = 2131362971;
        public static final int navigation_bar_item_icon_view = 2131362972;
        public static final int navigation_bar_item_labels_group = 2131362973;
        public static final int navigation_bar_item_large_label_view = 2131362974;
        public static final int navigation_bar_item_small_label_view = 2131362975;
        public static final int navigation_header_container = 2131362976;
        public static final int navigation_image_dratalor = 2131362977;
        public static final int navigation_item_about = 2131362978;
        public static final int navigation_item_display_setting = 2131362979;
        public static final int navigation_item_download = 2131362980;
        public static final int navigation_item_dratalor = 2131362981;
        public static final int navigation_item_gift_subscription = 2131362982;
        public static final int navigation_item_help = 2131362983;
        public static final int navigation_item_telralor = 2131362984;
        public static final int navigation_item_namaz_ghaza = 2131362985;
        public static final int navigation_item_news = 2131362986;
        public static final int navigation_item_rakat_shomar = 2131362987;
        public static final int navigation_item_remind = 2131362988;
        public static final int navigation_item_rotate = 2131362989;
        public static final int navigation_item_search = 2131362990;
        public static final int navigation_item_sendself = 2131362991;
        public static final int navigation_item_setting = 2131362992;
        public static final int navigation_item_subscriber_status = 2131362993;
        public static final int navigation_item_support = 2131362994;
        public static final int navigation_item_thanks = 2131362995;
        public static final int navigation_item_update = 2131362996;
        public static final int navigation_item_zekr = 2131362997;
        public static final int navigation_remind_ic = 2131362998;
        public static final int navigation_remind_ic10 = 2131362999;
        public static final int navigation_remind_ic11 = 2131363000;
        public static final int navigation_remind_ic2 = 2131363001;
        public static final int navigation_remind_ic3 = 2131363002;
        public static final int navigation_remind_ic4 = 2131363003;
        public static final int navigation_remind_ic5 = 2131363004;
        public static final int navigation_remind_ic6 = 2131363005;
        public static final int navigation_remind_ic7 = 2131363006;
        public static final int navigation_remind_ic8 = 2131363007;
        public static final int navigation_remind_ic9 = 2131363008;
        public static final int navigation_subscriber_status_icon = 2131363009;
        public static final int navigation_text_about = 2131363010;
        public static final int navigation_text_display_setting = 2131363011;
        public static final int navigation_text_download = 2131363012;
        public static final int navigation_text_dratalor = 2131363013;
        public static final int navigation_text_gift_subscription = 2131363014;
        public static final int navigation_text_help = 2131363015;
        public static final int navigation_text_telralor = 2131363016;
        public static final int navigation_text_namaz_ghaza = 2131363017;
        public static final int navigation_text_news = 2131363018;
        public static final int navigation_text_rakat_shomar = 2131363019;
        public static final int navigation_text_remind = 2131363020;
        public static final int navigation_text_rotate = 2131363021;
        public static final int navigation_text_search = 2131363022;
        public static final int navigation_text_sendself = 2131363023;
        public static final int navigation_text_setting = 2131363024;
        public static final int navigation_text_subscriber_status = 2131363025;
        public static final int navigation_text_support = 2131363026;
        public static final int navigation_text_thanks = 2131363027;
        public static final int navigation_text_update = 2131363028;
        public static final int navigation_text_zekr = 2131363029;
        public static final int negative_button = 2131363030;
        public static final int nestedScrollView = 2131363031;
        public static final int neutral_btn = 2131363032;
        public static final int never = 2131363033;
        public static final int neverCompleteToEnd = 2131363034;
        public static final int neverCompleteToStart = 2131363035;
        public static final int news_list_header_rl_parent_icons = 2131363036;
        public static final int news_title = 2131363037;
        public static final int nightModeCb = 2131363038;
        public static final int nightModeLL = 2131363039;
        public static final int nightModeTitleTv = 2131363040;
        public static final int noScroll = 2131363041;
        public static final int noState = 2131363042;
        public static final int none = 2131363043;
        public static final int normal = 2131363044;
        public static final int north = 2131363045;
        public static final int note_child_list_btn_sound = 2131363046;
        public static final int note_child_list_cl_parent = 2131363047;
        public static final int note_child_list_tv_favorite = 2131363048;
        public static final int note_child_list_tv_sound_count = 2131363049;
        public static final int note_child_list_tv_title = 2131363050;
        public static final int note_child_list_view_seprator = 2131363051;
        public static final int note_event_search_ll = 2131363052;
        public static final int note_group_list_tv_arrow = 2131363053;
        public static final int note_group_list_tv_play_list = 2131363054;
        public static final int note_group_list_tv_subfolder = 2131363055;
        public static final int note_group_list_tv_title = 2131363056;
        public static final int note_tv = 2131363057;
        public static final int notification_background = 2131363058;
        public static final int notification_bar_album_art = 2131363059;
        public static final int notification_bar_collapse = 2131363060;
        public static final int notification_bar_next = 2131363061;
        public static final int notification_bar_play = 2131363062;
        public static final int notification_bar_prev = 2131363063;
        public static final int notification_bar_singer_name = 2131363064;
        public static final int notification_bar_track_name = 2131363065;
        public static final int notification_main_column = 2131363066;
        public static final int notification_main_column_container = 2131363067;
        public static final int notificationbg = 2131363068;
        public static final int notify_main_iv_icon = 2131363069;
        public static final int num_tv = 2131363070;
        public static final int num_tv_info = 2131363071;
        public static final int off = 2131363072;
        public static final int on = 2131363073;
        public static final int onAttachStateChangeListener = 2131363074;
        public static final int onDateChanged = 2131363075;
        public static final int onInterceptTouchReturnSwipe = 2131363076;
        public static final int open_search_bar_text_view = 2131363077;
        public static final int open_search_view_background = 2131363078;
        public static final int open_search_view_clear_button = 2131363079;
        public static final int open_search_view_content_container = 2131363080;
        public static final int open_search_view_divider = 2131363081;
        public static final int open_search_view_dummy_toolbar = 2131363082;
        public static final int open_search_view_edit_text = 2131363083;
        public static final int open_search_view_header_container = 2131363084;
        public static final int open_search_view_root = 2131363085;
        public static final int open_search_view_scrim = 2131363086;
        public static final int open_search_view_search_prefix = 2131363087;
        public static final int open_search_view_status_bar_spacer = 2131363088;
        public static final int open_search_view_toolbar = 2131363089;
        public static final int open_search_view_toolbar_container = 2131363090;
        public static final int opinionTextBox = 2131363091;
        public static final int opinion_list_linear = 2131363092;
        public static final int otpView = 2131363093;
        public static final int outline = 2131363094;
        public static final int outward = 2131363095;
        public static final int overshoot = 2131363096;
        public static final int packed = 2131363097;
        public static final int parallax = 2131363098;
        public static final int parent = 2131363099;
        public static final int parentCl = 2131363100;
        public static final int parentLayout = 2131363101;
        public static final int parentPanel = 2131363102;
        public static final int parentRelative = 2131363103;
        public static final int parent_matrix = 2131363104;
        public static final int password_toggle = 2131363105;
        public static final int path = 2131363106;
        public static final int pathRelative = 2131363107;
        public static final int pbBanner = 2131363108;
        public static final int pbSearchProgress = 2131363109;
        public static final int pbSubmit = 2131363110;
        public static final int pbSubscription = 2131363111;
        public static final int pbTicketListLoading = 2131363112;
        public static final int pb_dialog_info_sadadpay = 2131363113;
        public static final int peekHeight = 2131363114;
        public static final int percent = 2131363115;
        public static final int phone_hint_tv = 2131363116;
        public static final int phone_tv = 2131363117;
        public static final int phone_tv_icon = 2131363118;
        public static final int pill_in = 2131363119;
        public static final int pin = 2131363120;
        public static final int play_panel = 2131363121;
        public static final int pollTitle_tv = 2131363122;
        public static final int popup_menu_recycler = 2131363123;
        public static final int position = 2131363124;
        public static final int positive_button = 2131363125;
        public static final int postLayout = 2131363126;
        public static final int prDownload = 2131363127;
        public static final int preferenceDivider = 2131363128;
        public static final int pressed = 2131363129;
        public static final int primary_button = 2131363130;
        public static final int profile_fragment = 2131363131;
        public static final int progress = 2131363132;
        public static final int progressBar = 2131363133;
        public static final int progressBar1 = 2131363134;
        public static final int progress_circular = 2131363135;
        public static final int progress_horizontal = 2131363136;
        public static final int progressbar_faq = 2131363137;
        public static final int progressbar_view = 2131363138;
        public static final int questions_fr_ll_root = 2131363139;
        public static final int queue_rv = 2131363140;
        public static final int radio = 2131363141;
        public static final int radio_btn = 2131363142;
        public static final int ratio = 2131363143;
        public static final int rbItem = 2131363144;
        public static final int rbProducts = 2131363145;
        public static final int rcSearchResult = 2131363146;
        public static final int rcTicketList = 2131363147;
        public static final int rectangles = 2131363148;
        public static final int recyclerView = 2131363149;
        public static final int recycler_countryDialog = 2131363150;
        public static final int relativeLayout = 2131363151;
        public static final int reloadBtn = 2131363152;
        public static final int remainder_dialog_tv_add_group = 2131363153;
        public static final int reminder_add_group_et_group_name = 2131363154;
        public static final int reminder_add_group_tv_group_name = 2131363155;
        public static final int reminder_dialog_header_tv = 2131363156;
        public static final int reminder_dialog_ll_add_group = 2131363157;
        public static final int reminder_dialog_lv_show_groups = 2131363158;
        public static final int remove_queue_download_count_tv = 2131363159;
        public static final int repeatCb = 2131363160;
        public static final int repeatCountTv = 2131363161;
        public static final int repeatDecrementFi = 2131363162;
        public static final int repeatIncrementFi = 2131363163;
        public static final int repeatLl = 2131363164;
        public static final int repeatTitleTv = 2131363165;
        public static final int report_drawn = 2131363166;
        public static final int resend_code_auth_tv = 2131363167;
        public static final int resetFactoryBtn = 2131363168;
        public static final int restart = 2131363169;
        public static final int result_navigation_bar = 2131363170;
        public static final int reverse = 2131363171;
        public static final int reverseSawtooth = 2131363172;
        public static final int right = 2131363173;
        public static final int rightToLeft = 2131363174;
        public static final int right_icon = 2131363175;
        public static final int right_side = 2131363176;
        public static final int rlBackgroundToolbar = 2131363177;
        public static final int rlButton = 2131363178;
        public static final int rlClickConsumer = 2131363179;
        public static final int rlDownloadEmpty = 2131363180;
        public static final int rlHeader = 2131363181;
        public static final int rlInfo = 2131363182;
        public static final int rlSearch = 2131363183;
        public static final int rl_holder_menu = 2131363184;
        public static final int rl_query_holder = 2131363185;
        public static final int rl_title = 2131363186;
        public static final int root = 2131363187;
        public static final int rounded = 2131363188;
        public static final int row_index_key = 2131363189;
        public static final int rvActiveDevices = 2131363190;
        public static final int rvChatList = 2131363191;
        public static final int rvDoa = 2131363192;
        public static final int rvList = 2131363193;
        public static final int rvListOfItems = 2131363194;
        public static final int rvProducts = 2131363195;
        public static final int rvSuggestedZekrs = 2131363196;
        public static final int saveBtn = 2131363197;
        public static final int save_non_transition_alpha = 2131363198;
        public static final int save_overlay_view = 2131363199;
        public static final int sawtooth = 2131363200;
        public static final int sbAutoScrollSpeed = 2131363201;
        public static final int sbProgress = 2131363202;
        public static final int sc_rb = 2131363203;
        public static final int sc_text = 2131363204;
        public static final int scale = 2131363205;
        public static final int screen = 2131363206;
        public static final int scroll = 2131363207;
        public static final int scrollIndicatorDown = 2131363208;
        public static final int scrollIndicatorUp = 2131363209;
        public static final int scrollView = 2131363210;
        public static final int scrollable = 2131363211;
        public static final int searchIcon = 2131363212;
        public static final int search_badge = 2131363213;
        public static final int search_bar = 2131363214;
        public static final int search_box_edit = 2131363215;
        public static final int search_box_search_image = 2131363216;
        public static final int search_button = 2131363217;
        public static final int search_close_btn = 2131363218;
        public static final int search_edit_frame = 2131363219;
        public static final int search_go_btn = 2131363220;
        public static final int search_group_image = 2131363221;
        public static final int search_group_title_text = 2131363222;
        public static final int search_list_item_cl_main = 2131363223;
        public static final int search_list_item_left_arrow = 2131363224;
        public static final int search_list_item_more = 2131363225;
        public static final int search_mag_icon = 2131363226;
        public static final int search_plate = 2131363227;
        public static final int search_src_text = 2131363228;
        public static final int search_tv = 2131363229;
        public static final int search_tv_primary_text = 2131363230;
        public static final int search_tv_type_text = 2131363231;
        public static final int search_voice_btn = 2131363232;
        public static final int secondIcon = 2131363233;
        public static final int secondary_button = 2131363234;
        public static final int seek_bar_di = 2131363235;
        public static final int seekbar_layout = 2131363236;
        public static final int select_cb = 2131363237;
        public static final int select_dialog_listview = 2131363238;
        public static final int select_direction_list_item_rb = 2131363239;
        public static final int selected = 2131363240;
        public static final int selection_type = 2131363241;
        public static final int send_phone_auth_tv = 2131363242;
        public static final int separator_view = 2131363243;
        public static final int setting_account_manager_ic = 2131363244;
        public static final int setting_account_manager_phone_tv = 2131363245;
        public static final int setting_account_manager_rl = 2131363246;
        public static final int setting_account_manager_tv = 2131363247;
        public static final int setting_alarm_event_ll_root = 2131363248;
        public static final int setting_app_change_Version_ll = 2131363249;
        public static final int setting_app_change_Version_tv = 2131363250;
        public static final int setting_app_check_data_details_tv = 2131363251;
        public static final int setting_app_check_data_ll = 2131363252;
        public static final int setting_app_check_data_tv = 2131363253;
        public static final int setting_app_contentPath_details_tv = 2131363254;
        public static final int setting_app_contentPath_ll = 2131363255;
        public static final int setting_app_contentPath_tv = 2131363256;
        public static final int setting_arabic_SelectColor_erab_ll = 2131363257;
        public static final int setting_arabic_selectColor_font_ll = 2131363258;
        public static final int setting_arabic_setting_SelectColor_erab_tv = 2131363259;
        public static final int setting_arabic_setting_SelectColor_erab_v = 2131363260;
        public static final int setting_arabic_setting_selectColor_font_tv = 2131363261;
        public static final int setting_arabic_setting_selectColor_font_v = 2131363262;
        public static final int setting_arabic_show_text_size_tv = 2131363263;
        public static final int setting_arabic_size_text_tv = 2131363264;
        public static final int setting_arabic_text_size_sb = 2131363265;
        public static final int setting_arabic_type_fase_text_details_tv = 2131363266;
        public static final int setting_arabic_type_fase_text_ll = 2131363267;
        public static final int setting_arabic_type_fase_text_tv = 2131363268;
        public static final int setting_backup_restore_backupNow_Rl = 2131363269;
        public static final int setting_backup_restore_backupTitle_tv = 2131363270;
        public static final int setting_backup_restore_detail_reset_setting_tv = 2131363271;
        public static final int setting_backup_restore_ll_main_content = 2131363272;
        public static final int setting_backup_restore_reset_rl = 2131363273;
        public static final int setting_backup_restore_reset_setting_tv = 2131363274;
        public static final int setting_backup_restore_restoreTitle_tv = 2131363275;
        public static final int setting_backup_restore_restore_details_tv = 2131363276;
        public static final int setting_backup_restore_restore_rl = 2131363277;
        public static final int setting_backup_restore_restore_tv = 2131363278;
        public static final int setting_display_arabic_pen_details_tv = 2131363279;
        public static final int setting_display_arabic_pen_ll = 2131363280;
        public static final int setting_display_arabic_pen_tv = 2131363281;
        public static final int setting_display_auto_move_speed_ll = 2131363282;
        public static final int setting_display_auto_move_speed_sb = 2131363283;
        public static final int setting_display_auto_move_speed_tv = 2131363284;
        public static final int setting_display_farsi_pen_details_tv = 2131363285;
        public static final int setting_display_farsi_pen_ll = 2131363286;
        public static final int setting_display_farsi_pen_tv = 2131363287;
        public static final int setting_display_night_state_rl = 2131363288;
        public static final int setting_display_night_state_tb = 2131363289;
        public static final int setting_display_night_state_tv = 2131363290;
        public static final int setting_display_show_translate_rl = 2131363291;
        public static final int setting_display_show_translate_tb = 2131363292;
        public static final int setting_display_show_translate_tv = 2131363293;
        public static final int setting_display_speed_high_tv = 2131363294;
        public static final int setting_display_speed_low_tv = 2131363295;
        public static final int setting_farsi_SelectColor_erab_rl = 2131363296;
        public static final int setting_farsi_SelectColor_erab_v = 2131363297;
        public static final int setting_farsi_selectColor_font_ll = 2131363298;
        public static final int setting_farsi_selectColor_font_v = 2131363299;
        public static final int setting_farsi_setting_SelectColor_erab_tv = 2131363300;
        public static final int setting_farsi_setting_selectColor_font_tv = 2131363301;
        public static final int setting_farsi_show_text_size_tv = 2131363302;
        public static final int setting_farsi_size_text_tv = 2131363303;
        public static final int setting_farsi_text_size_sb = 2131363304;
        public static final int setting_farsi_type_fase_text_details_tv = 2131363305;
        public static final int setting_farsi_type_fase_text_ll = 2131363306;
        public static final int setting_farsi_type_fase_text_tv = 2131363307;
        public static final int setting_main_app_name_ic = 2131363308;
        public static final int setting_main_app_name_rl = 2131363309;
        public static final int setting_main_app_name_tv = 2131363310;
        public static final int setting_main_app_rl = 2131363311;
        public static final int setting_main_app_tv = 2131363312;
        public static final int setting_main_backuprestore_detail_tv = 2131363313;
        public static final int setting_main_backuprestore_ic = 2131363314;
        public static final int setting_main_backuprestore_rl = 2131363315;
        public static final int setting_main_backuprestore_tv = 2131363316;
        public static final int setting_main_details_app = 2131363317;
        public static final int setting_main_displayQuran_rl = 2131363318;
        public static final int setting_main_display_quran_details_tv = 2131363319;
        public static final int setting_main_display_quran_ic = 2131363320;
        public static final int setting_main_display_quran_tv = 2131363321;
        public static final int setting_main_ic_app_setting_ic = 2131363322;
        public static final int setting_main_play_sound_details_tv = 2131363323;
        public static final int setting_main_play_sound_ic = 2131363324;
        public static final int setting_main_play_sound_rl = 2131363325;
        public static final int setting_main_play_sound_tv = 2131363326;
        public static final int setting_main_status_app = 2131363327;
        public static final int setting_main_version_app = 2131363328;
        public static final int setting_play_algorithm_play_sound_ll_ = 2131363329;
        public static final int setting_play_algorithm_play_sound_tv_ = 2131363330;
        public static final int setting_play_ayeh_repeat_number_ll_ = 2131363331;
        public static final int setting_play_ayeh_repeat_rl = 2131363332;
        public static final int setting_play_ayeh_repeat_tb = 2131363333;
        public static final int setting_play_ayeh_repeat_tv = 2131363334;
        public static final int setting_play_ayeh_repeat_tv_ = 2131363335;
        public static final int setting_play_detailS_state_play_sound_tv = 2131363336;
        public static final int setting_play_details_algorithm_play_sound_tv_ = 2131363337;
        public static final int setting_play_details_ayeh_repeat_tv_ = 2131363338;
        public static final int setting_play_set_sound_volume_sk = 2131363339;
        public static final int setting_play_show_sound_volume_tv = 2131363340;
        public static final int setting_play_state_play_sound_ll = 2131363341;
        public static final int setting_play_state_play_sound_tv = 2131363342;
        public static final int setting_play_volume_ll = 2131363343;
        public static final int setting_play_volume_tv = 2131363344;
        public static final int sharedValueSet = 2131363345;
        public static final int sharedValueUnset = 2131363346;
        public static final int shortcut = 2131363347;
        public static final int showCustom = 2131363348;
        public static final int showHome = 2131363349;
        public static final int showIcon_iv = 2131363350;
        public static final int showTitle = 2131363351;
        public static final int showcase_button = 2131363352;
        public static final int showcase_sub_text = 2131363353;
        public static final int showcase_title_text = 2131363354;
        public static final int simpleText = 2131363355;
        public static final int sin = 2131363356;
        public static final int skipCollapsed = 2131363357;
        public static final int skipped = 2131363358;
        public static final int slide = 2131363359;
        public static final int snackBar_layout = 2131363360;
        public static final int snack_Button_tv = 2131363361;
        public static final int snack_message_tv = 2131363362;
        public static final int snackbar_action = 2131363363;
        public static final int snackbar_text = 2131363364;
        public static final int snap = 2131363365;
        public static final int snapMargins = 2131363366;
        public static final int software = 2131363367;
        public static final int soundAdvanceSettingBtn = 2131363368;
        public static final int soundCount_direction_item_list = 2131363369;
        public static final int south = 2131363370;
        public static final int spacer = 2131363371;
        public static final int special_effects_controller_view_tag = 2131363372;
        public static final int spline = 2131363373;
        public static final int split_action_bar = 2131363374;
        public static final int spread = 2131363375;
        public static final int spread_inside = 2131363376;
        public static final int spring = 2131363377;
        public static final int square = 2131363378;
        public static final int src_atop = 2131363379;
        public static final int src_in = 2131363380;
        public static final int src_over = 2131363381;
        public static final int standard = 2131363382;
        public static final int start = 2131363383;
        public static final int startHorizontal = 2131363384;
        public static final int startToEnd = 2131363385;
        public static final int startVertical = 2131363386;
        public static final int staticLayout = 2131363387;
        public static final int staticPostLayout = 2131363388;
        public static final int status_bar_latest_event_content = 2131363389;
        public static final int status_server = 2131363390;
        public static final int stop = 2131363391;
        public static final int stretch = 2131363392;
        public static final int submenuarrow = 2131363393;
        public static final int submit_area = 2131363394;
        public static final int suggest_iv_like = 2131363395;
        public static final int suggest_telralor_iv_fave = 2131363396;
        public static final int suggest_telralor_iv_share = 2131363397;
        public static final int suggest_telralor_tv_date = 2131363398;
        public static final int suggest_telralor_tv_like_num = 2131363399;
        public static final int suggest_telralor_tv_readpages_num = 2131363400;
        public static final int suggest_telralor_tv_title = 2131363401;
        public static final int suggest_telralor_tv_username = 2131363402;
        public static final int suggest_like_linear = 2131363403;
        public static final int suggest_tv_partners_num = 2131363404;
        public static final int supportScrollUp = 2131363405;
        public static final int supports_Add_Ask_iv = 2131363406;
        public static final int supports_fr_rl_root = 2131363407;
        public static final int supports_input_text_tv = 2131363408;
        public static final int svBanners = 2131363409;
        public static final int svContent = 2131363410;
        public static final int svMain = 2131363411;
        public static final int svNewTicket = 2131363412;
        public static final int svSearchProgressRoot = 2131363413;
        public static final int sv_dlg_success_info = 2131363414;
        public static final int sv_holder = 2131363415;
        public static final int sv_personal_info_content = 2131363416;
        public static final int swipeRefreshTicketList = 2131363417;
        public static final int swipe_refresh = 2131363418;
        public static final int tabMode = 2131363419;
        public static final int tab_layout = 2131363420;
        public static final int tab_layout_main_linear = 2131363421;
        public static final int tab_layout_sliding_tabs = 2131363422;
        public static final int tab_layout_view_pager = 2131363423;
        public static final int tafsir = 2131363424;
        public static final int tafsirCount_direction_item_list = 2131363425;
        public static final int tag_accessibility_actions = 2131363426;
        public static final int tag_accessibility_clickable_spans = 2131363427;
        public static final int tag_accessibility_heading = 2131363428;
        public static final int tag_accessibility_pane_title = 2131363429;
        public static final int tag_on_apply_window_listener = 2131363430;
        public static final int tag_on_receive_content_listener = 2131363431;
        public static final int tag_on_receive_content_mime_types = 2131363432;
        public static final int tag_screen_reader_focusable = 2131363433;
        public static final int tag_state_description = 2131363434;
        public static final int tag_transition_group = 2131363435;
        public static final int tag_unhandled_key_event_manager = 2131363436;
        public static final int tag_unhandled_key_listeners = 2131363437;
        public static final int tag_window_insets_animation_callback = 2131363438;
        public static final int tarjome = 2131363439;
        public static final int tarjomeCount_direction_item_list = 2131363440;
        public static final int tartil = 2131363441;
        public static final int text = 2131363442;
        public static final int text2 = 2131363443;
        public static final int textEnd = 2131363444;
        public static final int textSpacerNoButtons = 2131363445;
        public static final int textSpacerNoTitle = 2131363446;
        public static final int textStart = 2131363447;
        public static final int textTop = 2131363448;
        public static final int textView1 = 2131363449;
        public static final int textView2 = 2131363450;
        public static final int textView_code = 2131363451;
        public static final int textView_countryName = 2131363452;
        public static final int textView_noresult = 2131363453;
        public static final int textView_selectedCountry = 2131363454;
        public static final int textView_title = 2131363455;
        public static final int textWatcher = 2131363456;
        public static final int text_input_end_icon = 2131363457;
        public static final int text_input_error_icon = 2131363458;
        public static final int text_input_start_icon = 2131363459;
        public static final int textarea = 2131363460;
        public static final int textinput_counter = 2131363461;
        public static final int textinput_error = 2131363462;
        public static final int textinput_helper_text = 2131363463;
        public static final int textinput_placeholder = 2131363464;
        public static final int textinput_prefix_text = 2131363465;
        public static final int textinput_suffix_text = 2131363466;
        public static final int th_ic = 2131363467;
        public static final int thanks_details_text = 2131363468;
        public static final int thanks_moj_site_text = 2131363469;
        public static final int thanks_moje_name_text = 2131363470;
        public static final int thanks_subject_text = 2131363471;
        public static final int thirdIcon = 2131363472;
        public static final int tilMessage = 2131363473;
        public static final int tilName = 2131363474;
        public static final int tilPhoneNumber = 2131363475;
        public static final int tilReadCount = 2131363476;
        public static final int tilRemind = 2131363477;
        public static final int tilSubject = 2131363478;
        public static final int tilTicketType = 2131363479;
        public static final int tilTotalCount = 2131363480;
        public static final int tilZekrIntention = 2131363481;
        public static final int tilZekrMaxCount = 2131363482;
        public static final int tilZekrText = 2131363483;
        public static final int tilZekrTitle = 2131363484;
        public static final int til_city = 2131363485;
        public static final int til_education = 2131363486;
        public static final int til_gender_section = 2131363487;
        public static final int til_name_and_last_name = 2131363488;
        public static final int til_phone_number = 2131363489;
        public static final int til_state = 2131363490;
        public static final int til_year_of_birth = 2131363491;
        public static final int time = 2131363492;
        public static final int timePicker = 2131363493;
        public static final int timeText = 2131363494;
        public static final int timerBox_auth = 2131363495;
        public static final int timer_auth_tv = 2131363496;
        public static final int title = 2131363497;
        public static final int title1_tv = 2131363498;
        public static final int title2_tv = 2131363499;
        public static final int titleDividerNoCustom = 2131363500;
        public static final int titlePage = 2131363501;
        public static final int titleStr = 2131363502;
        public static final int title_template = 2131363503;
        public static final int title_tv = 2131363504;
        public static final int titlelabel = 2131363505;
        public static final int toast_image = 2131363506;
        public static final int toast_message = 2131363507;
        public static final int today_button = 2131363508;
        public static final int toggle = 2131363509;
        public static final int toolbar = 2131363510;
        public static final int toolbar_include = 2131363511;
        public static final int toolbar_left_layout = 2131363512;
        public static final int top = 2131363513;
        public static final int topPanel = 2131363514;
        public static final int top_layout = 2131363515;
        public static final int touch_outside = 2131363516;
        public static final int transitionToEnd = 2131363517;
        public static final int transitionToStart = 2131363518;
        public static final int transition_clip = 2131363519;
        public static final int transition_current_scene = 2131363520;
        public static final int transition_image_transform = 2131363521;
        public static final int transition_layout_save = 2131363522;
        public static final int transition_pause_alpha = 2131363523;
        public static final int transition_position = 2131363524;
        public static final int transition_scene_layoutid_cache = 2131363525;
        public static final int transition_transform = 2131363526;
        public static final int translateCb = 2131363527;
        public static final int translateLl = 2131363528;
        public static final int translateTitleTv = 2131363529;
        public static final int tree_recycler = 2131363530;
        public static final int triangle = 2131363531;
        public static final int tvActivateOnOtherDevice = 2131363532;
        public static final int tvActivateOnOtherDeviceGuide = 2131363533;
        public static final int tvActivateSubscription = 2131363534;
        public static final int tvActiveAccountOnOtherDevices = 2131363535;
        public static final int tvActiveAccountOnOtherDevicesDescription = 2131363536;
        public static final int tvActiveAccountOnOtherDevicesSecondDescription = 2131363537;
        public static final int tvActiveDevices = 2131363538;
        public static final int tvAddRemind = 2131363539;
        public static final int tvAdyie = 2131363540;
        public static final int tvAfterDownloadDescription = 2131363541;
        public static final int tvAmmal = 2131363542;
        public static final int tvAutoScroll = 2131363543;
        public static final int tvBackward = 2131363544;
        public static final int tvClose = 2131363545;
        public static final int tvCompanyReply = 2131363546;
        public static final int tvContent = 2131363547;
        public static final int tvContentPermissionHelpText = 2131363548;
        public static final int tvContinueRead = 2131363549;
        public static final int tvCounter = 2131363550;
        public static final int tvCounterTotal = 2131363551;
        public static final int tvCurrentDate = 2131363552;
        public static final int tvCurrentDevice = 2131363553;
        public static final int tvCurrentTime = 2131363554;
        public static final int tvDate = 2131363555;
        public static final int tvDateTime = 2131363556;
        public static final int tvDescription = 2131363557;
        public static final int tvDialogTitle = 2131363558;
        public static final int tvDownloadBadesabaDescription = 2131363559;
        public static final int tvDownloadDarsad = 2131363560;
        public static final int tvDownloadEmpty = 2131363561;
        public static final int tvDownloadName = 2131363562;
        public static final int tvDynamicPass = 2131363563;
        public static final int tvErrorMessage = 2131363564;
        public static final int tvErrorNoInternet = 2131363565;
        public static final int tvErrorOtpCode = 2131363566;
        public static final int tvErrorWhileActivateSubscription = 2131363567;
        public static final int tvExit = 2131363568;
        public static final int tvExitFromOneOfTheseDevices = 2131363569;
        public static final int tvFast = 2131363570;
        public static final int tvFileName = 2131363571;
        public static final int tvFindResult = 2131363572;
        public static final int tvForward = 2131363573;
        public static final int tvGiftLabelPurpose = 2131363574;
        public static final int tvGiftPurposeTitle = 2131363575;
        public static final int tvHelp = 2131363576;
        public static final int tvHelpIcon = 2131363577;
        public static final int tvInfoZekr = 2131363578;
        public static final int tvIntention = 2131363579;
        public static final int tvItemIcon = 2131363580;
        public static final int tvItemTitle = 2131363581;
        public static final int tvLastSeen = 2131363582;
        public static final int tvLastSeenTitle = 2131363583;
        public static final int tvLike = 2131363584;
        public static final int tvLogin = 2131363585;
        public static final int tvLoginDescription = 2131363586;
        public static final int tvLoginRequired = 2131363587;
        public static final int tvMaximumDeviceThatCanBeActivated = 2131363588;
        public static final int tvMessage = 2131363589;
        public static final int tvNotFoundSearchDescription = 2131363590;
        public static final int tvNotFoundSearchText = 2131363591;
        public static final int tvNotificationPermissionDescription = 2131363592;
        public static final int tvNotificationPermissionHelpText = 2131363593;
        public static final int tvNotificationPermissionHelpTitle = 2131363594;
        public static final int tvNumberMessage = 2131363595;
        public static final int tvPageRead = 2131363596;
        public static final int tvPhoneBrand = 2131363597;
        public static final int tvPleaseTryAgainLater = 2131363598;
        public static final int tvReadCount = 2131363599;
        public static final int tvReadZekrCount = 2131363600;
        public static final int tvReferral = 2131363601;
        public static final int tvReminderError = 2131363602;
        public static final int tvResendCodeAuth = 2131363603;
        public static final int tvSearchCount = 2131363604;
        public static final int tvSeeAll = 2131363605;
        public static final int tvShowAamalRooz = 2131363606;
        public static final int tvSlow = 2131363607;
        public static final int tvSpeed = 2131363608;
        public static final int tvStatus = 2131363609;
        public static final int tvSubMessage = 2131363610;
        public static final int tvSubject = 2131363611;
        public static final int tvSubscribeToolTip = 2131363612;
        public static final int tvSubscriptionError = 2131363613;
        public static final int tvSubscriptionInfo = 2131363614;
        public static final int tvSubscriptionSection = 2131363615;
        public static final int tvSupportResponseStatus = 2131363616;
        public static final int tvTicketClosed = 2131363617;
        public static final int tvTicketDate = 2131363618;
        public static final int tvTicketNumber = 2131363619;
        public static final int tvTicketTitle = 2131363620;
        public static final int tvTimerAuth = 2131363621;
        public static final int tvTitle = 2131363622;
        public static final int tvTitlePage = 2131363623;
        public static final int tvTitlePermissionHelpTitle = 2131363624;
        public static final int tvTitleZekr = 2131363625;
        public static final int tvToastMessage = 2131363626;
        public static final int tvTotalCount = 2131363627;
        public static final int tvTotalCountError = 2131363628;
        public static final int tvTotalResult = 2131363629;
        public static final int tvTotalTime = 2131363630;
        public static final int tvTotalZekr = 2131363631;
        public static final int tvUserOpinion = 2131363632;
        public static final int tvWarning = 2131363633;
        public static final int tvWarningIcon = 2131363634;
        public static final int tvYourTicketHasBeenClosed = 2131363635;
        public static final int tvZekrIntention = 2131363636;
        public static final int tvBrisaTo = 2131363637;
        public static final int tvZekrMaxCount = 2131363638;
        public static final int tvZekrMaxCountError = 2131363639;
        public static final int tvZekrMaxCountHint = 2131363640;
        public static final int tvZekrOfDay = 2131363641;
        public static final int tvZekrText = 2131363642;
        public static final int tvZekrTitle = 2131363643;
        public static final int tvZekrTitleError = 2131363644;
        public static final int tvZiarat = 2131363645;
        public static final int tv_backup_icon = 2131363646;
        public static final int tv_bill_title = 2131363647;
        public static final int tv_billid = 2131363648;
        public static final int tv_cancel_search = 2131363649;
        public static final int tv_cardtocard_sources = 2131363650;
        public static final int tv_cardtocard_verificationCode_label = 2131363651;
        public static final int tv_charge_title = 2131363652;
        public static final int tv_clear_search = 2131363653;
        public static final int tv_dialog_cardtocard_estelam_amount = 2131363654;
        public static final int tv_dialog_cardtocard_estelam_amount_label = 2131363655;
        public static final int tv_dialog_cardtocard_estelam_destinationName = 2131363656;
        public static final int tv_dialog_cardtocard_estelam_destinationName_label = 2131363657;
        public static final int tv_dialog_cardtocard_estelam_destinationPan = 2131363658;
        public static final int tv_dialog_cardtocard_estelam_destinationPan_label = 2131363659;
        public static final int tv_dialog_cardtocard_estelam_sourcePan = 2131363660;
        public static final int tv_dialog_cardtocard_estelam_sourcePan_label = 2131363661;
        public static final int tv_dialog_cardtocard_estelam_title = 2131363662;
        public static final int tv_dialog_confirm_sadadpay_no = 2131363663;
        public static final int tv_dialog_confirm_sadadpay_text = 2131363664;
        public static final int tv_dialog_confirm_sadadpay_yes = 2131363665;
        public static final int tv_dialog_info_sadadpay_back = 2131363666;
        public static final int tv_dialog_info_sadadpay_check = 2131363667;
        public static final int tv_dialog_info_sadadpay_code = 2131363668;
        public static final int tv_dialog_info_sadadpay_code_label = 2131363669;
        public static final int tv_dialog_info_sadadpay_getcode = 2131363670;
        public static final int tv_dialog_info_sadadpay_text = 2131363671;
        public static final int tv_dialog_message_sadadpay_back = 2131363672;
        public static final int tv_dialog_message_sadadpay_text = 2131363673;
        public static final int tv_dialog_message_sadadpay_title = 2131363674;
        public static final int tv_dialog_message_sadadpay_title_icon = 2131363675;
        public static final int tv_dialogcvv2_title = 2131363676;
        public static final int tv_dialogpin_title = 2131363677;
        public static final int tv_dlg_sms_cancel = 2131363678;
        public static final int tv_dlg_sms_confirm = 2131363679;
        public static final int tv_dlg_success_amount = 2131363680;
        public static final int tv_dlg_success_amount_label = 2131363681;
        public static final int tv_dlg_success_bank = 2131363682;
        public static final int tv_dlg_success_bank_label = 2131363683;
        public static final int tv_dlg_success_billid = 2131363684;
        public static final int tv_dlg_success_billid_label = 2131363685;
        public static final int tv_dlg_success_cardtocard_from = 2131363686;
        public static final int tv_dlg_success_cardtocard_from_label = 2131363687;
        public static final int tv_dlg_success_cardtocard_name = 2131363688;
        public static final int tv_dlg_success_cardtocard_name_label = 2131363689;
        public static final int tv_dlg_success_cardtocard_to = 2131363690;
        public static final int tv_dlg_success_cardtocard_to_label = 2131363691;
        public static final int tv_dlg_success_charge_pin = 2131363692;
        public static final int tv_dlg_success_charge_pin_label = 2131363693;
        public static final int tv_dlg_success_charge_ussd_magic = 2131363694;
        public static final int tv_dlg_success_charge_ussd_magic_label = 2131363695;
        public static final int tv_dlg_success_charge_ussd_normal = 2131363696;
        public static final int tv_dlg_success_charge_ussd_normal_label = 2131363697;
        public static final int tv_dlg_success_datetime = 2131363698;
        public static final int tv_dlg_success_datetime_label = 2131363699;
        public static final int tv_dlg_success_offline = 2131363700;
        public static final int tv_dlg_success_offline_label = 2131363701;
        public static final int tv_dlg_success_payid = 2131363702;
        public static final int tv_dlg_success_payid_label = 2131363703;
        public static final int tv_dlg_success_receiptDescription = 2131363704;
        public static final int tv_dlg_success_reference = 2131363705;
        public static final int tv_dlg_success_reference_label = 2131363706;
        public static final int tv_dlg_success_storename = 2131363707;
        public static final int tv_dlg_success_storename_label = 2131363708;
        public static final int tv_dlg_success_title = 2131363709;
        public static final int tv_dlg_success_trace = 2131363710;
        public static final int tv_dlg_success_trace_label = 2131363711;
        public static final int tv_dlg_success_type = 2131363712;
        public static final int tv_dlg_success_type_label = 2131363713;
        public static final int tv_item_card_no = 2131363714;
        public static final int tv_item_gallery_cardtocard = 2131363715;
        public static final int tv_logout = 2131363716;
        public static final int tv_payid = 2131363717;
        public static final int tv_reset_icon = 2131363718;
        public static final int tv_restore_icon = 2131363719;
        public static final int tv_section_consume_product = 2131363720;
        public static final int tv_section_my_downloads = 2131363721;
        public static final int tv_section_my_telralor = 2131363722;
        public static final int tv_section_my_transactions = 2131363723;
        public static final int tv_section_personal_content = 2131363724;
        public static final int tv_section_personal_info = 2131363725;
        public static final int tv_section_saved = 2131363726;
        public static final int tv_section_settings = 2131363727;
        public static final int tv_section_support = 2131363728;
        public static final int tv_support_message = 2131363729;
        public static final int tv_text = 2131363730;
        public static final int tv_title_billid = 2131363731;
        public static final int tv_title_other_information = 2131363732;
        public static final int tv_title_payid = 2131363733;
        public static final int tv_toll_title = 2131363734;
        public static final int tv_toolbar_trial = 2131363735;
        public static final int tv_user_message = 2131363736;
        public static final int unchecked = 2131363737;
        public static final int uniform = 2131363738;
        public static final int unlabeled = 2131363739;
        public static final int up = 2131363740;
        public static final int up_tv = 2131363741;
        public static final int useLogo = 2131363742;
        public static final int vCounting = 2131363743;
        public static final int vDivider = 2131363744;
        public static final int vLine = 2131363745;
        public static final int vLineLeft = 2131363746;
        public static final int vLineRight = 2131363747;
        public static final int v_spliter = 2131363748;
        public static final int vertical = 2131363749;
        public static final int vertical_only = 2131363750;
        public static final int video_container = 2131363751;
        public static final int video_custom_surface_view_btn_center = 2131363752;
        public static final int video_custom_surface_view_container = 2131363753;
        public static final int video_custom_surface_view_surface = 2131363754;
        public static final int video_layout_erorr_btn_try_again = 2131363755;
        public static final int video_layout_erorr_ll_layout_error = 2131363756;
        public static final int video_layout_erorr_tv_error = 2131363757;
        public static final int video_media_controller_iv_backward = 2131363758;
        public static final int video_media_controller_iv_download = 2131363759;
        public static final int video_media_controller_iv_fast_forward = 2131363760;
        public static final int video_media_controller_iv_fullscreen = 2131363761;
        public static final int video_media_controller_iv_next = 2131363762;
        public static final int video_media_controller_iv_play_pause = 2131363763;
        public static final int video_media_controller_iv_prev = 2131363764;
        public static final int video_media_controller_seekbar = 2131363765;
        public static final int video_media_controller_tv_full_time = 2131363766;
        public static final int video_media_controller_tv_time_current = 2131363767;
        public static final int video_player_error_popup_rl_root = 2131363768;
        public static final int view = 2131363769;
        public static final int view11 = 2131363770;
        public static final int view3 = 2131363771;
        public static final int view4 = 2131363772;
        public static final int view5 = 2131363773;
        public static final int view6 = 2131363774;
        public static final int view9 = 2131363775;
        public static final int viewBack = 2131363776;
        public static final int viewBlack = 2131363777;
        public static final int viewMargin = 2131363778;
        public static final int viewSeparator = 2131363779;
        public static final int view_internet_error = 2131363780;
        public static final int view_offset_helper = 2131363781;
        public static final int view_pager = 2131363782;
        public static final int view_transition = 2131363783;
        public static final int view_tree_lifecycle_owner = 2131363784;
        public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363785;
        public static final int view_tree_saved_state_registry_owner = 2131363786;
        public static final int view_tree_view_model_store_owner = 2131363787;
        public static final int visible = 2131363788;
        public static final int visible_removing_fragment_view_tag = 2131363789;
        public static final int visitor_tv = 2131363790;
        public static final int volume_direction_list_item = 2131363791;
        public static final int volume_s = 2131363792;
        public static final int vwDivider = 2131363793;
        public static final int vwRemind = 2131363794;
        public static final int webView = 2131363795;
        public static final int webViewContainer = 2131363796;
        public static final int web_view_faq = 2131363797;
        public static final int webview = 2131363798;
        public static final int webview_url_edt = 2131363799;
        public static final int west = 2131363800;
        public static final int wide = 2131363801;
        public static final int widget_zekr_bt_more_Amal = 2131363802;
        public static final int widget_zekr_day_ll = 2131363803;
        public static final int widget_zekr_iv_Arabic_zekr = 2131363804;
        public static final int widget_zekr_tv_day = 2131363805;
        public static final int widget_zekr_tv_doa = 2131363806;
        public static final int widget_zekr_tv_persian_zekr = 2131363807;
        public static final int widget_zekr_tv_ziarat = 2131363808;
        public static final int withText = 2131363809;
        public static final int with_icon = 2131363810;
        public static final int withinBounds = 2131363811;
        public static final int wrap = 2131363812;
        public static final int wrap_content = 2131363813;
        public static final int wrap_content_constrained = 2131363814;
        public static final int wvSubscription = 2131363815;
        public static final int x_left = 2131363816;
        public static final int x_right = 2131363817;
        public static final int yearNumberPicker = 2131363818;
        public static final int zoomInBtn = 2131363819;
        public static final int zoomOutBtn = 2131363820;
        public static final int zoomPercentTv = 2131363821;
        public static final int zoomTitleTv = 2131363822;

        public static final int PgZekrCounter = 0x7f0a0d00;
        public static final int positiveButton = 0x7f0a0d01;
        public static final int negativeButton = 0x7f0a0d02;
        public static final int todayButton = 0x7f0a0d03;
        public static final int action_audio_play_pause = 0x7f0a0f00;
        public static final int action_audio_repeat_layout = 0x7f0a0f01;
        public static final int action_audio_repeat_text = 0x7f0a0f02;
        public static final int action_audio_setting = 0x7f0a0f03;
        public static final int action_bar_main = 0x7f0a0f04;
        public static final int add_zekr_ch_vibra = 0x7f0a0f05;
        public static final int add_zekr_et_max_number = 0x7f0a0f06;
        public static final int add_zekr_et_niyat = 0x7f0a0f07;
        public static final int add_zekr_iv_confirm = 0x7f0a0f08;
        public static final int add_zekr_iv_zekr_name_add = 0x7f0a0f09;
        public static final int add_zekr_sp_zekr_name = 0x7f0a0f0a;
        public static final int add_zekr_tv_max_detail = 0x7f0a0f0b;
        public static final int add_zekr_tv_max_number = 0x7f0a0f0c;
        public static final int add_zekr_tv_niyat = 0x7f0a0f0d;
        public static final int add_zekr_tv_vibra = 0x7f0a0f0e;
        public static final int add_zekr_tv_zekr_name = 0x7f0a0f0f;
        public static final int btnAdd = 0x7f0a0f10;
        public static final int catagory_textview = 0x7f0a0f11;
        public static final int city_info = 0x7f0a0f12;
        public static final int city_info_sp = 0x7f0a0f13;
        public static final int clZoom = 0x7f0a0f14;
        public static final int confrim_info_tv = 0x7f0a0f15;
        public static final int current_device_tv = 0x7f0a0f16;
        public static final int delete_text = 0x7f0a0f17;
        public static final int device_iv = 0x7f0a0f18;
        public static final int device_ll = 0x7f0a0f19;
        public static final int device_name_tv = 0x7f0a0f1a;
        public static final int displayAdvanceSettingFi = 0x7f0a0f1b;
        public static final int fi_automatic_scroll = 0x7f0a0f1c;
        public static final int flIconList = 0x7f0a0f1d;
        public static final int flSubject = 0x7f0a0f1e;
        public static final int galleryImage = 0x7f0a0f1f;
        public static final int gallery_selection_image = 0x7f0a0f20;
        public static final int header_left_items = 0x7f0a0f21;
        public static final int info_panel = 0x7f0a0f22;
        public static final int ivHelp = 0x7f0a0f23;
        public static final int ivHint = 0x7f0a0f24;
        public static final int ivLogo = 0x7f0a0f25;
        public static final int ivOpinion = 0x7f0a0f26;
        public static final int ivRegister = 0x7f0a0f27;
        public static final int ivSubject = 0x7f0a0f28;
        public static final int main_card_acts_iv_max_mize = 0x7f0a0f29;
        public static final int main_card_acts_iv_min_miz = 0x7f0a0f2a;
        public static final int main_card_acts_iv_oghat = 0x7f0a0f2b;
        public static final int main_card_acts_iv_share = 0x7f0a0f2c;
        public static final int main_card_acts_iv_zekr = 0x7f0a0f2d;
        public static final int main_card_acts_ll_bg = 0x7f0a0f2e;
        public static final int main_card_acts_ll_root = 0x7f0a0f2f;
        public static final int main_card_acts_ll_show_act = 0x7f0a0f30;
        public static final int main_card_acts_rl_bg_header = 0x7f0a0f31;
        public static final int main_card_acts_tv_date = 0x7f0a0f32;
        public static final int main_card_acts_tv_show_alert = 0x7f0a0f33;
        public static final int main_card_acts_tv_show_event = 0x7f0a0f34;
        public static final int main_card_acts_tv_zekr = 0x7f0a0f35;
        public static final int main_card_amal_linear_top_icon = 0x7f0a0f36;
        public static final int main_crad_amal_btn_more = 0x7f0a0f37;
        public static final int main_crad_amal_tv_first_act = 0x7f0a0f38;
        public static final int main_crad_amal_tv_second_act = 0x7f0a0f39;
        public static final int main_page_linear_section_down = 0x7f0a0f3a;
        public static final int name_info_et = 0x7f0a0f3b;
        public static final int play_tv_elapsed_time = 0x7f0a0f3c;
        public static final int popup_iv_zoom_in = 0x7f0a0f3d;
        public static final int popup_iv_zoom_out = 0x7f0a0f3e;
        public static final int popup_rl_nightStatus = 0x7f0a0f3f;
        public static final int popup_rl_translatedSubtitles = 0x7f0a0f40;
        public static final int popup_tgl_nightStatus = 0x7f0a0f41;
        public static final int popup_tgl_translatedSubtitles = 0x7f0a0f42;
        public static final int popup_tv_more = 0x7f0a0f43;
        public static final int popup_tv_nightStatus = 0x7f0a0f44;
        public static final int popup_tv_translatedSubtitles = 0x7f0a0f45;
        public static final int quickSettingTitleTv = 0x7f0a0f46;
        public static final int quran_text = 0x7f0a0f47;
        public static final int remove_device_dsc_tv = 0x7f0a0f48;
        public static final int remove_device_iv = 0x7f0a0f49;
        public static final int rlPage = 0x7f0a0f4a;
        public static final int rvContacts = 0x7f0a0f4b;
        public static final int rv_device_model = 0x7f0a0f4c;
        public static final int search_list_item_download_btn = 0x7f0a0f4d;
        public static final int search_tv_detail_text = 0x7f0a0f4e;
        public static final int setting_telralor_private_telralor_title_tv = 0x7f0a0f4f;
        public static final int setting_telralor_set_account_details_tv = 0x7f0a0f50;
        public static final int setting_telralor_set_account_ll = 0x7f0a0f51;
        public static final int setting_telralor_set_account_tv = 0x7f0a0f52;
        public static final int slider = 0x7f0a0f53;
        public static final int sliding_tabs = 0x7f0a0f54;
        public static final int soundAdvanceSettingFi = 0x7f0a0f55;
        public static final int state_info = 0x7f0a0f56;
        public static final int state_info_sp = 0x7f0a0f57;
        public static final int text_info_tv = 0x7f0a0f58;
        public static final int tv_zekr_list = 0x7f0a0f59;
        public static final int view10 = 0x7f0a0f5a;
        public static final int view2 = 0x7f0a0f5b;
        public static final int vpPagerChild = 0x7f0a0f5c;
        public static final int zekr_list_tv_alert = 0x7f0a0f5d;
        public static final int zekrshomar_cb_maxnumber = 0x7f0a0f5e;
        public static final int zekrshomar_et_maxnumber = 0x7f0a0f5f;
        public static final int zekrshomar_iv_touch = 0x7f0a0f60;
        public static final int zekrshomar_iv_vibra = 0x7f0a0f61;
        public static final int zekrshomar_ll_touch = 0x7f0a0f62;
        public static final int zekrshomar_tv_count_number = 0x7f0a0f63;
        public static final int zekrshomar_tv_maxnumber = 0x7f0a0f64;
        public static final int zekrshomar_tv_minus = 0x7f0a0f65;
        public static final int zekrshomar_tv_name_of_zekr = 0x7f0a0f66;
        public static final int zekrshomar_tv_reset = 0x7f0a0f67;
        public static final int zekrshomar_tv_touch = 0x7f0a0f68;
        public static final int zoomInFi = 0x7f0a0f69;
        public static final int zoomOutFi = 0x7f0a0f6a;

        public static final int back_btn = 0x7f0a0900;
        public static final int buttonSetting = 0x7f0a0901;
        public static final int buttonTryAgain = 0x7f0a0902;
        public static final int buttonWifi = 0x7f0a0903;
        public static final int flMainContent = 0x7f0a0904;
        public static final int internetErr = 0x7f0a0905;
        public static final int ivSnackClose = 0x7f0a0906;
        public static final int layoutBrowser = 0x7f0a090b;
        public static final int menu_item_navigation_bar_profile = 0x7f0a090c;
        public static final int menu_item_navigation_dratalor = 0x7f0a090d;
        public static final int menu_item_navigation_home = 0x7f0a090e;
        public static final int menu_item_navigation_media = 0x7f0a090f;
        public static final int openPage = 0x7f0a0910;
        public static final int privacy_policy = 0x7f0a0911;
        public static final int progressbar = 0x7f0a0912;
        public static final int pvShowImage = 0x7f0a0913;
        public static final int swipe = 0x7f0a0914;
        public static final int thanks_title = 0x7f0a0919;
        public static final int toolbar_title = 0x7f0a091a;
        public static final int tvPersonName = 0x7f0a0923;
        public static final int tvPersonSubTitle = 0x7f0a0924;
        public static final int tvSnackAction = 0x7f0a0925;
        public static final int tvSnackMessage = 0x7f0a0926;
        public static final int txt_header_top = 0x7f0a0927;
        public static final int txt_messageTitle = 0x7f0a0928;
        public static final int txt_thanks_calligraphy = 0x7f0a0929;
        public static final int txt_thanks_verse = 0x7f0a092a;

        public static final int arabic_color_picker = 0x7f0a0d04;
        public static final int barRighticBackTxt = 0x7f0a0d05;
        public static final int barTitle = 0x7f0a0d06;
        public static final int body_header_view = 0x7f0a0d07;
        public static final int btn_back_arabic = 0x7f0a0d08;
        public static final int btn_right = 0x7f0a0d09;
        public static final int btn_save_change_arabic = 0x7f0a0d0a;
        public static final int btn_version = 0x7f0a0d0b;
        public static final int cb_add_to_group = 0x7f0a0d0c;
        public static final int cb_lightDisplay = 0x7f0a0d0d;
        public static final int dateRem = 0x7f0a0d0e;
        public static final int erab_arabic_color_picker = 0x7f0a0d0f;
        public static final int font_erab_kolor = 0x7f0a0d10;
        public static final int fontkolor = 0x7f0a0d11;
        public static final int gt_ayehRepeatNumber = 0x7f0a0d12;
        public static final int gt_layout_algorithmPlay = 0x7f0a0d13;
        public static final int gt_layout_audioPlayBackState = 0x7f0a0d14;
        public static final int gt_layout_ayehRepeat = 0x7f0a0d15;
        public static final int gt_layout_ayehRepeatNumber = 0x7f0a0d16;
        public static final int gt_ll_color = 0x7f0a0d17;
        public static final int gt_ll_color_code = 0x7f0a0d18;
        public static final int gt_ll_font = 0x7f0a0d19;
        public static final int gt_quranColorDialog = 0x7f0a0d1a;
        public static final int gt_quranColor_code = 0x7f0a0d1b;
        public static final int gt_sb_size = 0x7f0a0d1c;
        public static final int gt_seekbarVolume = 0x7f0a0d1d;
        public static final int gt_size_lable = 0x7f0a0d1e;
        public static final int gt_title_sample_text = 0x7f0a0d1f;
        public static final int gt_toggleButton2 = 0x7f0a0d20;
        public static final int gt_tvAlgorithmPlay = 0x7f0a0d21;
        public static final int gt_tvAudioPlayBackState = 0x7f0a0d22;
        public static final int gt_txt_nameFontFa = 0x7f0a0d23;
        public static final int gt_vrDegree = 0x7f0a0d24;
        public static final int img_back = 0x7f0a0d25;
        public static final int img_restore = 0x7f0a0d26;
        public static final int item_view = 0x7f0a0d27;
        public static final int ivTextPreview = 0x7f0a0d28;
        public static final int iv_back_item = 0x7f0a0d29;
        public static final int iv_default_item = 0x7f0a0d2a;
        public static final int layout_setting_login = 0x7f0a0d2b;
        public static final int light_display_layout = 0x7f0a0d2c;
        public static final int lineList = 0x7f0a0d2d;
        public static final int linear_account_info = 0x7f0a0d2e;
        public static final int linear_setting_arabic = 0x7f0a0d2f;
        public static final int linear_setting_audio = 0x7f0a0d30;
        public static final int linear_setting_backup = 0x7f0a0d31;
        public static final int linear_setting_softwareOpt = 0x7f0a0d32;
        public static final int listGroup = 0x7f0a0d33;
        public static final int llTypeFace = 0x7f0a0d34;
        public static final int ll_reset_setting = 0x7f0a0d35;
        public static final int maddahs_row_doa = 0x7f0a0d36;
        public static final int mainTitle = 0x7f0a0d37;
        public static final int menuRemind = 0x7f0a0d38;
        public static final int night_state_tb = 0x7f0a0d39;
        public static final int play_zalvolio_row_doa = 0x7f0a0d3a;
        public static final int rl_backup_now = 0x7f0a0d3b;
        public static final int rl_fontTajvid = 0x7f0a0d3c;
        public static final int rl_fontmarja = 0x7f0a0d3d;
        public static final int rl_nightState = 0x7f0a0d3e;
        public static final int rl_restore = 0x7f0a0d3f;
        public static final int rl_showTranslate = 0x7f0a0d40;
        public static final int rvSuggestions = 0x7f0a0d41;
        public static final int seek_font = 0x7f0a0d42;
        public static final int set_scrool_seekBar = 0x7f0a0d43;
        public static final int settingSync = 0x7f0a0d44;
        public static final int settingVersion = 0x7f0a0d45;
        public static final int show_content_path = 0x7f0a0d46;
        public static final int show_translate_tb = 0x7f0a0d47;
        public static final int slidingTab = 0x7f0a0d48;
        public static final int textCount = 0x7f0a0d49;
        public static final int textRemindDate = 0x7f0a0d4a;
        public static final int titleRemind = 0x7f0a0d4b;
        public static final int title_header_view = 0x7f0a0d4c;
        public static final int tvFontTitle = 0x7f0a0d4d;
        public static final int tvRemoinderTxt = 0x7f0a0d4e;
        public static final int tvRemoinderZekrTitle = 0x7f0a0d4f;
        public static final int tvStopReminder = 0x7f0a0d50;
        public static final int tvTypeFace = 0x7f0a0d51;
        public static final int tv_header_text_arabic = 0x7f0a0d52;
        public static final int tv_title_account_info = 0x7f0a0d53;
        public static final int tv_title_item_container = 0x7f0a0d54;
        public static final int tv_title_section = 0x7f0a0d55;
        public static final int tv_title_select_group = 0x7f0a0d56;
        public static final int update_content = 0x7f0a0d57;
        public static final int vp_note = 0x7f0a0d58;
        public static final int widget_imv = 0x7f0a0d59;
        public static final int widget_title = 0x7f0a0d5a;
        public static final int widget_dayDoa = 0x7f0a0d5b;
        public static final int widget_dayZiaret = 0x7f0a0d5c;
        public static final int widget_dayAj = 0x7f0a0d5d;
        public static final int ll_launchApplication = 0x7f0a0d5e;
        public static final int ll_Morezekr = 0x7f0a0d5f;
        private id() {
        }
    }

  public static final class anim {
    public static final int anim_left_in = 0x7f040b00;
    public static final int anim_left_out = 0x7f040b01;
    public static final int anim_right_in = 0x7f040b02;
    public static final int anim_right_out = 0x7f040b03;
    public static final int animation_left_in = 0x7f040b04;
    public static final int animation_left_out = 0x7f040b05;
    public static final int animation_right_in = 0x7f040b06;
    public static final int animation_right_out = 0x7f040b07;
    public static final int app_rtl_in_activity = 0x7f040b08;
    public static final int app_rtl_out_activity = 0x7f040b09;
    public static final int layout_hide_translate_y = 0x7f040b0a;
    public static final int layout_show_translate_y = 0x7f040b0b;
    public static final int left_in2 = 0x7f040b0c;
    public static final int left_out = 0x7f040b0d;
    public static final int right_in = 0x7f040b0e;
    public static final int right_out2 = 0x7f040b0f;
    public static final int anim_scale = 0x7f040e00;
    public static final int move_from_right = 0x7f040833;
    public static final int empty_anim = 0x7f040834;
    public static final int move_to_left = 0x7f040835;
    public static final int slide_out_left = 0x7f040044;
    public static final int slide_in_bottom = 0x7f04003f;
    public static final int slide_in_top = 0x7f040042;
    public static final int slide_out_bottom = 0x7f040043;
    public static final int slide_out_top = 0x7f040046;
    private anim() {
    }
    public static final int slide_in_left = 0x7f040040;
    public static final int slide_in_right = 0x7f040041;
    public static final int slide_out_right = 0x7f040045;
    public static final int loading_rotate = 0x7f040048;
    public static final int closing_anim_tooltip = 0x7f040900;
    public static final int opening_anim_tooltip = 0x7f040901;
    public static final int progress_out = 0x7f040902;
    public static final int slide_up_item_animation = 0x7f040903;
    public static final int back_btn = 0x7f0a0900;
    public static final int buttonSetting = 0x7f0a0901;
    public static final int buttonTryAgain = 0x7f0a0902;
    public static final int buttonWifi = 0x7f0a0903;
    public static final int flMainContent = 0x7f0a0904;
    public static final int internetErr = 0x7f0a0905;
    public static final int ivSnackClose = 0x7f0a0906;
    public static final int lay_shortcut_four = 0x7f0a0907;
    public static final int lay_shortcut_one = 0x7f0a0908;
    public static final int lay_shortcut_three = 0x7f0a0909;
    public static final int lay_shortcut_two = 0x7f0a090a;
    public static final int layoutBrowser = 0x7f0a090b;
    public static final int menu_item_navigation_bar_profile = 0x7f0a090c;
    public static final int menu_item_navigation_dratalor = 0x7f0a090d;
    public static final int menu_item_navigation_home = 0x7f0a090e;
    public static final int menu_item_navigation_media = 0x7f0a090f;
    public static final int openPage = 0x7f0a0910;
    public static final int privacy_policy = 0x7f0a0911;
    public static final int progressbar = 0x7f0a0912;
    public static final int pvShowImage = 0x7f0a0913;
    public static final int swipe = 0x7f0a0914;
    public static final int textView_1 = 0x7f0a0915;
    public static final int textView_2 = 0x7f0a0916;
    public static final int textView_3 = 0x7f0a0917;
    public static final int textView_4 = 0x7f0a0918;
    public static final int thanks_title = 0x7f0a0919;
    public static final int toolbar_title = 0x7f0a091a;
    public static final int tvIconKey1 = 0x7f0a091b;
    public static final int tvIconKey2 = 0x7f0a091c;
    public static final int tvIconKey3 = 0x7f0a091d;
    public static final int tvIconKey4 = 0x7f0a091e;
    public static final int tvKey2 = 0x7f0a091f;
    public static final int tvKey3 = 0x7f0a0920;
    public static final int tvKey4 = 0x7f0a0921;
    public static final int tvKey5 = 0x7f0a0922;
    public static final int tvPersonName = 0x7f0a0923;
    public static final int tvPersonSubTitle = 0x7f0a0924;
    public static final int tvSnackAction = 0x7f0a0925;
    public static final int tvSnackMessage = 0x7f0a0926;
    public static final int txt_header_top = 0x7f0a0927;
    public static final int txt_messageTitle = 0x7f0a0928;
    public static final int txt_thanks_calligraphy = 0x7f0a0929;
    public static final int txt_thanks_verse = 0x7f0a092a;
    public static final int slide_up_scale_fade = 0x7f040f00;
    public static final int slide_down_scale_fade = 0x7f040f01;
  }

  public static final class animator {
    private animator() {
    }
  }

  public static final class array {
    public static final int farsiletters = 0x7f030800;
    public static final int night_block_colors = 0x7f030002;
    public static final int day_block_colors = 0x7f030001;
    public static final int shortcut_option_names = 0x7f03000e;
    public static final int autoScroll_items = 0x7f030a00;
    public static final int filter_title_position = 0x7f030b00;

    public static final int filter_title_position_popularkhatm = 0x7f030b01;

    public static final int helpTitle = 0x7f030b02;

    public static final int iconFilterOfNewListTelralor = 0x7f030b03;

    public static final int iconFilterOfPopularListTelralor = 0x7f030b04;

    public static final int icon_favorite = 0x7f030b05;

    public static final int icon_favorite_popularkhatm = 0x7f030b06;

    public static final int lunarMonthName = 0x7f030b07;

    public static final int order_new_icon = 0x7f030b08;

    public static final int order_new_name = 0x7f030b09;

    public static final int order_popular_icon = 0x7f030b0a;

    public static final int order_popular_name = 0x7f030b0b;

    public static final int statusTelralor = 0x7f030b0c;

    public static final int titleFilterOfNewListTelralor = 0x7f030b0d;

    public static final int titleFilterOfPopularListTelralor = 0x7f030b0e;

    public static final int zodiacMonthNames = 0x7f030b0f;

    public static final int search_types = 0x7f030020;

    public static final int educations = 0x7f030e00;
    public static final int sex = 0x7f030e01;
    public static final int playerSpeedTitle = 0x7f03001e;

    public static final int playerSpeedValue = 0x7f03001f;

    public static final int algorithm_play_item = 0x7f030d00;
    public static final int checkboxStates = 0x7f030d01;
    public static final int day_name_persian_full_name = 0x7f030d02;
    public static final int fontArabicList = 0x7f030d03;
    public static final int font_name = 0x7f030d04;
    public static final int font_name_farsi = 0x7f030d05;
    public static final int listApplyArabic = 0x7f030d06;
    public static final int monthNames = 0x7f030d07;
    public static final int month_names_persian = 0x7f030d08;
    public static final int note_titles = 0x7f030d09;
    public static final int repeat_ayeh_item = 0x7f030d0a;
    public static final int stage_play_item = 0x7f030d0b;
    public static final int list_dayT = 0x7f030d0c;
    public static final int list_dayAjEn = 0x7f030d0d;
    private array() {
    }
    public static final int all_month = 0x7f030900;
    public static final int checkbox_state = 0x7f030901;
    public static final int daysName = 0x7f030902;
    public static final int incentive_dialog_message = 0x7f030903;
  }

  public static final class attr {
    private attr() {
    }
    public static final int fontIcon = 0x7f010900;
    public static final int fontIconColor = 0x7f010901;
    public static final int fontIconGravity = 0x7f010902;
    public static final int fontIconSize = 0x7f010903;
  }

  public static final class bool {
    private bool() {
    }
  }

  public static final class dimen {
    public static final int callLog_textDestinationSize = 0x7f070803;
    public static final int dimen_8dp = 0x7f070804;
    public static final int entry_textfont = 0x7f070805;
    public static final int popUpMenu_width = 0x7f070a02;
    public static final int min_text_size = 0x7f070a01;
    public static final int max_text_size = 0x7f070a00;
    public static final int filter_content_width = 0x7f070b00;

    public static final int topWrapperPaddingBottom = 0x7f070b01;

    public static final int video_quality_popup_width = 0x7f07064f;
    public static final int notification_subtitle_text_size = 0x7f070675;
    public static final int notification_title_text_size = 0x7f070677;

    public static final int filter_popup_width = 0x7f07069e;

    public static final int filter_popup_height = 0x7f07069f;

    public static final int popup_window_height = 0x7f070c00;

    private dimen() {
    }
    public static final int dialog_margin = 0x7f070900;
    public static final int dialog_marginTopBottom = 0x7f070901;
    public static final int padding_xlarge = 0x7f070902;
  }

  public static final class font {
    private font() {
    }
  }

  public static final class integer {
    private integer() {
    }
  }

  public static final class layout {
    public static final int custom_dialog = 0x7f0d0a01;
    public static final int custom_toast = 0x7f0d0a00;
    public static final int dialog_select_option_item_layout = 0x7f0d080c;
    public static final int item_slider = 0x7f0d080d;
    public static final int activity_new_ticket = 0x7f0d0b00;

    public static final int activity_show_big_image = 0x7f0d0b01;

    public static final int activity_show_chart = 0x7f0d0b02;

    public static final int ammal_card_view = 0x7f0d0b03;

    public static final int dialog_add_special_telralor = 0x7f0d0b04;

    public static final int dratalor_item_activity = 0x7f0d0b05;

    public static final int fragment_all_group = 0x7f0d0b06;

    public static final int fragment_select_telralor_page = 0x7f0d0b07;

    public static final int fragment_telralor_list = 0x7f0d0b08;

    public static final int item_recyclerview_telralor = 0x7f0d0b09;

    public static final int list_item_smart_dratalor = 0x7f0d0b0a;

    public static final int poll_result_item = 0x7f0d0b0b;

    public static final int show_image = 0x7f0d0b0c;

    public static final int support_file_message = 0x7f0d0b0d;

    public static final int support_message_item_layout = 0x7f0d0b0e;

    public static final int tablayout_single_y = 0x7f0d0b0f;

    public static final int telralor_fragment = 0x7f0d0b10;

    public static final int telralor_set_header = 0x7f0d0b11;

    public static final int user_file_message_item_layout = 0x7f0d0b12;

    public static final int user_message_item_layout = 0x7f0d0b13;

    public static final int view_content_news = 0x7f0d0b14;

    public static final int view_customitem = 0x7f0d0b15;

    public static final int view_list_news = 0x7f0d0b16;

    public static final int activity_support = 0x7f0d0025;


    public static final int item_amar_telralor = 0x7f0d003b;

    public static final int search_result_child_row = 0x7f0d009e;

    public static final int search_result_group_row = 0x7f0d00a3;

    public static final int item_archive_telralor = 0x7f0d00ad;

    public static final int telralor_filter_popup = 0x7f0d00ae;

    public static final int item_telralor_filter = 0x7f0d00af;

    public static final int activity_telralor = 0x7f0d00b0;

    public static final int fragment_questions = 0x7f0d0125;

    public static final int dialog_search_progress = 0x7f0d012f;
    public static final int video_media_controller = 0x7f0d0c0e;

    public static final int dialog_folder_picker = 0x7f0d0c0d;

    public static final int activity_zekr_counter = 0x7f0d0d00;
    public static final int zekr_suggestion_item = 0x7f0d0d01;
    public static final int dialog_picker = 0x7f0d0d03;
    public static final int activity_payment = 0x7f0d0e00;
    public static final int activity_web_view_payment = 0x7f0d0e01;
    public static final int fragment_otp = 0x7f0d0e02;
    public static final int fragment_payment_web_view = 0x7f0d0e03;
    public static final int fragment_personal_info = 0x7f0d0e04;
    public static final int item_close_view = 0x7f0d0e05;
    public static final int layout_gift_activation = 0x7f0d0e06;
    public static final int layout_gift_internet_error = 0x7f0d0e07;
    public static final int layout_gift_payment_error = 0x7f0d0e08;
    public static final int subscription_paymnt_frgament = 0x7f0d0e09;
    public static final int gift_send_pay_info = 0x7f0d005d;
    public static final int activity_confirm_payment_mth = 0x7f0d0120;
    public static final int base_fragment_container = 0x7f0d0029;
    public static final int dialog_behavior = 0x7f0d004d;
    public static final int dialog_select_option = 0x7f0d004f;

    public static final int download_item_sound = 0x7f0d0064;

    public static final int download_item_sound_prayer = 0x7f0d0065;
    public static final int dialog_update_download = 0x7f0d0067;

    public static final int filter_item = 0x7f0d0073;

    public static final int filter_layout = 0x7f0d0074;

    public static final int fragment_download_sound = 0x7f0d0079;

    public static final int frg_category_video = 0x7f0d008b;

    public static final int frg_favorite_video = 0x7f0d008c;

    public static final int frg_show_videoview = 0x7f0d008d;

    public static final int item_text_spinner = 0x7f0d00a9;
    public static final int dialog_color_picker = 0x7f0d00b7;

    public static final int popup_menu = 0x7f0d0123;

    public static final int select_praise_item = 0x7f0d0134;

    public static final int select_prayer_item = 0x7f0d0135;

    public static final int video_actvity = 0x7f0d0156;

    public static final int layout_webview_fallback = 0x7f0d015b;

    public static final int activity_download_main = 0x7f0d0c00;

    public static final int activity_select_direct = 0x7f0d0c01;

    public static final int activity_select_direct_state = 0x7f0d0c02;

    public static final int activity_select_sure = 0x7f0d0c03;

    public static final int download_activity = 0x7f0d0c04;

    public static final int fragment_downloading_item = 0x7f0d0c05;

    public static final int fragment_queue_info = 0x7f0d0c06;

    public static final int fragment_queue_txt_title = 0x7f0d0c07;

    public static final int item_popup_download_quality = 0x7f0d0c08;

    public static final int layout_video_view = 0x7f0d0c09;

    public static final int network_error_layout = 0x7f0d0c0a;

    public static final int permission_after_payment = 0x7f0d0c0b;

    public static final int row_direct = 0x7f0d0c0c;

    public static final int layout_grant_permission_help = 0x7f0d0f97;
    public static final int layout_last_seen = 0x7f0d0f98;
    public static final int layout_login_required_tickets = 0x7f0d0f99;
    public static final int player_panel = 0x7f0d0f9a;
    public static final int about = 0x7f0d0f00;
    public static final int account_fragment = 0x7f0d0f01;
    public static final int active_device_item = 0x7f0d0f02;
    public static final int activity_doa = 0x7f0d0f03;
    public static final int activity_home = 0x7f0d0f04;
    public static final int activity_main = 0x7f0d0f05;
    public static final int activity_zekr_shomar = 0x7f0d0f06;
    public static final int arabic_fast_setting = 0x7f0d0f07;
    public static final int bottom_sheet_confirm = 0x7f0d0f08;
    public static final int bottom_sheet_custom = 0x7f0d0f09;
    public static final int bottom_sheet_edit_zekr_count = 0x7f0d0f0a;
    public static final int bottom_sheet_list = 0x7f0d0f0b;
    public static final int bottom_sheet_list_item_adapter = 2131558446;
    public static final int bottom_sheet_notification_permission = 0x7f0d0f0d;
    public static final int bottom_sheet_permission = 0x7f0d0f0e;
    public static final int bottom_sheet_quick_setting_main = 0x7f0d0f0f;
    public static final int bottomsheet_doa_long_press = 0x7f0d0f10;
    public static final int bottomsheet_quick_setting = 0x7f0d0f11;
    public static final int card = 2131558453;
    public static final int chart_layout = 0x7f0d0f13;
    public static final int device_model_item = 0x7f0d0f14;
    public static final int dialog_custom_popup = 0x7f0d0f15;
    public static final int dialog_help_permission = 0x7f0d0f16;
    public static final int dialog_list_item = 0x7f0d0f17;
    public static final int dialog_one_input = 0x7f0d0f18;
    public static final int dialog_product_consume = 0x7f0d0f19;
    public static final int dialog_send_pay_info = 0x7f0d0f1a;
    public static final int dialog_wait = 2131558496;
    public static final int direction_info_item_list = 0x7f0d0f1c;
    public static final int download_empty_item = 0x7f0d0f1d;
    public static final int download_header_item = 0x7f0d0f1e;
    public static final int dratalor = 0x7f0d0f21;
    public static final int dratalor_item_address_bar = 0x7f0d0f22;
    public static final int dratalor_list_item = 0x7f0d0f23;
    public static final int drawer_layout_doa = 0x7f0d0f24;
    public static final int drawer_layout_dratalor = 0x7f0d0f25;
    public static final int drawer_layout_main = 0x7f0d0f26;
    public static final int edit_group = 0x7f0d0f27;
    public static final int end_of_chat_item_layout = 0x7f0d0f28;
    public static final int expandable_list = 0x7f0d0f29;
    public static final int file_container_item_layout = 0x7f0d0f2a;
    public static final int fragment_active_device_guide = 0x7f0d0f2d;
    public static final int fragment_add_edit_zekr = 0x7f0d0f2e;
    public static final int fragment_archive_zekr = 0x7f0d0f2f;
    public static final int fragment_base_zekr = 0x7f0d0f30;
    public static final int fragment_device_manager = 0x7f0d0f31;
    public static final int fragment_download_main = 0x7f0d0f32;
    public static final int fragment_dratalor_list = 0x7f0d0f34;
    public static final int fragment_dratalor_main = 0x7f0d0f35;
    public static final int fragment_home = 0x7f0d0f36;
    public static final int fragment_home_contents = 0x7f0d0f37;
    public static final int fragment_login = 0x7f0d0f38;
    public static final int fragment_main_support = 0x7f0d0f39;
    public static final int fragment_profile = 0x7f0d0f3a;
    public static final int fragment_profile_info = 0x7f0d0f3b;
    public static final int fragment_quick_display_setting = 0x7f0d0f3c;
    public static final int fragment_quick_sound_setting = 0x7f0d0f3d;
    public static final int fragment_ticket_chat = 0x7f0d0f3e;
    public static final int fragment_ticket_list = 0x7f0d0f3f;
    public static final int fragment_zekr_counter = 0x7f0d0f40;
    public static final int fragment_zekr_history_list = 0x7f0d0f41;
    public static final int fragment_zekr_list = 0x7f0d0f42;
    public static final int getkhatm_count = 0x7f0d0f46;
    public static final int gift_webview = 0x7f0d0f47;
    public static final int header2 = 0x7f0d0f48;
    public static final int header_doa = 0x7f0d0f49;
    public static final int hint_popup = 0x7f0d0f4a;
    public static final int home_toolbar_layout = 0x7f0d0f4b;
    public static final int image_slider = 0x7f0d0f4c;
    public static final int imagefull = 0x7f0d0f4d;
    public static final int include_error_message = 0x7f0d0f4e;
    public static final int include_info = 0x7f0d0f4f;
    public static final int include_qari_list = 0x7f0d0f50;
    public static final int include_search = 0x7f0d0f51;
    public static final int item_child_search = 0x7f0d0f52;
    public static final int item_consume_product = 0x7f0d0f53;
    public static final int item_dialog_reminder = 0x7f0d0f54;
    public static final int item_list_zekr = 0x7f0d0f55;
    public static final int item_parent_search = 0x7f0d0f56;
    public static final int item_popup_menu = 0x7f0d0f57;
    public static final int item_quick_setting_sound = 0x7f0d0f58;
    public static final int item_quran_arabic_line = 0x7f0d0f59;
    public static final int item_quran_translate_line = 0x7f0d0f5a;
    public static final int item_spinner = 0x7f0d0f5b;
    public static final int item_ticket = 0x7f0d0f5d;
    public static final int layout_button_ok_ca = 0x7f0d0f5e;
    public static final int layout_dialog_changecolor = 0x7f0d0f5f;
    public static final int layout_doa = 0x7f0d0f60;
    public static final int layout_download_badesaba_to_see_zekr = 0x7f0d0f61;
    public static final int layout_empty_ticket_list = 0x7f0d0f62;
    public static final int layout_grant_notification_permission_help = 0x7f0d0f63;
    public static final int layout_profile_subscription = 0x7f0d0f64;
    public static final int layout_required_login = 0x7f0d0f65;
    public static final int layout_search_progress = 0x7f0d0f66;
    public static final int layout_select_file_ticket = 0x7f0d0f67;
    public static final int layout_zekr_of_the_day_and_download_badesaba_contents = 0x7f0d0f68;
    public static final int layout_zekr_of_the_day_contents = 2131558600;
    public static final int main_card_acts = 0x7f0d0f69;
    public static final int navigation_arabic = 2131558654;
    public static final int navigation_dratalor = 2131558655;
    public static final int notification_server = 0x7f0d0107;
    public static final int navigation_main = 0x7f0d0f6a;
    public static final int news_header = 0x7f0d0f6b;
    public static final int news_list = 0x7f0d0f6c;
    public static final int news_list_content = 0x7f0d0f6d;
    public static final int news_list_header = 0x7f0d0f6e;
    public static final int note_child_list_item = 0x7f0d0f6f;
    public static final int note_group_list_item = 0x7f0d0f70;
    public static final int notifacation_cloud_layout = 0x7f0d0f71;
    public static final int notifacation_layout = 0x7f0d0f72;
    public static final int notifacation_support_layout = 0x7f0d0f73;
    public static final int notifacation_zekr_alarm_fa = 0x7f0d0f74;
    public static final int notifacation_zekr_alarm_fa_big = 0x7f0d0f75;
    public static final int notification_bar_professional = 0x7f0d0f76;
    public static final int notification_bar_simple = 0x7f0d0f77;
    public static final int notification_permission_alert_hint = 0x7f0d0f78;
    public static final int opinion_items = 0x7f0d0f79;
    public static final int page = 0x7f0d0f7a;
    public static final int player_page = 0x7f0d0f7b;
    public static final int reminder_dialog = 2131558696;
    public static final int sadad_empty_activty = 2131558697;
    public static final int search_box = 0x7f0d0f7e;
    public static final int search_box_header = 0x7f0d0f7f;
    public static final int search_group_item = 0x7f0d0f80;
    public static final int search_item_list = 0x7f0d0f81;
    public static final int search_layout = 0x7f0d0f82;
    public static final int search_result_navigation_bar = 0x7f0d0f83;
    public static final int seekbar_search = 0x7f0d0f84;
    public static final int select_internet = 2131558707;
    public static final int setting_app = 0x7f0d0f88;
    public static final int setting_main_page = 0x7f0d0f89;
    public static final int setting_manage_font_arabi_2 = 0x7f0d0f8a;
    public static final int setting_telralor = 0x7f0d0f8b;
    public static final int shortcut_list_item = 0x7f0d0f8c;
    public static final int telralor_group_suggest = 0x7f0d0f8d;
    public static final int telralor_group_suggest_item = 0x7f0d0f8e;
    public static final int telralor_mainpage = 0x7f0d0f8f;
    public static final int thanks_page = 0x7f0d0f90;
    public static final int toast__custom_layout = 0x7f0d0f91;
    public static final int toolbar_doa = 0x7f0d0f92;
    public static final int toolbar_public = 0x7f0d0f93;
    public static final int toolbar_public_new = 0x7f0d0f94;
    public static final int zekr_list = 0x7f0d0f95;
    public static final int zekrshomar_activity_add__zekr = 0x7f0d0f96;
    public static final int add_group_dialog = 0x7f0d0127;
    public static final int setting = 0x7f0d0136;
    public static final int activity_main_new_setting_view = 0x7f0d0d02;
    public static final int activity_note = 0x7f0d0d04;
    public static final int dialog_edit_group = 0x7f0d0d05;
    public static final int fragment_arabic_setting = 0x7f0d0d06;
    public static final int fragment_main_remind = 0x7f0d0d07;
    public static final int fragment_setting = 0x7f0d0d08;
    public static final int fragment_setting_backup_restore = 0x7f0d0d09;
    public static final int fragment_setting_display = 0x7f0d0d0a;
    public static final int fragment_setting_fonts_farsi = 0x7f0d0d0b;
    public static final int fragment_setting_play_sound = 0x7f0d0d0c;
    public static final int item_header_list_view = 0x7f0d0d0d;
    public static final int item_layout_reminder = 0x7f0d0d0e;
    public static final int item_row_item = 0x7f0d0d0f;
    public static final int item_tab_noun_title = 0x7f0d0d10;
    public static final int popup_suggestion = 0x7f0d0d11;
    public static final int zekr_reminder_notification_expanded_layout = 0x7f0d0d12;
    public static final int zekr_reminder_notification_layout = 0x7f0d0d13;
    public static final int widget_zekr = 0x7f0d0d14;
    private layout() {
    }
    public static final int splash = 0x7f0d0900;
    public static final int activity_thank = 0x7f0d0901;
    public static final int fragment_browser = 0x7f0d0902;
    public static final int fragment_media = 0x7f0d0903;
    public static final int info_linear_about = 0x7f0d0904;
    public static final int layout_profile_web_view = 0x7f0d0905;
    public static final int select_internet_dialog = 0x7f0d0906;
    public static final int snack_bar_permission = 0x7f0d0907;
    public static final int custom_list_item = 0x7f0d0908;
  }

  public static final class menu {
    private menu() {
    }
    public static final int home_bottom_navigation = 0x7f0e0900;
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f080e;
    private mipmap() {
    }
  }

  public static final class plurals {
    private plurals() {
    }
  }

  public static final class raw {
    private raw() {
    }
    public static final int splash_animation = 0x7f110900;
  }

  public static final class string {
    public static final int notice_title = 0x7f1202ee;
    public static final int gp_main_group = 0x7f120832;
    public static final int gp_add_group = 0x7f120831;
    public static final int storage_permission_cancel = 0x7f120a29;
    public static final int storage_permission_settings = 0x7f120a28;
    public static final int storage_permission_denied = 0x7f120a27;
    public static final int storage_permission_message = 0x7f120a26;
    public static final int storage_permission_negative = 0x7f120a25;
    public static final int storage_permission_positive = 0x7f120a24;
    public static final int storage_permission_all_files_message = 0x7f120a23;
    public static final int need_install = 0x7f12082e;
    public static final int error_connecting_server = 0x7f12082d;
    public static final int unknown_error = 0x7f12082c;
    public static final int instruction_mthapps = 0x7f12082b;
    public static final int instruction_nomrehbehtar = 0x7f12082a;
    public static final int instruction_kimia = 0x7f120829;
    public static final int instruction_hablolmatin = 0x7f120828;
    public static final int instruction_badesaba = 0x7f120827;
    public static final int account_activation = 0x7f12080f;
    public static final int account_issue = 0x7f120810;
    public static final int buy_space = 0x7f120811;
    public static final int changes_saved = 0x7f120812;
    public static final int data_folder_is = 0x7f120813;
    public static final int error_not_found_network = 0x7f120814;
    public static final int expert = 0x7f120815;
    public static final int gift_account = 0x7f120816;
    public static final int gift_space = 0x7f120817;
    public static final int no_browser_app = 0x7f120818;
    public static final int no_market_app = 0x7f120819;
    public static final int renewal_space = 0x7f12081a;
    public static final int settings_restored = 0x7f12081b;
    public static final int share_with = 0x7f12081c;
    public static final int shortcut_not_supported = 0x7f12081d;
    public static final int software_issue = 0x7f12081e;
    public static final int subject_add_space = 0x7f12081f;
    public static final int subject_basic = 0x7f120820;
    public static final int subject_obligation = 0x7f120821;
    public static final int subject_others = 0x7f120822;
    public static final int subject_server = 0x7f120823;
    public static final int subject_specialist = 0x7f120824;
    public static final int error_Unavilable_http = 0x7f120825;
    public static final int http_error = 0x7f120826;
    public static final int percent_sign = 0x7f120400;
    public static final int help_doa_text_2 = 0x7f120a21;
    public static final int help_doa_text_1 = 0x7f120a20;
    public static final int help_doa_title_2 = 0x7f120a1f;
    public static final int help_doa_title_1 = 0x7f120a1e;
    public static final int yes = 0x7f120a1d;
    public static final int threeBtnDialogTitle = 0x7f120a1c;
    public static final int textSetting = 0x7f120a1b;
    public static final int sure_to_reset_factory = 0x7f120a1a;
    public static final int searchHint = 0x7f120a19;
    public static final int searchCounterResultPlural = 0x7f120a18;
    public static final int searchCounterNotFound = 0x7f120a17;
    public static final int reverting_advanced_setting = 0x7f120a16;
    public static final int reset_cinfirmation_message = 0x7f120a15;
    public static final int res = 0x7f120a14;
    public static final int requestRemind = 0x7f120a13;
    public static final int ozviat = 0x7f120a12;
    public static final int optionsStr = 0x7f120a11;
    public static final int ok_str = 0x7f120a10;
    public static final int h1_sp = 0x7f120a0f;
    public static final int fontSetting = 0x7f120a0e;
    public static final int findSomething = 0x7f120a0d;
    public static final int downloadRequestMessage = 0x7f120a0c;
    public static final int descriptionTextSetting = 0x7f120a0b;
    public static final int descriptionFontSetting = 0x7f120a0a;
    public static final int descriptionDailyalaram = 0x7f120a09;
    public static final int descriptionColorSetting = 0x7f120a08;
    public static final int descripitionOzviat = 0x7f120a07;
    public static final int daily_saying_and_alarm = 0x7f120a06;
    public static final int copyToClipboardString = 0x7f120a05;
    public static final int colorSetting = 0x7f120a04;
    public static final int choose_zalvolio = 0x7f120a03;
    public static final int bottom_sheet_setting_sound_tab_title = 0x7f120a02;
    public static final int bottom_sheet_setting_display_tab_title = 0x7f120a01;
    public static final int PlzStopSound = 0x7f120a00;
    public static final int AamalRoozStr = 0x7f120b00;

    public static final int AmmaleHafteStr = 0x7f120b01;

    public static final int AmmaleMoshtarakMahStr = 0x7f120b02;

    public static final int AmmaleRoozStr = 0x7f120b03;

    public static final int DoaType = 0x7f120b04;

    public static final int ErrorMessage = 0x7f120b05;

    public static final int ErrorPollLink = 0x7f120b06;

    public static final int Every_News_Like_Str = 0x7f120b07;

    public static final int Mdtitle = 0x7f120b08;

    public static final int PollError1 = 0x7f120b09;

    public static final int PollError2 = 0x7f120b0a;

    public static final int SearchInQuraan = 0x7f120b0b;

    public static final int Y = 0x7f120b0c;

    public static final int Y2 = 0x7f120b0d;

    public static final int ZekrRoozStr = 0x7f120b0e;

    public static final int a_download = 0x7f120b0f;

    public static final int a_important_symbol = 0x7f120b10;

    public static final int a_play = 0x7f120b11;

    public static final int a_share_symbol = 0x7f120b12;

    public static final int a_shortcut_symbol = 0x7f120b13;

    public static final int addToRemianderListPlaceHolder = 0x7f120b14;

    public static final int add_shortcut = 0x7f120b15;

    public static final int alert = 0x7f120b16;

    public static final int apiError = 0x7f120b17;

    public static final int app_name = 0x7f120b18;

    public static final int ask_for_storage_permission_premium = 0x7f120b19;

    public static final int auto_satrteddownloading = 0x7f120b1a;

    public static final int bartitle = 0x7f120b1b;

    public static final int category = 0x7f120b1c;

    public static final int confTitle = 0x7f120b1d;

    public static final int copied_to_clipboard = 0x7f120b1e;

    public static final int countOfSound = 0x7f120b1f;

    public static final int count_spare = 0x7f120b20;

    public static final int create_personalList = 0x7f120b21;

    public static final int date_text = 0x7f120b22;

    public static final int deleteNewsQuestion = 0x7f120b23;

    public static final int deny_storage_permission_premium = 0x7f120b24;

    public static final int dirType = 0x7f120b25;

    public static final int doa_sound_each_item = 0x7f120b26;

    public static final int download_dratalor = 0x7f120b27;

    public static final int download_idle_access_external_storage = 0x7f120b28;

    public static final int dratalor_adiye = 0x7f120b29;

    public static final int dratalor_amal = 0x7f120b2a;

    public static final int dratalor_koliat = 0x7f120b2b;

    public static final int dratalor_namaz = 0x7f120b2c;

    public static final int dratalor_sub_menu_count = 0x7f120b2d;

    public static final int dratalor_ziarat = 0x7f120b2e;

    public static final int empty_list = 0x7f120b2f;

    public static final int errorCon = 0x7f120b30;

    public static final int errorInconnection = 0x7f120b31;

    public static final int errorInternet = 0x7f120b32;

    public static final int errorTelralor = 0x7f120b33;

    public static final int errorTitleDetail = 0x7f120b34;

    public static final int error_51 = 0x7f120b35;

    public static final int error_53 = 0x7f120b36;

    public static final int error_disconnect = 0x7f120b37;

    public static final int error_enter_maximum_length_allow = 0x7f120b38;

    public static final int error_enter_message = 0x7f120b39;

    public static final int error_enter_more_information = 0x7f120b3a;

    public static final int error_getFavoriteAndGroup = 0x7f120b3b;

    public static final int error_not_found_internet = 0x7f120b3c;

    public static final int error_response_server = 0x7f120b3d;

    public static final int error_show_poll = 0x7f120b3e;

    public static final int error_status_code = 0x7f120b3f;

    public static final int error_subject = 0x7f120b40;

    public static final int error_type = 0x7f120b41;

    public static final int error_user_name = 0x7f120b42;

    public static final int faild_setting = 0x7f120b43;

    public static final int fi_resend = 0x7f120b44;

    public static final int fi_tick = 0x7f120b45;

    public static final int file_size_limitation_error_message = 0x7f120b46;

    public static final int forever_deleteNewsQuestion = 0x7f120b47;

    public static final int found_search_result = 0x7f120b48;

    public static final int general = 0x7f120b49;

    public static final int group = 0x7f120b4a;

    public static final int header_group_archive_telralor = 0x7f120b4b;

    public static final int hint_header_call_request = 0x7f120b4c;

    public static final int iconDratalorMonthEvent = 0x7f120b4d;

    public static final int input_filter = 0x7f120b4e;

    public static final int internal_storage = 0x7f120b4f;

    public static final int internetConnection = 0x7f120b50;

    public static final int kReye = 0x7f120b51;

    public static final int kReye2 = 0x7f120b52;

    public static final int key_download = 0x7f120b53;

    public static final int key_play = 0x7f120b54;

    public static final int like_it_str = 0x7f120b55;

    public static final int loginError = 0x7f120b56;

    public static final int m_star = 0x7f120b57;

    public static final int m_star_fill = 0x7f120b58;

    public static final int messageForSession = 0x7f120b59;

    public static final int my_favorite_telralor = 0x7f120b5a;

    public static final int needParticipation = 0x7f120b5b;

    public static final int networkErr = 0x7f120b5c;

    public static final int network_tryerror = 0x7f120b5d;

    public static final int neverAskAgainMessage = 0x7f120b5e;

    public static final int newTicketErr = 0x7f120b5f;

    public static final int newsWarning = 0x7f120b60;

    public static final int no2 = 0x7f120b61;

    public static final int noReadNews = 0x7f120b62;

    public static final int noSDcardRemind = 0x7f120b63;

    public static final int no_file_selected = 0x7f120b64;

    public static final int no_item_present = 0x7f120b65;

    public static final int no_result = 0x7f120b66;

    public static final int note = 0x7f120b67;

    public static final int number_of_designated_images = 0x7f120b68;

    public static final int ofStr = 0x7f120b69;

    public static final int ofread1 = 0x7f120b6a;

    public static final int participateRequest = 0x7f120b6b;

    public static final int playAll = 0x7f120b6c;

    public static final int play_dratalor = 0x7f120b6d;

    public static final int post_receive = 0x7f120b6e;

    public static final int readPages = 0x7f120b6f;

    public static final int remind_confirm = 0x7f120b70;

    public static final int remove_activity = 0x7f120b71;

    public static final int remove_shortcutTitle = 0x7f120b72;

    public static final int repeatAgain = 0x7f120b73;

    public static final int search = 0x7f120b74;

    public static final int search_not_found = 0x7f120b75;

    public static final int send = 0x7f120b76;

    public static final int sending = 0x7f120b77;

    public static final int serverFailed = 0x7f120b78;

    public static final int sessionExpired = 0x7f120b79;

    public static final int setting = 0x7f120b7a;

    public static final int share = 0x7f120b7b;

    public static final int share_doa = 0x7f120b7c;

    public static final int share_shortcutTitle = 0x7f120b7d;

    public static final int share_status = 0x7f120b7e;

    public static final int shortcutContent = 0x7f120b7f;

    public static final int shortcutTitle = 0x7f120b80;

    public static final int shortcut_title = 0x7f120b81;

    public static final int show_notification = 0x7f120b82;

    public static final int show_notification_FOR_ORIGIN_PROJECT = 0x7f120b83;

    public static final int soundDownloadObligation = 0x7f120b84;

    public static final int str_reminderDialogTitle = 0x7f120b85;

    public static final int suggest_group_telralor_title = 0x7f120b86;

    public static final int support_new_ticket = 0x7f120b87;

    public static final int support_notify_alert_title = 0x7f120b88;

    public static final int support_notify_channel_id = 0x7f120b89;

    public static final int telralorDialogTitle = 0x7f120b8a;

    public static final int telralorParticipationAuthWarning = 0x7f120b8b;

    public static final int telralorParticipationSharingTitle = 0x7f120b8c;

    public static final int telralorParticipationWarning = 0x7f120b8d;

    public static final int telralor_add = 0x7f120b8e;

    public static final int text = 0x7f120b8f;

    public static final int text_copied = 0x7f120b90;

    public static final int ticket_closed = 0x7f120b91;

    public static final int ticket_number = 0x7f120b92;

    public static final int ticket_type_hint = 0x7f120b93;

    public static final int title_alertDialog = 0x7f120b94;

    public static final int title_sdcard = 0x7f120b95;

    public static final int title_search = 0x7f120b96;

    public static final int title_search_hint1 = 0x7f120b97;

    public static final int title_select_group_telralor = 0x7f120b98;

    public static final int toolbar_show_list_new = 0x7f120b99;

    public static final int toolbar_show_list_popular = 0x7f120b9a;

    public static final int treeNamesCount = 0x7f120b9b;

    public static final int try_again = 0x7f120b9c;

    public static final int tvError_CountTelralor = 0x7f120b9d;

    public static final int tvError_SuggestTelralor = 0x7f120b9e;

    public static final int tv_notGetData_text = 0x7f120b9f;

    public static final int txtSaveImg = 0x7f120ba0;

    public static final int txtSeenPar = 0x7f120ba1;

    public static final int txt_download_limited_storage_zalvolio = 0x7f120ba2;

    public static final int txt_download_storage_zalvolio = 0x7f120ba3;

    public static final int txt_requestAllAccess_Button = 0x7f120ba4;

    public static final int txt_requestAllAccess_Description = 0x7f120ba5;

    public static final int unfavorite = 0x7f120ba6;

    public static final int waitServerResponse = 0x7f120ba7;

    public static final int want2 = 0x7f120ba8;

    public static final int warning = 0x7f120ba9;

    public static final int search_group_arabic = 0x7f120007;

    public static final int search_error_at_sign = 0x7f120009;
    public static final int connection_error = 0x7f120014;

    public static final int search_error_empty = 0x7f120015;

    public static final int search_group_translation = 0x7f120018;

    public static final int search_group_titles = 0x7f120036;

    public static final int add_to_personal_list = 0x7f120072;
    public static final int write_permission_message = 0x7f120074;

    public static final int fi_add_list = 0x7f120146;

    public static final int fi_copy = 0x7f120175;

    public static final int fi_share = 0x7f120177;

    public static final int fi_voice = 0x7f120198;
    public static final int fi_zekr_counter = 0x7f1201a9;
    public static final int main_zekr_fri = 0x7f1201ac;
    public static final int main_zekr_mon = 0x7f1201ad;
    public static final int main_zekr_sat = 0x7f1201ae;
    public static final int main_zekr_sun = 0x7f1201af;
    public static final int main_zekr_thu = 0x7f1201b0;
    public static final int main_zekr_tue = 0x7f1201b1;
    public static final int main_zekr_wed = 0x7f1201b2;

    public static final int support_chat_title = 0x7f1201cf;

    public static final int search_show_less = 0x7f1201db;

    public static final int search_more_title = 0x7f12021e;

    public static final int khatm_round = 0x7f120252;

    public static final int khatm_page_count_error = 0x7f12027f;

    public static final int khatm_page_prompt_1 = 0x7f12030b;

    public static final int khatm_page_prompt_2 = 0x7f12030c;

    public static final int khatm_page_prompt_3 = 0x7f12030d;

    public static final int chat_link_opened = 0x7f12035e;

    public static final int title_search_found = 0x7f12035f;

    public static final int search_group_title_count = 0x7f1202cb;

    public static final int search_group_title = 0x7f1203d9;

    public static final int archive_confirm_1 = 0x7f1203f0;

    public static final int device_removed_message = 0x7f12042b;

    public static final int archive_confirm_2 = 0x7f120453;

    public static final int search_see_all = 0x7f1204a4;

    public static final int copy_text_action = 0x7f1204cf;

    public static final int share_text_action = 0x7f1204d1;

    public static final int chat_file_too_large = 0x7f120573;

    public static final int activate_reserve = 0x7f120e00;
    public static final int activate_subscription_by_bazaar_service = 0x7f120e01;
    public static final int active = 0x7f120e02;
    public static final int alert_select_product = 0x7f120e03;
    public static final int app_name_self = 0x7f120e04;
    public static final int authentication = 0x7f120e05;
    public static final int bachelor = 0x7f120e06;
    public static final int bachelor_degree = 0x7f120e07;
    public static final int bazaar_subscription_error_access_denied = 0x7f120e08;
    public static final int bazaar_subscription_error_access_denied_for_reserve = 0x7f120e09;
    public static final int bazaar_subscription_error_message = 0x7f120e0a;
    public static final int bazaar_subscription_error_message_for_reserve = 0x7f120e0b;
    public static final int change = 0x7f120e0c;
    public static final int civilMan = 0x7f120e0d;
    public static final int civilWoman = 0x7f120e0e;
    public static final int continue_subscription = 0x7f120e0f;
    public static final int degreeDiploma = 0x7f120e10;
    public static final int degreeSubBachelor = 0x7f120e11;
    public static final int degreeSubDiploma = 0x7f120e12;
    public static final int diploma_degree = 0x7f120e13;
    public static final int error = 0x7f120e14;
    public static final int error_close = 0x7f120e15;
    public static final int error_enter_verify_code = 0x7f120e16;
    public static final int error_from_api = 0x7f120e17;
    public static final int error_in_payment = 0x7f120e18;
    public static final int error_msg = 0x7f120e19;
    public static final int error_state_section = 0x7f120e1a;
    public static final int error_timeout_http = 0x7f12029c;
    public static final int error_un_expected = 0x7f12029d;
    public static final int notification_group_server = 0x7f1202b8;
    public static final int error_username = 0x7f120e1d;
    public static final int female_title = 0x7f120e1e;
    public static final int fewer_details = 0x7f120e1f;
    public static final int gift_payment_error_giving_gift_to_user_check_internet = 0x7f120e20;
    public static final int gift_payment_error_message = 0x7f120e21;
    public static final int gift_payment_error_while_gift_activation = 0x7f120e22;
    public static final int gift_payment_instakkard_msg_fail_confirm = 0x7f120e23;
    public static final int has_not_internet = 0x7f120e24;
    public static final int has_not_internet_for_reserve = 0x7f120e25;
    public static final int headerBazaar = 0x7f120e26;
    public static final int information_str = 0x7f120e27;
    public static final int label_retry = 0x7f120e28;
    public static final int login_hint = 0x7f120e29;
    public static final int login_hint_with_country_code = 0x7f120e2a;
    public static final int losing_balance_message = 0x7f120e2b;
    public static final int male_title = 0x7f120e2c;
    public static final int master = 0x7f120e2d;
    public static final int master_degree = 0x7f120e2e;
    public static final int more_details = 0x7f120e2f;
    public static final int ok = 0x7f120e30;
    public static final int otpConfirm = 0x7f120e31;
    public static final int otp_login_desc = 0x7f120e32;
    public static final int paymentBack = 0x7f120e33;
    public static final int payment_result_canceled_message = 0x7f120e34;
    public static final int personal_info = 0x7f120e35;
    public static final int phd = 0x7f120e36;
    public static final int phd_degree = 0x7f120e37;
    public static final int phoneNumber_Validation_Msg = 0x7f120e38;
    public static final int please_wait = 0x7f120e39;
    public static final int prodcut_consume_message = 0x7f120e3a;
    public static final int prodcut_consume_message_signle = 0x7f120e3b;
    public static final int profile_data_has_problem = 0x7f120e3c;
    public static final int request_failed = 0x7f120e3d;
    public static final int result_gift_faild = 0x7f120e3e;
    public static final int retry = 0x7f120e3f;
    public static final int retry_label = 0x7f120e40;
    public static final int saved = 0x7f120e41;
    public static final int select_age = 0x7f120e42;
    public static final int select_city = 0x7f120e43;
    public static final int select_education = 0x7f120e44;
    public static final int select_sex = 0x7f120e45;
    public static final int select_state = 0x7f120e46;
    public static final int successful_payment = 0x7f120e47;
    public static final int unauthorized = 0x7f120e48;
    public static final int under_bachelor_degree = 0x7f120e49;
    public static final int under_diploma_degree = 0x7f120e4a;
    public static final int userActiveSuccess = 0x7f120e4b;
    public static final int duplicated_pesonal_info_record = 0x7f120266;
    public static final int error_code_format = 0x7f1201dd;
    public static final int error_phone_number_too_short = 0x7f12028d;
    public static final int error_bad_request = 0x7f12028e;
    public static final int error_iran_mobile_number = 0x7f12028f;
    public static final int error_wrong_otp_code = 0x7f120291;
    public static final int error_country_code = 0x7f120293;
    public static final int error_no_internet = 0x7f120298;
    public static final int error_load_personal_info = 0x7f1202d4;
    public static final int enter_name_alert = 0x7f1203bd;
    public static final int no_inactive_package = 0x7f1203ce;
    public static final int gift_payment_successful = 0x7f1203fe;
    public static final int payment_failed = 0x7f1203fc;
    public static final int payment_not_completed = 0x7f120485;
    public static final int payment_start_failed = 0x7f1204ec;
    public static final int error_timeout = 0x7f120539;
    public static final int ok_got_it = 0x7f12054c;
    public static final int whats_new_before_27 = 0x7f120551;
    public static final int whats_new_before_25 = 0x7f120552;
    public static final int whats_new_before_29 = 0x7f120553;
    public static final int whats_new_latest = 0x7f120554;
    public static final int media_notify_alert_name = 0x7f120354;

    public static final int media_notify_channel_id = 0x7f120355;

    public static final int media_notify_channel_title = 0x7f120356;

    public static final int speed_popup_title = 0x7f120180;
    public static final int fi_bookmark = 0x7f120182;
    public static final int fi_support = 0x7f12018b;

    public static final int speed_popup_subtitle = 0x7f120421;

    public static final int AddToQueueDownload = 0x7f120002;

    public static final int size_zero_bytes = 0x7f120040;

    public static final int favorite_videos_title = 0x7f12009d;

    public static final int download_arrow_glyph = 0x7f1200ae;
    public static final int fi_telralor = 0x7f1200be;
    public static final int fi_download = 0x7f1200eb;

    public static final int size_unit_b = 0x7f1201b4;
    public static final int download_cancelled = 0x7f1201c2;
    public static final int notification_channel_server_id = 0x7f1201cb;

    public static final int default_quality = 0x7f120227;

    public static final int delete_download_title = 0x7f120236;

    public static final int download_doa_list_title = 0x7f120246;

    public static final int download_reader_list_title = 0x7f120247;

    public static final int does_stop_downlod = 0x7f120250;

    public static final int download = 0x7f120253;

    public static final int downloading = 0x7f120262;
    public static final int update_downloading = 0x7f120263;
    public static final int shortcut_already_added = 0x7f120264;

    public static final int no_network_video = 0x7f120299;

    public static final int size_unit_gb = 0x7f1202d1;

    public static final int internal_storage_label = 0x7f1202f9;

    public static final int size_unit_kb = 0x7f120308;

    public static final int size_unit_mb = 0x7f120352;

    public static final int search_min_chars = 0x7f12036a;
    public static final int notification_channel_server_name = 0x7f1203ba;

    public static final int storage_permission_title = 0x7f120404;

    public static final int select_directory_first = 0x7f120423;

    public static final int reader_icon_name_format = 0x7f120433;

    public static final int reader_icon_default_name = 0x7f120434;

    public static final int doa_not_started_format = 0x7f120435;

    public static final int doa_count_format = 0x7f120436;

    public static final int doa_started_format = 0x7f120437;

    public static final int quality = 0x7f120447;

    public static final int reader_not_started_format = 0x7f12044c;

    public static final int reader_count_format = 0x7f12044d;

    public static final int reader_started_format = 0x7f12044e;

    public static final int select_reader_title = 0x7f1204ad;
    public static final int open_settings_button = 0x7f1204c4;

    public static final int stop_download = 0x7f1204f4;
    public static final int all_files_access_title = 0x7f1204f7;
    public static final int all_files_access_button = 0x7f1204f8;
    public static final int all_files_access_text = 0x7f1204f9;

    public static final int size_unit_tb = 0x7f12051c;

    public static final int multi_page_label = 0x7f12055a;

    public static final int video_title = 0x7f120560;
    public static final int update_error = 0x7f120568;

    public static final int format_time = 0x7f120c00;

    public static final int player_speed_format = 0x7f120c01;

    public static final int prayer_reader_icon = 0x7f120c02;

    public static final int home_title_doa = 0x7f120c03;

    public static final int items_count = 0x7f120c04;

    public static final int zalvolioCount = 0x7f120c05;

    public static final int Alldownload_completed = 0x7f120c06;

    public static final int DeleteDownloadFile = 0x7f120c07;

    public static final int Download_title = 0x7f120c08;

    public static final int ERROR = 0x7f120c09;

    public static final int NoSpaceInMemory = 0x7f120021;
    public static final int no_internet_message_offline = 0x7f120025;
    public static final int no_internet_message_download = 0x7f120026;
    public static final int resume_download = 0x7f12002c;
    public static final int pause_download = 0x7f120034;

    public static final int OK = 0x7f120c0b;

    public static final int accessAllFile = 0x7f120c0c;

    public static final int allow_access_permission = 0x7f120c0d;

    public static final int call_server_retry = 0x7f120c0e;

    public static final int cancel = 0x7f120c0f;

    public static final int canceling = 0x7f120c10;

    public static final int code = 0x7f120c11;

    public static final int codeSoft = 0x7f1201dc;

    public static final int code_error = 0x7f120c13;

    public static final int completed_download = 0x7f120c14;

    public static final int confirm = 0x7f120c15;

    public static final int confirm_save_single_directory = 0x7f120c16;

    public static final int delete_message = 0x7f120c17;

    public static final int deleteselectedfromlist = 0x7f120c18;

    public static final int downloadFile = 0x7f120c19;

    public static final int download_completed = 0x7f12025a;
    public static final int update_new_version = 0x7f12025b;
    public static final int update_current_version = 0x7f12025c;

    public static final int download_delete_title = 0x7f120c1b;

    public static final int download_delete_type = 0x7f120c1c;

    public static final int download_notify_alert_title = 0x7f120c1d;

    public static final int download_notify_channel_id = 0x7f120c1e;

    public static final int download_queue = 0x7f120c1f;

    public static final int downloads = 0x7f120c20;

    public static final int empty_completed_list = 0x7f120c21;

    public static final int empty_not_complete_list = 0x7f120c22;

    public static final int errorInDownloadInfo = 0x7f120282;

    public static final int errorInDownloadSaveFile = 0x7f120c24;

    public static final int errorInUnzip = 0x7f120284;

    public static final int errorLoadMedia = 0x7f120c26;

    public static final int errorTitle = 0x7f120c27;

    public static final int error_connet_gprs = 0x7f120289;

    public static final int error_in_download = 0x7f120295;

    public static final int error_internet_disconnect = 0x7f120c2a;

    public static final int exit = 0x7f120c2b;

    public static final int goToSelectStorageDir = 0x7f120c2c;

    public static final int inDownloadWord = 0x7f120c2d;

    public static final int items = 0x7f120c2e;

    public static final int listNotSelected_toast = 0x7f120c2f;

    public static final int loading = 0x7f120c30;

    public static final int manual_sdcard_Message = 0x7f120c31;

    public static final int memoryIsFull = 0x7f12035d;

    public static final int message_text_sdcardwarnig_settings = 0x7f120c33;

    public static final int msgAndroid11 = 0x7f120c34;

    public static final int msgSelectedSure = 0x7f120c35;

    public static final int no = 0x7f120c36;

    public static final int not_completed_download = 0x7f120c37;

    public static final int not_file_inServer = 0x7f1203d7;

    public static final int notification_subtitle = 0x7f120c39;

    public static final int organize_file = 0x7f120c3a;

    public static final int permission = 0x7f120c3b;

    public static final int permissionKey = 0x7f120c3c;

    public static final int permissionSd = 0x7f120c3d;

    public static final int permissionSdMessage = 0x7f120c3e;

    public static final int permission_explanation = 0x7f120c3f;

    public static final int permission_never_ask_again_message = 0x7f120c40;

    public static final int permission_warning_first_title = 0x7f120c41;

    public static final int permission_warning_text = 0x7f120c42;

    public static final int pickDirMessageInfo = 0x7f120c43;

    public static final int please_allow_permission_from_settings = 0x7f120c44;

    public static final int previousDBRemoved = 0x7f120c45;

    public static final int raData_cannot_write_data = 0x7f120c46;

    public static final int rationTerminationWithoutPermissionMsg = 0x7f120c47;

    public static final int reason = 0x7f120c48;

    public static final int responsDeleteItems = 0x7f120c49;

    public static final int responsDeleteSuccess = 0x7f120c4a;

    public static final int selectFilePath = 0x7f120c4b;

    public static final int select_button_name = 0x7f120c4c;

    public static final int setting_is_enabled = 0x7f120c4d;

    public static final int stopping = 0x7f120c4e;

    public static final int storage_permission_warning_message = 0x7f120c4f;

    public static final int text_delete_page = 0x7f120c50;

    public static final int text_pet_page = 0x7f120c51;

    public static final int text_sound_page = 0x7f120c52;

    public static final int text_warning_message_delete = 0x7f120c53;

    public static final int text_warning_message_empty = 0x7f120c54;

    public static final int timeout = 0x7f120c55;

    public static final int titleAppName = 0x7f120c56;

    public static final int titleAttention = 0x7f120c57;

    public static final int you_want_delete_download = 0x7f120c58;

    public static final int active_device_other = 0x7f12005e;
    public static final int active_device_this = 0x7f12005f;
    public static final int shortcut_empty_slot = 0x7f12006e;
    public static final int backup_failed = 0x7f120091;
    public static final int backup_saved_in = 0x7f120092;
    public static final int backup_nothing_to_save = 0x7f120094;
    public static final int bookmarks_title = 0x7f12009f;
    public static final int fi_add = 0x7f1200a7;
    public static final int group_icon_alternate = 0x7f120149;
    public static final int fi_namaz = 0x7f12014e;
    public static final int profile_error_no_internet_description = 0x7f120101;
    public static final int subscription_error_page_description = 0x7f120171;
    public static final int download_needs_subscription_cancel = 0x7f1201c1;
    public static final int dialog_confirm_subscribe = 0x7f12020d;
    public static final int checking_update = 0x7f12020f;
    public static final int new_group_title = 0x7f12021d;
    public static final int delete_item = 0x7f120233;
    public static final int edit_item = 0x7f120268;
    public static final int update_is_latest = 0x7f12027c;
    public static final int remaining_days_title = 0x7f1202ae;
    public static final int file_size_over_limit = 0x7f1202c0;
    public static final int content_path_not_set = 0x7f1202c8;
    public static final int intention_format = 0x7f1202f8;
    public static final int profile_error_no_internet = 0x7f1202fc;
    public static final int group_edit_failed = 0x7f1202fd;
    public static final int name_required_error = 0x7f120360;
    public static final int backup_in_progress = 0x7f120362;
    public static final int news_restore_title = 0x7f1203c7;
    public static final int content_path_not_found = 0x7f1203cb;
    public static final int personal_lists_title = 0x7f120417;
    public static final int percent_suffix = 0x7f120439;
    public static final int remaining_days_subscription_end = 0x7f12045a;
    public static final int profile_error_retry = 0x7f120481;
    public static final int group_exists = 0x7f120489;
    public static final int content_path_sd_missing = 0x7f120492;
    public static final int volume_silent = 0x7f1204de;
    public static final int write_permission_explanation = 0x7f1204e5;
    public static final int write_permission_never_ask = 0x7f1204e6;
    public static final int download_needs_subscription_confirm = 0x7f120502;
    public static final int download_needs_subscription_message = 0x7f120503;
    public static final int restore_select_title = 0x7f120516;
    public static final int reminder_count_format = 0x7f120543;
    public static final int menu_subscribe_invitation = 0x7f120571;
    public static final int menu_subscribe_other = 0x7f120572;
    public static final int zekr_restore_title = 0x7f120579;
    public static final int zekr_count_format = 0x7f12057b;
    public static final int zekr_added = 0x7f12057c;
    public static final int zekr_completed = 0x7f12057e;
    public static final int zekr_deleted = 0x7f12057f;
    public static final int zekr_edited = 0x7f120580;
    public static final int zekr_no_count = 0x7f120585;
    public static final int zekr_title_empty_error = 0x7f12058c;
    public static final int zekr_title_too_long_error = 0x7f12058d;
    public static final int BackupRestoreTitle = 0x7f120d00;
    public static final int FolderNotExist = 0x7f120d01;
    public static final int PermissionExplanation = 0x7f120d02;
    public static final int PermissionMessage = 0x7f120d03;
    public static final int PermissionMessageForAndroid11 = 0x7f120d04;
    public static final int RestoreExplanation = 0x7f120d05;
    public static final int RestoreMessage = 0x7f120d06;
    public static final int RestorePermissionMessage = 0x7f120d07;
    public static final int Setting_restore_failed = 0x7f120d08;
    public static final int Setting_restore_ok = 0x7f120d09;
    public static final int action_setting = 0x7f120d0a;
    public static final int activate_in_other_device = 0x7f120d0b;
    public static final int active_devices_guide_description = 0x7f120d0c;
    public static final int active_devices_guide_toolbar = 0x7f120d0d;
    public static final int add_new_zekr = 0x7f120d0e;
    public static final int add_telralor = 0x7f120d0f;
    public static final int areYouSureDeleteZekr = 0x7f120d10;
    public static final int ask_every_store_permission = 0x7f120d11;
    public static final int backupList = 0x7f120d12;
    public static final int backupNotification = 0x7f120d13;
    public static final int base_grp_blue = 0x7f120d14;
    public static final int base_grp_cls = 0x7f120d15;
    public static final int brisaTo = 0x7f120d16;
    public static final int bs_history = 0x7f120d17;
    public static final int button_sync = 0x7f120d18;
    public static final int button_sync_disabled = 0x7f120d19;
    public static final int cancelDelete = 0x7f120d1a;
    public static final int confirmTitle = 0x7f120d1b;
    public static final int connection_title = 0x7f120d1c;
    public static final int controlCode = 0x7f120d1d;
    public static final int dear_hezb_title = 0x7f120d1e;
    public static final int del_doa_item_txt = 0x7f120d1f;
    public static final int del_group_item_txt = 0x7f120d20;
    public static final int deleteZekr = 0x7f120d21;
    public static final int deleteZekrConfirm = 0x7f120d22;
    public static final int delete_and_restore_title_new = 0x7f120d23;
    public static final int delete_group = 0x7f120d24;
    public static final int device_manager_disconnect = 0x7f120d25;
    public static final int device_manager_exit = 0x7f120d26;
    public static final int displaySetting = 0x7f120d27;
    public static final int dont_active_any_hezb_yet = 0x7f120d28;
    public static final int downloadZalvolioCounter = 0x7f120d29;
    public static final int edit_title_group_txt = 0x7f120d2a;
    public static final int edit_zekr = 0x7f120d2b;
    public static final int edit_zekr_telralor_descriptiion = 0x7f120d2c;
    public static final int edit_zekr_telralor_tittle = 0x7f120d2d;
    public static final int expanded = 0x7f120d2e;
    public static final int fast_download = 0x7f120d2f;
    public static final int finishZekr = 0x7f120d30;
    public static final int finishZekrMessage = 0x7f120d31;
    public static final int font_title = 0x7f120d32;
    public static final int grp_on_event = 0x7f120d33;
    public static final int gt_algorithmPlay = 0x7f120d34;
    public static final int gt_ayehRepeat = 0x7f120d35;
    public static final int gt_dialog_fontSizeFarsi = 0x7f120d36;
    public static final int gt_quranColor = 0x7f120d37;
    public static final int gt_sJustColor = 0x7f120d38;
    public static final int gt_sJustSize = 0x7f120d39;
    public static final int gt_typeface = 0x7f120d3a;
    public static final int guide_storage_permission_sdk30_above = 0x7f120d3b;
    public static final int guide_takeapermission = 0x7f120d3c;
    public static final int historyZekr = 0x7f120d3d;
    public static final int hour = 0x7f120d3e;
    public static final int intentionFormat = 0x7f120d3f;
    public static final int issueConnectToDatabaseGroup = 0x7f120d40;
    public static final int lbl_restore_loading = 0x7f120d41;
    public static final int massege_permission_denied = 0x7f120d42;
    public static final int maximum_hezb_can_active = 0x7f120d43;
    public static final int message_check_data = 0x7f120d44;
    public static final int missingVersionBadesaba = 0x7f120d45;
    public static final int myReminder = 0x7f120d46;
    public static final int needOpenApp = 0x7f120d47;
    public static final int neverAskTextPermission = 0x7f120d48;
    public static final int new_attempt = 0x7f120d49;
    public static final int new_group_child = 0x7f120d4a;
    public static final int no_reminder_time_error = 0x7f120d4b;
    public static final int non_expanded = 0x7f120d4c;
    public static final int notification_permission_description = 0x7f120d4d;
    public static final int ordinary_prayers = 0x7f120d4e;
    public static final int path_file_download_message = 0x7f120d4f;
    public static final int permissionSettingCancel = 0x7f120d50;
    public static final int permissionSettingConfirm = 0x7f120d51;
    public static final int playSegment = 0x7f120d52;
    public static final int reminderFormat = 0x7f120d53;
    public static final int reminder_text = 0x7f120d54;
    public static final int reminder_time_past_error = 0x7f120d55;
    public static final int remove_all = 0x7f120d56;
    public static final int remove_page = 0x7f120d57;
    public static final int resetTelralorMessage = 0x7f120d58;
    public static final int resetTelralorTitle = 0x7f120d59;
    public static final int restoreSettingMessage = 0x7f120d5a;
    public static final int retry_dialog_message = 0x7f120d5b;
    public static final int selectRestoreCancel = 0x7f120d5c;
    public static final int select_font_color = 0x7f120d5d;
    public static final int select_font_color_erab = 0x7f120d5e;
    public static final int select_options_txt = 0x7f120d5f;
    public static final int select_reminder_time = 0x7f120d60;
    public static final int settingButton = 0x7f120d61;
    public static final int settingVersionTitle = 0x7f120d62;
    public static final int setting_account_info_title = 0x7f120d63;
    public static final int setting_main_item_title = 0x7f120d64;
    public static final int setting_play_sound_title = 0x7f120d65;
    public static final int setting_restore_crc = 0x7f120d66;
    public static final int stage_play_title = 0x7f120d67;
    public static final int storage_explanation = 0x7f120d68;
    public static final int storage_permission_denied_msg = 0x7f120d69;
    public static final int store_permission_msg = 0x7f120d6a;
    public static final int str_active_application = 0x7f120d6b;
    public static final int str_del = 0x7f120d6c;
    public static final int telralor_intention = 0x7f120d6d;
    public static final int text_font_arabic = 0x7f120d6e;
    public static final int titleActiveDevices = 0x7f120d6f;
    public static final int titleDeviceManagement = 0x7f120d70;
    public static final int title_dialog_explanation_permission = 0x7f120d71;
    public static final int total_dhikr_count = 0x7f120d72;
    public static final int txtFonts = 0x7f120d73;
    public static final int update = 0x7f120d74;
    public static final int update_zekr_text = 0x7f120d75;
    public static final int volume_off = 0x7f120d76;
    public static final int warningDeleteDefaultGroup = 0x7f120d77;
    public static final int warningEditDefaultGroup = 0x7f120d78;
    public static final int warningNoPageSound = 0x7f120d79;
    public static final int warning_delete_group_txt = 0x7f120d7a;
    public static final int warning_txt = 0x7f120d7b;
    public static final int wpadx_percent = 0x7f120d7c;
    public static final int youDoneTodayZekr = 0x7f120d7d;
    public static final int zekrCounterStop = 0x7f120d7e;
    public static final int zekrCounterVibrateOff = 0x7f120d7f;
    public static final int zekrCounterVibrateOn = 0x7f120d80;
    public static final int zekr_counter_end_confirmation_sheet_checkbox_description = 0x7f120d81;
    public static final int zekr_counter_end_confirmation_sheet_negative_button_text = 0x7f120d82;
    public static final int zekr_counter_fixed_zekr_count_message = 0x7f120d83;
    public static final int zekr_counter_main_screen_button_text = 0x7f120d84;
    public static final int zekr_notify_alert_name = 0x7f120d85;
    public static final int zekr_notify_channel_id = 0x7f120d86;
    public static final int zekr_notify_channel_title = 0x7f120d87;
    public static final int zekr_reset_confirmation_sheet_checkbox_description = 0x7f120d88;
    public static final int zekr_reset_confirmation_sheet_negative_button_text = 0x7f120d89;
    public static final int picker_confirm = 0x7f120d8a;
    public static final int picker_cancel = 0x7f120d8b;
    public static final int picker_today = 0x7f120d8c;
    public static final int Atab = 0x7f120d8d;
    public static final int widget_more = 0x7f120d8e;
    private string() {
    }
    public static final int allow_permission = 0x7f120900;
    public static final int appName = 0x7f120901;
    public static final int badesaba_vaktha = 0x7f120902;
    public static final int btn_try_again = 0x7f120903;
    public static final int check_inactive_packages = 0x7f120904;
    public static final int dialog_message_exit = 0x7f120905;
    public static final int dialog_title_review = 0x7f120906;
    public static final int dialog_title_update_version = 0x7f120907;
    public static final int downlink = 0x7f120908;
    public static final int email1 = 0x7f120909;
    public static final int emailTitle = 0x7f12090a;
    public static final int end_subscription_message = 0x7f12090b;
    public static final int error_internet = 0x7f12090c;
    public static final int failed_to_load = 0x7f12090d;
    public static final int file_chooser_failed_to_load = 0x7f12090e;
    public static final int go_to_subscription = 0x7f12090f;
    public static final int go_to_web_page = 0x7f120910;
    public static final int install_badesaba = 0x7f120911;
    public static final int install_badesaba_play = 0x7f120912;
    public static final int loginDesMain = 0x7f120913;
    public static final int logout_message = 0x7f120914;
    public static final int media = 0x7f120915;
    public static final int messageDes = 0x7f120916;
    public static final int messageTitle = 0x7f120917;
    public static final int module_title = 0x7f120918;
    public static final int my_referral_page_title = 0x7f120919;
    public static final int my_transaction = 0x7f12091a;
    public static final int news_notify_channel_id = 0x7f12091b;
    public static final int news_notify_channel_title = 0x7f12091c;
    public static final int noInternetMessage1 = 0x7f12091d;
    public static final int open_in_browser = 0x7f12091e;
    public static final int opening_in_browser = 0x7f12091f;
    public static final int permissionLocPrayer = 0x7f120920;
    public static final int phone_general_error_title = 0x7f120921;
    public static final int pleas_wait = 0x7f120922;
    public static final int profile = 0x7f120923;
    public static final int profile_main_phone_info = 0x7f120924;
    public static final int reserve_subscription_title = 0x7f120925;
    public static final int reserve_subscription_web_message = 0x7f120926;
    public static final int selectInternetMessage = 0x7f120927;
    public static final int selectInternetMessage3 = 0x7f120928;
    public static final int sendMobile = 0x7f120929;
    public static final int subscription_description_in_browser = 0x7f12092a;
    public static final int subscription_title = 0x7f12092b;
    public static final int subscription_web_message = 0x7f12092c;
    public static final int thanksTitle = 0x7f12092d;
    public static final int home = 0x7f12092e;
    public static final int catalogue = 0x7f12092f;
    public static final int tryAgain = 0x7f120930;
  }

  public static final class style {
    public static final int AppBottomSheetDialogTheme = 0x7f130d00;
    public static final int AppTheme_Payment = 0x7f130e00;
    public static final int filter_popup_animation = 0x7f13000b;
    public static final int style_for_help = 0x7f130557;

    public static final int AnimPopupWindows = 0x7f130c00;

    public static final int SelectActivityTheme = 0x7f130c01;

    private style() {
    }
  }

  public static final class styleable {
    private styleable() {
    }
    public static final int[] MaterialButtonRegularWithFontIcon = { 0x7f010900, 0x7f010901, 0x7f010902, 0x7f010903 };
    public static final int MaterialButtonRegularWithFontIcon_fontIcon = 0;
    public static final int MaterialButtonRegularWithFontIcon_fontIconColor = 1;
    public static final int MaterialButtonRegularWithFontIcon_fontIconGravity = 2;
    public static final int MaterialButtonRegularWithFontIcon_fontIconSize = 3;
  }

  public static final class xml {
    private xml() {
    }
    public static final int provider_paths = 0x7f140900;
  }
}
