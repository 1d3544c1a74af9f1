package com.synedex.horse;

public final class R {

	public static final class styleable {

		public static final int[] ViewFlow = { 2130772087 };

		public static final int[] ViewPagerIndicator = { 2130772088,
				2130772089, 2130772090, 2130772091, 2130772092, 2130772093 };

		public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;

		public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;

		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;

		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;

		public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;

		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;

		public static final int ViewFlow_sidebuffer = 0;

		public static final int[] AbstractWheelView = { 2130771973, 2130771974,
				2130771975, 2130771976, 2130771977, 2130771978, 2130771979,
				2130771980, 2130771981 };

		public static final int AbstractWheelView_itemsDimmedAlpha = 7;

		public static final int AbstractWheelView_isCyclic = 8;

		public static final int AbstractWheelView_visibleItems = 0;

		public static final int AbstractWheelView_itemOffsetPercent = 2;

		public static final int AbstractWheelView_isAllVisible = 1;

		public static final int AbstractWheelView_selectionDividerActiveAlpha = 5;

		public static final int AbstractWheelView_selectionDivider = 6;

		public static final int AbstractWheelView_itemsPadding = 3;

		public static final int AbstractWheelView_selectionDividerDimmedAlpha = 4;

		public static final int[] Topbar = { 2130772073, 2130772074,
				2130772075, 2130772076, 2130772077, 2130772078, 2130772079,
				2130772080, 2130772081, 2130772082, 2130772083 };

		public static final int Topbar_titleBackground = 2;

		public static final int Topbar_leftTextSize = 4;

		public static final int Topbar_rightText = 7;

		public static final int Topbar_rightTextColor = 9;

		public static final int Topbar_leftTextColor = 5;

		public static final int Topbar_rightTextSize = 8;

		public static final int Topbar_leftBackground = 6;

		public static final int Topbar_leftText = 3;

		public static final int Topbar_rightBackground = 10;

		public static final int Topbar_titleTextColor = 1;

		public static final int Topbar_titleText = 0;

		public static final int[] UnderlinePageIndicator = { 16842964,
				2130771970, 2130772084, 2130772085, 2130772086 };

		public static final int UnderlinePageIndicator_fadeDelay = 3;

		public static final int UnderlinePageIndicator_fadeLength = 4;

		public static final int UnderlinePageIndicator_fades = 2;

		public static final int UnderlinePageIndicator_android_background = 0;

		public static final int UnderlinePageIndicator_selectedColor = 1;

		public static final int[] RoundedImageView = { 16843037, 2130772051,
				2130772052, 2130772053, 2130772054, 2130772055, 2130772056,
				2130772057, 2130772058, 2130772059, 2130772060, 2130772061 };

		public static final int RoundedImageView_riv_corner_radius = 4;

		public static final int RoundedImageView_riv_border_width = 5;

		public static final int RoundedImageView_riv_border_color = 6;

		public static final int RoundedImageView_riv_mutate_background = 7;

		public static final int RoundedImageView_riv_oval = 8;

		public static final int RoundedImageView_riv_tile_mode = 9;

		public static final int RoundedImageView_border_inside_color = 2;

		public static final int RoundedImageView_riv_tile_mode_y = 11;

		public static final int RoundedImageView_android_scaleType = 0;

		public static final int RoundedImageView_riv_tile_mode_x = 10;

		public static final int RoundedImageView_border_thickness = 1;

		public static final int RoundedImageView_border_outside_color = 3;

		public static final int[] ProgressWheel = { 2130772022, 2130772023,
				2130772024, 2130772025, 2130772026, 2130772027, 2130772028,
				2130772029, 2130772030, 2130772031 };

		public static final int ProgressWheel_matProg_progressIndeterminate = 0;

		public static final int ProgressWheel_matProg_spinSpeed = 4;

		public static final int ProgressWheel_matProg_barWidth = 8;

		public static final int ProgressWheel_matProg_rimWidth = 3;

		public static final int ProgressWheel_matProg_fillRadius = 7;

		public static final int ProgressWheel_matProg_barSpinCycleTime = 5;

		public static final int ProgressWheel_matProg_circleRadius = 6;

		public static final int ProgressWheel_matProg_rimColor = 2;

		public static final int ProgressWheel_matProg_linearProgress = 9;

		public static final int ProgressWheel_matProg_barColor = 1;

		public static final int[] Emojicon = { 2130772004, 2130772005,
				2130772006 };

		public static final int Emojicon_emojiconTextStart = 1;

		public static final int Emojicon_emojiconSize = 0;

		public static final int Emojicon_emojiconTextLength = 2;

		public static final int[] FixedProportionImageView = { 2130772007,
				2130772008, 2130772009, 2130772010 };

		public static final int FixedProportionImageView_fixedProportion = 0;

		public static final int FixedProportionImageView_heightBased = 1;

		public static final int FixedProportionImageView_maskedColor = 2;

		public static final int FixedProportionImageView_needColorMask = 3;

		public static final int[] ImgListView = { 2130772016 };

		public static final int ImgListView_headimage = 0;

		public static final int[] CircleFlowIndicator = { 2130771982,
				2130771983, 2130771984, 2130771985, 2130771986, 2130771987,
				2130771988, 2130771989, 2130771990 };

		public static final int CircleFlowIndicator_centered = 3;

		public static final int CircleFlowIndicator_circleSeparation = 7;

		public static final int CircleFlowIndicator_activeRadius = 8;

		public static final int CircleFlowIndicator_inactiveColor = 1;

		public static final int CircleFlowIndicator_activeType = 6;

		public static final int CircleFlowIndicator_radius = 2;

		public static final int CircleFlowIndicator_activeColor = 0;

		public static final int CircleFlowIndicator_fadeOut = 4;

		public static final int CircleFlowIndicator_inactiveType = 5;

		public static final int[] TitlePageIndicator = { 16842901, 16842904,
				16842964, 2130771970, 2130772062, 2130772063, 2130772064,
				2130772065, 2130772066, 2130772067, 2130772068, 2130772069,
				2130772070, 2130772071, 2130772072 };

		public static final int TitlePageIndicator_android_textSize = 0;

		public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;

		public static final int TitlePageIndicator_footerColor = 5;

		public static final int TitlePageIndicator_footerIndicatorStyle = 7;

		public static final int TitlePageIndicator_topPadding = 14;

		public static final int TitlePageIndicator_titlePadding = 13;

		public static final int TitlePageIndicator_footerLineHeight = 6;

		public static final int TitlePageIndicator_footerIndicatorHeight = 8;

		public static final int TitlePageIndicator_android_textColor = 1;

		public static final int TitlePageIndicator_selectedColor = 3;

		public static final int TitlePageIndicator_clipPadding = 4;

		public static final int TitlePageIndicator_linePosition = 11;

		public static final int TitlePageIndicator_android_background = 2;

		public static final int TitlePageIndicator_selectedBold = 12;

		public static final int TitlePageIndicator_footerPadding = 10;

		public static final int[] HorizontalScattered = { 2130772011,
				2130772012, 2130772013, 2130772014, 2130772015 };

		public static final int HorizontalScattered_item_bottom_margin = 3;

		public static final int HorizontalScattered_item_top_margin = 1;

		public static final int HorizontalScattered_row_count_limited = 4;

		public static final int HorizontalScattered_item_left_margin = 0;

		public static final int HorizontalScattered_item_right_margin = 2;

		public static final int[] LinePageIndicator = { 16842964, 2130771970,
				2130771971, 2130771972, 2130771985, 2130772017, 2130772018 };

		public static final int LinePageIndicator_lineWidth = 5;

		public static final int LinePageIndicator_gapWidth = 6;

		public static final int LinePageIndicator_centered = 4;

		public static final int LinePageIndicator_android_background = 0;

		public static final int LinePageIndicator_strokeWidth = 2;

		public static final int LinePageIndicator_selectedColor = 1;

		public static final int LinePageIndicator_unselectedColor = 3;

		public static final int[] MGWebImageView = { 2130772019, 2130772020 };

		public static final int MGWebImageView_cornerSize = 1;

		public static final int MGWebImageView_shape = 0;

		public static final int[] PullToRefresh = { 2130772032, 2130772033,
				2130772034, 2130772035, 2130772036, 2130772037, 2130772038,
				2130772039, 2130772040, 2130772041, 2130772042, 2130772043,
				2130772044, 2130772045, 2130772046, 2130772047, 2130772048,
				2130772049, 2130772050 };

		public static final int PullToRefresh_ptrHeaderBackground = 1;

		public static final int PullToRefresh_ptrDrawableTop = 17;

		public static final int PullToRefresh_ptrDrawableEnd = 8;

		public static final int PullToRefresh_ptrDrawableBottom = 18;

		public static final int PullToRefresh_ptrMode = 4;

		public static final int PullToRefresh_ptrHeaderTextColor = 2;

		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;

		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;

		public static final int PullToRefresh_ptrAnimationStyle = 12;

		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;

		public static final int PullToRefresh_ptrDrawableStart = 7;

		public static final int PullToRefresh_ptrOverScroll = 9;

		public static final int PullToRefresh_ptrDrawable = 6;

		public static final int PullToRefresh_ptrAdapterViewBackground = 16;

		public static final int PullToRefresh_ptrShowIndicator = 5;

		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;

		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;

		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;

		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;

		public static final int[] WheelHorizontalView = { 2130772094 };

		public static final int WheelHorizontalView_selectionDividerWidth = 0;

		public static final int[] WheelVerticalView = { 2130772095 };

		public static final int WheelVerticalView_selectionDividerHeight = 0;

		public static final int[] CircleProgressBar = { 2130771991, 2130771992,
				2130771993, 2130771994, 2130771995, 2130771996, 2130771997,
				2130771998, 2130771999, 2130772000, 2130772001, 2130772002,
				2130772003 };

		public static final int CircleProgressBar_mlpb_progress_text_size = 10;

		public static final int CircleProgressBar_mlpb_progress_text_visibility = 12;

		public static final int CircleProgressBar_mlpb_progress_text_color = 11;

		public static final int CircleProgressBar_mlpb_show_arrow = 4;

		public static final int CircleProgressBar_mlpb_max = 9;

		public static final int CircleProgressBar_mlpb_inner_radius = 0;

		public static final int CircleProgressBar_mlpb_progress = 8;

		public static final int CircleProgressBar_mlpb_progress_color = 2;

		public static final int CircleProgressBar_mlpb_arrow_height = 7;

		public static final int CircleProgressBar_mlpb_background_color = 1;

		public static final int CircleProgressBar_mlpb_progress_stoke_width = 3;

		public static final int CircleProgressBar_mlpb_enable_circle_background = 5;

		public static final int CircleProgressBar_mlpb_arrow_width = 6;

		public static final int[] MGWebImageViewWithCover = { 2130772021 };

		public static final int MGWebImageViewWithCover_cover = 0;
	}

	public static final class xml {

		public static final int preferences = 2131034112;

		public static final int setting = 2131034113;

		public static final int star_rating_bar = 2131034114;
	}

	public static final class style {

		public static final int AlbumScale = 2131623936;

		public static final int AnimBottom = 2131623937;

		public static final int AnimFade = 2131623938;

		public static final int AnimFade2 = 2131623939;

		public static final int AnimHead = 2131623940;

		public static final int AnimImage = 2131623941;

		public static final int AnimTop = 2131623942;

		public static final int AnimTop2 = 2131623943;

		public static final int AppBaseTheme = 2131623947;

		public static final int Anim_style = 2131623944;

		public static final int Anim_style2 = 2131623945;

		public static final int AnimationPreview = 2131623946;

		public static final int AppTheme = 2131623948;

		public static final int CSettingIcon = 2131623949;

		public static final int CustomDialog = 2131623950;

		public static final int CustomProgressDialog = 2131623951;

		public static final int DialogWindowTitle = 2131623952;

		public static final int HeadScale = 2131623953;

		public static final int ImageScale = 2131623954;

		public static final int LoginFormContainer = 2131623955;

		public static final int MyAlertDialog = 2131623956;

		public static final int MyDialogStyle = 2131623957;

		public static final int MyDialogStyleBottom = 2131623958;

		public static final int MyDialogStyleTop = 2131623959;

		public static final int SelectableItem = 2131623960;

		public static final int SoundVolumeStyle = 2131623961;

		public static final int StarRatingBar = 2131623962;

		public static final int TextAppearance_CText = 2131623963;

		public static final int ThemeNoTitleBar = 2131623964;

		public static final int Widget = 2131623965;

		public static final int ampm_label = 2131623966;

		public static final int base_common_button = 2131623967;

		public static final int base_common_text = 2131623968;

		public static final int baseinfo_name_textview = 2131623969;

		public static final int bottomPopupAnimation = 2131623970;

		public static final int bottom_line_edit_text_style = 2131623971;

		public static final int bottombar = 2131623972;

		public static final int button_common_bg = 2131623973;

		public static final int chat_content_date_style = 2131623974;

		public static final int chat_text_date_style = 2131623975;

		public static final int chat_text_name_style = 2131623976;

		public static final int chat_user_logo_style = 2131623977;

		public static final int comm_edittext = 2131623978;

		public static final int comm_edittext_fill = 2131623979;

		public static final int comm_edittext_fill_phone = 2131623980;

		public static final int comm_edittext_fill_pwd = 2131623981;

		public static final int comm_function_container = 2131623982;

		public static final int comm_function_container_onClick = 2131623983;

		public static final int comm_function_container_small = 2131623984;

		public static final int comm_function_divide = 2131623985;

		public static final int comm_function_divide_black = 2131623986;

		public static final int comm_function_forword = 2131623987;

		public static final int comm_function_icon = 2131623988;

		public static final int comm_function_label = 2131623989;

		public static final int comm_function_label_edittext = 2131623990;

		public static final int comm_function_label_pwd = 2131623991;

		public static final int comm_function_label_text_black = 2131623992;

		public static final int comm_label = 2131623993;

		public static final int comm_label_right = 2131623994;

		public static final int comm_layout = 2131623995;

		public static final int comm_layout_line = 2131623996;

		public static final int comm_layout_onClick = 2131623997;

		public static final int comm_layout_rel = 2131623998;

		public static final int comm_layout_rel_onClick = 2131623999;

		public static final int comm_long_btn = 2131624000;

		public static final int comm_rel = 2131624001;

		public static final int comm_rel_divide = 2131624002;

		public static final int comm_rel_layout = 2131624003;

		public static final int comm_rel_layout_onClick = 2131624004;

		public static final int comm_text = 2131624005;

		public static final int comm_text_right = 2131624006;

		public static final int common_edit = 2131624007;

		public static final int common_text = 2131624008;

		public static final int customer_query_button = 2131624009;

		public static final int customer_query_input_edittext = 2131624010;

		public static final int customer_query_line = 2131624011;

		public static final int customer_textview_items_style = 2131624012;

		public static final int customer_textview_title_style = 2131624013;

		public static final int day_of_week_label_condensed = 2131624014;

		public static final int devide_line_eee = 2131624015;

		public static final int dialog = 2131624016;

		public static final int dialog_btn = 2131624017;

		public static final int dialog_tran = 2131624018;

		public static final int dialog_untran = 2131624019;

		public static final int displayImage = 2131624020;

		public static final int horizontal_slide = 2131624021;

		public static final int idmax_textview = 2131624022;

		public static final int imDialogText = 2131624023;

		public static final int imDialogText_SubTitle = 2131624024;

		public static final int imDialogText_Title = 2131624025;

		public static final int list_fin_text_style = 2131624026;

		public static final int list_item_roundimg = 2131624027;

		public static final int list_item_text_style = 2131624028;

		public static final int loadingImageDialog = 2131624029;

		public static final int main_tab_style = 2131624030;

		public static final int my_actionbar_style = 2131624031;

		public static final int my_actionbar_titleStyle = 2131624032;

		public static final int mystyle = 2131624033;

		public static final int nornal_style = 2131624034;

		public static final int onsite_context_style = 2131624035;

		public static final int order_icon = 2131624036;

		public static final int pop_left = 2131624037;

		public static final int pop_right = 2131624038;

		public static final int popup_btn_cancel = 2131624039;

		public static final int popup_title = 2131624040;

		public static final int popup_topbar = 2131624041;

		public static final int popwindow_messageleft = 2131624042;

		public static final int popwindow_zoom = 2131624043;

		public static final int post_loan_textview_items_style = 2131624044;

		public static final int pwd_style = 2131624045;

		public static final int rdoBtn_ploan_report = 2131624046;

		public static final int right_title_text_style = 2131624047;

		public static final int setting_function = 2131624048;

		public static final int setting_function_clickAction = 2131624049;

		public static final int signature_style = 2131624050;

		public static final int spinner_text_style = 2131624051;

		public static final int text_format_style = 2131624052;

		public static final int text_mm_center_single = 2131624053;

		public static final int time_label = 2131624054;

		public static final int verify_text_style = 2131624055;

		public static final int verify_text_title_style = 2131624056;

		public static final int vertical_divide_line_textview = 2131624057;

		public static final int wheelDialog = 2131624058;
	}

	public static final class string {

		public static final int CNY = 2131558400;

		public static final int aa = 2131558401;

		public static final int account = 2131558402;

		public static final int action = 2131558403;

		public static final int action_forgot_password = 2131558404;

		public static final int action_settings = 2131558405;

		public static final int action_sign_in_register = 2131558406;

		public static final int action_sign_in_short = 2131558407;

		public static final int alert = 2131558408;

		public static final int ampm_circle_radius_multiplier = 2131558409;

		public static final int app_name = 2131558410;

		public static final int app_upload = 2131558411;

		public static final int app_upload_extinfo = 2131558412;

		public static final int attach_file = 2131558413;

		public static final int attach_location = 2131558414;

		public static final int attach_picture = 2131558415;

		public static final int attach_smile = 2131558416;

		public static final int attach_take_pic = 2131558417;

		public static final int attach_voice_call = 2131558418;

		public static final int audio_db_title_format = 2131558419;

		public static final int audio_in_call = 2131558420;

		public static final int audio_in_speeker = 2131558421;

		public static final int audio_recorded_so_short = 2131558422;

		public static final int autoexit = 2131558423;

		public static final int back = 2131558424;

		public static final int baidutieba = 2131558425;

		public static final int baidutieba_client_inavailable = 2131558426;

		public static final int base_info_sure = 2131558427;

		public static final int block_chat = 2131558428;

		public static final int bluetooth = 2131558429;

		public static final int button_add = 2131558430;

		public static final int button_cancel = 2131558431;

		public static final int button_login = 2131558432;

		public static final int button_logout = 2131558433;

		public static final int button_pushtotalk = 2131558434;

		public static final int button_save = 2131558435;

		public static final int button_search = 2131558436;

		public static final int button_send = 2131558437;

		public static final int button_uploadlog = 2131558438;

		public static final int buy_failed = 2131558439;

		public static final int buy_success = 2131558440;

		public static final int call_mode = 2131558441;

		public static final int call_phone = 2131558442;

		public static final int cancel = 2131558443;

		public static final int car_number_digits = 2131558444;

		public static final int cfinish = 2131558445;

		public static final int change_mobile = 2131558446;

		public static final int change_temp_group_member_failed = 2131558447;

		public static final int chat = 2131558448;

		public static final int chat_failed_search = 2131558449;

		public static final int chat_search = 2131558450;

		public static final int chat_title = 2131558451;

		public static final int check = 2131558452;

		public static final int check_pay = 2131558453;

		public static final int check_profile = 2131558454;

		public static final int checked = 2131558455;

		public static final int choose_car_brand = 2131558456;

		public static final int choose_car_model = 2131558457;

		public static final int choose_order_stats = 2131558458;

		public static final int choose_order_type = 2131558459;

		public static final int circle_radius_multiplier = 2131558460;

		public static final int circle_radius_multiplier_24HourMode = 2131558461;

		public static final int clear_all_records = 2131558462;

		public static final int clear_records = 2131558463;

		public static final int clogout = 2131558464;

		public static final int comit = 2131558465;

		public static final int comit_verdict = 2131558466;

		public static final int complete = 2131558467;

		public static final int confirm = 2131558468;

		public static final int confirm_forward_to = 2131558469;

		public static final int confirm_resend = 2131558470;

		public static final int connect_conflict = 2131558471;

		public static final int connect_failuer_toast = 2131558472;

		public static final int connect_login_server_failed = 2131558473;

		public static final int connect_msg_server_failed = 2131558474;

		public static final int connecting = 2131558475;

		public static final int contact_all = 2131558476;

		public static final int contact_department = 2131558477;

		public static final int contact_name = 2131558478;

		public static final int contentDescription = 2131558479;

		public static final int copy = 2131558480;

		public static final int copy_message = 2131558481;

		public static final int count_len = 2131558482;

		public static final int count_unnull = 2131558483;

        public static final int coupon = 2131558484;

        public static final int create_temp_group_failed = 2131558485;

        public static final int current_version = 2131558486;

        public static final int customer_douban = 2131558487;

        public static final int customer_facebook = 2131558488;

        public static final int customer_kaixin = 2131558489;

        public static final int customer_nemb = 2131558490;

        public static final int customer_qzone = 2131558491;

