package xyz.dravirix.app;

public final class R {

    private R() { }

    public static final class anim {

        private anim() { }

        public static int fade_in = 2130771996;
        public static int fade_out = 2130771997;
        public static int host_cycle = 2130771999;
        public static int host_shake = 2130772000;
        public static int host_shake_y = 2130772001;
        public static int slide_down_dialog = 2130772019;
        public static int slide_out_right = 2130772020;
        public static int slide_right = 2130772021;
        public static int slide_up_dialog = 2130772022;
    }

    public static final class attr {

        private attr() { }

        public static int border_stroke_width = 2130968711;

        /**
         * container box color in checked
         */
        public static int color_checked = 2130968912;

        /**
         * tick color
         */
        public static int color_tick = 2130968913;

        /**
         * animated check box color in uncheck
         */
        public static int color_unchecked = 2130968914;

        /**
         * container box stroke color
         */
        public static int color_unchecked_stroke = 2130968915;

        /**
         * duration of animation
         */
        public static int duration = 2130969047;

        /**
         * Accent color
         */
        public static int ns_accent = 2130969581;

        public static int ns_accent_50 = 2130969582;

        /**
         * Background color of the page
         */
        public static int ns_bg = 2130969583;

        /**
         * Background color of the page layer
         */
        public static int ns_bg_sub = 2130969584;

        /**
         * Background layer
         */
        public static int ns_bg_tint = 2130969585;

        /**
         * component border color
         */
        public static int ns_border = 2130969586;

        /**
         * Color popup window dialog
         */
        public static int ns_dialog_bg = 2130969587;

        /**
         * Color popup dialog window
         */
        public static int ns_dialog_bg_sub = 2130969588;

        /**
         * Color backspace key icon
         */
        public static int ns_icon_backspace = 2130969589;

        /**
         * Font color component title
         */
        public static int ns_title = 2130969590;

        /**
         * Component text text color
         */
        public static int ns_title_sub = 2130969591;

        /**
         * SwitchButton background
         */
        public static int sb_background = 2130969750;

        /**
         * Border Line Width
         */
        public static int sb_border_width = 2130969751;

        /**
         * Button Color
         */
        public static int sb_button_color = 2130969752;

        /**
         * Checked state
         */
        public static int sb_checked = 2130969753;

        /**
         * Color in checked state
         */
        public static int sb_checked_color = 2130969754;

        /**
         * Button color in checked state
         */
        public static int sb_checkedbutton_color = 2130969755;

        /**
         * Color of the checked-state line
         */
        public static int sb_checkline_color = 2130969756;

        /**
         * Check line width
         */
        public static int sb_checkline_width = 2130969757;

        /**
         * Animation duration
         */
        public static int sb_effect_duration = 2130969758;

        /**
         * Allow animation
         */
        public static int sb_enable_effect = 2130969759;

        /**
         * Shadow Color
         */
        public static int sb_shadow_color = 2130969760;

        /**
         * Shadow effect
         */
        public static int sb_shadow_effect = 2130969761;

        /**
         * Shadow offset
         */
        public static int sb_shadow_offset = 2130969762;

        /**
         * Shadow radius
         */
        public static int sb_shadow_radius = 2130969763;

        /**
         * Whether the state indicator is shown
         */
        public static int sb_show_indicator = 2130969764;

        /**
         * Color in unchecked state
         */
        public static int sb_uncheck_color = 2130969765;

        /**
         * Button color in unchecked state
         */
        public static int sb_uncheckbutton_color = 2130969766;

        /**
         * Color of the unchecked-state circle
         */
        public static int sb_uncheckcircle_color = 2130969767;

        /**
         * Radius of the unchecked-state circle
         */
        public static int sb_uncheckcircle_radius = 2130969768;

        /**
         * Border width of the unchecked-state circle
         */
        public static int sb_uncheckcircle_width = 2130969769;

        /**
         * scale mode
         */
        public static int scale_mode = 2130969771;

        public static int small_tick = 2130969850;

        /**
         * tick stroke width
         */
        public static int tick_stroke_width = 2130970040;
    }

    public static final class color {

        private color() { }

