package com.evtevel.coremanager;

public final class R {
	private R() {}

	public static final class xml {
		private xml() {}

		public static final int provider_paths = 0x7f0d0007;
	}

	public static final class styleable {
		private styleable() {}

		public static final int Gallery_android_galleryItemBackground = 0x00000000;

		public static final int[] Gallery = {
			0x0101004c
		};
	}

	public static final class style {
		private style() {}

		public static final int AppBaseTheme = 0x7f0b0005;
		public static final int AppTheme = 0x7f0b0006;
		public static final int CustomThemeDialog = 0x7f0b00a3;
		public static final int NotifyText_Large = 0x7f0b00a6;
		public static final int NotifyText_Small = 0x7f0b00a7;
		public static final int ResourceProgressOverlay = 0x7f0b00b6;
		public static final int ResourceProgressOverlay_Medium = 0x7f0b00b7;
		public static final int ResourcesLoadingProgress = 0x7f0b00b9;
		public static final int appRatingBarSmall = 0x7f0b0172;
		public static final int progressBar_download = 0x7f0b0179;
	}

	public static final class string {
		private string() {}

		public static final int txt_dian = 0x7f0a007e;
		public static final int txt_dxzfsb = 0x7f0a007f;
		public static final int txt_goumai = 0x7f0a0080;
		public static final int txt_kfdh = 0x7f0a0081;
		public static final int txt_youhui = 0x7f0a0082;
	}

	public static final class layout {
		private layout() {}

		public static final int ap_error_layout = 0x7f090022;
		public static final int ap_soft_introduce_layout = 0x7f090023;
		public static final int dialog_payresult = 0x7f090026;
		public static final int layout_dialog = 0x7f090032;
		public static final int noti_layout = 0x7f090047;
		public static final int notice_dialog = 0x7f090048;
		public static final int resources_progress_overlay = 0x7f090058;
		public static final int wb_layout_banner = 0x7f090083;
		public static final int wb_layout_progress = 0x7f090084;
		public static final int wb_layout_public = 0x7f090085;
		public static final int wb_noti_layout_info = 0x7f090086;
	}

	public static final class id {
		private id() {}

		public static final int ap_app_download_number_tv = 0x7f070020;
		public static final int ap_app_name_top_tv = 0x7f070021;
		public static final int ap_app_name_tv = 0x7f070022;
		public static final int ap_app_size_tv = 0x7f070023;
		public static final int ap_app_star_tv = 0x7f070024;
		public static final int ap_app_update_tv = 0x7f070025;
		public static final int ap_app_version_tv = 0x7f070026;
		public static final int ap_back_btn = 0x7f070027;
		public static final int ap_back_layout = 0x7f070028;
		public static final int ap_desc_banner_text_layout = 0x7f070029;
		public static final int ap_desc_sv = 0x7f07002a;
		public static final int ap_desc_tv = 0x7f07002b;
		public static final int ap_detail_nav = 0x7f07002c;
		public static final int ap_download_btn = 0x7f07002d;
		public static final int ap_download_btn_layout = 0x7f07002e;
		public static final int ap_error_detail = 0x7f07002f;
		public static final int ap_h_button_state = 0x7f070030;
		public static final int ap_icon_iv = 0x7f070031;
		public static final int ap_icon_layout = 0x7f070032;
		public static final int ap_loading_detail = 0x7f070033;
		public static final int ap_retry_btn = 0x7f070034;
		public static final int ap_screen_shot_dot_tv = 0x7f070035;
		public static final int ap_screenshot_gallery_layout = 0x7f070036;
		public static final int app_download_info = 0x7f070038;
		public static final int btnWx = 0x7f07004b;
		public static final int btnZfb = 0x7f07004c;
		public static final int comments_progress = 0x7f07005c;
		public static final int dialog_btn_freeget = 0x7f070065;
		public static final int dialog_close = 0x7f070066;
		public static final int dialog_loading = 0x7f070067;
		public static final int dialog_title = 0x7f070068;
		public static final int dialog_webview = 0x7f070069;
		public static final int iv_banner = 0x7f07009b;
		public static final int iv_logo = 0x7f07009c;
		public static final int iv_youhui = 0x7f07009d;
		public static final int label_detail_id = 0x7f07009f;
		public static final int loading_text_id = 0x7f0700ae;
		public static final int noti_app_intro = 0x7f070121;
		public static final int noti_app_name = 0x7f070122;
		public static final int noti_banner = 0x7f070123;
		public static final int noti_icon = 0x7f070124;
		public static final int noti_img_state = 0x7f070125;
		public static final int noti_state = 0x7f070126;
		public static final int notice_close = 0x7f070127;
		public static final int notice_loading = 0x7f070128;
		public static final int notice_webview = 0x7f070129;
		public static final int p_noti_icon = 0x7f07012f;
		public static final int p_noti_progress = 0x7f070130;
		public static final int p_noti_schedule = 0x7f070131;
		public static final int p_noti_title = 0x7f070132;
		public static final int pb_rv = 0x7f070136;
		public static final int smallGallery = 0x7f07015c;
		public static final int title = 0x7f070178;
		public static final int tv_intro = 0x7f0701e2;
		public static final int tv_name = 0x7f0701e3;
		public static final int tv_schedule = 0x7f0701e8;
		public static final int tv_status = 0x7f0701ea;
		public static final int txt_desc = 0x7f0701ed;
		public static final int txt_price = 0x7f0701ee;
		public static final int txt_youhui = 0x7f0701ef;
		public static final int wb_app_icon = 0x7f0701f6;
		public static final int wb_app_name = 0x7f0701f7;
		public static final int wb_btn_cancel = 0x7f0701f8;
		public static final int wb_divid_line = 0x7f0701f9;
		public static final int wb_introduce = 0x7f0701fa;
	}