        public static final int customer_renren = 2131558492;

        public static final int customer_sina = 2131558493;

        public static final int customer_sohu = 2131558494;

        public static final int customer_suishenkan = 2131558495;

        public static final int customer_tencent = 2131558496;

        public static final int customer_tumblr = 2131558497;

        public static final int customer_twitter = 2131558498;

        public static final int customer_youdao = 2131558499;

        public static final int data_use = 2131558500;

        public static final int day_of_week_label_typeface = 2131558501;

        public static final int day_picker_description = 2131558502;

        public static final int delete = 2131558503;

        public static final int delete_message = 2131558504;

        public static final int delete_video = 2131558505;

        public static final int delete_voice = 2131558506;

        public static final int deleted_key = 2131558507;

        public static final int demo_get_access_token = 2131558508;

        public static final int demo_get_my_info = 2131558509;

        public static final int demo_get_other_info = 2131558510;

        public static final int demo_share_all = 2131558511;

        public static final int demo_share_all_gui = 2131558512;

        public static final int department = 2131558513;

        public static final int desc_avatar = 2131558514;

        public static final int digits_english_number = 2131558515;

        public static final int digits_number = 2131558516;

        public static final int disconnected = 2131558517;

        public static final int disconnected_by_server = 2131558518;

        public static final int dismiss = 2131558519;

        public static final int dissolution_group_hint = 2131558520;

        public static final int done_label = 2131558521;

        public static final int douban = 2131558522;

        public static final int double_alertdialog = 2131558523;

        public static final int double_uialertview = 2131558524;

        public static final int downloading = 2131558525;

        public static final int dropbox = 2131558526;

        public static final int dynamic_pwd_login_fail = 2131558527;

        public static final int email = 2131558528;

        public static final int emoji_upload = 2131558529;

        public static final int emoji_upload_bm = 2131558530;

        public static final int emoji_upload_url = 2131558531;

        public static final int empty_button = 2131558532;

        public static final int empty_message = 2131558533;

        public static final int empty_phone_no = 2131558534;

        public static final int err_request_fail = 2131558535;

        public static final int err_request_no_data = 2131558536;

        public static final int error_button = 2131558537;

        public static final int error_field_required = 2131558538;

        public static final int error_incorrect_user = 2131558539;

        public static final int error_invalid_email = 2131558540;

        public static final int error_invalid_password = 2131558541;

        public static final int error_message = 2131558542;

        public static final int error_password_required = 2131558543;

        public static final int evenote_title = 2131558544;

        public static final int evernote = 2131558545;

        public static final int exit_app = 2131558546;

        public static final int exit_bak_message = 2131558547;

        public static final int exit_group = 2131558548;

        public static final int exit_group_hint = 2131558549;

        public static final int exit_message = 2131558550;

        public static final int exit_teamtalk = 2131558551;

        public static final int expiry = 2131558552;

        public static final int facebook = 2131558553;

        public static final int facebookmessenger = 2131558554;

        public static final int female = 2131558555;

        public static final int file = 2131558556;

        public static final int file_upload = 2131558557;

        public static final int finish = 2131558558;

        public static final int fixed_group_name = 2131558559;

        public static final int fixed_group_or_temp_group = 2131558560;

        public static final int flickr = 2131558561;

        public static final int forgot_password = 2131558562;

        public static final int forward = 2131558563;

        public static final int foursquare = 2131558564;

        public static final int free_clean = 2131558565;

        public static final int get_access_token_fail = 2131558566;

        public static final int get_access_token_succ = 2131558567;

        public static final int get_other_info_format = 2131558568;

        public static final int get_prepayid_fail = 2131558569;

        public static final int get_prepayid_succ = 2131558570;

        public static final int get_recent_contact_failed = 2131558571;

        public static final int get_sina_friends_list = 2131558572;

        public static final int get_tencent_friends_list = 2131558573;

        public static final int get_token_format = 2131558574;

        public static final int get_unread_msg_count_failed = 2131558575;

        public static final int get_user_info_failed = 2131558576;

        public static final int get_user_info_format = 2131558577;

        public static final int getting_access_token = 2131558578;

        public static final int getting_prepayid = 2131558579;

        public static final int go_back = 2131558580;

        public static final int goods_detail_title = 2131558581;

        public static final int goods_now_price_prefix = 2131558582;

        public static final int goods_old_price_prefix = 2131558583;

        public static final int google_plus_client_inavailable = 2131558584;

        public static final int googleplus = 2131558585;

        public static final int group_name_tip = 2131558586;

        public static final int hello_world = 2131558587;

        public static final int history_divider_text = 2131558588;

        public static final int hour_picker_description = 2131558589;

        public static final int i_know = 2131558590;

        public static final int illegeal_car_num = 2131558591;

        public static final int image_cannot_found = 2131558592;

        public static final int image_download_failed = 2131558593;

        public static final int image_downloading_setting_name = 2131558594;

        public static final int image_upload = 2131558595;

        public static final int image_upload_bitmap = 2131558596;

        public static final int image_upload_url = 2131558597;

        public static final int input_account = 2131558598;

        public static final int input_package_value = 2131558599;

        public static final int input_password = 2131558600;

        public static final int input_reqkey = 2131558601;

        public static final int input_sign = 2131558602;

        public static final int instagram = 2131558603;

        public static final int instagram_client_inavailable = 2131558604;

        public static final int instapager_email_or_password_incorrect = 2131558605;

        public static final int instapager_login_html = 2131558606;

        public static final int instapaper = 2131558607;

        public static final int instapaper_email = 2131558608;

        public static final int instapaper_login = 2131558609;

        public static final int instapaper_logining = 2131558610;

        public static final int instapaper_pwd = 2131558611;

        public static final int invalid_account = 2131558612;

        public static final int invalid_detail_url = 2131558613;

        public static final int invalid_network = 2131558614;

        public static final int invalid_order_url = 2131558615;

        public static final int item_is_selected = 2131558616;

        public static final int kaixin = 2131558617;

        public static final int kakaostory = 2131558618;

        public static final int kakaostory_client_inavailable = 2131558619;

        public static final int kakaotalk = 2131558620;

        public static final int kakaotalk_client_inavailable = 2131558621;

        public static final int kick_off = 2131558622;

        public static final int kick_tip = 2131558623;

        public static final int laiwang = 2131558624;

        public static final int last_update = 2131558625;

        public static final int line = 2131558626;

        public static final int line_client_inavailable = 2131558627;

        public static final int link_is_connecting = 2131558628;

        public static final int linkedin = 2131558629;

        public static final int list_friends = 2131558630;

        public static final int load_contacts_failed = 2131558631;

        public static final int loadding_target_info = 2131558632;

        public static final int loading = 2131558633;

        public static final int loading_button = 2131558634;

        public static final int loading_contacts = 2131558635;

        public static final int loading_data_prompt = 2131558636;

        public static final int loading_info_prompt = 2131558637;

        public static final int loading_login_prompt = 2131558638;

        public static final int loading_message = 2131558639;

        public static final int location_message = 2131558640;

        public static final int location_prefix = 2131558641;

        public static final int location_recv = 2131558642;

        public static final int login = 2131558643;

        public static final int login_error_general_failed = 2131558644;

        public static final int login_error_unexpected = 2131558645;

        public static final int login_failed = 2131558646;

        public static final int login_for_coupon = 2131558647;

        public static final int login_msg_server_failed = 2131558648;

        public static final int login_progress_signing_in = 2131558649;

        public static final int login_timeout = 2131558650;

        public static final int loginurl = 2131558651;

        public static final int logout = 2131558652;

        public static final int logout_hint = 2131558653;

        public static final int main_chat = 2131558654;

        public static final int main_contact = 2131558655;

        public static final int main_innernet = 2131558656;

        public static final int main_me_tab = 2131558657;

        public static final int male = 2131558658;

        public static final int menu_search = 2131558659;

        public static final int menu_settings = 2131558660;

        public static final int menu_undo = 2131558661;

        public static final int menu_users = 2131558662;

        public static final int message_image_desc = 2131558663;

        public static final int message_null = 2131558664;

        public static final int messge_error = 2131558665;

        public static final int mingdao = 2131558666;

        public static final int mingdao_share_content = 2131558667;

        public static final int minute_picker_description = 2131558668;

        public static final int more = 2131558669;

        public static final int move_up_to_cancel = 2131558670;

        public static final int msg_cnt_unit = 2131558671;

        public static final int multi_share = 2131558672;

        public static final int music_upload = 2131558673;

        public static final int nearshop = 2131558674;

        public static final int need_choose_images = 2131558675;

        public static final int neteasemicroblog = 2131558676;

        public static final int neterroe = 2131558677;

        public static final int network_fail_prompt = 2131558678;

        public static final int network_has_connected = 2131558679;

        public static final int network_has_disconnected = 2131558680;

        public static final int network_isnot_available = 2131558681;

        public static final int network_unavailable = 2131558682;

        public static final int network_was_disconnected = 2131558683;

        public static final int new_msg_notify_got_sound = 2131558684;

        public static final int new_msg_notify_got_vibration = 2131558685;

        public static final int new_pwd = 2131558686;

        public static final int new_pwd_confirm = 2131558687;

        public static final int newmessage = 2131558688;

        public static final int next = 2131558689;

        public static final int no_available_dir = 2131558690;

        public static final int no_disturb = 2131558691;

        public static final int no_exist_pdf = 2131558692;

        public static final int no_gallery = 2131558693;

        public static final int no_more = 2131558694;

        public static final int no_network = 2131558695;

        public static final int no_network_notification = 2131558696;

        public static final int no_recent_contact = 2131558697;

        public static final int no_sdcard = 2131558698;

        public static final int not_found_album = 2131558699;

        public static final int not_yet_authorized = 2131558700;

        public static final int notfound_audio_file = 2131558701;

        public static final int numbers_radius_multiplier_inner = 2131558702;

        public static final int numbers_radius_multiplier_normal = 2131558703;

        public static final int numbers_radius_multiplier_outer = 2131558704;

        public static final int ok = 2131558705;

        public static final int old_pwd = 2131558706;

        public static final int oli93 = 2131558707;

        public static final int oli97 = 2131558708;

        public static final int order_cancel = 2131558709;

        public static final int order_pay = 2131558710;

        public static final int order_rating = 2131558711;

        public static final int page_me = 2131558712;

        public static final int page_setting = 2131558713;

        public static final int page_user_detail = 2131558714;

        public static final int pass_len = 2131558715;

        public static final int pass_unnull = 2131558716;

        public static final int password = 2131558717;

        public static final int password_error = 2131558718;

        public static final int pay_by_wx = 2131558719;

        public static final int pay_channel = 2131558720;

        public static final int pay_result_callback_msg = 2131558721;

        public static final int pay_result_tip = 2131558722;

        public static final int paying = 2131558723;

        public static final int phone_input = 2131558724;

        public static final int photo_pop_pick_photo = 2131558725;

        public static final int photo_pop_take_photo = 2131558726;

        public static final int pick_photo_description = 2131558727;

        public static final int pick_up = 2131558728;

        public static final int pick_up_mark = 2131558729;

        public static final int picture = 2131558730;

        public static final int pinterest = 2131558731;

        public static final int pinterest_client_inavailable = 2131558732;

        public static final int plz_choose_wechat = 2131558733;

        public static final int pocket = 2131558734;

        public static final int prefDefault_recordType = 2131558735;

        public static final int prefDialogTitle_recordType = 2131558736;

        public static final int pref_summary_enable_high_quality = 2131558737;

        public static final int pref_summary_enable_sound_effect = 2131558738;

        public static final int pref_title_enable_high_quality = 2131558739;

        public static final int pref_title_enable_sound_effect = 2131558740;

        public static final int pref_title_record_type = 2131558741;

        public static final int preview = 2131558742;

        public static final int prompt = 2131558743;

        public static final int prompt_name = 2131558744;

        public static final int prompt_password = 2131558745;

        public static final int provinces = 2131558746;

        public static final int pull_listview_footer_hint_normal = 2131558747;

        public static final int pull_listview_footer_hint_ready = 2131558748;

        public static final int pull_listview_header_hint_loading = 2131558749;

        public static final int pull_listview_header_hint_normal = 2131558750;

        public static final int pull_listview_header_hint_ready = 2131558751;

        public static final int pull_listview_header_last_time = 2131558752;

        public static final int pull_to_refresh = 2131558753;

        public static final int pull_to_refresh_from_bottom_pull_label = 2131558754;

        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131558755;

        public static final int pull_to_refresh_from_bottom_release_label = 2131558756;

        public static final int pull_to_refresh_last_refresh = 2131558757;

        public static final int pull_to_refresh_pull_label = 2131558758;

        public static final int pull_to_refresh_refreshing_label = 2131558759;

        public static final int pull_to_refresh_release_label = 2131558760;

        public static final int pull_up_to_get_more = 2131558761;

        public static final int qq = 2131558762;

        public static final int qq_client_inavailable = 2131558763;

        public static final int qq_share_from_qqlogin = 2131558764;

        public static final int qq_share_from_tlogin = 2131558765;

        public static final int qq_share_way = 2131558766;

        public static final int query = 2131558767;

        public static final int query_btn = 2131558768;

        public static final int quit = 2131558769;

        public static final int qzone = 2131558770;

        public static final int qzone_add_blog_sample = 2131558771;

        public static final int qzone_customer_share_style = 2131558772;

        public static final int radial_numbers_typeface = 2131558773;

        public static final int read_pdf = 2131558774;

        public static final int receive_rewards = 2131558775;

        public static final int recoding_fail = 2131558776;

        public static final int reconnect = 2131558777;

        public static final int recording_video = 2131558778;

        public static final int refresh = 2131558779;

        public static final int refresh_over = 2131558780;

        public static final int refreshing = 2131558781;

        public static final int register = 2131558782;

        public static final int release_to_cancel = 2131558783;

        public static final int release_to_get_more = 2131558784;

        public static final int release_to_refresh = 2131558785;

        public static final int release_to_send_voice = 2131558786;

        public static final int relogin = 2131558787;

        public static final int renren = 2131558788;

        public static final int req_msg_server_addrs_failed = 2131558789;

        public static final int request_custom_service_failed = 2131558790;

        public static final int request_login_faild = 2131558791;

        public static final int request_unread_msg_faild = 2131558792;

        public static final int requesting = 2131558793;

        public static final int resend = 2131558794;

        public static final int restLogin = 2131558795;

        public static final int retry = 2131558796;

        public static final int sans_serif = 2131558797;

        public static final int save = 2131558798;

        public static final int save_traffic = 2131558799;

        public static final int save_water = 2131558800;

        public static final int sdcard_unavaluable = 2131558801;

        public static final int search = 2131558802;

        public static final int search_header = 2131558803;

        public static final int select_a_friend = 2131558804;

        public static final int select_contacts = 2131558805;

        public static final int select_day = 2131558806;

        public static final int select_hours = 2131558807;

        public static final int select_minutes = 2131558808;

        public static final int select_one_plat_at_least = 2131558809;

        public static final int select_year = 2131558810;

        public static final int selection_radius_multiplier = 2131558811;

        public static final int send = 2131558812;

        public static final int send_fail = 2131558813;

        public static final int send_good_url_btn_text = 2131558814;

        public static final int send_link = 2131558815;

        public static final int send_message = 2131558816;

        public static final int setting = 2131558817;

        public static final int setting_autologout_time = 2131558818;

        public static final int setting_autologout_time_dialog = 2131558819;

        public static final int setting_notificaton_name = 2131558820;

        public static final int setting_page_name = 2131558821;

        public static final int setting_sound = 2131558822;

        public static final int setting_sound_summary = 2131558823;

        public static final int setting_version_dialog = 2131558824;

        public static final int setting_version_set = 2131558825;

        public static final int setting_vibrate = 2131558826;

        public static final int setting_vibrate_summary = 2131558827;

        public static final int settings_back = 2131558828;

        public static final int shake2share = 2131558829;

        public static final int share = 2131558830;

        public static final int share_canceled = 2131558831;

        public static final int share_completed = 2131558832;

        public static final int share_content = 2131558833;

        public static final int share_content_short = 2131558834;

        public static final int share_failed = 2131558835;

        public static final int share_to = 2131558836;

        public static final int share_to_baidutieba = 2131558837;

        public static final int share_to_favorite = 2131558838;

        public static final int share_to_format = 2131558839;

        public static final int share_to_mingdao = 2131558840;

        public static final int share_to_moment = 2131558841;

        public static final int share_to_qq = 2131558842;

        public static final int share_to_qzone = 2131558843;

        public static final int share_to_qzone_default = 2131558844;

        public static final int share_to_wechat = 2131558845;

        public static final int share_to_yixin = 2131558846;

        public static final int share_to_yixin_favorite = 2131558847;

        public static final int share_to_yixin_moment = 2131558848;

        public static final int sharing = 2131558849;

        public static final int shortmessage = 2131558850;

        public static final int sinaweibo = 2131558851;

        public static final int single_alertdialog = 2131558852;

        public static final int single_uialertview = 2131558853;

        public static final int sm_item_about = 2131558854;

        public static final int sm_item_auth = 2131558855;

        public static final int sm_item_custom_fields = 2131558856;

        public static final int sm_item_customer = 2131558857;

        public static final int sm_item_demo = 2131558858;

        public static final int sm_item_fl_tc = 2131558859;

        public static final int sm_item_fl_weibo = 2131558860;

        public static final int sm_item_share_view = 2131558861;

        public static final int sm_item_visit_website = 2131558862;

        public static final int sm_item_wechat = 2131558863;

        public static final int sm_item_yixin = 2131558864;

        public static final int sohumicroblog = 2131558865;

        public static final int sohusuishenkan = 2131558866;

        public static final int sound_set = 2131558867;

        public static final int spdb_general_set = 2131558868;

        public static final int spdb_set = 2131558869;

        public static final int speaker_mode = 2131558870;

        public static final int sslError = 2131558871;

        public static final int submit = 2131558872;

        public static final int take_camera_btn_text = 2131558873;

        public static final int take_photo_btn_text = 2131558874;

        public static final int take_photo_description = 2131558875;

        public static final int take_photo_prompt = 2131558876;

        public static final int tencentweibo = 2131558877;

        public static final int text_ack_msg = 2131558878;

        public static final int text_delivered_msg = 2131558879;

        public static final int text_prompt = 2131558880;

        public static final int text_size_multiplier_inner = 2131558881;

        public static final int text_size_multiplier_normal = 2131558882;

        public static final int text_size_multiplier_outer = 2131558883;

        public static final int three_alertdialog = 2131558884;

        public static final int three_uialertview = 2131558885;

        public static final int time_placeholder = 2131558886;

        public static final int time_separator = 2131558887;

        public static final int time_set = 2131558888;

        public static final int timer_format = 2131558889;

        public static final int tip_for_voice_forward = 2131558890;

        public static final int title_activity_friend_action = 2131558891;

        public static final int title_activity_login = 2131558892;

        public static final int title_activity_pick_photo = 2131558893;

        public static final int title_activity_preview = 2131558894;

        public static final int title_worker_show = 2131558895;

        public static final int today_oil_price = 2131558896;

        public static final int top_left_back = 2131558897;

        public static final int tumblr = 2131558898;

        public static final int twitter = 2131558899;

        public static final int unavailable_image_file = 2131558900;

        public static final int unavailable_server = 2131558901;

        public static final int update = 2131558902;

        public static final int upload_fail = 2131558903;

        public static final int upload_finish = 2131558904;

        public static final int uploading_prompt = 2131558905;

        public static final int use_coupon = 2131558906;

        public static final int use_login_button = 2131558907;

        public static final int user_card = 2131558908;

        public static final int verified = 2131558909;

        public static final int vibart_set = 2131558910;

        public static final int video = 2131558911;

        public static final int video_upload = 2131558912;

        public static final int viewpager_indicator = 2131558913;

        public static final int vkontakte = 2131558914;

        public static final int voice = 2131558915;

        public static final int voice_call = 2131558916;

        public static final int voucher = 2131558917;

        public static final int wait_accept = 2131558918;

        public static final int wait_check = 2131558919;

        public static final int wait_deal_alert = 2131558920;

        public static final int wait_moment = 2131558921;

        public static final int wait_verify = 2131558922;

        public static final int webpage_upload = 2131558923;

        public static final int webpage_upload_bitmap = 2131558924;

        public static final int webpage_upload_url = 2131558925;

        public static final int website = 2131558926;

        public static final int weburl = 2131558927;

        public static final int wechat = 2131558928;

        public static final int wechat_client_inavailable = 2131558929;

        public static final int wechat_client_is_not_installed_correctly = 2131558930;

        public static final int wechat_client_not_support_following_operation = 2131558931;

        public static final int wechat_demo_title = 2131558932;

        public static final int wechatfavorite = 2131558933;

        public static final int wechatmoments = 2131558934;

        public static final int weibo_oauth_regiseter = 2131558935;

        public static final int weibo_upload_content = 2131558936;

        public static final int whatsapp = 2131558937;

        public static final int whatsapp_client_inavailable = 2131558938;

        public static final int worker = 2131558939;