        public static int black = 2131099681;
        public static int colorAccent = 2131099694;
        public static int colorBg = 2131099695;
        public static int colorBlack = 2131099696;
        public static int colorBlue = 2131099697;
        public static int colorPrimary = 2131099698;
        public static int colorPrimaryDark = 2131099699;
        public static int colorWhite = 2131099700;
        public static int color_setting_1 = 2131099701;
        public static int color_setting_2 = 2131099702;
        public static int color_setting_3 = 2131099703;
        public static int color_setting_4 = 2131099704;
        public static int color_setting_5 = 2131099705;
        public static int color_setting_6 = 2131099706;
        public static int color_setting_7 = 2131099707;
        public static int color_tv_player = 2131099708;
        public static int md_blue_accent = 2131100394;
        public static int md_blue_accent_50 = 2131100395;
        public static int md_blue_background = 2131100396;
        public static int md_blue_background_s = 2131100397;
        public static int md_blue_border = 2131100398;
        public static int md_blue_sub_title = 2131100399;
        public static int md_blue_title = 2131100400;
        public static int md_classic_accent = 2131100401;
        public static int md_classic_accent_50 = 2131100402;
        public static int md_classic_background = 2131100403;
        public static int md_classic_background_s = 2131100404;

        /**
         * 背景层
         */
        public static int md_classic_background_tint = 2131100405;
        public static int md_classic_border = 2131100406;
        public static int md_classic_sub_title = 2131100407;
        public static int md_classic_title = 2131100408;
        public static int md_dark_accent = 2131100409;
        public static int md_dark_accent_50 = 2131100410;
        public static int md_dark_background = 2131100411;
        public static int md_dark_background_s = 2131100412;
        public static int md_dark_border = 2131100413;
        public static int md_dark_sub_title = 2131100414;
        public static int md_dark_title = 2131100415;
        public static int md_grey_accent = 2131100416;
        public static int md_grey_accent_50 = 2131100417;
        public static int md_grey_background = 2131100418;
        public static int md_grey_background_s = 2131100419;
        public static int md_grey_border = 2131100420;
        public static int md_grey_sub_title = 2131100421;
        public static int md_grey_title = 2131100422;
        public static int md_yellow_50 = 2131100423;
        public static int white = 2131100505;
        public static int white_8_percent = 2131100506;
    }

    public static final class dimen {

        private dimen() { }

        public static int dialog_width = 2131165326;
        public static int lb_browse_header_select_duration = 2131165403;
        public static int lb_browse_header_select_scale = 2131165404;
        public static int padding_of_controller_button = 2131166267;
        public static int spacing_large = 2131166278;
        public static int spacing_middle = 2131166279;
        public static int spacing_mlarge = 2131166280;
    }

    public static final class drawable {

        private drawable() { }

        public static int bg_focus = 2131230841;
        public static int bg_focus_selector = 2131230842;
        public static int bg_gradient_home = 2131230843;
        public static int bg_shape_default = 2131230844;
        public static int btn_rounded_green = 2131230853;
        public static int default_icon_backspace_black = 2131230854;
        public static int default_icon_backspace_white = 2131230855;
        public static int ethernet = 2131230861;
        public static int gift = 2131230941;
        public static int history = 2131230942;
        public static int home_bg = 2131230943;
        public static int ic_check = 2131230946;
        public static int ic_crop = 2131230949;
        public static int ic_favorite_border_white_24dp = 2131230950;
        public static int ic_fiber_manual_record_red = 2131230951;
        public static int ic_list = 2131230953;
        public static int ic_notification = 2131230961;
        public static int ic_settings_white = 2131230963;
        public static int ic_warning_black_24dp = 2131230964;
        public static int ic_warning_white_24dp = 2131230965;
        public static int light = 2131231016;
        public static int login = 2131231017;
        public static int logo_deportes_tv = 2131231018;
        public static int media_button_focus = 2131231049;
        public static int no_net = 2131231089;
        public static int opt = 2131231102;
        public static int progress_image = 2131231104;
        public static int search = 2131231105;
        public static int selector_focus_bg_corner15_with_default_bg = 2131231106;
        public static int selector_focus_bg_corner15_without_default_bg = 2131231107;
        public static int shape_corner15_color_14ffffff = 2131231108;
        public static int shape_corner15_color_ff26b5ff = 2131231109;
        public static int shape_round = 2131231110;
        public static int shape_round_dark = 2131231111;
        public static int soccer_image = 2131231112;
        public static int vip = 2131231116;
        public static int waterfall_default_title = 2131231117;
        public static int wifi = 2131231118;
    }

    public static final class fraction {

        private fraction() { }

        public static int lb_focus_zoom_factor_large = 2131361794;
        public static int lb_focus_zoom_factor_medium = 2131361795;
        public static int lb_focus_zoom_factor_small = 2131361796;
        public static int lb_focus_zoom_factor_xlarge = 2131361797;
        public static int lb_focus_zoom_factor_xsmall = 2131361798;
        public static int lb_focus_zoom_factor_xxsmall = 2131361799;
        public static int lb_focus_zoom_factor_xxxsmall = 2131361800;
    }