	public static final class drawable {
		private drawable() {}

		public static final int ap_back = 0x7f060054;
		public static final int ap_detail_item_bg = 0x7f060055;
		public static final int ap_download_bg = 0x7f060056;
		public static final int ap_download_btn_normal = 0x7f060057;
		public static final int ap_download_btn_pressed = 0x7f060058;
		public static final int ap_download_btn_selector = 0x7f060059;
		public static final int ap_error_btn_normal = 0x7f06005a;
		public static final int ap_error_btn_pressed = 0x7f06005b;
		public static final int ap_error_btn_selector = 0x7f06005c;
		public static final int ap_gallery_divder = 0x7f06005d;
		public static final int ap_list_down_btn = 0x7f06005e;
		public static final int ap_screenshot_default = 0x7f06005f;
		public static final int ap_title_back_divder = 0x7f060060;
		public static final int ap_title_bg = 0x7f060061;
		public static final int app_icon = 0x7f060062;
		public static final int app_ratingbar_small_layer = 0x7f060063;
		public static final int btn_wxzf = 0x7f060074;
		public static final int btn_zfbzf = 0x7f060075;
		public static final int close = 0x7f060076;
		public static final int close_3 = 0x7f060077;
		public static final int divid_line = 0x7f060079;
		public static final int diye2 = 0x7f06007a;
		public static final int diye3 = 0x7f06007b;
		public static final int filled_dialog = 0x7f06007c;
		public static final int free_download_icon = 0x7f06007d;
		public static final int gdt_bnclose = 0x7f06007f;
		public static final int greenstar = 0x7f060099;
		public static final int hot_icon = 0x7f06009b;
		public static final int info = 0x7f06009d;
		public static final int infoicon = 0x7f06009e;
		public static final int installed_icon = 0x7f06009f;
		public static final int kuang_d = 0x7f0600a0;
		public static final int line = 0x7f0600a1;
		public static final int line3 = 0x7f0600a2;
		public static final int loading = 0x7f0600a4;
		public static final int mianf = 0x7f0600a5;
		public static final int new_icon = 0x7f0600f4;
		public static final int perfect_icon = 0x7f060101;
		public static final int progress_bar = 0x7f060102;
		public static final int progress_bar_bg = 0x7f060103;
		public static final int progress_bar_download = 0x7f060104;
		public static final int rate_star_small_half = 0x7f060105;
		public static final int rate_star_small_off = 0x7f060106;
		public static final int rate_star_small_on = 0x7f060107;
		public static final int resource_progress_medium = 0x7f060108;
		public static final int star_half = 0x7f06010c;
		public static final int star_off = 0x7f06010d;
		public static final int star_on = 0x7f06010e;
		public static final int tubiao_yh = 0x7f060165;
		public static final int wb_btn_suspension_dismiss = 0x7f060169;
		public static final int wb_btn_suspension_show = 0x7f06016a;
		public static final int wb_icon_bikan = 0x7f06016c;
		public static final int wb_icon_huobao = 0x7f06016d;
		public static final int wb_icon_toutiao = 0x7f06016e;
		public static final int wb_icon_xinwen = 0x7f06016f;
		public static final int wb_suspension_left_normal = 0x7f06017a;
		public static final int wb_suspension_left_pressed = 0x7f06017b;
		public static final int wb_suspension_right_normal = 0x7f06017c;
		public static final int wb_suspension_right_pressed = 0x7f06017d;
		public static final int yinying = 0x7f06017e;
	}