        public static final int write_audio_file_failed = 2131558940;

        public static final int year_picker_description = 2131558941;

        public static final int yixin = 2131558942;

        public static final int yixin_client_inavailable = 2131558943;

        public static final int yixin_demo_title = 2131558944;

        public static final int yixinmoments = 2131558945;

        public static final int youdao = 2131558946;
	}

	public static final class menu {

        public static final int context_contact_list = 2131689472;

        public static final int delete_contact = 2131689473;

        public static final int delete_message = 2131689474;

        public static final int menu = 2131689475;

        public static final int menu_actionbar_index = 2131689476;

        public static final int menu_friend_action = 2131689477;

        public static final int menu_login = 2131689478;

        public static final int remove_from_blacklist = 2131689479;
	}

	public static final class raw {

        public static final int action = 2131099648;

        public static final int beep = 2131099649;

        public static final int info = 2131099650;

        public static final int outgoing = 2131099651;
	}

	public static final class layout {

		public static final int activity_account_changepwd = 0x7f030000;

		public static final int activity_account_findpwd = 0x7f030001;

		public static final int activity_add_contact = 0x7f030002;

		public static final int activity_add_contact_item = 0x7f030003;

		public static final int activity_address_add = 0x7f030004;

		public static final int activity_address_add_lv_item = 0x7f030005;

		public static final int activity_address_favorite = 0x7f030006;

		public static final int activity_addwashcar = 0x7f030007;

		public static final int activity_badweatherorder = 0x7f030008;

		public static final int activity_baidumap = 0x7f030009;

		public static final int activity_black_list = 0x7f03000a;

		public static final int activity_car_detail = 0x7f03000b;

		public static final int activity_car_list = 0x7f03000c;

		public static final int activity_car_list_item = 0x7f03000d;

		public static final int activity_carclub = 0x7f03000e;

		public static final int activity_carclub_addfriend = 0x7f03000f;

		public static final int activity_carclub_addfriend_search = 0x7f030010;

		public static final int activity_carclub_communityfriend = 0x7f030011;

		public static final int activity_carclub_nearfriend = 0x7f030012;

		public static final int activity_carclub_nearfriend_item = 0x7f030013;

		public static final int activity_carpooling_create = 0x7f030014;

		public static final int activity_carpooling_list = 0x7f030015;

		public static final int activity_carpooling_list_item = 0x7f030016;

		public static final int activity_chat = 0x7f030017;

		public static final int activity_choosevideoactivity = 0x7f030018;

		public static final int activity_coupons = 0x7f030019;

		public static final int activity_coupons_item = 0x7f03001a;

		public static final int activity_diagnose = 0x7f03001b;

		public static final int activity_discover_belongshop_detail = 0x7f03001c;

		public static final int activity_discover_evaluate = 0x7f03001d;

		public static final int activity_discover_evaluate_lv_item = 0x7f03001e;

		public static final int activity_discover_nearshop = 0x7f03001f;

		public static final int activity_discover_nearshop_detail = 0x7f030020;

		public static final int activity_discover_nearshop_item = 0x7f030021;

		public static final int activity_discover_nearshop_map = 0x7f030022;

		public static final int activity_discover_order_mobile = 0x7f030023;

		public static final int activity_discover_shop_info = 0x7f030024;

		public static final int activity_discover_worker_show_list = 0x7f030025;

		public static final int activity_discover_worker_show_list_item = 0x7f030026;

		public static final int activity_edit = 0x7f030027;

		public static final int activity_find_washers = 0x7f030028;

		public static final int activity_friend_action_list = 0x7f030029;

		public static final int activity_friend_action_list_item = 0x7f03002a;

		public static final int activity_friend_detail = 0x7f03002b;

		public static final int activity_friend_not_detail = 0x7f03002c;

		public static final int activity_friends_action_list = 0x7f03002d;

		public static final int activity_friends_action_list_item = 0x7f03002e;

		public static final int activity_group_blacklist = 0x7f03002f;

		public static final int activity_group_details = 0x7f030030;

		public static final int activity_group_details_ecar = 0x7f030031;

		public static final int activity_group_pick_contacts = 0x7f030032;

		public static final int activity_group_simle_details = 0x7f030033;

		public static final int activity_illegeal_query = 0x7f030034;

		public static final int activity_illegeal_query_results = 0x7f030035;

		public static final int activity_illegeal_query_results_item = 0x7f030036;

		public static final int activity_login = 0x7f030037;

		public static final int activity_main = 0x7f030038;

		public static final int activity_myaccount = 0x7f030039;

		public static final int activity_new_friends_msg = 0x7f03003a;

		public static final int activity_new_group = 0x7f03003b;

		public static final int activity_order_list = 0x7f03003c;

		public static final int activity_order_list_finished = 0x7f03003d;

		public static final int activity_order_list_item = 0x7f03003e;

		public static final int activity_pick_contact_no_checkbox = 0x7f03003f;

		public static final int activity_public_groups = 0x7f030040;

		public static final int activity_register = 0x7f030041;

		public static final int activity_shoporder = 0x7f030042;

		public static final int activity_show_big_image = 0x7f030043;

		public static final int activity_show_file = 0x7f030044;

		public static final int activity_splash = 0x7f030045;

		public static final int activity_voice_call = 0x7f030046;

		public static final int activity_worker_detail = 0x7f030047;

		public static final int activity_worker_list_item = 0x7f030048;

		public static final int alert_dialog = 0x7f030049;

		public static final int alipay_webview = 0x7f03004a;

		public static final int app_msg = 0x7f03004b;

		public static final int aty_complain = 0x7f03004c;

		public static final int aty_guide = 0x7f03004d;

		public static final int aty_localcity = 0x7f03004e;

		public static final int aty_pre_wash_order = 0x7f03004f;

		public static final int aty_pre_wash_order_nologin = 0x7f030050;

		public static final int aty_rating = 0x7f030051;

		public static final int aty_splash = 0x7f030052;

		public static final int chat_neterror_item = 0x7f030053;

		public static final int choose_griditem = 0x7f030054;

		public static final int city_holo_layout = 0x7f030055;

		public static final int commom_back_btn = 0x7f030056;

		public static final int context_menu_for_image = 0x7f030057;

		public static final int context_menu_for_location = 0x7f030058;

		public static final int context_menu_for_text = 0x7f030059;

		public static final int context_menu_for_video = 0x7f03005a;

		public static final int context_menu_for_voice = 0x7f03005b;

		public static final int country_layout = 0x7f03005c;

		public static final int customdialog = 0x7f03005d;

		public static final int date_picker_dialog = 0x7f03005e;

		public static final int date_picker_done_button = 0x7f03005f;

		public static final int date_picker_header_view = 0x7f030060;

		public static final int date_picker_selected_date = 0x7f030061;

		public static final int date_picker_view_animator = 0x7f030062;

		public static final int dialog_condition_select_dropdown = 0x7f030063;

		public static final int dialog_layout = 0x7f030064;

		public static final int expression_gridview = 0x7f030065;

		public static final int frag_discover = 0x7f030066;

		public static final int frag_index = 0x7f030067;

		public static final int frag_my = 0x7f030068;

		public static final int fragment_contact_list = 0x7f030069;

		public static final int fragment_conversation_history = 0x7f03006a;

		public static final int fragment_conversation_settings = 0x7f03006b;

		public static final int fragment_emojicon = 0x7f03006c;

		public static final int fragment_groups = 0x7f03006d;

		public static final int fragment_order_detail = 0x7f03006e;

		public static final int fragment_prewashorder_service_item = 0x7f03006f;

		public static final int frame_chat = 0x7f030070;

		public static final int frame_home = 0x7f030071;

		public static final int frame_my = 0x7f030072;

		public static final int frame_order = 0x7f030073;

		public static final int grid = 0x7f030074;

		public static final int grid_item_ecar = 0x7f030075;

		public static final int guide_view1 = 0x7f030076;

		public static final int guide_view2 = 0x7f030077;

		public static final int guide_view3 = 0x7f030078;

		public static final int guide_view4 = 0x7f030079;

		public static final int image_detail_fragment = 0x7f03007a;

		public static final int image_detail_pager = 0x7f03007b;

		public static final int image_grid_fragment = 0x7f03007c;

		public static final int image_item = 0x7f03007d;

		public static final int include_black_line = 0x7f03007e;

		public static final int include_bottombar = 0x7f03007f;

		public static final int include_cut_view = 0x7f030080;

		public static final int include_header = 0x7f030081;

		public static final int include_listview = 0x7f030082;

		public static final int include_listview_driver = 0x7f030083;

		public static final int include_paychanel = 0x7f030084;

		public static final int include_pulltorefresh = 0x7f030085;

		public static final int include_user_head_info = 0x7f030086;

		public static final int include_weather = 0x7f030087;

		public static final int item_gridview = 0x7f030088;

		public static final int layout = 0x7f030089;

		public static final int layout_feed_back = 0x7f03008a;

		public static final int list_item_textview = 0x7f03008b;

		public static final int listview_item_name = 0x7f03008c;

		public static final int logout_actionsheet = 0x7f03008d;

		public static final int main_botton_tab = 0x7f03008e;

		public static final int main_init_view = 0x7f03008f;

		public static final int merge_eg = 0x7f030090;

		public static final int my_spinner_dropdown_item = 0x7f030091;

		public static final int pay_result = 0x7f030092;

		public static final int picutre_borad = 0x7f030093;

		public static final int pinned_item = 0x7f030094;

		public static final int popup_account_sex = 0x7f030095;

		public static final int popup_car_address = 0x7f030096;

		public static final int popup_car_address_lv_item = 0x7f030097;

		public static final int popup_car_appearyear = 0x7f030098;

		public static final int popup_car_brand = 0x7f030099;

		public static final int popup_car_bround = 0x7f03009a;

		public static final int popup_car_color = 0x7f03009b;

		public static final int popup_car_color_item = 0x7f03009c;

		public static final int popup_car_model = 0x7f03009d;

		public static final int popup_car_model_item = 0x7f03009e;

		public static final int popup_car_volume = 0x7f03009f;

		public static final int popup_car_volume_item = 0x7f0300a0;

		public static final int popup_car_washtime = 0x7f0300a1;

		public static final int popup_carnum_first = 0x7f0300a2;

		public static final int popup_carnum_first_item = 0x7f0300a3;

		public static final int popup_chat_add = 0x7f0300a4;

		public static final int popup_friend_solve = 0x7f0300a5;

		public static final int popup_string = 0x7f0300a6;

		public static final int popup_wash_time = 0x7f0300a7;

		public static final int progressdialog = 0x7f0300a8;

		public static final int progressdialog_loading = 0x7f0300a9;

		public static final int pull_refresh_scroll_view = 0x7f0300aa;

		public static final int pull_to_refresh_header_horizontal = 0x7f0300ab;

		public static final int pull_to_refresh_header_vertical = 0x7f0300ac;

		public static final int recorder_activity = 0x7f0300ad;

		public static final int row_add_group = 0x7f0300ae;

		public static final int row_chat_history = 0x7f0300af;

		public static final int row_contact = 0x7f0300b0;

		public static final int row_contact_with_checkbox = 0x7f0300b1;

		public static final int row_expression = 0x7f0300b2;

		public static final int row_group = 0x7f0300b3;

		public static final int row_invite_msg = 0x7f0300b4;

		public static final int row_received_file = 0x7f0300b5;

		public static final int row_received_image_text = 0x7f0300b6;

		public static final int row_received_location = 0x7f0300b7;

		public static final int row_received_message = 0x7f0300b8;

		public static final int row_received_picture = 0x7f0300b9;

		public static final int row_received_video = 0x7f0300ba;

		public static final int row_received_voice = 0x7f0300bb;

		public static final int row_received_voice_call = 0x7f0300bc;

		public static final int row_sent_file = 0x7f0300bd;

		public static final int row_sent_image_text = 0x7f0300be;

		public static final int row_sent_location = 0x7f0300bf;

		public static final int row_sent_message = 0x7f0300c0;

		public static final int row_sent_picture = 0x7f0300c1;

		public static final int row_sent_video = 0x7f0300c2;

		public static final int row_sent_voice = 0x7f0300c3;

		public static final int row_sent_voice_call = 0x7f0300c4;

		public static final int search_bar = 0x7f0300c5;

		public static final int search_bar_with_padding = 0x7f0300c6;

		public static final int showvideo_activity = 0x7f0300c7;

		public static final int spinner_checked_text = 0x7f0300c8;

		public static final int sticky = 0x7f0300c9;

		public static final int time_header_label = 0x7f0300ca;

		public static final int time_picker_dialog = 0x7f0300cb;

		public static final int top_img = 0x7f0300cc;

		public static final int topbar = 0x7f0300cd;

		public static final int topbar_index = 0x7f0300ce;

		public static final int tt_fragment_setting = 0x7f0300cf;

		public static final int view_condition_select_item = 0x7f0300d0;

		public static final int view_empty = 0x7f0300d1;

		public static final int view_error = 0x7f0300d2;

		public static final int view_loading = 0x7f0300d3;

		public static final int viewstub_weather = 0x7f0300d4;

		public static final int webview_introduce = 0x7f0300d5;

		public static final int welcome = 0x7f0300d6;

		public static final int year_label_text_view = 0x7f0300d7;

		public static final int zoom_controls_layout = 0x7f0300d8;
	}

	public static final class integer {

		public static final int default_circle_indicator_orientation = 0x7f0c0000;

		public static final int default_title_indicator_footer_indicator_style = 0x7f0c0001;

		public static final int default_title_indicator_line_position = 0x7f0c0002;

		public static final int default_underline_indicator_fade_delay = 0x7f0c0003;

		public static final int default_underline_indicator_fade_length = 0x7f0c0004;
	}

	public static final class id {

		public static final int AssistUser = 0x7f0b0000;

		public static final int IsChecked = 0x7f0b0001;

		public static final int action_settings = 0x7f0b0312;

		public static final int add_to_blacklist = 0x7f0b030d;

		public static final int alertTitle = 0x7f0b01df;

		public static final int alert_message = 0x7f0b0197;

		public static final int ampm_hitspace = 0x7f0b02ef;

		public static final int ampm_label = 0x7f0b02f0;

		public static final int animator = 0x7f0b01d7;

		public static final int auto_focus = 0x7f0b0002;

		public static final int avatar = 0x7f0b012d;

		public static final int avatar_container = 0x7f0b02bf;

		public static final int back = 0x7f0b019b;

		public static final int backBtn = 0x7f0b028f;

		public static final int badge_delete = 0x7f0b024c;

		public static final int bar_bottom = 0x7f0b00a1;

		public static final int bmapView = 0x7f0b0056;

		public static final int both = 0x7f0b0023;

		public static final int bottom = 0x7f0b0032;

		public static final int bottombar = 0x7f0b0247;

		public static final int bottombar_group = 0x7f0b0252;

		public static final int broundPSLV = 0x7f0b0296;

		public static final int btnAddCar = 0x7f0b0054;

		public static final int btnAddParkingAddress = 0x7f0b0049;

		public static final int btnCancelOrder = 0x7f0b023c;

		public static final int btnComplain = 0x7f0b0224;

		public static final int btnConfirm = 0x7f0b02a4;

		public static final int btnDiscover = 0x7f0b0255;

		public static final int btnIndex = 0x7f0b0254;

		public static final int btnMe = 0x7f0b0253;

		public static final int btnNow = 0x7f0b02a3;

		public static final int btnPay = 0x7f0b023b;

		public static final int btnRating = 0x7f0b023d;

		public static final int btnRefuse = 0x7f0b02c7;

		public static final int btnSubmit = 0x7f0b003e;

		public static final int btn_add_to_group = 0x7f0b0132;

		public static final int btn_address_list = 0x7f0b014c;

		public static final int btn_answer_call = 0x7f0b0185;

		public static final int btn_back = 0x7f0b027c;

		public static final int btn_cancel = 0x7f0b0199;

		public static final int btn_container_address_list = 0x7f0b014b;

		public static final int btn_container_conversation = 0x7f0b0148;

		public static final int btn_container_setting = 0x7f0b014e;

		public static final int btn_conversation = 0x7f0b0149;

		public static final int btn_exit = 0x7f0b0278;

		public static final int btn_exit_grp = 0x7f0b0127;

		public static final int btn_exitdel_grp = 0x7f0b0128;

		public static final int btn_file = 0x7f0b00b3;

		public static final int btn_hangup_call = 0x7f0b0182;

		public static final int btn_location = 0x7f0b00b2;

		public static final int btn_logout = 0x7f0b0220;

		public static final int btn_more = 0x7f0b00aa;

		public static final int btn_picture = 0x7f0b00b1;

		public static final int btn_press_to_speak = 0x7f0b00a5;

		public static final int btn_query = 0x7f0b013a;

		public static final int btn_refuse_call = 0x7f0b0184;

		public static final int btn_send = 0x7f0b00ab;

		public static final int btn_set_mode_keyboard = 0x7f0b00a4;

		public static final int btn_set_mode_voice = 0x7f0b00a3;

		public static final int btn_setting = 0x7f0b014f;

		public static final int btn_submit = 0x7f0b01bc;

		public static final int btn_take_picture = 0x7f0b00b0;

		public static final int btn_video = 0x7f0b00b4;

		public static final int btn_voice_call = 0x7f0b00b6;

		public static final int button1 = 0x7f0b01e3;

		public static final int button2 = 0x7f0b01e4;

		public static final int buttonEmpty = 0x7f0b0304;

		public static final int buttonError = 0x7f0b0305;

		public static final int buttonLoading = 0x7f0b0307;

		public static final int button_avatar = 0x7f0b024b;

		public static final int button_uploadlog = 0x7f0b00c8;

		public static final int cancelBtn = 0x7f0b028a;

		public static final int cancel_btn = 0x7f0b01cb;

		public static final int carlistview = 0x7f0b0070;

		public static final int cbServiceItem = 0x7f0b023f;

		public static final int cb_member_inviter = 0x7f0b015f;

		public static final int cb_public = 0x7f0b015d;

		public static final int cb_show_moerservice = 0x7f0b01b4;

		public static final int cb_show_weather_oril = 0x7f0b0269;

		public static final int center_view = 0x7f0b02e9;

		public static final int chatTag = 0x7f0b0082;

		public static final int chatting_click_area = 0x7f0b02da;

		public static final int chatting_content_iv = 0x7f0b02db;

		public static final int chatting_length_iv = 0x7f0b01c6;

		public static final int chatting_size_iv = 0x7f0b01c5;

		public static final int chatting_status_btn = 0x7f0b02de;

		public static final int chatting_video_data_area = 0x7f0b02dc;

		public static final int checkbox = 0x7f0b02c4;

		public static final int chronometer = 0x7f0b017b;

		public static final int circle = 0x7f0b0021;

		public static final int cityTv = 0x7f0b004b;

		public static final int city_name = 0x7f0b01c7;

		public static final int ckboxNotifyHide = 0x7f0b02fc;

		public static final int ckboxNotifyNewMessage = 0x7f0b02f8;

		public static final int ckboxNotifyPrivateMessage = 0x7f0b02fa;

		public static final int clamp = 0x7f0b002c;

		public static final int clear_all_history = 0x7f0b0121;

		public static final int communityLv = 0x7f0b0291;

		public static final int communityTitleTv = 0x7f0b0290;

		public static final int comtTv = 0x7f0b004d;

		public static final int confirm_btn = 0x7f0b01cf;

		public static final int contactTag = 0x7f0b0087;

		public static final int container_status_btn = 0x7f0b02dd;

		public static final int container_voice_call = 0x7f0b00b5;

		public static final int contentPanel = 0x7f0b01e1;

		public static final int country_name = 0x7f0b01c9;

		public static final int couponDivide = 0x7f0b00c5;

		public static final int coupons = 0x7f0b0204;

		public static final int createrTag = 0x7f0b009b;

		public static final int customPanel = 0x7f0b01e2;

		public static final int dateWheel = 0x7f0b02ae;

		public static final int date_picker_day = 0x7f0b01d5;

		public static final int date_picker_header = 0x7f0b01d1;

		public static final int date_picker_month = 0x7f0b01d4;

		public static final int date_picker_month_and_day = 0x7f0b01d3;

		public static final int date_picker_year = 0x7f0b01d6;

		public static final int day = 0x7f0b02a5;

		public static final int day_picker_selected_date_layout = 0x7f0b01d2;

		public static final int decode = 0x7f0b0003;

		public static final int decode_failed = 0x7f0b0004;

		public static final int decode_succeeded = 0x7f0b0005;

		public static final int delete_contact = 0x7f0b030c;

		public static final int delete_message = 0x7f0b030e;

		public static final int disTv = 0x7f0b004c;

		public static final int disabled = 0x7f0b0024;

		public static final int districtLv = 0x7f0b028c;

		public static final int districtNameTv = 0x7f0b0292;

		public static final int districtTitleTv = 0x7f0b028b;

		public static final int done = 0x7f0b01d0;

		public static final int done_button = 0x7f0b02f3;

		public static final int edPassword = 0x7f0b0170;

		public static final int edit = 0x7f0b0198;

		public static final int edit_group_introduction = 0x7f0b015c;