    public static final class id {

        private id() { }

        public static int ZOOM_FACTOR_LARGE = 2131427347;
        public static int ZOOM_FACTOR_MEDIUM = 2131427348;
        public static int ZOOM_FACTOR_SMALL = 2131427349;
        public static int ZOOM_FACTOR_XSMALL = 2131427350;
        public static int ZOOM_FACTOR_XXSMALL = 2131427351;
        public static int ZOOM_FACTOR_XXXSMALL = 2131427352;
        public static int btnActivate = 2131427460;
        public static int btnReload = 2131427461;
        public static int cl_back_to_top = 2131427482;
        public static int cl_history = 2131427483;
        public static int cl_login = 2131427484;
        public static int cl_look_around = 2131427485;
        public static int cl_open_vip = 2131427486;
        public static int cl_search = 2131427487;
        public static int cl_type_seven = 2131427488;
        public static int control_layout = 2131427510;
        public static int cropView = 2131427519;
        public static int cursorLayout = 2131427522;
        public static int custom_frame_layout = 2131427525;
        public static int divider = 2131427562;
        public static int errorMessage = 2131427586;
        public static int errorTitle = 2131427587;
        public static int exo_ffwd = 2131427606;
        public static int exo_rew = 2131427626;
        public static int hg_content = 2131427701;
        public static int hg_seven = 2131427702;
        public static int horizontal_grid_view = 2131427707;
        public static int icon = 2131427710;
        public static int id_group = 2131427713;
        public static int info_layout = 2131427726;
        public static int iv_app_logo = 2131427733;
        public static int iv_network = 2131427734;
        public static int iv_type_seven_poster = 2131427735;
        public static int iv_type_two_poster = 2131427736;
        public static int lb_focus_animator = 2131427759;
        public static int light = 2131427777;
        public static int live_tv = 2131427784;
        public static int ll_row_img_header = 2131427785;
        public static int loader = 2131427786;
        public static int mHorizontalGridView = 2131427789;
        public static int not_active = 2131427883;
        public static int pb_loading = 2131427921;
        public static int playerView = 2131427930;
        public static int playlist_server_1 = 2131427932;
        public static int playlist_server_2 = 2131427933;
        public static int poster_image_view = 2131427937;
        public static int progressBar = 2131427939;
        public static int rootLayout = 2131427952;
        public static int row_header = 2131427955;
        public static int row_img_header = 2131427957;
        public static int seekbar_layout = 2131427983;
        public static int settings_of_stream = 2131427991;
        public static int settings_quality = 2131427993;
        public static int settings_servers = 2131427994;
        public static int settings_video_back = 2131427995;
        public static int settings_video_content = 2131427996;
        public static int settings_video_content_options = 2131427997;
        public static int settings_video_content_servers = 2131427998;
        public static int settings_video_quality_var = 2131427999;
        public static int settings_video_server = 2131428000;
        public static int settings_video_server_icon_1 = 2131428001;
        public static int settings_video_server_icon_2 = 2131428002;
        public static int settings_video_server_var = 2131428003;
        public static int textClock = 2131428063;
        public static int tp_time = 2131428092;
        public static int tv_ad = 2131428103;
        public static int tv_back_to_top = 2131428104;
        public static int tv_look_around = 2131428105;
        public static int tv_main_title = 2131428106;
        public static int versionTextView = 2131428112;
        public static int video_text_canal_category = 2131428117;
        public static int video_text_canal_name = 2131428118;
        public static int view = 2131428119;
        public static int view_pager = 2131428121;
        public static int webView = 2131428129;
    }

    public static final class layout {

        private layout() { }

        public static int activity_error = 2131623964;
        public static int activity_home = 2131623965;
        public static int activity_splash = 2131623966;
        public static int activity_video = 2131623967;
        public static int activity_web_player = 2131623968;
        public static int alert_dialog = 2131623969;
        public static int controller_tv = 2131623970;
        public static int fragment_content = 2131623998;
        public static int item_main_title = 2131623999;
        public static int item_type_footer_layout = 2131624000;
        public static int item_type_one_layout = 2131624001;
        public static int item_type_seven_layout = 2131624002;
        public static int layout_img_constra = 2131624003;
        public static int lb_img_row_header = 2131624033;
        public static int settings_video_options = 2131624159;
        public static int settings_video_options_servers = 2131624160;
        public static int type_seven_layout = 2131624162;
    }

    public static final class mipmap {

        private mipmap() { }

