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
	}

}