		public static final int edit_group_name = 0x7f0b015b;

		public static final int edittext = 0x7f0b00f4;

		public static final int edittext_layout = 0x7f0b00a6;

		public static final int email_contanier = 0x7f0b012f;

		public static final int encode_failed = 0x7f0b0006;

		public static final int encode_succeeded = 0x7f0b0007;

		public static final int etAccount = 0x7f0b0034;

		public static final int etCarNum = 0x7f0b004f;

		public static final int etCode = 0x7f0b00bf;

		public static final int etDriverNo = 0x7f0b0067;

		public static final int etEnginenoNo = 0x7f0b0068;

		public static final int etFdjNo = 0x7f0b0139;

		public static final int etMobile = 0x7f0b003a;

		public static final int etNewPwd = 0x7f0b0036;

		public static final int etNewPwdConfirm = 0x7f0b0037;

		public static final int etOldPwd = 0x7f0b0035;

		public static final int etParkingDetail = 0x7f0b0048;

		public static final int etRatingContent = 0x7f0b019d;

		public static final int etValidateCode = 0x7f0b003c;

		public static final int etVehiframno = 0x7f0b0069;

		public static final int etYear = 0x7f0b0066;

		public static final int et_ca = 0x7f0b0137;

		public static final int et_carnumber = 0x7f0b0134;

		public static final int et_carseat = 0x7f0b0094;

		public static final int et_driving_years = 0x7f0b0095;

		public static final int et_member_count = 0x7f0b0097;

		public static final int et_remark_content = 0x7f0b0275;

		public static final int et_school_class = 0x7f0b0093;

		public static final int et_schoolname = 0x7f0b0092;

		public static final int et_sendmessage = 0x7f0b00a7;

		public static final int et_telephone = 0x7f0b025d;

		public static final int et_telephone2 = 0x7f0b025c;

		public static final int fill = 0x7f0b001d;

		public static final int finish = 0x7f0b0311;

		public static final int fl_inner = 0x7f0b02b6;

		public static final int flag = 0x7f0b01c8;

		public static final int flip = 0x7f0b002a;

		public static final int floating_header = 0x7f0b012b;

		public static final int foot_ly = 0x7f0b02b5;

		public static final int forgetPwd = 0x7f0b00eb;

		public static final int forwordTag5 = 0x7f0b01b7;

		public static final int fragmentContainer = 0x7f0b0248;

		public static final int fragment_container = 0x7f0b0150;

		public static final int fragment_containter = 0x7f0b0249;

		public static final int frame_chat = 0x7f0b0241;

		public static final int gridView = 0x7f0b00bb;

		public static final int gride_picture = 0x7f0b0117;

		public static final int gridview = 0x7f0b0008;

		public static final int gridviewAfter = 0x7f0b00f0;

		public static final int gridviewBefore = 0x7f0b00ef;

		public static final int gridview_pics = 0x7f0b0113;

		public static final int gvProvince = 0x7f0b02a8;

		public static final int gv_pictures = 0x7f0b0101;

		public static final int head_ly = 0x7f0b02b4;

		public static final int header = 0x7f0b02c2;

		public static final int header_title = 0x7f0b0257;

		public static final int hour = 0x7f0b02a6;

		public static final int hour_space = 0x7f0b02ea;

		public static final int hours = 0x7f0b02ec;

		public static final int icon = 0x7f0b01de;

		public static final int id_maker_ly = 0x7f0b00e8;

		public static final int id_tv_loadingmsg = 0x7f0b02b1;

		public static final int image = 0x7f0b0172;

		public static final int image1 = 0x7f0b027f;

		public static final int image2 = 0x7f0b0280;

		public static final int image3 = 0x7f0b0281;

		public static final int image4 = 0x7f0b0282;

		public static final int imageView = 0x7f0b01c2;

		public static final int imageViewLoading = 0x7f0b0306;

		public static final int imageview = 0x7f0b0279;

		public static final int imgBack = 0x7f0b00f1;

		public static final int imgCall = 0x7f0b022c;

		public static final int imgCarCheckdate = 0x7f0b006b;

		public static final int imgCashPay = 0x7f0b025b;

		public static final int imgCityMore = 0x7f0b0242;

		public static final int imgCurrentLocation = 0x7f0b0057;

		public static final int imgFriendLogo = 0x7f0b008f;

		public static final int imgHead = 0x7f0b0152;

		public static final int imgLogo = 0x7f0b0168;

		public static final int imgOrderLogo = 0x7f0b0222;

		public static final int imgReCurrentLocation = 0x7f0b00e7;

		public static final int imgShopLogo = 0x7f0b00e1;

		public static final int imgShopStatus = 0x7f0b00e2;

		public static final int imgSplash = 0x7f0b01be;

		public static final int imgTag2 = 0x7f0b00ea;

		public static final int imgTag3 = 0x7f0b003b;

		public static final int imgUserLogo = 0x7f0b00d2;

		public static final int imgView = 0x7f0b024f;

		public static final int imgWheather = 0x7f0b0267;

		public static final int img_action = 0x7f0b0258;

		public static final int img_addcar = 0x7f0b006e;

		public static final int img_aftertomorrow_weather = 0x7f0b0270;

		public static final int img_back = 0x7f0b0256;

		public static final int img_car_number = 0x7f0b01aa;

		public static final int img_carlocation = 0x7f0b016e;

		public static final int img_coupons = 0x7f0b016d;

		public static final int img_coupons2 = 0x7f0b025a;

		public static final int img_face = 0x7f0b010b;

		public static final int img_friend_face = 0x7f0b010e;

		public static final int img_im = 0x7f0b01fe;

		public static final int img_myhead = 0x7f0b0040;

		public static final int img_new = 0x7f0b01e6;

		public static final int img_new2 = 0x7f0b01ee;

		public static final int img_new22 = 0x7f0b01f0;

		public static final int img_new3 = 0x7f0b01ea;

		public static final int img_new4 = 0x7f0b01ec;

		public static final int img_new5 = 0x7f0b01f2;

		public static final int img_new6 = 0x7f0b01f4;

		public static final int img_new7 = 0x7f0b01f6;

		public static final int img_order_type = 0x7f0b022e;

		public static final int img_preWashOrder = 0x7f0b01fc;

		public static final int img_profile = 0x7f0b0103;

		public static final int img_red_package = 0x7f0b0105;

		public static final int img_tomorrow_weather = 0x7f0b026d;

		public static final int img_user_logo = 0x7f0b02f6;

		public static final int tv_said = 0x7f0b010a;

		public static final int tv_talk = 0x7f0b0102;

		public static final int tv_task = 0x7f0b013c;

		public static final int tv_task1 = 0x7f0b013d;

		public static final int tv_task2 = 0x7f0b013e;

		public static final int tv_task22 = 0x7f0b013f;

		public static final int tv_text = 0x7f0b0277;

		public static final int tv_title = 0x7f0b027d;

		public static final int tv_tomorrow_weather = 0x7f0b026e;

		public static final int tv_user_telphone = 0x7f0b0226;

		public static final int tv_userid = 0x7f0b02cc;

		public static final int tv_username = 0x7f0b0264;

		public static final int tv_version = 0x7f0b00c7;

		public static final int tv_wash_notice = 0x7f0b026a;

		public static final int tv_worker_nickname = 0x7f0b013b;

		public static final int tvregion_name = 0x7f0b00fc;

		public static final int tvtag = 0x7f0b0190;

		public static final int tvtg = 0x7f0b01f7;

		public static final int txtCommunityName = 0x7f0b0104;

		public static final int txtShop = 0x7f0b018b;

		public static final int txt_coupons = 0x7f0b00fb;

		public static final int txt_coupons_price = 0x7f0b0106;

		public static final int txt_name = 0x7f0b0075;

		public static final int txt_red_package = 0x7f0b00fe;

		public static final int txt_red_package_price = 0x7f0b0202;

		public static final int txv_leader = 0x7f0b00ce;

		public static final int txv_service_content = 0x7f0b00d0;

		public static final int txv_storename = 0x7f0b00cc;

		public static final int txv_telephone = 0x7f0b00cf;

		public static final int underline = 0x7f0b0031;

		public static final int unfinishBadgeRefer = 0x7f0b01e7;

		public static final int unread_address_number = 0x7f0b014d;

		public static final int unread_msg_number = 0x7f0b014a;

		public static final int usedCarLv = 0x7f0b0055;

		public static final int user_state = 0x7f0b02c6;

		public static final int username = 0x7f0b0142;

		public static final int vPager = 0x7f0b00ae;

		public static final int video_data_area = 0x7f0b01c4;

		public static final int video_icon = 0x7f0b01c3;

		public static final int viewShop = 0x7f0b00e0;

		public static final int view_blank = 0x7f0b01d9;

		public static final int view_call_worker = 0x7f0b022b;

		public static final int view_line = 0x7f0b0300;

		public static final int view_payment_way = 0x7f0b0232;

		public static final int viewflow = 0x7f0b01f8;

		public static final int viewflowindic = 0x7f0b01fa;

		public static final int viewpager = 0x7f0b001b;

		public static final int visible = 0x7f0b0020;

		public static final int webview = 0x7f0b001c;

		public static final int welcome = 0x7f0b0308;

		public static final int welcome_text = 0x7f0b01bf;

		public static final int wv = 0x7f0b019c;

		public static final int zoomin = 0x7f0b030a;

		public static final int zoomout = 0x7f0b030b;
	}

	public static final class drawable {

		public static final int actionbar_camera_icon = 0x7f020000;

		public static final int add = 0x7f020001;

		public static final int adv1 = 0x7f020002;

		public static final int adv2 = 0x7f020003;

		public static final int adv3 = 0x7f020004;

		public static final int ajax_loader = 0x7f020005;

		public static final int alertdiaog_bg = 0x7f020006;

		public static final int app_panel_video_icon = 0x7f020007;

		public static final int app_pref_bg = 0x7f020008;

		public static final int appitem_del_btn = 0x7f020009;

		public static final int appitem_del_btn_normal = 0x7f02000a;

		public static final int appitem_del_btn_pressed = 0x7f02000b;

		public static final int auth_follow_bg = 0x7f02000c;

		public static final int auth_title_back = 0x7f02000d;

		public static final int back = 0x7f02000e;

		public static final int back_popup_more = 0x7f02000f;

		public static final int background = 0x7f020010;

		public static final int background_number = 0x7f020011;

		public static final int background_vumeter = 0x7f020012;

		public static final int bg = 0x7f020013;

		public static final int bg_arrows = 0x7f020014;

		public static final int bg_blue_btn_normal = 0x7f020015;

		public static final int bg_blue_btn_pressed = 0x7f020016;

		public static final int bg_btn_verifity = 0x7f020017;

		public static final int bg_choice_no = 0x7f020018;

		public static final int bg_choice_yes = 0x7f020019;

		public static final int bg_clean_coupon = 0x7f02001a;

		public static final int bg_comm_content = 0x7f02001b;

		public static final int bg_comm_edit = 0x7f02001c;

		public static final int bg_contentback = 0x7f02001d;

		public static final int bg_coupon_btn = 0x7f02001e;

		public static final int bg_coupon_input = 0x7f02001f;

		public static final int bg_delete_button = 0x7f020020;

		public static final int bg_divide = 0x7f020021;

		public static final int bg_divideimg = 0x7f020022;

		public static final int bg_exit_login = 0x7f020023;

		public static final int bg_fin_img = 0x7f020024;

		public static final int bg_finish_btn = 0x7f020025;

		public static final int bg_finish_button = 0x7f020026;

		public static final int bg_friend_dynamic = 0x7f020027;

		public static final int bg_inform_back = 0x7f020028;

		public static final int bg_iv_manager = 0x7f020029;

		public static final int bg_labback = 0x7f02002a;

		public static final int bg_layout_gradual_change = 0x7f02002b;

		public static final int bg_left_btn = 0x7f02002c;

		public static final int bg_line = 0x7f02002d;

		public static final int bg_list = 0x7f02002e;

		public static final int bg_listitem = 0x7f02002f;

		public static final int bg_login = 0x7f020030;

		public static final int bg_login_input_border = 0x7f020031;

		public static final int bg_long_btn = 0x7f020032;

		public static final int bg_main = 0x7f020033;

		public static final int bg_main_check = 0x7f020034;

		public static final int bg_main_detail = 0x7f020035;

		public static final int bg_main_detail_title = 0x7f020036;

		public static final int bg_main_left_radiobutton = 0x7f020037;

		public static final int bg_main_left_radiobutton_nor = 0x7f020038;

		public static final int bg_main_title_textview = 0x7f020039;

		public static final int bg_main_top_title = 0x7f02003a;

		public static final int bg_map_shop = 0x7f02003b;

		public static final int bg_mess_btn = 0x7f02003c;

		public static final int bg_mess_help = 0x7f02003d;

		public static final int bg_mess_logo = 0x7f02003e;

		public static final int bg_mess_service = 0x7f02003f;

		public static final int bg_microphone = 0x7f020040;

		public static final int bg_msg_push_small = 0x7f020041;

		public static final int bg_msg_push_trans = 0x7f020042;

		public static final int bg_pause_button = 0x7f020043;

		public static final int bg_pic_count = 0x7f020044;

		public static final int bg_play_button = 0x7f020045;

		public static final int bg_pwd = 0x7f020046;

		public static final int bg_record_back = 0x7f020047;

		public static final int bg_record_over = 0x7f020048;

		public static final int bg_repair_coupon = 0x7f020049;

		public static final int bg_shade = 0x7f02004a;

		public static final int bg_shop_head = 0x7f02004b;

		public static final int bg_splash = 0x7f02004c;

		public static final int bg_start_button = 0x7f02004d;

		public static final int bg_stop_button = 0x7f02004e;

		public static final int bg_switch_button = 0x7f02004f;

		public static final int bg_switch_button_1 = 0x7f020050;

		public static final int bg_switch_button_2 = 0x7f020051;

		public static final int bg_text = 0x7f020052;

		public static final int bg_textview_word = 0x7f020053;

		public static final int bg_transback = 0x7f020054;

		public static final int bg_transparent = 0x7f020055;

		public static final int bg_userpass_edit = 0x7f020056;

		public static final int bg_voice = 0x7f020057;

		public static final int bg_wash_coupon = 0x7f020058;

		public static final int blue_point = 0x7f020059;

		public static final int btn_back = 0x7f02005a;

		public static final int btn_back_nor = 0x7f02005b;

		public static final int btn_back_pre = 0x7f02005c;

		public static final int btn_bg_agree = 0x7f02005d;

		public static final int btn_bg_refuse = 0x7f02005e;

		public static final int btn_blue = 0x7f02005f;

		public static final int btn_blue_normal_shape = 0x7f020060;

		public static final int btn_blue_pressed_shape = 0x7f020061;

		public static final int btn_blue_selector = 0x7f020062;

		public static final int btn_bottom_selector = 0x7f020063;

		public static final int btn_cancel_back = 0x7f020064;

		public static final int btn_cancel_bj = 0x7f020065;

		public static final int btn_cancel_normal_shape = 0x7f020066;

		public static final int btn_cancel_pressed_shape = 0x7f020067;

		public static final int btn_expand = 0x7f020068;

		public static final int btn_gray_normal_shape = 0x7f020069;

		public static final int btn_gray_pressed_shape = 0x7f02006a;

		public static final int btn_gray_selector = 0x7f02006b;

		public static final int btn_green_normal_shape = 0x7f02006c;

		public static final int btn_green_pressed_shape = 0x7f02006d;

		public static final int btn_green_selector = 0x7f02006e;

		public static final int btn_logo_shape = 0x7f02006f;

		public static final int btn_logout_normal_shape = 0x7f020070;

		public static final int btn_logout_pressed_shape = 0x7f020071;

		public static final int btn_press = 0x7f020072;

		public static final int btn_selector = 0x7f020073;

		public static final int btn_start = 0x7f020074;

		public static final int btn_start_focused = 0x7f020075;

		public static final int btn_start_nor = 0x7f020076;

		public static final int btn_style_alert_dialog_background = 0x7f020077;

		public static final int btn_style_alert_dialog_special = 0x7f020078;

		public static final int btn_unpress = 0x7f020079;

		public static final int btn_white_normal_shape = 0x7f02007a;

		public static final int btn_white_pressed_shape = 0x7f02007b;

		public static final int btn_white_selector = 0x7f02007c;

		public static final int button_bg = 0x7f02007d;

		public static final int button_bg_main_location_nor = 0x7f02007e;

		public static final int button_bg_position_location = 0x7f02007f;

		public static final int button_login_bg = 0x7f020080;

		public static final int button_main_nor = 0x7f020081;

		public static final int button_myprofile_selector = 0x7f020082;

		public static final int button_normal_shape = 0x7f020083;

		public static final int button_register_bg = 0x7f020084;

		public static final int button_selector_shape = 0x7f020085;

		public static final int buttonshape = 0x7f020086;

		public static final int c_bg_my_tab = 0x7f020087;

		public static final int c_bg_my_tab_login = 0x7f020088;

		public static final int c_ic_home_btn2 = 0x7f020089;

		public static final int c_ic_my_tab_photo_border = 0x7f02008a;

		public static final int c_ic_nopic = 0x7f02008b;

		public static final int c_ic_user_head = 0x7f02008c;

		public static final int c_ic_user_head_gray = 0x7f02008d;

		public static final int c_msg_red_bg_big = 0x7f02008e;

		public static final int c_msg_red_bg_small = 0x7f02008f;

		public static final int c_sky_border = 0x7f020090;

		public static final int camera_switch_normal = 0x7f020091;

		public static final int camera_switch_pressed = 0x7f020092;

		public static final int camera_switch_selector = 0x7f020093;

		public static final int captcha_lib_image_layout_shape = 0x7f020094;

		public static final int carnote_bg_shape = 0x7f020095;

		public static final int cb_checked = 0x7f020096;

		public static final int cb_drw = 0x7f020097;

		public static final int cb_uncheck = 0x7f020098;

		public static final int chat_edit = 0x7f020099;

		public static final int chat_edit_normal = 0x7f02009a;

		public static final int chat_error_item_bg = 0x7f02009b;

		public static final int chat_face_normal = 0x7f02009c;

		public static final int chat_face_pressed = 0x7f02009d;

		public static final int chat_face_selector = 0x7f02009e;

		public static final int chat_file_normal = 0x7f02009f;

		public static final int chat_file_pressed = 0x7f0200a0;

		public static final int chat_file_selector = 0x7f0200a1;

		public static final int chat_image_normal = 0x7f0200a2;

		public static final int chat_image_pressed = 0x7f0200a3;

		public static final int chat_image_selector = 0x7f0200a4;

		public static final int chat_item_file = 0x7f0200a5;

		public static final int chat_location_noraml = 0x7f0200a6;

		public static final int chat_location_pressed = 0x7f0200a7;

		public static final int chat_location_selector = 0x7f0200a8;

		public static final int chat_press_speak_btn = 0x7f0200a9;

		public static final int chat_press_speak_btn_normal = 0x7f0200aa;

		public static final int chat_press_speak_btn_pressed = 0x7f0200ab;

		public static final int chat_send_btn_normal = 0x7f0200ac;

		public static final int chat_send_btn_pressed = 0x7f0200ad;

		public static final int chat_send_btn_selector = 0x7f0200ae;

		public static final int chat_takepic_normal = 0x7f0200af;

		public static final int chat_takepic_pressed = 0x7f0200b0;

		public static final int chat_takepic_selector = 0x7f0200b1;

		public static final int chat_video_mask_to = 0x7f0200b2;

		public static final int chat_video_normal = 0x7f0200b3;

		public static final int chat_video_pressed = 0x7f0200b4;

		public static final int chat_video_selector = 0x7f0200b5;

		public static final int chat_voice_call_normal = 0x7f0200b6;

		public static final int chat_voice_call_pressed = 0x7f0200b7;

		public static final int chat_voice_call_receive = 0x7f0200b8;

		public static final int chat_voice_call_selector = 0x7f0200b9;

		public static final int chat_voice_call_self = 0x7f0200ba;

		public static final int chatfrom_bg = 0x7f0200bb;

		public static final int chatfrom_bg_focused = 0x7f0200bc;

		public static final int chatfrom_bg_normal = 0x7f0200bd;

		public static final int chatfrom_voice_playing = 0x7f0200be;

		public static final int chatfrom_voice_playing_f1 = 0x7f0200bf;

		public static final int chatfrom_voice_playing_f2 = 0x7f0200c0;

		public static final int chatfrom_voice_playing_f3 = 0x7f0200c1;

		public static final int chatting_biaoqing_btn_enable = 0x7f0200c2;

		public static final int chatting_biaoqing_btn_normal = 0x7f0200c3;

		public static final int chatting_setmode_keyboard_btn = 0x7f0200c4;

		public static final int chatting_setmode_keyboard_btn_normal = 0x7f0200c5;

		public static final int chatting_setmode_keyboard_btn_pressed = 0x7f0200c6;

		public static final int chatting_setmode_voice_btn = 0x7f0200c7;

		public static final int chatting_setmode_voice_btn_normal = 0x7f0200c8;