        public static int ic_launcher = 2131755008;
        public static int ic_launcher_adaptive_back = 2131755009;
        public static int ic_launcher_adaptive_fore = 2131755010;
    }

    public static final class string {

        private string() { }

        public static int activate_url = 2131951889;
        public static int api_base_url = 2131951886;
        public static int api_key = 2131951887;
        public static int api_referer = 2131951888;
        public static int app_name = 2131951644;
        public static int automatic = 2131951647;
        public static int configuration = 2131951658;
        public static int dismiss_error = 2131951660;
        public static int live = 2131951761;
        public static int no_internet = 2131951868;
        public static int poster = 2131951875;
        public static int str_activate = 2131951883;
        public static int str_reload = 2131951884;
        public static int str_version = 2131951885;
    }

    public static final class style {

        private style() { }

        public static int AppClassic = 2132017163;
        public static int AppTheme_AppBarOverlay = 2132017164;
        public static int AppTheme_PopupOverlay = 2132017165;
        public static int ButtonStyle = 2132017442;
        public static int CircularProgressWhite = 2132017446;
        public static int DialogAnimation = 2132017447;
        public static int FocusStyle = 2132017480;
        public static int MyDialogTheme = 2132017511;
        public static int MyTimePicker = 2132017512;
        public static int PopupMenuDark = 2132017527;
        public static int PopupMenuLight = 2132017528;
        public static int RatingBarDialog = 2132017564;
        public static int RatingBar_white = 2132017565;
        public static int TextViewNormal = 2132017794;
        public static int ThemeDialog = 2132017908;
        public static int ThemeEngineBlue = 2132017909;
        public static int ThemeEngineDark = 2132017910;
        public static int ThemeEngineGrey = 2132017911;
        public static int ThemeEngineLight = 2132017912;
        public static int ThemeEngineMaterialBlue = 2132017913;
        public static int ThemeEngineMaterialDark = 2132017914;
        public static int ThemeEngineMaterialGrey = 2132017915;
        public static int ThemeEngineMaterialLight = 2132017916;
        public static int ThemeEngineWindow = 2132017917;
    }

    public static final class styleable {

        private styleable() { }

        public static int AnimatedCheckBox_border_stroke_width = 0;

        public static int AnimatedCheckBox_color_checked = 1;

        public static int AnimatedCheckBox_color_tick = 2;

        public static int AnimatedCheckBox_color_unchecked = 3;

        public static int AnimatedCheckBox_color_unchecked_stroke = 4;

        public static int AnimatedCheckBox_duration = 5;

        public static int AnimatedCheckBox_small_tick = 6;

        public static int AnimatedCheckBox_tick_stroke_width = 7;

        public static int ScaleConstraintLayout_scale_mode = 0;

        public static int SwitchButton_sb_background = 0;

        public static int SwitchButton_sb_border_width = 1;

        public static int SwitchButton_sb_button_color = 2;

        public static int SwitchButton_sb_checked = 3;

        public static int SwitchButton_sb_checked_color = 4;

        public static int SwitchButton_sb_checkedbutton_color = 5;

        public static int SwitchButton_sb_checkline_color = 6;

        public static int SwitchButton_sb_checkline_width = 7;

        public static int SwitchButton_sb_effect_duration = 8;

        public static int SwitchButton_sb_enable_effect = 9;

        public static int SwitchButton_sb_shadow_color = 10;

        public static int SwitchButton_sb_shadow_effect = 11;

        public static int SwitchButton_sb_shadow_offset = 12;

        public static int SwitchButton_sb_shadow_radius = 13;

        public static int SwitchButton_sb_show_indicator = 14;

        public static int SwitchButton_sb_uncheck_color = 15;

        public static int SwitchButton_sb_uncheckbutton_color = 16;

        public static int SwitchButton_sb_uncheckcircle_color = 17;

        public static int SwitchButton_sb_uncheckcircle_radius = 18;

        public static int SwitchButton_sb_uncheckcircle_width = 19;

        public static int[] AnimatedCheckBox = {
                2130968711, 2130968912, 2130968913, 2130968914,
                2130968915, 2130969047, 2130969850, 2130970040
        };

        public static int[] ScaleConstraintLayout = {
                2130969771
        };

        public static int[] SwitchButton = {
                2130969750, 2130969751, 2130969752, 2130969753,
                2130969754, 2130969755, 2130969756, 2130969757,
                2130969758, 2130969759, 2130969760, 2130969761,
                2130969762, 2130969763, 2130969764, 2130969765,
                2130969766, 2130969767, 2130969768, 2130969769
        };
    }
}