	public static final class dimen {
		private dimen() {}

		public static final int activity_horizontal_margin = 0x7f05004b;
		public static final int activity_vertical_margin = 0x7f05004c;
		public static final int buy_dimen = 0x7f05004d;
		public static final int dian_dimen = 0x7f050056;
		public static final int telephone_dimen = 0x7f050084;
		public static final int ten_dimen = 0x7f050085;
		public static final int title_dimen = 0x7f050086;
	}

	public static final class color {
		private color() {}

		public static final int about_gray = 0x7f040018;
		public static final int black = 0x7f04002d;
		public static final int bottom_nav_text = 0x7f04002e;
		public static final int btn_text_blue = 0x7f040035;
		public static final int btn_text_gray = 0x7f040036;
		public static final int buy_color = 0x7f040039;
		public static final int buy_text = 0x7f04003a;
		public static final int cache_color_hint = 0x7f04003b;
		public static final int color_selector = 0x7f04003f;
		public static final int default_circle_indicator_fill_color = 0x7f040041;
		public static final int default_circle_indicator_stroke_color = 0x7f040042;
		public static final int default_title_indicator_footer_color = 0x7f040043;
		public static final int default_title_indicator_selected_color = 0x7f040044;
		public static final int default_title_indicator_text_color = 0x7f040045;
		public static final int detail_bg = 0x7f040047;
		public static final int detail_image_bg = 0x7f040048;
		public static final int diliver_color = 0x7f040049;
		public static final int disable_color = 0x7f04004e;
		public static final int frame_background_color = 0x7f040053;
		public static final int history_version_btn_text_color = 0x7f040059;
		public static final int network_check = 0x7f040084;
		public static final int network_connect = 0x7f040085;
		public static final int no_data_link = 0x7f040086;
		public static final int payresult_title = 0x7f04008a;
		public static final int payresult_youhui = 0x7f04008b;
		public static final int progress_color = 0x7f040095;
		public static final int recommend_color = 0x7f040096;
		public static final int resource_item_other_color = 0x7f040097;
		public static final int resource_item_other_selected_color = 0x7f040098;
		public static final int resource_item_title_color = 0x7f04009a;
		public static final int resource_item_title_selected_color = 0x7f04009b;
		public static final int search_title_color = 0x7f04009f;
		public static final int second_title_color = 0x7f0400a0;
		public static final int slide_gallery_divider_bg = 0x7f0400a5;
		public static final int state_blue_color = 0x7f0400a6;
		public static final int state_green_color = 0x7f0400a7;
		public static final int state_orange_color = 0x7f0400a8;
		public static final int telephone_color = 0x7f0400af;
		public static final int ten_color = 0x7f0400b0;
		public static final int text_small = 0x7f0400b1;
		public static final int title_color = 0x7f0400b2;
		public static final int topic_des_color = 0x7f0400b5;
		public static final int topic_des_color_bg = 0x7f0400b6;
		public static final int topic_des_text = 0x7f0400b7;
		public static final int translucent = 0x7f0400b8;
		public static final int transparent_background = 0x7f0400b9;
		public static final int uninstall_text_color = 0x7f0400ec;
		public static final int upgrade_bottom_bg = 0x7f0400ed;
		public static final int upgrade_state = 0x7f0400ee;
		public static final int upgrade_text = 0x7f0400ef;
		public static final int weixin_color = 0x7f0400f0;
		public static final int white = 0x7f0400f1;
	}

}