		public static final int chatting_setmode_voice_btn_pressed = 0x7f0200c9;

		public static final int chatto_bg = 0x7f0200ca;

		public static final int chatto_bg_focused = 0x7f0200cb;

		public static final int chatto_bg_normal = 0x7f0200cc;

		public static final int chatto_voice_playing = 0x7f0200cd;

		public static final int chatto_voice_playing_f1 = 0x7f0200ce;

		public static final int chatto_voice_playing_f2 = 0x7f0200cf;

		public static final int chatto_voice_playing_f3 = 0x7f0200d0;

		public static final int check_left_btn = 0x7f0200d1;

		public static final int check_right_btn = 0x7f0200d2;

		public static final int check_single_btn = 0x7f0200d3;

		public static final int checkbox_bg_gray_selector = 0x7f0200d4;

		public static final int checkbox_bg_selector = 0x7f0200d5;

		public static final int classic_platform_corners_bg = 0x7f0200d6;

		public static final int clear = 0x7f0200d7;

		public static final int close_icon = 0x7f0200d8;

		public static final int colon = 0x7f0200d9;

		public static final int comm_divide = 0x7f0200da;

		public static final int comm_divide_v = 0x7f0200db;

		public static final int common_tab_bg = 0x7f0200dc;

		public static final int confirm_dialog_bg2 = 0x7f0200dd;

		public static final int confirm_dialog_bottom_bg = 0x7f0200de;

		public static final int confirm_dialog_top_bg = 0x7f0200df;

		public static final int contact_list_normal = 0x7f0200e0;

		public static final int contact_list_selected = 0x7f0200e1;

		public static final int contact_list_togroup = 0x7f0200e2;

		public static final int context_menu_item_bg = 0x7f0200e3;

		public static final int conversation_normal = 0x7f0200e4;

		public static final int conversation_selected = 0x7f0200e5;

		public static final int default_avatar = 0x7f0200e6;

		public static final int default_face = 0x7f0200e7;

		public static final int default_image = 0x7f0200e8;

		public static final int default_ptr_flip = 0x7f0200e9;

		public static final int default_ptr_rotate = 0x7f0200ea;

		public static final int delete_expression = 0x7f0200eb;

		public static final int dialog_bg = 0x7f0200ec;

		public static final int dis_popup_side = 0x7f0200ed;

		public static final int divider_dark_gradient_horizontal = 0x7f0200ee;

		public static final int dot_selected = 0x7f0200ef;

		public static final int dot_unselected = 0x7f0200f0;

		public static final int dotted_line = 0x7f0200f1;

		public static final int dowm_arrow = 0x7f0200f2;

		public static final int dx_checkbox_gray_on = 0x7f0200f3;

		public static final int dx_checkbox_off = 0x7f0200f4;

		public static final int dx_checkbox_on = 0x7f0200f5;

		public static final int edit_text_bg = 0x7f0200f6;

		public static final int edittext_back = 0x7f0200f7;

		public static final int edittext_bg_main_nor = 0x7f0200f8;

		public static final int ee_1 = 0x7f0200f9;

		public static final int ee_10 = 0x7f0200fa;

		public static final int ee_11 = 0x7f0200fb;

		public static final int ee_12 = 0x7f0200fc;

		public static final int ee_13 = 0x7f0200fd;

		public static final int ee_14 = 0x7f0200fe;

		public static final int ee_15 = 0x7f0200ff;

		public static final int ee_16 = 0x7f020100;

		public static final int ee_17 = 0x7f020101;

		public static final int ee_18 = 0x7f020102;

		public static final int ee_19 = 0x7f020103;

		public static final int ee_2 = 0x7f020104;

		public static final int ee_20 = 0x7f020105;

		public static final int ee_21 = 0x7f020106;

		public static final int ee_22 = 0x7f020107;

		public static final int ee_23 = 0x7f020108;

		public static final int ee_24 = 0x7f020109;

		public static final int ee_25 = 0x7f02010a;

		public static final int ee_26 = 0x7f02010b;

		public static final int ee_27 = 0x7f02010c;

		public static final int ee_28 = 0x7f02010d;

		public static final int ee_29 = 0x7f02010e;

		public static final int ee_3 = 0x7f02010f;

		public static final int ee_30 = 0x7f020110;

		public static final int ee_31 = 0x7f020111;

		public static final int ee_32 = 0x7f020112;

		public static final int ee_33 = 0x7f020113;

		public static final int ee_34 = 0x7f020114;

		public static final int ee_35 = 0x7f020115;

		public static final int ee_4 = 0x7f020116;

		public static final int ee_5 = 0x7f020117;

		public static final int ee_6 = 0x7f020118;

		public static final int ee_7 = 0x7f020119;

		public static final int ee_8 = 0x7f02011a;

		public static final int ee_9 = 0x7f02011b;

		public static final int empty_photo = 0x7f02011c;

		public static final int exit_login = 0x7f02011d;

		public static final int feature_point = 0x7f02011e;

		public static final int feature_point_cur = 0x7f02011f;

		public static final int func_bg_nor = 0x7f020120;

		public static final int func_bg_pressed = 0x7f020121;

		public static final int func_bg_sel = 0x7f020122;

		public static final int function_selector = 0x7f020123;

		public static final int gray_point = 0x7f020124;

		public static final int group_icon = 0x7f020125;

		public static final int groups_icon = 0x7f020126;

		public static final int guide_dot_black = 0x7f020127;

		public static final int guide_dot_white = 0x7f020128;

		public static final int ic_account = 0x7f020129;

		public static final int ic_action_cancel = 0x7f02012a;

		public static final int ic_action_cancel_inset = 0x7f02012b;

		public static final int ic_action_search = 0x7f02012c;

		public static final int ic_actionbar_home = 0x7f02012d;

		public static final int ic_add = 0x7f02012e;

		public static final int ic_addfriend = 0x7f02012f;

		public static final int ic_addfriend_community = 0x7f020130;

		public static final int ic_addfriend_near = 0x7f020131;

		public static final int ic_addfriend_search = 0x7f020132;

		public static final int ic_addgroupchat = 0x7f020133;

		public static final int ic_address = 0x7f020134;

		public static final int ic_alipay = 0x7f020135;

		public static final int ic_arrow_in = 0x7f020136;

		public static final int ic_ask = 0x7f020137;

		public static final int ic_calendar = 0x7f020138;

		public static final int ic_car = 0x7f020139;

		public static final int ic_carbrand = 0x7f02013a;

		public static final int ic_carcolor = 0x7f02013b;

		public static final int ic_carnumber = 0x7f02013c;

		public static final int ic_cartype_selected = 0x7f02013d;

		public static final int ic_cartype_unselected = 0x7f02013e;

		public static final int ic_chat_user = 0x7f02013f;

		public static final int ic_city_more = 0x7f020140;

		public static final int ic_close = 0x7f020141;

		public static final int ic_club_samebround = 0x7f020142;

		public static final int ic_community = 0x7f020143;

		public static final int ic_community2 = 0x7f020144;

		public static final int ic_coupon = 0x7f020145;

		public static final int ic_coupon_head = 0x7f020146;

		public static final int ic_datetime = 0x7f020147;

		public static final int ic_delete = 0x7f020148;

		public static final int ic_disc_badweather = 0x7f020149;

		public static final int ic_disc_carpooling = 0x7f02014a;

		public static final int ic_disc_friendsaction = 0x7f02014b;

		public static final int ic_disc_friendsaction_nearlyshop = 0x7f02014c;

		public static final int ic_disc_home = 0x7f02014d;

		public static final int ic_disc_illegal = 0x7f02014e;

		public static final int ic_disc_store = 0x7f02014f;

		public static final int ic_disc_worker = 0x7f020150;

		public static final int ic_discover_news = 0x7f020151;

		public static final int ic_divide_v = 0x7f020152;

		public static final int ic_divider_black = 0x7f020153;

		public static final int ic_divider_coupon = 0x7f020154;

		public static final int ic_down_arrow = 0x7f020155;

		public static final int ic_down_arrow_blue = 0x7f020156;

		public static final int ic_empty = 0x7f020157;

		public static final int ic_error = 0x7f020158;

		public static final int ic_face = 0x7f020159;

		public static final int ic_ff_pay = 0x7f02015a;

		public static final int ic_forword_back = 0x7f02015b;

		public static final int ic_forword_in = 0x7f02015c;

		public static final int ic_fun_clean = 0x7f02015d;

		public static final int ic_fun_friends = 0x7f02015e;

		public static final int ic_help = 0x7f02015f;

		public static final int ic_im_chatting = 0x7f020160;

		public static final int ic_im_community = 0x7f020161;

		public static final int ic_im_friend = 0x7f020162;

		public static final int ic_launcher = 0x7f020163;

		public static final int ic_line_left = 0x7f020164;

		public static final int ic_line_right = 0x7f020165;

		public static final int ic_loading = 0x7f020166;

		public static final int ic_location = 0x7f020167;

		public static final int ic_location_small = 0x7f020168;

		public static final int ic_maker = 0x7f020169;

		public static final int ic_maker_select = 0x7f02016a;

		public static final int ic_me_actions = 0x7f02016b;

		public static final int ic_me_coupon = 0x7f02016c;

		public static final int ic_me_finished = 0x7f02016d;

		public static final int ic_me_mycar = 0x7f02016e;

		public static final int ic_me_unfinished = 0x7f02016f;

		public static final int ic_menu_fm = 0x7f020170;

		public static final int ic_mobile_pwd = 0x7f020171;

		public static final int ic_more = 0x7f020172;

		public static final int ic_mysetting = 0x7f020173;

		public static final int ic_nologo = 0x7f020174;

		public static final int ic_order = 0x7f020175;

		public static final int ic_order_down_arrow = 0x7f020176;

		public static final int ic_order_selected = 0x7f020177;

		public static final int ic_order_unselected = 0x7f020178;

		public static final int ic_order_up_arrow = 0x7f020179;

		public static final int ic_page_indicator = 0x7f02017a;

		public static final int ic_page_indicator_focused = 0x7f02017b;

		public static final int ic_parking = 0x7f02017c;

		public static final int ic_phone = 0x7f02017d;

		public static final int ic_phone_call = 0x7f02017e;

		public static final int ic_phone_call_unable = 0x7f02017f;

		public static final int ic_phone_number = 0x7f020180;

		public static final int ic_pickup_carseat = 0x7f020181;

		public static final int ic_pickup_class = 0x7f020182;

		public static final int ic_pickup_count = 0x7f020183;

		public static final int ic_pickup_driver_year = 0x7f020184;

		public static final int ic_pickup_schol = 0x7f020185;

		public static final int ic_push_waiting = 0x7f020186;

		public static final int ic_pwd = 0x7f020187;

		public static final int ic_refresh = 0x7f020188;

		public static final int ic_star_small = 0x7f020189;

		public static final int ic_switch_button = 0x7f02018a;

		public static final int ic_title_line = 0x7f02018b;

		public static final int ic_topbar_back = 0x7f02018c;

        public static final int ic_unstar_small = 0x7f02018d;

        public static final int ic_up_arrow = 0x7f02018e;

        public static final int ic_user = 0x7f02018f;

        public static final int ic_weixin_pay = 0x7f020190;

        public static final int ico_reply = 0x7f020191;

        public static final int ico_voice_3 = 0x7f020192;

        public static final int icon_account = 0x7f020193;

        public static final int icon_hongbao = 0x7f020194;

        public static final int icon_location = 0x7f020195;

        public static final int icon_marka = 0x7f020196;

        public static final int icon_mute_normal = 0x7f020197;

        public static final int icon_mute_on = 0x7f020198;

        public static final int icon_pwd = 0x7f020199;

        public static final int icon_scale = 0x7f02019a;

        public static final int icon_share = 0x7f02019b;

        public static final int icon_speaker_normal = 0x7f02019c;

        public static final int icon_speaker_on = 0x7f02019d;

        public static final int icon_star_sel = 0x7f02019e;

        public static final int icon_star_unsel = 0x7f02019f;

        public static final int icon_vumeter = 0x7f0201a0;

        public static final int image_indicator = 0x7f0201a1;

        public static final int image_indicator_focus = 0x7f0201a2;

        public static final int img_cancel = 0x7f0201a3;

        public static final int indicator_arrow = 0x7f0201a4;

        public static final int indicator_bg_bottom = 0x7f0201a5;

        public static final int indicator_bg_top = 0x7f0201a6;

        public static final int info = 0x7f0201a7;

        public static final int infoicon = 0x7f0201a8;

        public static final int input_bar_bg_active = 0x7f0201a9;

        public static final int input_bar_bg_normal = 0x7f0201aa;

        public static final int input_border_2 = 0x7f0201ab;

        public static final int layer_wheel_bg = 0x7f0201ac;

        public static final int layer_wheel_val = 0x7f0201ad;

        public static final int layout_bg_holo = 0x7f0201ae;

        public static final int left_btn = 0x7f0201af;

        public static final int left_btn_select = 0x7f0201b0;

        public static final int light_blue_point = 0x7f0201b1;

        public static final int line_h_div = 0x7f0201b2;

        public static final int line_h_div_doted = 0x7f0201b3;

        public static final int list_item_first_normal = 0x7f0201b4;

        public static final int list_item_last_normal = 0x7f0201b5;

        public static final int list_item_middle_normal = 0x7f0201b6;

        public static final int list_item_single_normal = 0x7f0201b7;

        public static final int loading_bg = 0x7f0201b8;

        public static final int location_msg = 0x7f0201b9;

        public static final int location_tips = 0x7f0201ba;

        public static final int login_divide = 0x7f0201bb;

        public static final int login_dock = 0x7f0201bc;

        public static final int login_error_icon = 0x7f0201bd;

        public static final int login_input = 0x7f0201be;

        public static final int login_input_over = 0x7f0201bf;

        public static final int login_input_press = 0x7f0201c0;

        public static final int logo_bluetooth = 0x7f0201c1;

        public static final int logo_dividing_line = 0x7f0201c2;

        public static final int logo_douban = 0x7f0201c3;

        public static final int logo_dropbox = 0x7f0201c4;

        public static final int logo_email = 0x7f0201c5;

        public static final int logo_evernote = 0x7f0201c6;

        public static final int logo_facebook = 0x7f0201c7;

        public static final int logo_facebookmessenger = 0x7f0201c8;

        public static final int logo_flickr = 0x7f0201c9;

        public static final int logo_foursquare = 0x7f0201ca;

        public static final int logo_googleplus = 0x7f0201cb;

        public static final int logo_instagram = 0x7f0201cc;

        public static final int logo_instapaper = 0x7f0201cd;

        public static final int logo_kaixin = 0x7f0201ce;

        public static final int logo_kakaostory = 0x7f0201cf;

        public static final int logo_kakaotalk = 0x7f0201d0;

        public static final int logo_laiwang = 0x7f0201d1;

        public static final int logo_line = 0x7f0201d2;

        public static final int logo_linkedin = 0x7f0201d3;

        public static final int logo_main_top_bg = 0x7f0201d4;

        public static final int logo_mingdao = 0x7f0201d5;

        public static final int logo_neteasemicroblog = 0x7f0201d6;

        public static final int logo_order_home = 0x7f0201d7;

        public static final int logo_order_in = 0x7f0201d8;

        public static final int logo_order_shop = 0x7f0201d9;

        public static final int logo_pinterest = 0x7f0201da;

        public static final int logo_pocket = 0x7f0201db;

        public static final int logo_qq = 0x7f0201dc;

        public static final int logo_qzone = 0x7f0201dd;

        public static final int logo_renren = 0x7f0201de;

        public static final int logo_shortmessage = 0x7f0201df;

        public static final int logo_sinaweibo = 0x7f0201e0;

        public static final int logo_sohumicroblog = 0x7f0201e1;

        public static final int logo_sohusuishenkan = 0x7f0201e2;

        public static final int logo_tencentweibo = 0x7f0201e3;

        public static final int logo_tumblr = 0x7f0201e4;

        public static final int logo_twitter = 0x7f0201e5;

        public static final int logo_uidemo = 0x7f0201e6;

        public static final int logo_vkontakte = 0x7f0201e7;

        public static final int logo_wechat = 0x7f0201e8;

        public static final int logo_wechatfavorite = 0x7f0201e9;

        public static final int logo_wechatmoments = 0x7f0201ea;

        public static final int logo_whatsapp = 0x7f0201eb;

        public static final int logo_yixin = 0x7f0201ec;

        public static final int logo_yixinmoments = 0x7f0201ed;

        public static final int logo_youdao = 0x7f0201ee;

        public static final int main_bottom_item_bg = 0x7f0201ef;

        public static final int maker = 0x7f0201f0;

        public static final int mark = 0x7f0201f1;

        public static final int menu_discover = 0x7f0201f2;

        public static final int menu_discover_focus = 0x7f0201f3;

        public static final int menu_index = 0x7f0201f4;

        public static final int menu_index_focus = 0x7f0201f5;

        public static final int menu_user = 0x7f0201f6;

        public static final int menu_user_focus = 0x7f0201f7;

        public static final int mini_avatar_shadow = 0x7f0201f8;

        public static final int mm_listitem = 0x7f0201f9;

        public static final int mm_listitem_disable = 0x7f0201fa;

        public static final int mm_listitem_grey = 0x7f0201fb;

        public static final int mm_listitem_grey_normal = 0x7f0201fc;

        public static final int mm_listitem_pressed = 0x7f0201fd;

        public static final int mm_listitem_simple = 0x7f0201fe;

        public static final int mm_title_act_btn = 0x7f0201ff;

        public static final int mm_title_act_btn_normal = 0x7f020200;

        public static final int mm_title_act_btn_pressed = 0x7f020201;

        public static final int mm_title_back = 0x7f020202;

        public static final int mm_title_remove = 0x7f020203;

        public static final int mmtitle_bg = 0x7f020204;

        public static final int moneykeyboardinput = 0x7f020205;

        public static final int msg_state_fail_resend = 0x7f020206;

        public static final int msg_state_fail_resend_pressed = 0x7f020207;

        public static final int msg_state_failed_resend = 0x7f020208;

        public static final int navi_map_gps_locked = 0x7f020209;

        public static final int new_friends_icon = 0x7f02020a;

        /**
         * 默认图片显示
         */
        public static final int no_pic = 0x7f02020b;

        public static final int no_pic_worker = 0x7f02020c;

        public static final int open_icon = 0x7f02020d;

        public static final int order_type = 0x7f02020e;

        public static final int page_indicator = 0x7f02020f;

        public static final int page_indicator_focused = 0x7f020210;

        public static final int page_indicator_unfocused = 0x7f020211;

        public static final int photogrid_list_selector = 0x7f020212;

        public static final int pointer = 0x7f020213;

        public static final int pop_empt = 0x7f020214;

        public static final int pop_full = 0x7f020215;

        public static final int popup_bg = 0x7f020216;

        public static final int positionpin = 0x7f020217;

        public static final int processdiaog_bg = 0x7f020218;

        public static final int product_back = 0x7f020219;

        public static final int progress1 = 0x7f02021a;

        public static final int progress10 = 0x7f02021b;

        public static final int progress11 = 0x7f02021c;

        public static final int progress12 = 0x7f02021d;

        public static final int progress2 = 0x7f02021e;

        public static final int progress3 = 0x7f02021f;

        public static final int progress4 = 0x7f020220;

        public static final int progress5 = 0x7f020221;

        public static final int progress6 = 0x7f020222;

        public static final int progress7 = 0x7f020223;

        public static final int progress8 = 0x7f020224;

        public static final int progress9 = 0x7f020225;

        public static final int psd1 = 0x7f020226;

        public static final int psd2 = 0x7f020227;

        public static final int psd3 = 0x7f020228;

        public static final int psd4 = 0x7f020229;

        public static final int ptr_flip_def = 0x7f02022a;

        public static final int ptr_rotate_ecar = 0x7f02022b;

        public static final int pull_to_refresh_indicator = 0x7f02022c;

        public static final int pull_to_refresh_indicator_bg = 0x7f02022d;

        public static final int radiobtn_sel_menu_discover = 0x7f02022e;

        public static final int radiobtn_sel_menu_index = 0x7f02022f;

        public static final int radiobtn_sel_menu_me = 0x7f020230;

        public static final int rating_yellow = 0x7f020231;

        public static final int record_animate_02 = 0x7f020233;

        public static final int record_animate_03 = 0x7f020234;

        public static final int record_animate_04 = 0x7f020235;

        public static final int record_animate_05 = 0x7f020236;

        public static final int record_animate_06 = 0x7f020237;

        public static final int record_animate_07 = 0x7f020238;

        public static final int record_animate_08 = 0x7f020239;

        public static final int record_animate_09 = 0x7f02023a;

        public static final int record_animate_10 = 0x7f02023b;

        public static final int record_animate_11 = 0x7f02023c;

        public static final int record_animate_12 = 0x7f02023d;

        public static final int record_animate_13 = 0x7f02023e;

        public static final int record_animate_14 = 0x7f02023f;

        public static final int recording_hint_bg = 0x7f020240;

        public static final int recording_text_hint_bg = 0x7f020241;

        public static final int red_circle = 0x7f020242;

        public static final int right_arrow_icon = 0x7f020243;

        public static final int right_btn = 0x7f020244;

        public static final int right_btn_select = 0x7f020245;

        public static final int roominfo_add_btn_normal = 0x7f020247;

        public static final int roominfo_add_btn_pressed = 0x7f020248;

        public static final int save_btn = 0x7f020249;

        public static final int seabar_input = 0x7f02024a;

        public static final int search_bar_icon_normal = 0x7f02024b;

        public static final int search_clear_normal = 0x7f02024d;

        public static final int search_clear_pressed = 0x7f02024e;

        public static final int sel_cartype = 0x7f02024f;

        public static final int sel_order_more = 0x7f020250;

        public static final int sel_order_query = 0x7f020251;

        public static final int sel_order_select = 0x7f020252;

        public static final int sel_weather_more = 0x7f020253;

        public static final int settings_normal = 0x7f020254;

        public static final int settings_selected = 0x7f020255;

        public static final int shadow_left = 0x7f020257;

        public static final int shadow_right = 0x7f020258;

        public static final int shape_rounded_edittext = 0x7f020259;

        public static final int share_vp_back = 0x7f02025a;

        public static final int sharesdk_unchecked = 0x7f02025b;

        public static final int show_head_toast_bg = 0x7f02025c;

        public static final int sidebar_background_pressed = 0x7f02025d;

        public static final int sidebar_titlt_back = 0x7f02025e;

        public static final int signin_local_gallry = 0x7f020260;

        public static final int single_btn = 0x7f020261;

        public static final int single_btn_select = 0x7f020262;

        public static final int skyblue_platform_checked = 0x7f020263;

        public static final int skyblue_platform_checked_disabled = 0x7f020264;

        public static final int sl_action_bar_return = 0x7f020265;

        public static final int sl_action_bar_return2 = 0x7f020266;

        public static final int sl_ic_list_point_bottom_normal = 0x7f020267;

        public static final int sl_ic_point_right_normal = 0x7f020268;

        public static final int sl_ic_return_topbar = 0x7f020269;

        public static final int sl_ic_spinner_normal = 0x7f02026a;

        public static final int sl_vpi__tab_selected_focused_holo = 0x7f02026b;

        public static final int sl_vpi__tab_selected_holo = 0x7f02026c;

        public static final int sl_vpi__tab_selected_pressed_holo = 0x7f02026d;

        public static final int sl_vpi__tab_unselected_focused_holo = 0x7f02026e;

        public static final int sl_vpi__tab_unselected_holo = 0x7f02026f;

        public static final int sl_vpi__tab_unselected_pressed_holo = 0x7f020270;

        public static final int sliding_menu_right_shadow = 0x7f020272;

        public static final int sliding_menu_sep = 0x7f020273;

        public static final int smiley_add_btn = 0x7f020274;

        public static final int smiley_add_btn_pressed = 0x7f020276;

        public static final int smiley_minus_btn = 0x7f020277;

        public static final int smiley_minus_btn_nor = 0x7f020278;

        public static final int smiley_minus_btn_pressed = 0x7f020279;

        public static final int splash_gradient = 0x7f02027a;

        public static final int splash_title = 0x7f02027b;

        public static final int ssdk_auth_title_back = 0x7f02027c;

        public static final int ssdk_back_arr = 0x7f02027d;

        public static final int ssdk_logo = 0x7f02027e;

        public static final int ssdk_oks_ptr_ptr = 0x7f02027f;

        public static final int ssdk_oks_shake_to_share_back = 0x7f020280;

        public static final int ssdk_oks_yaoyiyao = 0x7f020281;

        public static final int ssdk_title_div = 0x7f020282;

        public static final int stat_sys_call_record = 0x7f020283;

        public static final int stat_sys_call_record_full = 0x7f020284;

        public static final int sub_title = 0x7f020285;

        public static final int switch_right = 0x7f020286;

        public static final int tab_chat_bg = 0x7f020287;

        public static final int tab_contact_list_bg = 0x7f020288;

        public static final int tab_setting_bg = 0x7f020289;

        public static final int tab_unread_bg = 0x7f02028a;

        public static final int timestampe_bg = 0x7f02028b;

        public static final int title_back = 0x7f02028c;

        public static final int title_shadow = 0x7f02028d;

        public static final int to_group_details_normal = 0x7f02028e;

        public static final int toggle_checkbox_background = 0x7f02028f;

        public static final int type_select_btn = 0x7f020290;

        public static final int type_select_btn_nor = 0x7f020291;

        public static final int type_select_btn_pressed = 0x7f020292;

        public static final int unread_count_bg = 0x7f020293;

        public static final int up_arrow = 0x7f020294;

        public static final int video_download_btn_nor = 0x7f020295;

        public static final int video_play_btn_small_nor = 0x7f020296;

        public static final int video_recorder_start_btn = 0x7f020297;

        public static final int video_recorder_stop_btn = 0x7f020298;

        public static final int voice_send_seltest = 0x7f02029a;

        public static final int voice_unread = 0x7f02029b;

        public static final int void_btn = 0x7f02029c;

        public static final int webbg = 0x7f02029d;

        public static final int wheel_bg = 0x7f02029e;

        public static final int wheel_bg_holo = 0x7f02029f;

        public static final int wheel_val = 0x7f0202a0;

        public static final int wheel_val_holo = 0x7f0202a1;

        public static final int white_point = 0x7f0202a2;

        public static final int zoomin_disable = 0x7f0202a3;

        public static final int zoomin_normal = 0x7f0202a4;

        public static final int zoomin_press = 0x7f0202a5;

        public static final int zoomin_seletor = 0x7f0202a6;

        public static final int zoomout_disable = 0x7f0202a7;

        public static final int zoomout_normal = 0x7f0202a8;

        public static final int zoomout_press = 0x7f0202a9;

        public static final int zoomout_seletor = 0x7f0202aa;
	}

	public static final class color {

        public static final int album_list_item_count_color = 0x7f090000;

        public static final int alert = 0x7f090001;

    	public static final int alert_dialog_background	= 0x7f0a0002;

    	public static final int alert_dialog_button_background	= 0x7f0a0003;

    	public static final int alert_dialog_button_pressed	= 0x7f0a0004;

    	public static final int alert_dialog_content	= 0x7f0a0005;

    	public static final int alert_dialog_divi	= 0x7f0a0006;

    	public static final int alert_dialog_divi_bottom	= 0x7f0a0007;

    	public static final int alert_dialog_divi_top	= 0x7f0a0008;

    	public static final int alert_dialog_pressed	= 0x7f0a0009;

    	public static final int alert_dialog_sub_content	= 0x7f0a000a;

    	public static final int alert_dialog_title	= 0x7f0a000b;

    	public static final int alert_dialog_vline	= 0x7f0a000c;

    	public static final int aliceblue	= 0x7f0a000d;

    	public static final int alpha_bg	= 0x7f0a000e;

    	public static final int ampm_text_color	= 0x7f0a000f;

    	public static final int antiquewhite	= 0x7f0a0010;

    	public static final int aqua	= 0x7f0a0011;

    	public static final int aquamarine	= 0x7f0a0012;

    	public static final int azure	= 0x7f0a0013;

    	public static final int beige	= 0x7f0a0014;

    	public static final int bg_bottom	= 0x7f0a0015;

    	public static final int bg_bottom_index	= 0x7f0a0016;

    	public static final int bg_color	= 0x7f0a0017;

    	public static final int bg_color_deep	= 0x7f0a0018;

    	public static final int bg_comm_1	= 0x7f0a0019;

    	public static final int bg_comm_gap	= 0x7f0a001a;

    	public static final int bg_comm_window	= 0x7f0a001b;

    	public static final int bg_frame_white	= 0x7f0a001c;

    	public static final int bg_main_left_nor	= 0x7f0a001d;

    	public static final int bg_main_left_textview_nor	= 0x7f0a001e;

    	public static final int bg_main_right_detail	= 0x7f0a001f;

    	public static final int bg_main_right_title	= 0x7f0a0020;

    	public static final int bg_page	= 0x7f0a0021;

    	public static final int bg_rel_frame	= 0x7f0a0022;

    	public static final int bg_rel_layout	= 0x7f0a0023;

    	public static final int bg_top	= 0x7f0a0024;

    	public static final int bg_topbar	= 0x7f0a0025;

    	public static final int bisque	= 0x7f0a0026;

    	public static final int black	= 0x7f0a0027;

    	public static final int black_btn_text_color	= 0x7f0a0278;

    	public static final int black_deep	= 0x7f0a0028;

    	public static final int black_half	= 0x7f0a0029;

    	public static final int blanchedalmond	= 0x7f0a002a;

    	public static final int blue	= 0x7f0a002b;

    	public static final int blue_light	= 0x7f0a002c;

    	public static final int blue_more	= 0x7f0a002d;

    	public static final int blueviolet	= 0x7f0a002e;

    	public static final int bottom_bar_normal_bg	= 0x7f0a002f;

    	public static final int bottom_text_color_normal	= 0x7f0a0030;

    	public static final int brown	= 0x7f0a0031;

    	public static final int btn_blue_normal	= 0x7f0a0032;

    	public static final int btn_blue_pressed	= 0x7f0a0033;

    	public static final int btn_gray_normal	= 0x7f0a0034;

    	public static final int btn_gray_pressed	= 0x7f0a0035;

    	public static final int btn_gray_pressed_status	= 0x7f0a0036;

    	public static final int btn_green_noraml	= 0x7f0a0037;

    	public static final int btn_green_pressed	= 0x7f0a0038;

    	public static final int btn_login_normal	= 0x7f0a0039;

    	public static final int btn_login_pressed	= 0x7f0a003a;

    	public static final int btn_logout_normal	= 0x7f0a003b;

    	public static final int btn_logout_pressed	= 0x7f0a003c;

    	public static final int btn_press_color	= 0x7f0a003d;

    	public static final int btn_pressed_green_solid	= 0x7f0a003e;

    	public static final int btn_register_normal	= 0x7f0a003f;

    	public static final int btn_register_pressed	= 0x7f0a0040;

    	public static final int btn_text_color	= 0x7f0a0279;

    	public static final int btn_unpress_color	= 0x7f0a0041;

    	public static final int btn_white_normal	= 0x7f0a0042;

    	public static final int btn_white_pressed	= 0x7f0a0043;

    	public static final int btntextcolor	= 0x7f0a0044;

    	public static final int burlywood	= 0x7f0a0045;

    	public static final int c_setting_seperator_color	= 0x7f0a0046;

    	public static final int c_setting_txt_color	= 0x7f0a0047;

    	public static final int cadetblue	= 0x7f0a0048;

    	public static final int calendar_header	= 0x7f0a0049;

    	public static final int chartreuse	= 0x7f0a004a;

    	public static final int chocolate	= 0x7f0a004b;

    	public static final int circle_background	= 0x7f0a004c;

    	public static final int color_main_right_detail_title	= 0x7f0a004d;

    	public static final int common_bg	= 0x7f0a004e;

    	public static final int common_bottom_bar_normal_bg	= 0x7f0a004f;

    	public static final int common_bottom_bar_selected_bg	= 0x7f0a0050;

    	public static final int common_botton_bar_blue	= 0x7f0a0051;

    	public static final int common_top_bar_blue	= 0x7f0a0052;

    	public static final int confirm	= 0x7f0a0053;

    	public static final int contact_category_text_color	= 0x7f0a0054;

    	public static final int contact_category_title_bk	= 0x7f0a0055;

    	public static final int contact_default_bk	= 0x7f0a0056;

    	public static final int contact_list_item_bk	= 0x7f0a0057;

    	public static final int contact_side_word_color	= 0x7f0a0058;

    	public static final int contents_text	= 0x7f0a0059;

    	public static final int coral	= 0x7f0a005a;

    	public static final int cornflowerblue	= 0x7f0a005b;

    	public static final int cornsilk	= 0x7f0a005c;

    	public static final int crimson	= 0x7f0a005d;

    	public static final int custom	= 0x7f0a005e;

    	public static final int cut_line_order	= 0x7f0a005f;

    	public static final int cyan	= 0x7f0a0060;

    	public static final int darkblue	= 0x7f0a0061;

    	public static final int darkcyan	= 0x7f0a0062;

    	public static final int darker_blue	= 0x7f0a0063;

    	public static final int darkgoldenrod	= 0x7f0a0064;

    	public static final int darkgray	= 0x7f0a0065;

    	public static final int darkgreen	= 0x7f0a0066;

    	public static final int darkgrey	= 0x7f0a0067;

    	public static final int darkkhaki	= 0x7f0a0068;

    	public static final int darkmagenta	= 0x7f0a0069;

    	public static final int darkolivegreen	= 0x7f0a006a;

    	public static final int darkorange	= 0x7f0a006b;

    	public static final int darkorchid	= 0x7f0a006c;

    	public static final int darkred	= 0x7f0a006d;

    	public static final int darksalmon	= 0x7f0a006e;

    	public static final int darkseagreen	= 0x7f0a006f;

    	public static final int darkslateblue	= 0x7f0a0070;

    	public static final int darkslategray	= 0x7f0a0071;

    	public static final int darkturquoise	= 0x7f0a0072;

    	public static final int darkviolet	= 0x7f0a0073;

    	public static final int date_picker_selector	= 0x7f0a027a;

    	public static final int date_picker_text_normal	= 0x7f0a0074;

    	public static final int date_picker_view_animator	= 0x7f0a0075;

    	public static final int date_picker_year_selector	= 0x7f0a027b;

    	public static final int deeppink	= 0x7f0a0076;

    	public static final int deepskyblue	= 0x7f0a0077;

    	public static final int defaultDarkGray	= 0x7f0a0078;

    	public static final int defaultLightGray	= 0x7f0a0079;

    	public static final int defaultOrange	= 0x7f0a007a;

    	public static final int default_bk	= 0x7f0a007b;

    	public static final int default_blue_color	= 0x7f0a007c;

    	public static final int default_circle_indicator_fill_color	= 0x7f0a007d;

    	public static final int default_circle_indicator_page_color	= 0x7f0a007e;

    	public static final int default_circle_indicator_stroke_color	= 0x7f0a007f;

    	public static final int default_fragment_bk_color	= 0x7f0a0080;

    	public static final int default_key_color	= 0x7f0a0081;

    	public static final int default_light_black_color	= 0x7f0a0082;

    	public static final int default_light_grey_color	= 0x7f0a0083;

    	public static final int default_line_color	= 0x7f0a0084;

    	public static final int default_line_indicator_selected_color	= 0x7f0a0085;

    	public static final int default_line_indicator_unselected_color	= 0x7f0a0086;

    	public static final int default_title_indicator_footer_color	= 0x7f0a0087;

    	public static final int default_title_indicator_selected_color	= 0x7f0a0088;

    	public static final int default_title_indicator_text_color	= 0x7f0a0089;

    	public static final int default_underline_indicator_selected_color	= 0x7f0a008a;

    	public static final int default_value_color	= 0x7f0a008b;

    	public static final int dialog_bg	= 0x7f0a008c;

    	public static final int dimgray	= 0x7f0a008d;

    	public static final int divider_clolor	= 0x7f0a008e;

    	public static final int divider_color	= 0x7f0a008f;

    	public static final int divider_list	= 0x7f0a0090;

    	public static final int dodgerblue	= 0x7f0a0091;

    	public static final int done_text_color	= 0x7f0a027c;

    	public static final int done_text_color_disabled	= 0x7f0a0092;

    	public static final int done_text_color_normal	= 0x7f0a0093;

    	public static final int emo_bk_color	= 0x7f0a0094;

    	public static final int encode_view	= 0x7f0a0095;

    	public static final int error_item_color	= 0x7f0a0096;

    	public static final int firebrick	= 0x7f0a0097;

    	public static final int floralwhite	= 0x7f0a0098;

    	public static final int forestgreen	= 0x7f0a0099;

    	public static final int fuchsia	= 0x7f0a009a;

    	public static final int func_btn_text_color	= 0x7f0a027d;

    	public static final int gainsboro	= 0x7f0a009b;

    	public static final int ghostwhite	= 0x7f0a009c;

    	public static final int gold	= 0x7f0a009d;

    	public static final int goldenrod	= 0x7f0a009e;

    	public static final int gray	= 0x7f0a009f;

    	public static final int gray_normal	= 0x7f0a00a0;

    	public static final int gray_pressed	= 0x7f0a00a1;

    	public static final int green	= 0x7f0a00a2;

    	public static final int green_light	= 0x7f0a00a3;

    	public static final int greenyellow	= 0x7f0a00a4;

    	public static final int grey	= 0x7f0a00a5;

    	public static final int grid_state_focused	= 0x7f0a00a6;

    	public static final int grid_state_pressed	= 0x7f0a00a7;

    	public static final int group_manager_group_title	= 0x7f0a00a8;

    	public static final int group_manager_user_title	= 0x7f0a00a9;

    	public static final int half_transparent_dark	= 0x7f0a00aa;

    	public static final int half_transparent_light	= 0x7f0a00ab;

    	public static final int help_button_view	= 0x7f0a00ac;

    	public static final int help_view	= 0x7f0a00ad;

    	public static final int hint_color	= 0x7f0a00ae;

    	public static final int honeydew	= 0x7f0a00af;

    	public static final int hotpink	= 0x7f0a00b0;

    	public static final int indianred	= 0x7f0a00b1;

    	public static final int indigo	= 0x7f0a00b2;

    	public static final int info	= 0x7f0a00b3;

    	public static final int ivory	= 0x7f0a00b4;

    	public static final int khaki	= 0x7f0a00b5;

    	public static final int lavender	= 0x7f0a00b6;

    	public static final int lavenderblush	= 0x7f0a00b7;

    	public static final int lawngreen	= 0x7f0a00b8;

    	public static final int layout_gap	= 0x7f0a00b9;

    	public static final int layout_gap_addcar	= 0x7f0a00ba;

    	public static final int lemonchiffon	= 0x7f0a00bb;

    	public static final int lightblue	= 0x7f0a00bc;

    	public static final int lightcoral	= 0x7f0a00bd;

    	public static final int lightcyan	= 0x7f0a00be;

    	public static final int lightgoldenrodyellow	= 0x7f0a00bf;

    	public static final int lightgreen	= 0x7f0a00c0;

    	public static final int lightgrey	= 0x7f0a00c1;

    	public static final int lightpink	= 0x7f0a00c2;

    	public static final int lightsalmon	= 0x7f0a00c3;

    	public static final int lightseagreen	= 0x7f0a00c4;

    	public static final int lightskyblue	= 0x7f0a00c5;

    	public static final int lightslategray	= 0x7f0a00c6;

    	public static final int lightsteelblue	= 0x7f0a00c7;

    	public static final int lightyellow	= 0x7f0a00c8;

    	public static final int lime	= 0x7f0a00c9;

    	public static final int limegreen	= 0x7f0a00ca;

    	public static final int line_background	= 0x7f0a00cb;

    	public static final int linen	= 0x7f0a00cc;

    	public static final int list_divider_color	= 0x7f0a00cd;

    	public static final int listview_color	= 0x7f0a00ce;

    	public static final int login_hint_color	= 0x7f0a00cf;

    	public static final int long_btn_bg	= 0x7f0a00d0;

    	public static final int lv_item_color_main	= 0x7f0a00d1;

    	public static final int lv_item_color_mark	= 0x7f0a00d2;

    	public static final int magenta	= 0x7f0a00d3;

    	public static final int main_botton_text_color	= 0x7f0a027e;

    	public static final int maroon	= 0x7f0a00d4;

    	public static final int md_amber_100	= 0x7f0a00d5;

    	public static final int md_amber_200	= 0x7f0a00d6;

    	public static final int md_amber_300	= 0x7f0a00d7;

    	public static final int md_amber_400	= 0x7f0a00d8;

    	public static final int md_amber_50	= 0x7f0a00d9;

    	public static final int md_amber_500	= 0x7f0a00da;

    	public static final int md_amber_600	= 0x7f0a00db;

    	public static final int md_amber_700	= 0x7f0a00dc;

    	public static final int md_amber_800	= 0x7f0a00dd;

    	public static final int md_amber_900	= 0x7f0a00de;

    	public static final int md_amber_A100	= 0x7f0a00df;

    	public static final int md_amber_A200	= 0x7f0a00e0;

    	public static final int md_amber_A400	= 0x7f0a00e1;

    	public static final int md_amber_A700	= 0x7f0a00e2;

    	public static final int md_black_1000	= 0x7f0a00e3;

    	public static final int md_blue_100	= 0x7f0a00e4;

    	public static final int md_blue_200	= 0x7f0a00e5;

    	public static final int md_blue_300	= 0x7f0a00e6;

    	public static final int md_blue_400	= 0x7f0a00e7;

    	public static final int md_blue_50	= 0x7f0a00e8;

    	public static final int md_blue_500	= 0x7f0a00e9;

    	public static final int md_blue_600	= 0x7f0a00ea;

    	public static final int md_blue_700	= 0x7f0a00eb;

    	public static final int md_blue_800	= 0x7f0a00ec;

    	public static final int md_blue_900	= 0x7f0a00ed;

    	public static final int md_blue_A100	= 0x7f0a00ee;

    	public static final int md_blue_A200	= 0x7f0a00ef;

    	public static final int md_blue_A400	= 0x7f0a00f0;

    	public static final int md_blue_A700	= 0x7f0a00f1;

    	public static final int md_blue_grey_100	= 0x7f0a00f2;

    	public static final int md_blue_grey_200	= 0x7f0a00f3;

    	public static final int md_blue_grey_300	= 0x7f0a00f4;

    	public static final int md_blue_grey_400	= 0x7f0a00f5;

    	public static final int md_blue_grey_50	= 0x7f0a00f6;

    	public static final int md_blue_grey_500	= 0x7f0a00f7;

    	public static final int md_blue_grey_600	= 0x7f0a00f8;

    	public static final int md_blue_grey_700	= 0x7f0a00f9;

    	public static final int md_blue_grey_800	= 0x7f0a00fa;

    	public static final int md_blue_grey_900	= 0x7f0a00fb;

    	public static final int md_brown_100	= 0x7f0a00fc;

    	public static final int md_brown_200	= 0x7f0a00fd;

    	public static final int md_brown_300	= 0x7f0a00fe;

    	public static final int md_brown_400	= 0x7f0a00ff;

    	public static final int md_brown_50	= 0x7f0a0100;

    	public static final int md_brown_500	= 0x7f0a0101;

    	public static final int md_brown_600	= 0x7f0a0102;

    	public static final int md_brown_700	= 0x7f0a0103;

    	public static final int md_brown_800	= 0x7f0a0104;

    	public static final int md_brown_900	= 0x7f0a0105;

    	public static final int md_cyan_100	= 0x7f0a0106;

    	public static final int md_cyan_200	= 0x7f0a0107;

    	public static final int md_cyan_300	= 0x7f0a0108;

    	public static final int md_cyan_400	= 0x7f0a0109;

    	public static final int md_cyan_50	= 0x7f0a010a;

    	public static final int md_cyan_500	= 0x7f0a010b;

    	public static final int md_cyan_600	= 0x7f0a010c;

    	public static final int md_cyan_700	= 0x7f0a010d;

    	public static final int md_cyan_800	= 0x7f0a010e;

    	public static final int md_cyan_900	= 0x7f0a010f;

    	public static final int md_cyan_A100	= 0x7f0a0110;

    	public static final int md_cyan_A200	= 0x7f0a0111;

    	public static final int md_cyan_A400	= 0x7f0a0112;

    	public static final int md_cyan_A700	= 0x7f0a0113;

    	public static final int md_deep_orange_100	= 0x7f0a0114;

    	public static final int md_deep_orange_200	= 0x7f0a0115;

    	public static final int md_deep_orange_300	= 0x7f0a0116;

    	public static final int md_deep_orange_400	= 0x7f0a0117;

    	public static final int md_deep_orange_50	= 0x7f0a0118;

    	public static final int md_deep_orange_500	= 0x7f0a0119;

    	public static final int md_deep_orange_600	= 0x7f0a011a;

    	public static final int md_deep_orange_700	= 0x7f0a011b;

    	public static final int md_deep_orange_800	= 0x7f0a011c;

    	public static final int md_deep_orange_900	= 0x7f0a011d;

    	public static final int md_deep_orange_A100	= 0x7f0a011e;

    	public static final int md_deep_orange_A200	= 0x7f0a011f;

    	public static final int md_deep_orange_A400	= 0x7f0a0120;

    	public static final int md_deep_orange_A700	= 0x7f0a0121;

    	public static final int md_deep_purple_100	= 0x7f0a0122;

    	public static final int md_deep_purple_200	= 0x7f0a0123;

    	public static final int md_deep_purple_300	= 0x7f0a0124;

    	public static final int md_deep_purple_400	= 0x7f0a0125;

    	public static final int md_deep_purple_50	= 0x7f0a0126;

    	public static final int md_deep_purple_500	= 0x7f0a0127;

    	public static final int md_deep_purple_600	= 0x7f0a0128;

    	public static final int md_deep_purple_700	= 0x7f0a0129;

    	public static final int md_deep_purple_800	= 0x7f0a012a;

    	public static final int md_deep_purple_900	= 0x7f0a012b;

    	public static final int md_deep_purple_A100	= 0x7f0a012c;

    	public static final int md_deep_purple_A200	= 0x7f0a012d;

    	public static final int md_deep_purple_A400	= 0x7f0a012e;

    	public static final int md_deep_purple_A700	= 0x7f0a012f;

    	public static final int md_green_100	= 0x7f0a0130;

    	public static final int md_green_200	= 0x7f0a0131;

    	public static final int md_green_300	= 0x7f0a0132;

    	public static final int md_green_400	= 0x7f0a0133;

    	public static final int md_green_50	= 0x7f0a0134;

    	public static final int md_green_500	= 0x7f0a0135;

    	public static final int md_green_600	= 0x7f0a0136;

    	public static final int md_green_700	= 0x7f0a0137;

    	public static final int md_green_800	= 0x7f0a0138;

    	public static final int md_green_900	= 0x7f0a0139;

    	public static final int md_green_A100	= 0x7f0a013a;

    	public static final int md_green_A200	= 0x7f0a013b;

    	public static final int md_green_A400	= 0x7f0a013c;

    	public static final int md_green_A700	= 0x7f0a013d;

    	public static final int md_grey_100	= 0x7f0a013e;

    	public static final int md_grey_200	= 0x7f0a013f;

    	public static final int md_grey_300	= 0x7f0a0140;

    	public static final int md_grey_400	= 0x7f0a0141;

    	public static final int md_grey_50	= 0x7f0a0142;

    	public static final int md_grey_500	= 0x7f0a0143;

    	public static final int md_grey_600	= 0x7f0a0144;

    	public static final int md_grey_700	= 0x7f0a0145;

    	public static final int md_grey_800	= 0x7f0a0146;

    	public static final int md_grey_900	= 0x7f0a0147;

    	public static final int md_indigo_100	= 0x7f0a0148;

    	public static final int md_indigo_200	= 0x7f0a0149;

    	public static final int md_indigo_300	= 0x7f0a014a;

    	public static final int md_indigo_400	= 0x7f0a014b;

    	public static final int md_indigo_50	= 0x7f0a014c;

    	public static final int md_indigo_500	= 0x7f0a014d;

    	public static final int md_indigo_600	= 0x7f0a014e;

    	public static final int md_indigo_700	= 0x7f0a014f;

    	public static final int md_indigo_800	= 0x7f0a0150;

    	public static final int md_indigo_900	= 0x7f0a0151;

    	public static final int md_indigo_A100	= 0x7f0a0152;

    	public static final int md_indigo_A200	= 0x7f0a0153;

    	public static final int md_indigo_A400	= 0x7f0a0154;

    	public static final int md_indigo_A700	= 0x7f0a0155;

    	public static final int md_light_blue_100	= 0x7f0a0156;

    	public static final int md_light_blue_200	= 0x7f0a0157;

    	public static final int md_light_blue_300	= 0x7f0a0158;

    	public static final int md_light_blue_400	= 0x7f0a0159;

    	public static final int md_light_blue_50	= 0x7f0a015a;

    	public static final int md_light_blue_500	= 0x7f0a015b;

    	public static final int md_light_blue_600	= 0x7f0a015c;

    	public static final int md_light_blue_700	= 0x7f0a015d;

    	public static final int md_light_blue_800	= 0x7f0a015e;

    	public static final int md_light_blue_900	= 0x7f0a015f;

    	public static final int md_light_blue_A100	= 0x7f0a0160;

    	public static final int md_light_blue_A200	= 0x7f0a0161;

    	public static final int md_light_blue_A400	= 0x7f0a0162;

    	public static final int md_light_blue_A700	= 0x7f0a0163;

    	public static final int md_light_green_100	= 0x7f0a0164;

    	public static final int md_light_green_200	= 0x7f0a0165;

    	public static final int md_light_green_300	= 0x7f0a0166;

    	public static final int md_light_green_400	= 0x7f0a0167;

    	public static final int md_light_green_50	= 0x7f0a0168;

    	public static final int md_light_green_500	= 0x7f0a0169;

    	public static final int md_light_green_600	= 0x7f0a016a;

    	public static final int md_light_green_700	= 0x7f0a016b;

    	public static final int md_light_green_800	= 0x7f0a016c;

    	public static final int md_light_green_900	= 0x7f0a016d;

    	public static final int md_light_green_A100	= 0x7f0a016e;

    	public static final int md_light_green_A200	= 0x7f0a016f;

    	public static final int md_light_green_A400	= 0x7f0a0170;

    	public static final int md_light_green_A700	= 0x7f0a0171;

    	public static final int md_lime_100	= 0x7f0a0172;

    	public static final int md_lime_200	= 0x7f0a0173;

    	public static final int md_lime_300	= 0x7f0a0174;

    	public static final int md_lime_400	= 0x7f0a0175;

    	public static final int md_lime_50	= 0x7f0a0176;

    	public static final int md_lime_500	= 0x7f0a0177;

    	public static final int md_lime_600	= 0x7f0a0178;

    	public static final int md_lime_700	= 0x7f0a0179;

    	public static final int md_lime_800	= 0x7f0a017a;

    	public static final int md_lime_900	= 0x7f0a017b;

    	public static final int md_lime_A100	= 0x7f0a017c;

    	public static final int md_lime_A200	= 0x7f0a017d;

    	public static final int md_lime_A400	= 0x7f0a017e;

    	public static final int md_lime_A700	= 0x7f0a017f;

    	public static final int md_orange_100	= 0x7f0a0180;

    	public static final int md_orange_200	= 0x7f0a0181;

    	public static final int md_orange_300	= 0x7f0a0182;

    	public static final int md_orange_400	= 0x7f0a0183;

    	public static final int md_orange_50	= 0x7f0a0184;

    	public static final int md_orange_500	= 0x7f0a0185;

    	public static final int md_orange_600	= 0x7f0a0186;

    	public static final int md_orange_700	= 0x7f0a0187;

    	public static final int md_orange_800	= 0x7f0a0188;

    	public static final int md_orange_900	= 0x7f0a0189;

    	public static final int md_orange_A100	= 0x7f0a018a;

    	public static final int md_orange_A200	= 0x7f0a018b;

    	public static final int md_orange_A400	= 0x7f0a018c;

    	public static final int md_orange_A700	= 0x7f0a018d;

    	public static final int md_pink_100	= 0x7f0a018e;

    	public static final int md_pink_200	= 0x7f0a018f;

    	public static final int md_pink_300	= 0x7f0a0190;

    	public static final int md_pink_400	= 0x7f0a0191;

    	public static final int md_pink_50	= 0x7f0a0192;

    	public static final int md_pink_500	= 0x7f0a0193;

    	public static final int md_pink_600	= 0x7f0a0194;

    	public static final int md_pink_700	= 0x7f0a0195;

    	public static final int md_pink_800	= 0x7f0a0196;

    	public static final int md_pink_900	= 0x7f0a0197;

    	public static final int md_pink_A100	= 0x7f0a0198;

    	public static final int md_pink_A200	= 0x7f0a0199;

    	public static final int md_pink_A400	= 0x7f0a019a;

    	public static final int md_pink_A700	= 0x7f0a019b;

    	public static final int md_purple_100	= 0x7f0a019c;

    	public static final int md_purple_200	= 0x7f0a019d;

    	public static final int md_purple_300	= 0x7f0a019e;

    	public static final int md_purple_400	= 0x7f0a019f;

    	public static final int md_purple_50	= 0x7f0a01a0;

    	public static final int md_purple_500	= 0x7f0a01a1;

    	public static final int md_purple_600	= 0x7f0a01a2;

    	public static final int md_purple_700	= 0x7f0a01a3;

    	public static final int md_purple_800	= 0x7f0a01a4;

    	public static final int md_purple_900	= 0x7f0a01a5;

    	public static final int md_purple_A100	= 0x7f0a01a6;

    	public static final int md_purple_A200	= 0x7f0a01a7;

    	public static final int md_purple_A400	= 0x7f0a01a8;

    	public static final int md_purple_A700	= 0x7f0a01a9;

    	public static final int md_red_100	= 0x7f0a01aa;

    	public static final int md_red_200	= 0x7f0a01ab;

    	public static final int md_red_300	= 0x7f0a01ac;

    	public static final int md_red_400	= 0x7f0a01ad;

    	public static final int md_red_50	= 0x7f0a01ae;

    	public static final int md_red_500	= 0x7f0a01af;

    	public static final int md_red_600	= 0x7f0a01b0;

    	public static final int md_red_700	= 0x7f0a01b1;

    	public static final int md_red_800	= 0x7f0a01b2;

    	public static final int md_red_900	= 0x7f0a01b3;

    	public static final int md_red_A100	= 0x7f0a01b4;

    	public static final int md_red_A200	= 0x7f0a01b5;

    	public static final int md_red_A400	= 0x7f0a01b6;

    	public static final int md_red_A700	= 0x7f0a01b7;

    	public static final int md_teal_100	= 0x7f0a01b8;

    	public static final int md_teal_200	= 0x7f0a01b9;

    	public static final int md_teal_300	= 0x7f0a01ba;

    	public static final int md_teal_400	= 0x7f0a01bb;

    	public static final int md_teal_50	= 0x7f0a01bc;

    	public static final int md_teal_500	= 0x7f0a01bd;

    	public static final int md_teal_600	= 0x7f0a01be;

    	public static final int md_teal_700	= 0x7f0a01bf;

    	public static final int md_teal_800	= 0x7f0a01c0;

        public static final int md_teal_900=0x7f0901c1;

        public static final int md_teal_A100=0x7f0901c2;

        public static final int md_teal_A200=0x7f0901c3;

        public static final int md_teal_A400=0x7f0901c4;

        public static final int md_teal_A700=0x7f0901c5;

        public static final int md_white_1000=0x7f0901c6;

        public static final int md_yellow_100=0x7f0901c7;

        public static final int md_yellow_200=0x7f0901c8;

        public static final int md_yellow_300=0x7f0901c9;

        public static final int md_yellow_400=0x7f0901ca;

        public static final int md_yellow_50=0x7f0901cb;

        public static final int md_yellow_500=0x7f0901cc;

        public static final int md_yellow_600=0x7f0901cd;

        public static final int md_yellow_700=0x7f0901ce;

        public static final int md_yellow_800=0x7f0901cf;

        public static final int md_yellow_900=0x7f0901d0;

        public static final int md_yellow_A100=0x7f0901d1;

        public static final int md_yellow_A200=0x7f0901d2;

        public static final int md_yellow_A400=0x7f0901d3;

        public static final int md_yellow_A700=0x7f0901d4;

        public static final int mediumaquamarine=0x7f0901d5;

        public static final int mediumblue=0x7f0901d6;

        public static final int mediumorchid=0x7f0901d7;

        public static final int mediumpurple=0x7f0901d8;

        public static final int mediumseagreen=0x7f0901d9;

        public static final int mediumslateblue=0x7f0901da;

        public static final int mediumspringgreen=0x7f0901db;

        public static final int mediumturquoise=0x7f0901dc;

        public static final int mediumvioletred=0x7f0901dd;

        public static final int message_body_nottext_color=0x7f0901de;

        public static final int message_body_text_color=0x7f0901df;

        public static final int message_date=0x7f0901e0;

        /** 消息时间颜色
         */
        public static final int message_time_color=0x7f0901e1;

        public static final int midnightblue=0x7f0901e4;

        public static final int mintcream=0x7f0901e5;

        public static final int mistyrose=0x7f0901e6;

        public static final int moccasin=0x7f0901e7;

        public static final int moneykeyboard_bg1=0x7f0901e8;

        public static final int moneykeyboard_bg2=0x7f0901e9;

        public static final int msg_color=0x7f0901ea;

        public static final int navajowhite=0x7f0901eb;

        public static final int navy=0x7f0901ec;

        public static final int normal_gray_pressed_white=0x7f09027f;

        public static final int no_color=0x7f0901ed;

        public static final int numbers_text_color=0x7f0901ee;

        public static final int oirl_color=0x7f0901ef;

        public static final int oldlace=0x7f0901f0;

        public static final int olive=0x7f0901f1;

        public static final int olivedrab=0x7f0901f2;

        public static final int orange=0x7f0901f3;

        public static final int orange_light=0x7f0901f4;

        public static final int orangered=0x7f0901f5;

        public static final int orchid=0x7f0901f6;

        public static final int palegoldenrod=0x7f0901f7;

        public static final int palegreen=0x7f0901f8;

        public static final int paleturquoise=0x7f0901f9;

        public static final int palevioletred=0x7f0901fa;

        public static final int panel_bk_color=0x7f0901fb;

        public static final int papayawhip=0x7f0901fc;

        public static final int peachpuff=0x7f0901fd;

        public static final int peru=0x7f0901fe;

        public static final int pink=0x7f0901ff;

        public static final int plum=0x7f090200;

        public static final int popup_btn_text_color=0x7f090280;

        public static final int possible_result_points=0x7f090201;

        public static final int powderblue=0x7f090202;

        public static final int purple=0x7f090203;

        public static final int red=0x7f090204;

        public static final int red_light=0x7f090205;

        public static final int result_image_border=0x7f090206;

        public static final int result_minor_text=0x7f090207;

        public static final int result_points=0x7f090208;

        public static final int result_text=0x7f090209;

        public static final int result_view=0x7f09020a;

        public static final int rosybrown=0x7f09020b;

        public static final int royalblue=0x7f09020c;

        public static final int saddlebrown=0x7f09020d;

        public static final int salmon=0x7f09020e;

        public static final int sandybrown=0x7f09020f;

        public static final int sbc_header_text=0x7f090210;

        public static final int sbc_header_view=0x7f090211;

        public static final int sbc_layout_view=0x7f090212;

        public static final int sbc_list_item=0x7f090213;

        public static final int sbc_page_number_text=0x7f090214;

        public static final int sbc_snippet_text=0x7f090215;

        public static final int seagreen=0x7f090216;

        public static final int seashell=0x7f090217;

        public static final int setting_divider_color=0x7f090218;

        public static final int share_text=0x7f090219;

        public static final int share_view=0x7f09021a;

        public static final int sienna=0x7f09021b;

        public static final int silver=0x7f09021c;

        public static final int skyblue=0x7f09021d;

        public static final int sl_content_color=0x7f09021e;

        public static final int slateblue=0x7f09021f;

        public static final int slategrey=0x7f090220;

        public static final int sliding_menu_body_background=0x7f090222;

        public static final int sliding_menu_item_down=0x7f090223;

        public static final int sliding_menu_item_release=0x7f090224;

        public static final int snow=0x7f090225;

        public static final int springgreen=0x7f090226;

        public static final int status_text=0x7f090227;

        public static final int status_view=0x7f090228;

        public static final int steelblue=0x7f090229;

        public static final int sticky=0x7f09022a;

        public static final int tan=0x7f09022b;

        public static final int teal=0x7f09022c;

        public static final int text_color=0x7f09022d;

        public static final int text_gray=0x7f09022e;

        public static final int theme_interface_color_black=0x7f09022f;

        public static final int theme_interface_color_default=0x7f090230;

        public static final int theme_interface_color_grey=0x7f090231;

        public static final int theme_interface_color_hldefault=0x7f090232;

        public static final int theme_interface_color_light_grey=0x7f090233;

        public static final int theme_interface_color_mwhite=0x7f090234;

        public static final int theme_interface_color_orange=0x7f090235;

        public static final int theme_interface_color_vlight_grey=0x7f090236;

        public static final int theme_interface_color_white=0x7f090237;

        public static final int theme_interface_color_yellow=0x7f090238;

        public static final int theme_text_color_default=0x7f090239;

        public static final int theme_text_color_vice=0x7f09023a;

        public static final int thistle=0x7f09023b;

        public static final int tmp=0x7f09023c;

        public static final int tomato=0x7f09023d;

        public static final int top_bar_normal_bg=0x7f09023e;

        public static final int topbar_btn_text_color=0x7f090281;

        public static final int transparent_black=0x7f09023f;

        public static final int transparent_black_0=0x7f090240;

        public static final int transparent_black_10=0x7f090241;

        public static final int transparent_black_100=0x7f090242;

        public static final int transparent_black_15=0x7f090243;

        public static final int transparent_black_20=0x7f090244;

        public static final int transparent_black_25=0x7f090245;

        public static final int transparent_black_30=0x7f090246;

        public static final int transparent_black_35=0x7f090247;

        public static final int transparent_black_40=0x7f090248;

        public static final int transparent_black_45=0x7f090249;

        public static final int transparent_black_5=0x7f09024a;

        public static final int transparent_black_50=0x7f09024b;

        public static final int transparent_black_55=0x7f09024c;

        public static final int transparent_black_60=0x7f09024d;

        public static final int transparent_black_65=0x7f09024e;

        public static final int transparent_black_70=0x7f09024f;

        public static final int transparent_black_75=0x7f090250;

        public static final int transparent_black_80=0x7f090251;

        public static final int transparent_black_85=0x7f090252;

        public static final int transparent_black_90=0x7f090253;

        public static final int transparent_black_95=0x7f090254;

        public static final int transparent_while_0=0x7f090255;

        public static final int transparent_while_10=0x7f090256;

        public static final int transparent_while_100=0x7f090257;

        public static final int transparent_while_15=0x7f090258;

        public static final int transparent_while_20=0x7f090259;

        public static final int transparent_while_25=0x7f09025a;

        public static final int transparent_while_30=0x7f09025b;

        public static final int transparent_while_35=0x7f09025c;

        public static final int transparent_while_40=0x7f09025d;

        public static final int transparent_while_45=0x7f09025e;

        public static final int transparent_while_5=0x7f09025f;

        public static final int transparent_while_50=0x7f090260;

        public static final int transparent_while_55=0x7f090261;

        public static final int transparent_while_60=0x7f090262;

        public static final int transparent_while_65=0x7f090263;

        public static final int transparent_while_70=0x7f090264;

        public static final int transparent_while_75=0x7f090265;

        public static final int transparent_while_80=0x7f090266;

        public static final int transparent_while_85=0x7f090267;

        public static final int transparent_while_90=0x7f090268;

        public static final int transparent_while_95=0x7f090269;

        public static final int tt_dialog_negative_text_color=0x7f090282;

        public static final int tt_positive_text_color=0x7f090283;

        public static final int turquoise=0x7f09026a;

        public static final int tv_comm_2=0x7f09026b;

        public static final int tv_comm_3=0x7f09026c;

        public static final int tv_comm_6=0x7f09026d;

        public static final int txt_hint_color=0x7f09026e;

        public static final int viewfinder_laser=0x7f090270;

        public static final int viewfinder_mask=0x7f090271;

        public static final int violet=0x7f090272;

        public static final int voip_interface_text_color=0x7f090273;

        public static final int wheat=0x7f090274;

        public static final int white=0x7f090275;

        public static final int whitesmoke=0x7f090276;

        public static final int yellow=0x7f090277;
	}

	public static final class dimen {

        public static final int activity_horizontal_margin = 0x7f0a0000;

        public static final int activity_vertical_margin = 0x7f0a0001;

        public static final int ads_height = 0x7f0a0002;

        public static final int album_list_item_name_size = 0x7f0a0003;

        public static final int album_top_cancel_size = 0x7f0a0004;

        public static final int ampm_label_size = 0x7f0a0005;

        public static final int ampm_left_padding = 0x7f0a0006;

        public static final int bottom_bar_default_height = 0x7f0a0007;

        public static final int button_width = 0x7f0a0008;

        public static final int call_button_padding_left = 0x7f0a0009;

        public static final int call_button_padding_right = 0x7f0a000a;

        public static final int call_button_padding_vertical = 0x7f0a000b;

        public static final int cell_text_size = 0x7f0a000c;

        public static final int comm_layout_height = 0x7f0a000d;

        public static final int comm_rel_layout_height = 0x7f0a000e;

        public static final int common_margin = 0x7f0a000f;

        public static final int common_margin_left = 0x7f0a0010;

        public static final int common_margin_right = 0x7f0a0011;

        public static final int date_picker_component_width = 0x7f0a0012;

        public static final int date_picker_header_height = 0x7f0a0013;

        public static final int date_picker_header_text_size = 0x7f0a0014;

        public static final int date_picker_view_animator_height = 0x7f0a0015;

        public static final int day_number_select_circle_radius = 0x7f0a0016;

        public static final int day_number_size = 0x7f0a0017;

        public static final int default_circle_indicator_radius = 0x7f0a0018;

        public static final int default_circle_indicator_stroke_width = 0x7f0a0019;

        public static final int default_line_indicator_gap_width = 0x7f0a001a;

        public static final int default_line_indicator_line_width = 0x7f0a001b;

        public static final int default_line_indicator_stroke_width = 0x7f0a001c;

        public static final int default_title_indicator_clip_padding = 0x7f0a001d;

        public static final int default_title_indicator_footer_indicator_height = 0x7f0a001e;

        public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f0a001f;

        public static final int default_title_indicator_footer_line_height = 0x7f0a0020;

        public static final int default_title_indicator_footer_padding = 0x7f0a0021;

        public static final int default_title_indicator_text_size = 0x7f0a0022;

        public static final int default_title_indicator_title_padding = 0x7f0a0023;

        public static final int default_title_indicator_top_padding = 0x7f0a0024;

        public static final int devide = 0x7f0a0025;

        public static final int devider = 0x7f0a0026;

        public static final int devider_height = 0x7f0a0027;

        public static final int dialog_padding = 0x7f0a0028;

        public static final int done_label_size = 0x7f0a0029;

        public static final int extra_time_label_margin = 0x7f0a002a;

        public static final int field_margin_right = 0x7f0a002b;

        public static final int field_textsize = 0x7f0a002c;

        public static final int func_height = 0x7f0a002d;

        public static final int func_icon_size = 0x7f0a002e;

        public static final int func_label_textsize = 0x7f0a002f;

        public static final int func_paddingBottom = 0x7f0a0030;

        public static final int func_paddingTop = 0x7f0a0031;

        public static final int head_view_height = 0x7f0a0032;

        public static final int header_footer_left_right_padding = 0x7f0a0033;

        public static final int header_footer_top_bottom_padding = 0x7f0a0034;

        public static final int header_height = 0x7f0a0035;

        public static final int height_row_weixin = 0x7f0a0036;

        public static final int height_top_bar = 0x7f0a0037;

        public static final int horizontal_padding = 0x7f0a0038;

        public static final int iconsize = 0x7f0a0039;

        public static final int image_layout_padding = 0x7f0a003a;

        public static final int image_size = 0x7f0a003b;

        public static final int image_size_big = 0x7f0a003c;

        public static final int image_thumbnail_size = 0x7f0a003d;

        public static final int image_thumbnail_spacing = 0x7f0a003e;

        public static final int index_func_textsize = 0x7f0a003f;

        public static final int indicator_corner_radius = 0x7f0a0040;

        public static final int indicator_internal_padding = 0x7f0a0041;

        public static final int indicator_right_padding = 0x7f0a0042;

        public static final int info_key = 0x7f0a0043;

        public static final int info_title = 0x7f0a0044;

        public static final int input_tvsize = 0x7f0a0045;

        public static final int item_height = 0x7f0a0046;

        public static final int left_margin_llong = 0x7f0a0047;

        public static final int left_margin_long = 0x7f0a0048;

        public static final int left_margin_short = 0x7f0a0049;

        public static final int left_margin_slong = 0x7f0a004a;

        public static final int line_size = 0x7f0a004b;

        public static final int list_hpadding = 0x7f0a004c;

        public static final int list_item_margin = 0x7f0a004d;

        public static final int list_vpadding = 0x7f0a004e;

        public static final int listview_item_img_width = 0x7f0a004f;

        public static final int listview_item_margin_bottom = 0x7f0a0050;

        public static final int listview_item_margin_left = 0x7f0a0051;

        public static final int listview_item_margin_right = 0x7f0a0052;

        public static final int listview_item_margin_top = 0x7f0a0053;

        public static final int load_progressdialog_content_textsize = 0x7f0a0054;

        public static final int load_progressdialog_img_size = 0x7f0a0055;

        public static final int load_progressdialog_title_textsize = 0x7f0a0056;

        public static final int loan_confir_margin = 0x7f0a0057;

        public static final int long_btn_tvsize = 0x7f0a0058;

        public static final int lv_item_ts_mark = 0x7f0a0059;

        public static final int lv_item_ts_name = 0x7f0a005a;

        public static final int margin_chat_activity = 0x7f0a005b;

        public static final int message_item_popup_height = 0x7f0a005c;

        public static final int message_item_popup_width_double_long = 0x7f0a005d;

        public static final int message_item_popup_width_double_short = 0x7f0a005e;

        public static final int message_item_popup_width_single_long = 0x7f0a005f;

        public static final int message_item_popup_width_single_short = 0x7f0a0060;

        public static final int minimum_margin_sides = 0x7f0a0061;

        public static final int minimum_margin_top_bottom = 0x7f0a0062;

        public static final int month_day_label_text_size = 0x7f0a0063;

        public static final int month_label_size = 0x7f0a0064;

        public static final int month_list_item_header_height = 0x7f0a0065;

        public static final int month_select_circle_radius = 0x7f0a0066;

        public static final int my_head_logo_heigh = 0x7f0a0067;

        public static final int my_head_logo_width = 0x7f0a0068;

        public static final int need_refresh_delta = 0x7f0a0069;

        public static final int order_icon_height = 0x7f0a006a;

        public static final int order_textsize = 0x7f0a006b;

        public static final int padding_search_bar = 0x7f0a006c;

        public static final int picker_dimen = 0x7f0a006d;

        public static final int popupWindow_margin = 0x7f0a006e;

        /**
         * PopupWindow大小
         */
        public static final int popupWindow_width = 0x7f0a006f;

        public static final int reg_input_lenght = 0x7f0a0070;

        public static final int selected_calendar_layout_height = 0x7f0a0071;

        public static final int selected_date_day_size = 0x7f0a0072;

        public static final int selected_date_month_size = 0x7f0a0073;

        public static final int selected_date_year_size = 0x7f0a0074;

        public static final int separator_padding = 0x7f0a0075;

        public static final int setting_margin_height = 0x7f0a0076;

        public static final int sidebar_text_size = 0x7f0a0077;

        public static final int size_avatar = 0x7f0a0078;

        public static final int sp16 = 0x7f0a0079;

        public static final int text_size = 0x7f0a007a;

        public static final int textsize = 0x7f0a007b;

        public static final int time_label_size = 0x7f0a007c;

        public static final int title = 0x7f0a007d;

        public static final int top_bar_btn_minWidth = 0x7f0a007e;

        public static final int top_bar_btn_right_margin = 0x7f0a007f;

        public static final int top_bar_default_height = 0x7f0a0080;

        public static final int top_bar_height = 0x7f0a0081;

        public static final int top_bar_icon_vertical_padding = 0x7f0a0082;

        public static final int top_content_height = 0x7f0a0083;

        public static final int top_margin_long = 0x7f0a0084;

        public static final int top_margin_short = 0x7f0a0085;

        public static final int top_title_size = 0x7f0a0086;

        public static final int top_title_textsize = 0x7f0a0087;

        public static final int top_title_water_textsize = 0x7f0a0088;

        public static final int tvsize_big = 0x7f0a0089;

        public static final int tvsize_default_normal = 0x7f0a008a;

        public static final int tvsize_hint = 0x7f0a008b;

        public static final int tvsize_input = 0x7f0a008c;

        public static final int tvsize_large = 0x7f0a008d;

        public static final int tvsize_max = 0x7f0a008e;

        public static final int tvsize_middle = 0x7f0a008f;

        public static final int tvsize_mini = 0x7f0a0090;

        public static final int tvsize_small = 0x7f0a0091;

        public static final int tvsize_wheel = 0x7f0a0092;

        public static final int user_logo = 0x7f0a0093;

        public static final int user_logo_big = 0x7f0a0094;

        public static final int vertical_padding = 0x7f0a0095;

        public static final int weather_height = 0x7f0a0096;

        public static final int weather_textsize = 0x7f0a0097;

        public static final int wheel_text_w = 0x7f0a0098;

        public static final int year_label_height = 0x7f0a0099;

        public static final int year_label_text_size = 0x7f0a009a;
	}

	public static final class bool {

        public static final int default_circle_indicator_centered=0x7f080000;

        public static final int default_circle_indicator_snap=0x7f080001;

        public static final int default_line_indicator_centered=0x7f080002;

        public static final int default_title_indicator_selected_bold=0x7f080003;

        public static final int default_underline_indicator_fades=0x7f080004;
	}

	public static final class anim {

        public static final int anim_for_loding=0x7f040000;

        public static final int fade_in=0x7f040001;

        public static final int fade_out=0x7f040002;

        public static final int gd_grow_from_bottomleft_to_topright=0x7f040003;

        public static final int gd_grow_from_bottomright_to_topleft=0x7f040004;

        public static final int gd_shrink_from_topleft_to_bottomright=0x7f040005;

        public static final int gd_shrink_from_topright_to_bottomleft=0x7f040006;

        public static final int head_in=0x7f040007;

        public static final int head_out=0x7f040008;

        public static final int hold=0x7f040009;

        public static final int in_lefttoright=0x7f04000a;

        public static final int out_righttoleft=0x7f04000b;

        public static final int progress_round=0x7f04000c;

        public static final int push_bottom_in=0x7f04000d;

        public static final int push_bottom_out=0x7f04000e;

        public static final int push_left_in=0x7f04000f;

        public static final int push_left_out=0x7f040010;

        public static final int push_right_in=0x7f040011;

        public static final int push_right_out=0x7f040012;

        public static final int push_top_in=0x7f040013;

        public static final int push_top_in2=0x7f040014;

        public static final int push_top_out=0x7f040015;

        public static final int push_top_out2=0x7f040016;

        public static final int slide_in_from_bottom=0x7f040017;

        public static final int slide_in_from_left=0x7f040018;

        public static final int slide_in_from_right=0x7f040019;

        public static final int slide_in_from_top=0x7f04001a;

        public static final int slide_left_in=0x7f04001b;

        public static final int slide_out_to_bottom=0x7f04001c;

        public static final int slide_out_to_left=0x7f04001d;

        public static final int slide_out_to_right=0x7f04001e;

        public static final int slide_out_to_top=0x7f04001f;

        public static final int tt_image_enter=0x7f040020;

        public static final int tt_image_exit=0x7f040021;

        public static final int voice_from_icon=0x7f040022;

        public static final int voice_to_icon=0x7f040023;

        public static final int zoomin=0x7f040024;

        public static final int zoomout=0x7f040025;
	}

	public static final class attr {

        public static final int abstractWheelViewStyle=0x7f010000;

        public static final int auto_play=0x7f010001;

        public static final int selectedColor=0x7f010002;

        public static final int strokeWidth=0x7f010003;

        public static final int unselectedColor=0x7f010004;

        public static final int visibleItems=0x7f010005;

        public static final int isAllVisible=0x7f010006;

        public static final int itemOffsetPercent=0x7f010007;

        public static final int itemsPadding=0x7f010008;

        public static final int selectionDividerDimmedAlpha=0x7f010009;

        public static final int selectionDividerActiveAlpha=0x7f01000a;

        public static final int selectionDivider=0x7f01000b;

        public static final int itemsDimmedAlpha=0x7f01000c;

        public static final int isCyclic=0x7f01000d;

        public static final int inactiveColor=0x7f01000f;

        public static final int activeColor=0x7f01000e;

        public static final int mlpb_background_color=0x7f010018;

        public static final int mlpb_inner_radius=0x7f010017;

        public static final int circleSeparation=0x7f010015;

        public static final int activeRadius=0x7f010016;

        public static final int activeType=0x7f010014;

        public static final int inactiveType=0x7f010013;

        public static final int fadeOut=0x7f010012;

        public static final int centered=0x7f010011;

        public static final int mlpb_progress_color=0x7f010019;

        public static final int mlpb_progress_stoke_width=0x7f01001a;

        public static final int radius=0x7f010010;

        public static final int mlpb_show_arrow=0x7f01001b;

        public static final int mlpb_enable_circle_background=0x7f01001c;

        public static final int mlpb_arrow_width=0x7f01001d;

        public static final int mlpb_arrow_height=0x7f01001e;

        public static final int mlpb_progress=0x7f01001f;

        public static final int mlpb_max=0x7f010020;

        public static final int mlpb_progress_text_size=0x7f010021;

        public static final int mlpb_progress_text_color=0x7f010022;

        public static final int mlpb_progress_text_visibility=0x7f010023;

        public static final int emojiconSize=0x7f010024;

        public static final int emojiconTextStart=0x7f010025;

        public static final int emojiconTextLength=0x7f010026;

        public static final int fixedProportion=0x7f010027;

        public static final int heightBased=0x7f010028;

        public static final int maskedColor=0x7f010029;

        public static final int needColorMask=0x7f01002a;

        public static final int item_left_margin=0x7f01002b;

        public static final int item_right_margin=0x7f01002d;

        public static final int item_top_margin=0x7f01002c;

        public static final int item_bottom_margin=0x7f01002e;

        public static final int row_count_limited=0x7f01002f;

        public static final int gapWidth=0x7f010032;

        public static final int headimage=0x7f010030;

        public static final int lineWidth=0x7f010031;

        public static final int shape=0x7f010033;

        public static final int cornerSize=0x7f010034;

        public static final int cover=0x7f010035;

        public static final int matProg_fillRadius=0x7f01003d;

        public static final int matProg_barWidth=0x7f01003e;

        public static final int matProg_circleRadius=0x7f01003c;

        public static final int matProg_spinSpeed=0x7f01003a;

        public static final int matProg_barSpinCycleTime=0x7f01003b;

        public static final int matProg_barColor=0x7f010037;

        public static final int matProg_progressIndeterminate=0x7f010036;

        public static final int matProg_rimColor=0x7f010038;

        public static final int matProg_rimWidth=0x7f010039;

        public static final int matProg_linearProgress=0x7f01003f;

        public static final int border_thickness=0x7f010053;

        public static final int border_inside_color=0x7f010054;

        public static final int border_outside_color=0x7f010055;

        public static final int riv_mutate_background=0x7f010059;

        public static final int riv_border_width=0x7f010057;

        public static final int riv_corner_radius=0x7f010056;

        public static final int riv_oval=0x7f01005a;

        public static final int riv_border_color=0x7f010058;

        public static final int riv_tile_mode=0x7f01005b;

        public static final int riv_tile_mode_x=0x7f01005c;

        public static final int riv_tile_mode_y=0x7f01005d;

        public static final int clipPadding=0x7f01005e;

        public static final int footerColor=0x7f01005f;

        public static final int footerLineHeight=0x7f010060;

        public static final int footerIndicatorHeight=0x7f010062;

        public static final int footerIndicatorStyle=0x7f010061;

        public static final int footerIndicatorUnderlinePadding=0x7f010063;

        public static final int footerPadding=0x7f010064;

        public static final int linePosition=0x7f010065;

        public static final int selectedBold=0x7f010066;

        public static final int titlePadding=0x7f010067;

        public static final int topPadding=0x7f010068;

        public static final int titleText=0x7f010069;

        public static final int titleTextColor=0x7f01006a;

        public static final int titleBackground=0x7f01006b;

        public static final int leftText=0x7f01006c;

        public static final int leftTextSize=0x7f01006d;

        public static final int leftTextColor=0x7f01006e;

        public static final int rightText=0x7f010070;

        public static final int rightTextSize=0x7f010071;

        public static final int rightTextColor=0x7f010072;

        public static final int leftBackground=0x7f01006f;

        public static final int rightBackground=0x7f010073;

        public static final int fades=0x7f010074;

        public static final int fadeDelay=0x7f010075;

        public static final int fadeLength=0x7f010076;

        public static final int sidebuffer=0x7f010077;

        public static final int vpiCirclePageIndicatorStyle=0x7f010078;

        public static final int vpiIconPageIndicatorStyle=0x7f010079;

        public static final int vpiLinePageIndicatorStyle=0x7f01007a;

        public static final int vpiTitlePageIndicatorStyle=0x7f01007b;

        public static final int vpiTabPageIndicatorStyle=0x7f01007c;

        public static final int vpiUnderlinePageIndicatorStyle=0x7f01007d;

        public static final int selectionDividerWidth=0x7f01007e;

        public static final int selectionDividerHeight=0x7f01007f;

        public static final int ptrRefreshableViewBackground=0x7f010040;

        public static final int ptrHeaderBackground=0x7f010041;

        public static final int ptrHeaderTextColor=0x7f010042;

        public static final int ptrHeaderSubTextColor=0x7f010043;

        public static final int ptrMode=0x7f010044;

        public static final int ptrShowIndicator=0x7f010045;

        public static final int ptrDrawable=0x7f010046;

        public static final int ptrDrawableStart=0x7f010047;

        public static final int ptrDrawableEnd=0x7f010048;

        public static final int ptrOverScroll=0x7f010049;

        public static final int ptrHeaderTextAppearance=0x7f01004a;

        public static final int ptrSubHeaderTextAppearance=0x7f01004b;

        public static final int ptrAnimationStyle=0x7f01004c;

        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01004d;

        public static final int ptrListViewExtrasEnabled=0x7f01004e;

        public static final int ptrRotateDrawableWhilePulling=0x7f01004f;

        public static final int ptrAdapterViewBackground=0x7f010050;

        public static final int ptrDrawableTop=0x7f010051;

        public static final int ptrDrawableBottom=0x7f010052;
	}

	public static final class array {

        public static final int chars=0x7f070000;

        public static final int color_names=0x7f070001;

        public static final int color_values=0x7f070002;

        public static final int data=0x7f070003;

        public static final int default_emo_phrase=0x7f070004;

        public static final int hours=0x7f070005;

        public static final int order_status=0x7f070006;

        public static final int order_status_finished=0x7f070007;

        public static final int order_types=0x7f070008;
	}
}
