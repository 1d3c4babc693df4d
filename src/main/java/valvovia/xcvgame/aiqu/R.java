package valvovia.xcvgame.aiqu;

import com.quicksdk.apiadapter.game5535.ActivityAdapter;

public final class R {
	public static final class dimen {
		public static final int float_marin_padding = ActivityAdapter.getResId(
				"float_marin_padding", "dimen");
		public static final int float_max_font = ActivityAdapter.getResId(
				"float_max_font", "dimen");
		public static final int float_min_font = ActivityAdapter.getResId(
				"float_min_font", "dimen");
		public static final int float_normal_font = ActivityAdapter.getResId(
				"float_normal_font", "dimen");
		public static final int float_normal_two_font = ActivityAdapter.getResId(
				"float_normal_two_font", "dimen");
		public static final int float_version_padding_top_bottom = ActivityAdapter.getResId(
				"float_version_padding_top_bottom", "dimen");
		public static final int float_list_line_height = ActivityAdapter.getResId(
				"float_list_line_height", "dimen");

		public static final int float_btn_up_padding = ActivityAdapter.getResId(
				"float_btn_up_padding", "dimen");
		public static final int float_btn_height = ActivityAdapter.getResId(
				"float_btn_height", "dimen");
		public static final int text_list_font = ActivityAdapter.getResId(
				"text_list_font", "dimen");
		public static final int text_list_control_font = ActivityAdapter.getResId(
				"text_list_control_font", "dimen");
	}

	public static final class color {
		public static final int bg_style = ActivityAdapter.getResId("bg_style",
				"color");
		public static final int black = ActivityAdapter.getResId("black",
				"color");
		public static final int blue = ActivityAdapter.getResId("blue", "color");
		public static final int btn_charge_gray = ActivityAdapter.getResId(
				"btn_charge_gray", "color");
		public static final int btn_charge_green = ActivityAdapter.getResId(
				"btn_charge_green", "color");
		public static final int btn_identifycode_gray = ActivityAdapter.getResId(
				"btn_identifycode_gray", "color");
		public static final int common_white = ActivityAdapter.getResId(
				"common_white", "color");
		public static final int gray = ActivityAdapter.getResId("gray", "color");
		public static final int gray1 = ActivityAdapter.getResId("gray1",
				"color");
		public static final int gray2 = ActivityAdapter
				.getResId("gray2", "color");
		public static final int gray2_tran = ActivityAdapter.getResId(
				"gray2_tran", "color");
		public static final int gray3 = ActivityAdapter
				.getResId("gray3", "color");
		public static final int gray4 = ActivityAdapter
				.getResId("gray4", "color");
		public static final int gray_text = ActivityAdapter.getResId(
				"gray_text", "color");
		public static final int gray_textcolor = ActivityAdapter.getResId(
				"gray_textcolor", "color");
		public static final int green = ActivityAdapter.getResId("green",
				"color");
		public static final int green1 = ActivityAdapter.getResId("green1",
				"color");
		public static final int orange = ActivityAdapter.getResId("orange",
				"color");
		public static final int orange_1 = ActivityAdapter.getResId("orange_1",
				"color");
		public static final int orange_2 = ActivityAdapter.getResId("orange_2",
				"color");
		public static final int orange_3 = ActivityAdapter.getResId("orange_3",
				"color");
		public static final int orange_4 = ActivityAdapter.getResId("orange_4",
				"color");
		public static final int orange_5 = ActivityAdapter.getResId("orange_5",
				"color");
		public static final int orange_6 = ActivityAdapter.getResId("orange_6",
				"color");
		public static final int orange_7 = ActivityAdapter.getResId("orange_7",
				"color");
		public static final int orange_bit = ActivityAdapter.getResId(
				"orange_bit", "color");
		public static final int orange_left = ActivityAdapter.getResId(
				"orange_left", "color");
		public static final int orange_red = ActivityAdapter.getResId(
				"orange_red", "color");
		public static final int orange_right = ActivityAdapter.getResId(
				"orange_right", "color");
		public static final int orange_tip = ActivityAdapter.getResId(
				"orange_tip", "color");
		public static final int purple = ActivityAdapter.getResId("purple",
				"color");
		public static final int red = ActivityAdapter.getResId("red", "color");
		public static final int red1 = ActivityAdapter.getResId("red1",
				"color");
		public static final int tranparent = ActivityAdapter.getResId(
				"tranparent", "color");
		public static final int white = ActivityAdapter
				.getResId("white", "color");

	}

	public static final class string {
		public static final int action_settings = ActivityAdapter.getResId(
				"action_settings", "string");
		public static final int app_name = ActivityAdapter
				.getResId("app_name", "string");
		public static final int copy_file = ActivityAdapter.getResId(
				"copy_file", "string");
		public static final int go_wx_pay = ActivityAdapter.getResId(
				"go_wx_pay", "string");
		public static final int hello_blank_fragment = ActivityAdapter
				.getResId("hello_blank_fragment", "string");
		public static final int hello_world = ActivityAdapter.getResId(
				"hello_world", "string");
		public static final int loading = ActivityAdapter.getResId("loading",
				"string");
		public static final int net_error = ActivityAdapter.getResId(
				"net_error", "string");
		public static final int other_pay_way = ActivityAdapter.getResId(
				"other_pay_way", "string");
		public static final int plug_install = ActivityAdapter.getResId(
				"plug_install", "string");
		public static final int server_error = ActivityAdapter.getResId(
				"server_error", "string");
		public static final int wx_not_install = ActivityAdapter.getResId(
				"wx_not_install", "string");
		public static final int wx_plug_message = ActivityAdapter.getResId(
				"wx_plug_message", "string");
		public static final int wx_plug_not_install = ActivityAdapter.getResId(
				"wx_plug_not_install", "string");
		public static final int btn_bbs = ActivityAdapter.getResId("btn_bbs",
				"string");
		public static final int btn_user = ActivityAdapter.getResId("btn_user",
				"string");
		public static final int btn_gift = ActivityAdapter.getResId("btn_gift",
				"string");
		public static final int btn_server = ActivityAdapter.getResId("btn_server",
				"string");
	}
	
	public static final class id {
		public static final int round = ActivityAdapter.getResId("round", "id");
		
		public static final int view1 = ActivityAdapter.getResId("view1", "id");
		public static final int view2 = ActivityAdapter.getResId("view2", "id");
		
		public static final int linearLayout = ActivityAdapter.getResId("linearLayout", "id");
		public static final int relativeLayout1 = ActivityAdapter.getResId("relativeLayout1", "id");

		public static final int circle = ActivityAdapter.getResId("circle", "id");
		public static final int icl_top = ActivityAdapter.getResId("icl_top", "id");
		public static final int ic_top = ActivityAdapter.getResId("ic_top", "id");
		public static final int tv_logo = ActivityAdapter.getResId("tv_logo", "id");
		public static final int iv_circle = ActivityAdapter.getResId("iv_circle", "id");
		public static final int ll_goods_name = ActivityAdapter.getResId("ll_goods_name", "id");
		public static final int tv_game_name = ActivityAdapter.getResId("tv_game_name", "id");
		public static final int ll_goods_price = ActivityAdapter.getResId("ll_goods_price", "id");
		public static final int tv_price = ActivityAdapter.getResId("tv_price", "id");
		public static final int tv_yuan = ActivityAdapter.getResId("tv_yuan", "id");
		public static final int ll_curent_acount = ActivityAdapter.getResId("ll_curent_acount", "id");
		public static final int tv_curent_acount = ActivityAdapter.getResId("tv_curent_acount", "id");
		public static final int ll_cun = ActivityAdapter.getResId("ll_cun", "id");
		public static final int tv_cun = ActivityAdapter.getResId("tv_cun", "id");
		public static final int ll_discount = ActivityAdapter.getResId("ll_discount", "id");
		public static final int tv_discount_word = ActivityAdapter.getResId("tv_discount_word", "id");
		public static final int tv_discount_money = ActivityAdapter.getResId("tv_discount_money", "id");
		public static final int v_slider = ActivityAdapter.getResId("v_slider", "id");
		public static final int tv_rebate = ActivityAdapter.getResId("tv_rebate", "id");
		public static final int rl_box = ActivityAdapter.getResId("rl_box", "id");
		public static final int ll_acount_surplus = ActivityAdapter.getResId("ll_acount_surplus", "id");
		public static final int tv_surplus = ActivityAdapter.getResId("tv_surplus", "id");
		public static final int ll_left = ActivityAdapter.getResId("ll_left", "id");
		public static final int view_left = ActivityAdapter.getResId("view_left", "id");
		public static final int tv_left = ActivityAdapter.getResId("tv_left", "id");
		public static final int tv_left_count = ActivityAdapter.getResId("tv_left_count", "id");
		public static final int ll_shouqi = ActivityAdapter.getResId("ll_shouqi", "id");
		public static final int iv_shouqi = ActivityAdapter.getResId("iv_shouqi", "id");
		public static final int tv_shouqi  = ActivityAdapter.getResId("tv_shouqi", "id");
		public static final int ll_bottom = ActivityAdapter.getResId("ll_bottom", "id");
		public static final int ll_logo = ActivityAdapter.getResId("ll_logo", "id");
		public static final int iv_vip = ActivityAdapter.getResId("iv_vip", "id");
		public static final int tv_username = ActivityAdapter.getResId("tv_username", "id");
		public static final int rl_vip = ActivityAdapter.getResId("rl_vip", "id");
		public static final int tv_jianjie = ActivityAdapter.getResId("tv_jianjie", "id");
		public static final int tv_ptb = ActivityAdapter.getResId("tv_ptb", "id");
		public static final int btn_charger = ActivityAdapter.getResId("btn_charger", "id");
		public static final int tv_count = ActivityAdapter.getResId("tv_count", "id");
		public static final int tv_djq = ActivityAdapter.getResId("tv_djq", "id");
		public static final int btn_cutaccount = ActivityAdapter.getResId("btn_cutaccount", "id");
		public static final int btn_retract = ActivityAdapter.getResId("btn_retract", "id");
		public static final int btn_rebate = ActivityAdapter.getResId("btn_rebate", "id");
		public static final int btn_message = ActivityAdapter.getResId("btn_message", "id");
		public static final int btn_role = ActivityAdapter.getResId("btn_role", "id");
		public static final int ll_bottom_tab1 = ActivityAdapter.getResId("ll_bottom_tab1", "id");
		public static final int iv_bottom_tab1 = ActivityAdapter.getResId("iv_bottom_tab1", "id");
		public static final int tv_bottom_tab1 = ActivityAdapter.getResId("tv_bottom_tab1", "id");
		public static final int ll_bottom_tab2 = ActivityAdapter.getResId("ll_bottom_tab2", "id");
		public static final int iv_bottom_tab2 = ActivityAdapter.getResId("iv_bottom_tab2", "id");
		public static final int tv_bottom_tab2 = ActivityAdapter.getResId("tv_bottom_tab2", "id");
		public static final int ll_bottom_tab3 = ActivityAdapter.getResId("ll_bottom_tab3", "id");
		public static final int iv_bottom_tab3 = ActivityAdapter.getResId("iv_bottom_tab3", "id");
		public static final int tv_bottom_tab3 = ActivityAdapter.getResId("tv_bottom_tab3", "id");
		public static final int ll_bottom_tab4 = ActivityAdapter.getResId("ll_bottom_tab4", "id");
		public static final int iv_bottom_tab4 = ActivityAdapter.getResId("iv_bottom_tab4", "id");
		public static final int tv_bottom_tab4 = ActivityAdapter.getResId("tv_bottom_tab4", "id");
		public static final int iv_tab1 = ActivityAdapter.getResId("iv_tab1", "id");
		public static final int iv_tab2 = ActivityAdapter.getResId("iv_tab2", "id");
		public static final int iv_tab3 = ActivityAdapter.getResId("iv_tab3", "id");
		public static final int iv_tab4 = ActivityAdapter.getResId("iv_tab4", "id");
		public static final int tv_tab1 = ActivityAdapter.getResId("tv_tab1", "id");
		public static final int tv_tab2 = ActivityAdapter.getResId("tv_tab2", "id");
		public static final int tv_tab3 = ActivityAdapter.getResId("tv_tab3", "id");
		public static final int tv_tab4 = ActivityAdapter.getResId("tv_tab4", "id");
		
		
		public static final int ll_tab1 = ActivityAdapter.getResId("ll_tab1", "id");
		public static final int ll_tab2 = ActivityAdapter.getResId("ll_tab2", "id");
		public static final int ll_tab3 = ActivityAdapter.getResId("ll_tab3", "id");
		public static final int ll_tab4 = ActivityAdapter.getResId("ll_tab4", "id");
		
		public static final int rl_navigationbar = ActivityAdapter.getResId("rl_navigationbar", "id");
		
		
		public static final int iv_box = ActivityAdapter.getResId("iv_box", "id");
		
		public static final int iv_user = ActivityAdapter.getResId("iv_user", "id");
		public static final int iv_game = ActivityAdapter.getResId("iv_game", "id");
		
		public static final int btn_user_center = ActivityAdapter.getResId("btn_user_center", "id");
		public static final int ll_user_center = ActivityAdapter.getResId("ll_user_center", "id");
		public static final int btn_gamebox = ActivityAdapter.getResId("btn_gamebox", "id");
		public static final int splash_layout = ActivityAdapter.getResId("splash_layout", "id");
		public static final int charge_view = ActivityAdapter.getResId("charge_view", "id");
		public static final int et_money = ActivityAdapter.getResId("et_money", "id");
		public static final int tv_money = ActivityAdapter.getResId("tv_money", "id");
		public static final int tv_price_count = ActivityAdapter.getResId("tv_price_count", "id");
		public static final int tv_order = ActivityAdapter.getResId("tv_order", "id");
		public static final int fl_charge_channel = ActivityAdapter.getResId("fl_charge_channel", "id");
		public static final int tl_nav = ActivityAdapter.getResId("tl_nav", "id");
		public static final int viewPager = ActivityAdapter.getResId("viewPager", "id");
		public static final int username_view = ActivityAdapter.getResId("username_view", "id");
		public static final int btn_change = ActivityAdapter.getResId("btn_change", "id");
		public static final int rv_2 = ActivityAdapter.getResId("rv_2", "id");
		public static final int title_view = ActivityAdapter.getResId("title_view", "id");
		public static final int tv_time = ActivityAdapter.getResId("tv_time", "id");
		public static final int tv_date = ActivityAdapter.getResId("tv_date", "id");
		
		
		public static final int tv_fail = ActivityAdapter.getResId("tv_fail", "id");
		public static final int tv_wait = ActivityAdapter.getResId("tv_wait", "id");
		public static final int tv_success = ActivityAdapter.getResId("tv_success", "id");
		
		public static final int ll_charge_channel = ActivityAdapter.getResId("ll_charge_channel", "id");
		public static final int ll_charge_list = ActivityAdapter.getResId("ll_charge_list", "id");
		
		public static final int tv_charge_title = ActivityAdapter.getResId("tv_charge_title", "id");
		public static final int lv_pay = ActivityAdapter.getResId("lv_pay", "id");
		public static final int tv_pay = ActivityAdapter.getResId("tv_pay", "id");
		
		
		public static final int iv_loading = ActivityAdapter.getResId("iv_loading", "id");
		public static final int iv_logo = ActivityAdapter.getResId("iv_logo", "id");
		public static final int tv_menuname = ActivityAdapter.getResId("tv_menuname", "id");
		public static final int tv_desc = ActivityAdapter.getResId("tv_desc", "id");
		
		public static final int lv_menu = ActivityAdapter.getResId("lv_menu", "id");
		public static final int wv_content = ActivityAdapter.getResId("wv_content", "id");
		
		
		public static final int btn_login = ActivityAdapter.getResId("btn_login", "id");
		public static final int rl_top = ActivityAdapter.getResId("rl_top", "id");

		public static final int ib_delete = ActivityAdapter.getResId("ib_delete", "id");
		public static final int btn_normal_login = ActivityAdapter.getResId("btn_normal_login", "id");
		public static final int tv_register = ActivityAdapter.getResId("tv_register", "id");
		public static final int ll_quick_login = ActivityAdapter.getResId("ll_quick_login", "id");
		public static final int iv_back = ActivityAdapter.getResId("iv_back", "id");
		public static final int rl_retext = ActivityAdapter.getResId("rl_retext", "id");
		public static final int iv_agree = ActivityAdapter.getResId("iv_agree", "id");
		public static final int btn_cancel = ActivityAdapter.getResId("btn_cancel", "id");
		public static final int tv_user_aggrement = ActivityAdapter.getResId("tv_user_aggrement", "id");
		public static final int btn_game_box = ActivityAdapter.getResId("btn_game_box", "id");
		public static final int iv_float = ActivityAdapter.getResId("iv_float", "id");
		public static final int webview = ActivityAdapter.getResId("webview", "id");
		public static final int iv_indicator = ActivityAdapter.getResId("iv_indicator", "id");
		public static final int btn_ok = ActivityAdapter.getResId("btn_ok", "id");
		public static final int tv_status = ActivityAdapter.getResId("tv_status", "id");
		public static final int progressBar = ActivityAdapter.getResId("progressBar", "id");
		public static final int mainwebview = ActivityAdapter.getResId("mainwebview", "id");
		public static final int ll_content = ActivityAdapter.getResId("ll_content", "id");
		public static final int et_username = ActivityAdapter.getResId("et_username", "id");
		public static final int et_pwd = ActivityAdapter.getResId("et_pwd", "id");
		public static final int tv_tip = ActivityAdapter.getResId("tv_tip", "id");
		public static final int tv_refresh = ActivityAdapter.getResId("tv_refresh", "id");
		public static final int tv_quick_username = ActivityAdapter.getResId("tv_quick_username", "id");
		public static final int tv_gold_count = ActivityAdapter.getResId("tv_gold_count", "id");
		public static final int ll_gift = ActivityAdapter.getResId("ll_gift", "id");
		
		public static final int tv_customer_qq = ActivityAdapter.getResId("tv_customer_qq", "id");
		public static final int btn_copy = ActivityAdapter.getResId("btn_copy", "id");
		public static final int ll_pw = ActivityAdapter.getResId("ll_pw", "id");
		public static final int lv_pw = ActivityAdapter.getResId("lv_pw", "id");
		public static final int et_pwd2 = ActivityAdapter.getResId("et_pwd2", "id");
		public static final int iv_pwd2 = ActivityAdapter.getResId("iv_pwd2", "id");
		public static final int msg = ActivityAdapter.getResId("msg", "id");
		public static final int tv_back = ActivityAdapter.getResId("tv_back", "id");
		public static final int btn_forget = ActivityAdapter.getResId("btn_forget", "id");
		public static final int et_old_pwd = ActivityAdapter.getResId("et_old_pwd", "id");
		public static final int rl_new_pwd = ActivityAdapter.getResId("rl_new_pwd", "id");
		public static final int et_new_pwd = ActivityAdapter.getResId("et_new_pwd", "id");
		public static final int iv_pwdishow = ActivityAdapter.getResId("iv_pwdishow", "id");
		public static final int btn_in = ActivityAdapter.getResId("btn_in", "id");
		public static final int lv_activity = ActivityAdapter.getResId("lv_activity", "id");
		public static final int ll_null = ActivityAdapter.getResId("ll_null", "id");
		public static final int button_layout = ActivityAdapter.getResId("button_layout", "id");
		public static final int btn_sure = ActivityAdapter.getResId("btn_sure", "id");
		public static final int ll_change_pwd = ActivityAdapter.getResId("ll_change_pwd", "id");
		public static final int iv_pwd = ActivityAdapter.getResId("iv_pwd", "id");
		
		public static final int ll_agreement = ActivityAdapter.getResId("ll_agreement", "id");
		public static final int et_repwd = ActivityAdapter.getResId("et_repwd", "id");
		public static final int rl_pwd2 = ActivityAdapter.getResId("rl_pwd2", "id");
		public static final int rl_repwd = ActivityAdapter.getResId("rl_repwd", "id");
		public static final int btn_normalregister= ActivityAdapter.getResId("btn_normalregister", "id");
		public static final int btn_is_show= ActivityAdapter.getResId("btn_is_show", "id");
		public static final int btn_repwd= ActivityAdapter.getResId("btn_repwd", "id");
		public static final int et_normal_account= ActivityAdapter.getResId("et_normal_account", "id");
		public static final int iv_is_show= ActivityAdapter.getResId("iv_is_show", "id");
		public static final int iv_phoneuser= ActivityAdapter.getResId("iv_phoneuser", "id");
		public static final int rl_phone_binding= ActivityAdapter.getResId("rl_phone_binding", "id");
		public static final int rl_identify= ActivityAdapter.getResId("rl_identify", "id");
		public static final int rl_change_pwd= ActivityAdapter.getResId("rl_change_pwd", "id");
		
		public static final int tv_idnetify_hint= ActivityAdapter.getResId("tv_idnetify_hint", "id");
		public static final int tv_userage= ActivityAdapter.getResId("tv_userage", "id");
		public static final int ll_loading= ActivityAdapter.getResId("ll_loading", "id");
		public static final int iv_loadingline= ActivityAdapter.getResId("iv_loadingline", "id");
		public static final int et_yzm= ActivityAdapter.getResId("et_yzm", "id");
		public static final int rl_yzm= ActivityAdapter.getResId("rl_yzm", "id");
		public static final int rl_username= ActivityAdapter.getResId("rl_username", "id");
		public static final int iv_real= ActivityAdapter.getResId("iv_real", "id");
		public static final int rl_real= ActivityAdapter.getResId("rl_real", "id");
		public static final int tv_real_state= ActivityAdapter.getResId("tv_real_state", "id");
		public static final int iv_real_indicator= ActivityAdapter.getResId("iv_real_indicator", "id");
		public static final int btn_game_in= ActivityAdapter.getResId("btn_game_in", "id");
		
		public static final int tv_id= ActivityAdapter.getResId("tv_id", "id");
		public static final int lv_order_success= ActivityAdapter.getResId("lv_order_success", "id");
		public static final int lv_order_fail= ActivityAdapter.getResId("lv_order_fail", "id");
		public static final int lv_order_wait= ActivityAdapter.getResId("lv_order_wait", "id");
		public static final int ll_order_status= ActivityAdapter.getResId("ll_order_status", "id");
		public static final int iv_cancel= ActivityAdapter.getResId("iv_cancel", "id");
		public static final int view_cun= ActivityAdapter.getResId("view_cun", "id");
		public static final int view_gift= ActivityAdapter.getResId("view_gift", "id");
		
		public static final int tv_cut= ActivityAdapter.getResId("tv_cut", "id");
		
		public static final int dialog_hint= ActivityAdapter.getResId("dialog_hint", "id");
		public static final int dialog_tv_text2= ActivityAdapter.getResId("dialog_tv_text2", "id");
		public static final int dialog_xx= ActivityAdapter.getResId("dialog_xx", "id");
		
		public static final int dialog_cancel= ActivityAdapter.getResId("dialog_cancel", "id");
		public static final int dialog_determine= ActivityAdapter.getResId("dialog_determine", "id");
		public static final int dialog_line= ActivityAdapter.getResId("dialog_line", "id");
		
		public static final int trumpet_title= ActivityAdapter.getResId("trumpet_title", "id");
		public static final int trumpet_username= ActivityAdapter.getResId("trumpet_username", "id");
		public static final int trumpet_choice= ActivityAdapter.getResId("trumpet_choice", "id");
		public static final int trumpet_listview= ActivityAdapter.getResId("trumpet_listview", "id");
		public static final int trumpet_hint= ActivityAdapter.getResId("trumpet_hint", "id");
		public static final int trumpet_add= ActivityAdapter.getResId("trumpet_add", "id");
		public static final int tv_add= ActivityAdapter.getResId("tv_add", "id");
		
		public static final int iv_userselect= ActivityAdapter.getResId("iv_userselect", "id");
		public static final int lv_trumpet_image= ActivityAdapter.getResId("lv_trumpet_image", "id");
		public static final int lv_trumpet_username= ActivityAdapter.getResId("lv_trumpet_username", "id");
		public static final int lv_trumpet_in= ActivityAdapter.getResId("lv_trumpet_in", "id");
		public static final int iv_gif= ActivityAdapter.getResId("iv_gif", "id");
		
		public static final int iv_payicon= ActivityAdapter.getResId("iv_payicon", "id");
		public static final int tv_paytype= ActivityAdapter.getResId("tv_paytype", "id");
		public static final int tv_paymethod= ActivityAdapter.getResId("tv_paymethod", "id");
		public static final int tv_paytype_title= ActivityAdapter.getResId("tv_paytype_title", "id");
		public static final int ic_nav= ActivityAdapter.getResId("ic_nav", "id");
		public static final int tv_order_title= ActivityAdapter.getResId("tv_order_title", "id");
		public static final int iv_icon= ActivityAdapter.getResId("iv_icon", "id");
		public static final int tv_title= ActivityAdapter.getResId("tv_title", "id");
		public static final int tv_state= ActivityAdapter.getResId("tv_state", "id");
		public static final int tv_detail_title= ActivityAdapter.getResId("tv_detail_title", "id");
		public static final int tv_detail= ActivityAdapter.getResId("tv_detail", "id");
		
		public static final int tv_count_number= ActivityAdapter.getResId("tv_count_number", "id");
		public static final int dv_chargeContent= ActivityAdapter.getResId("dv_chargeContent", "id");
		
		public static final int tv_ttb_count= ActivityAdapter.getResId("tv_ttb_count", "id");
		public static final int et_identify= ActivityAdapter.getResId("et_identify", "id");
		public static final int btn_get_identifycode= ActivityAdapter.getResId("btn_get_identifycode", "id");
		
		
		public static final int rl_login_register= ActivityAdapter.getResId("rl_login_register", "id");
		public static final int ll_goregister= ActivityAdapter.getResId("ll_goregister", "id");
		public static final int tv_welcome= ActivityAdapter.getResId("tv_welcome", "id");
		public static final int rl_login= ActivityAdapter.getResId("rl_login", "id");
		
		
		public static final int btn_bind = ActivityAdapter.getResId("btn_bind", "id");
		
		public static final int service_btn_group= ActivityAdapter.getResId("service_btn_group", "id");
		public static final int service_tv_group= ActivityAdapter.getResId("service_tv_group", "id");
		public static final int service_btn_complaint= ActivityAdapter.getResId("service_btn_complaint", "id");
		public static final int service_iv_complaint= ActivityAdapter.getResId("service_iv_complaint", "id");
		public static final int rv_complaint= ActivityAdapter.getResId("rv_complaint", "id");
		public static final int tv_complaint_qq= ActivityAdapter.getResId("tv_complaint_qq", "id");
		public static final int tv_player_group= ActivityAdapter.getResId("tv_player_group", "id");
		public static final int tv_service_qq= ActivityAdapter.getResId("tv_service_qq", "id");
		public static final int tv_service_tel= ActivityAdapter.getResId("tv_service_tel", "id");
		
		
		public static final int iv_binding= ActivityAdapter.getResId("iv_binding", "id");
		
		public static final int iv_img= ActivityAdapter.getResId("iv_img", "id");
		public static final int iv_ingame= ActivityAdapter.getResId("iv_ingame", "id");
		
		
		public static final int tv_msg= ActivityAdapter.getResId("tv_msg", "id");
		public static final int tv_text= ActivityAdapter.getResId("tv_text", "id");
		
		public static final int service_btn_qq= ActivityAdapter.getResId("service_btn_qq", "id");
		
		public static final int rl_pwd= ActivityAdapter.getResId("rl_pwd", "id");
		public static final int rl_change_nike= ActivityAdapter.getResId("rl_change_nike", "id");
		public static final int tv_vip_tip= ActivityAdapter.getResId("tv_vip_tip", "id");
		
		public static final int dialog_sv= ActivityAdapter.getResId("dialog_sv", "id");
		public static final int dialog_tv2= ActivityAdapter.getResId("dialog_tv2", "id");
		public static final int dialog_img1= ActivityAdapter.getResId("dialog_img1", "id");
		public static final int dialog_img2= ActivityAdapter.getResId("dialog_img2", "id");
		public static final int dialog_img3= ActivityAdapter.getResId("dialog_img3", "id");
		public static final int dialog_iv= ActivityAdapter.getResId("dialog_iv", "id");
		public static final int dialog_rl_notice= ActivityAdapter.getResId("dialog_rl_notice", "id");
		
		public static final int dialog_titile_img= ActivityAdapter.getResId("dialog_titile_img", "id");
		public static final int dialog_et= ActivityAdapter.getResId("dialog_et", "id");
		public static final int dialog_remind= ActivityAdapter.getResId("dialog_remind", "id");
		
		public static final int dialog_code_hint1= ActivityAdapter.getResId("dialog_code_hint1", "id");
		public static final int dialog_code_hint2= ActivityAdapter.getResId("dialog_code_hint2", "id");
		public static final int dialog_code_code= ActivityAdapter.getResId("dialog_code_code", "id");
		public static final int dialog_code_copy= ActivityAdapter.getResId("dialog_code_copy", "id");
		
		public static final int dialog_gift_content= ActivityAdapter.getResId("dialog_gift_content", "id");
		public static final int dialog_gift_close= ActivityAdapter.getResId("dialog_gift_close", "id");
		
		public static final int dialog_btn_enter= ActivityAdapter.getResId("dialog_btn_enter", "id");
		public static final int dialog_btn_ignore= ActivityAdapter.getResId("dialog_btn_ignore", "id");
		public static final int dialog_btn_quit= ActivityAdapter.getResId("dialog_btn_quit", "id");
		
		
		public static final int wancms_dialog_img = ActivityAdapter.getResId("wancms_dialog_img", "id");
		public static final int listView= ActivityAdapter.getResId("listView", "id");

	}

	public static final class drawable {
		public static final int ic_launcher = ActivityAdapter.getResId(
				"ic_launcher", "drawable");
		public static final int aiqu_activity_left_bg = ActivityAdapter.getResId(
				"aiqu_activity_left_bg", "drawable");
		public static final int aiqu_activity_right_bg = ActivityAdapter.getResId(
				"aiqu_activity_right_bg", "drawable");
		public static final int aiqu_back_white = ActivityAdapter.getResId(
				"aiqu_back_white", "drawable");
		public static final int aiqu_btn_background = ActivityAdapter.getResId(
				"aiqu_btn_background", "drawable");
		public static final int aiqu_bule_bg = ActivityAdapter.getResId(
				"aiqu_bule_bg", "drawable");
		public static final int aiqu_chongzhi = ActivityAdapter.getResId(
				"aiqu_chongzhi", "drawable");
		public static final int aiqu_count = ActivityAdapter.getResId(
				"aiqu_count", "drawable");
		public static final int aiqu_daijinquan = ActivityAdapter.getResId(
				"aiqu_daijinquan", "drawable");
		public static final int aiqu_dialog_asterisk = ActivityAdapter.getResId(
				"aiqu_dialog_asterisk", "drawable");
		public static final int aiqu_dianhua = ActivityAdapter.getResId(
				"aiqu_dianhua", "drawable");
		public static final int aiqu_game = ActivityAdapter.getResId(
				"aiqu_game", "drawable");
		public static final int aiqu_indicator = ActivityAdapter.getResId(
				"aiqu_indicator", "drawable");

		public static final int aiqu_jinbi = ActivityAdapter.getResId(
				"aiqu_jinbi", "drawable");
		public static final int aiqu_kefu_icon = ActivityAdapter.getResId(
				"aiqu_kefu_icon", "drawable");
		public static final int aiqu_left_indicator = ActivityAdapter.getResId(
				"aiqu_left_indicator", "drawable");
		public static final int aiqu_purple_bg = ActivityAdapter.getResId(
				"aiqu_purple_bg", "drawable");
		public static final int aiqu_purple_squre_bg = ActivityAdapter.getResId(
				"aiqu_purple_squre_bg", "drawable");
		public static final int aiqu_qq = ActivityAdapter
				.getResId("aiqu_qq", "drawable");
		public static final int aiqu_rebate_normal = ActivityAdapter.getResId(
				"aiqu_rebate_normal", "drawable");
		public static final int aiqu_rebate_selected = ActivityAdapter.getResId(
				"aiqu_rebate_selected", "drawable");
		public static final int aiqu_red_btn_background = ActivityAdapter.getResId(
				"aiqu_red_btn_background", "drawable");
		public static final int aiqu_service_normal = ActivityAdapter.getResId(
				"aiqu_service_normal", "drawable");

		public static final int aiqu_service_selected = ActivityAdapter.getResId(
				"aiqu_service_selected", "drawable");

		public static final int aiqu_service_time_background = ActivityAdapter.getResId(
				"aiqu_service_time_background", "drawable");
		public static final int aiqu_shouqi = ActivityAdapter.getResId(
				"aiqu_shouqi", "drawable");
		public static final int aiqu_user_background = ActivityAdapter.getResId(
				"aiqu_user_background", "drawable");
		public static final int aiqu_user_icon = ActivityAdapter.getResId(
				"aiqu_user_icon", "drawable");
		public static final int aiqu_user_logo = ActivityAdapter.getResId(
				"aiqu_user_logo", "drawable");
		public static final int aiqu_wode = ActivityAdapter
				.getResId("aiqu_wode", "drawable");
		public static final int aiqu_yellow_bg = ActivityAdapter
				.getResId("aiqu_yellow_bg", "drawable");
		public static final int aiqu_yellow_right_indicator = ActivityAdapter
				.getResId("aiqu_yellow_right_indicator", "drawable");

		public static final int ttw_line_dash = ActivityAdapter.getResId(
				"ttw_line_dash", "drawable");
		public static final int ttw_sure_bg_press = ActivityAdapter.getResId(
				"ttw_sure_bg_press", "drawable");
		public static final int ttw_back_conner = ActivityAdapter.getResId(
				"ttw_back_conner", "drawable");
		public static final int ttw_pw_list_selector = ActivityAdapter.getResId(
				"ttw_pw_list_selector", "drawable");

		public static final int ttw_update_button = ActivityAdapter.getResId(
				"ttw_update_button", "drawable");
		public static final int ttw_reading = ActivityAdapter.getResId(
				"ttw_reading", "drawable");
		public static final int ttw_delete = ActivityAdapter.getResId(
				"ttw_delete", "drawable");
		public static final int ttw_charge_help = ActivityAdapter.getResId(
				"ttw_charge_help", "drawable");
		public static final int ttw_help = ActivityAdapter.getResId(
				"ttw_help", "drawable");
		public static final int ttw_order_bg = ActivityAdapter.getResId(
				"ttw_order_bg", "drawable");

		public static final int ttw_gift = ActivityAdapter.getResId("ttw_gift",
				"drawable");
		public static final int ttw_back_hover = ActivityAdapter.getResId(
				"ttw_back_hover", "drawable");
		public static final int ttw_service = ActivityAdapter.getResId(
				"ttw_service", "drawable");

		public static final int ttw_quilogin_bg = ActivityAdapter.getResId(
				"ttw_quilogin_bg", "drawable");
		public static final int ttw_login_down = ActivityAdapter.getResId(
				"ttw_login_down", "drawable");
		public static final int ttw_login_in = ActivityAdapter.getResId(
				"ttw_login_in", "drawable");
		public static final int ttw_loading = ActivityAdapter.getResId(
				"ttw_loading", "drawable");
		public static final int ttw_useraccount = ActivityAdapter.getResId(
				"ttw_useraccount", "drawable");

		public static final int ttw_order_mark = ActivityAdapter.getResId(
				"ttw_order_mark", "drawable");
		public static final int ttw_mygame_icon_uninstall = ActivityAdapter
				.getResId("ttw_mygame_icon_uninstall", "drawable");
		public static final int ttw_mobliecard_select = ActivityAdapter
				.getResId("ttw_mobliecard_select", "drawable");
		public static final int ttw_giftdialog_top = ActivityAdapter.getResId(
				"ttw_giftdialog_top", "drawable");
		public static final int ttw_gift_mark = ActivityAdapter.getResId(
				"ttw_gift_mark", "drawable");
		public static final int ttw_giftdialog_left = ActivityAdapter.getResId(
				"ttw_giftdialog_left", "drawable");
		public static final int ttw_gamegift_dialog_line = ActivityAdapter.getResId(
				"ttw_gamegift_dialog_line", "drawable");

		public static final int ttw_warning = ActivityAdapter.getResId(
				"ttw_warning", "drawable");
		public static final int ttw_login_user_delete = ActivityAdapter.getResId(
				"ttw_login_user_delete", "drawable");
		public static final int ttw_charge_mark = ActivityAdapter.getResId(
				"ttw_charge_mark", "drawable");
		public static final int ttw_edit_two_bg = ActivityAdapter.getResId(
				"ttw_edit_two_bg", "drawable");
		public static final int ttw_edit_bg = ActivityAdapter.getResId(
				"ttw_edit_bg", "drawable");
		public static final int ttw_circle_bg = ActivityAdapter.getResId(
				"ttw_circle_bg", "drawable");
		public static final int ttw_float_right_bg = ActivityAdapter.getResId(
				"ttw_float_right_bg", "drawable");
		public static final int ttw_float_left_bg = ActivityAdapter.getResId(
				"ttw_float_left_bg", "drawable");

		public static final int aiqu_jiqiren = ActivityAdapter.getResId(
				"aiqu_jiqiren", "drawable");
		public static final int aiqu_time = ActivityAdapter.getResId(
				"aiqu_time", "drawable");
		public static final int aiqu_message_selected = ActivityAdapter.getResId(
				"aiqu_message_selected", "drawable");
		public static final int aiqu_message_normal = ActivityAdapter.getResId(
				"aiqu_message_normal", "drawable");
		public static final int aiqu_phone = ActivityAdapter.getResId(
				"aiqu_phone", "drawable");
		public static final int aiqu_qq_group = ActivityAdapter.getResId(
				"aiqu_qq_group", "drawable");
		public static final int aiqu_ok = ActivityAdapter
				.getResId("aiqu_ok", "drawable");

		public static final int aiqu_phone_bg = ActivityAdapter.getResId(
				"aiqu_phone_bg", "drawable");
		public static final int aiqu_empty_white_bg = ActivityAdapter.getResId(
				"aiqu_empty_white_bg", "drawable");
		public static final int aiqu_empty_yellow_bg = ActivityAdapter.getResId(
				"aiqu_empty_yellow_bg", "drawable");

		public static final int aiqu_phone_left = ActivityAdapter.getResId(
				"aiqu_phone_left", "drawable");

		public static final int aiqu_tip = ActivityAdapter.getResId(
				"aiqu_tip", "drawable");
		public static final int aiqu_phone_binding = ActivityAdapter.getResId(
				"aiqu_phone_binding", "drawable");
		public static final int aiqu_graybg1 = ActivityAdapter.getResId(
				"aiqu_graybg1", "drawable");
		public static final int aiqu_real = ActivityAdapter.getResId(
				"aiqu_real", "drawable");
		public static final int aiqu_empty_yellow3_bg = ActivityAdapter.getResId(
				"aiqu_empty_yellow3_bg", "drawable");
		public static final int aiqu_qq_background = ActivityAdapter.getResId(
				"aiqu_qq_background", "drawable");
		public static final int aiqu_qq_left = ActivityAdapter.getResId(
				"aiqu_qq_left", "drawable");
		public static final int wancms_corner_square = ActivityAdapter.getResId(
				"wancms_corner_square", "drawable");
		public static final int aiqu_gift_selected = ActivityAdapter.getResId(
				"aiqu_gift_selected", "drawable");
		public static final int aiqu_gift_normal = ActivityAdapter.getResId(
				"aiqu_gift_normal", "drawable");
		public static final int aiqu_btn_red2_background = ActivityAdapter.getResId(
				"aiqu_btn_red2_background", "drawable");
		public static final int aiqu_yellow2_bg = ActivityAdapter.getResId(
				"aiqu_yellow2_bg", "drawable");
		public static final int aiqu_yellow3_bg = ActivityAdapter.getResId(
				"aiqu_yellow3_bg", "drawable");
		public static final int no_record = ActivityAdapter.getResId(
				"no_record", "drawable");

		public static final int wancms_gamebg = ActivityAdapter.getResId(
				"wancms_gamebg", "drawable");
		public static final int wancms_ic_launcher = ActivityAdapter.getResId(
				"wancms_ic_launcher", "drawable");
		public static final int wancms_login = ActivityAdapter.getResId(
				"wancms_login", "drawable");
		public static final int wancms_login_qq = ActivityAdapter.getResId(
				"wancms_login_qq", "drawable");
		public static final int wancms_login_sina = ActivityAdapter.getResId(
				"wancms_login_sina", "drawable");
		public static final int wancms_login_weixin = ActivityAdapter.getResId(
				"wancms_login_weixin", "drawable");
		public static final int wancms_white_5 = ActivityAdapter.getResId(
				"wancms_white_5", "drawable");
		public static final int wan_login_visitor = ActivityAdapter.getResId(
				"wan_login_visitor", "drawable");
		public static final int wancms_float_bbs_bg = ActivityAdapter.getResId(
				"wancms_float_bbs_bg", "drawable");
		public static final int wancms_float_body_bg = ActivityAdapter.getResId(
				"wancms_float_body_bg", "drawable");
		public static final int wancms_pay_btn_bg = ActivityAdapter.getResId(
				"wancms_pay_btn_bg", "drawable");
		public static final int wancms_go_login = ActivityAdapter.getResId(
				"wancms_go_login", "drawable");
		public static final int wancms_password = ActivityAdapter.getResId(
				"wancms_password", "drawable");
		public static final int wancms_float_more_bg = ActivityAdapter.getResId(
				"wancms_float_more_bg", "drawable");
		public static final int wancms_float_gift_bg = ActivityAdapter.getResId(
				"wancms_float_gift_bg", "drawable");
		public static final int wancms_service = ActivityAdapter.getResId(
				"wancms_service", "drawable");
		public static final int wancms_user = ActivityAdapter.getResId(
				"wancms_user", "drawable");
		public static final int wancms_float_foot_bg = ActivityAdapter.getResId(
				"wancms_float_foot_bg", "drawable");
		public static final int wancms_float_ic_action_cancel1 = ActivityAdapter.getResId(
				"wancms_float_ic_action_cancel1", "drawable");
		public static final int wancms_float_ic_back = ActivityAdapter.getResId(
				"wancms_float_ic_back", "drawable");
		public static final int wancms_float_user_bg = ActivityAdapter.getResId(
				"wancms_float_user_bg", "drawable");
		public static final int wancms_shengpay = ActivityAdapter.getResId(
				"wancms_shengpay", "drawable");
		public static final int wancms_float_ic_action_cancel = ActivityAdapter.getResId(
				"wancms_float_ic_action_cancel", "drawable");
		public static final int wancms_float_server_bg = ActivityAdapter.getResId(
				"wancms_float_server_bg", "drawable");

		public static final int wancms_pay_ptb_normal = ActivityAdapter.getResId(
				"wancms_pay_ptb_normal", "drawable");

		public static final int wancms_pay_alipaynormal_btn = ActivityAdapter.getResId(
				"wancms_pay_alipaynormal_btn", "drawable");
		public static final int wancms_djqnormol_btn = ActivityAdapter.getResId(
				"wancms_djqnormol_btn", "drawable");
		public static final int wancms_eye_open = ActivityAdapter.getResId(
				"wancms_eye_open", "drawable");
		public static final int wancms_eye_close = ActivityAdapter.getResId(
				"wancms_eye_close", "drawable");
		public static final int wancms_floating_view_back_left = ActivityAdapter.getResId(
				"wancms_floating_view_back_left", "drawable");
		public static final int wancms_bg_login_tyy = ActivityAdapter.getResId(
				"wancms_bg_login_tyy", "drawable");
		public static final int wancms_bg_login_noquick = ActivityAdapter.getResId(
				"wancms_bg_login_noquick", "drawable");
		public static final int wancms_wechat_icon_normal = ActivityAdapter.getResId(
				"wancms_wechat_icon_normal", "drawable");
		public static final int wancms_xs_loading2 = ActivityAdapter.getResId(
				"wancms_xs_loading2", "drawable");
		public static final int wancms_right_point = ActivityAdapter.getResId(
				"wancms_right_point", "drawable");
		public static final int wancms_cancel2 = ActivityAdapter.getResId(
				"wancms_cancel2", "drawable");
		public static final int wancms_crossout = ActivityAdapter.getResId(
				"wancms_crossout", "drawable");
		public static final int wancms_identify_code = ActivityAdapter.getResId(
				"wancms_identify_code", "drawable");
		public static final int wancms_fload = ActivityAdapter.getResId(
				"wancms_fload", "drawable");
		public static final int wancms_fload_left = ActivityAdapter.getResId(
				"wancms_fload_left", "drawable");
		public static final int wancms_fload_right = ActivityAdapter.getResId(
				"wancms_fload_right", "drawable");
		public static final int smc_splash = ActivityAdapter.getResId(
				"smc_splash", "drawable");
		public static final int smc_loading = ActivityAdapter.getResId(
				"smc_loading", "drawable");
		public static final int smc_bg = ActivityAdapter.getResId(
				"smc_bg", "drawable");
		public static final int yellow_gradient = ActivityAdapter.getResId(
				"yellow_gradient", "drawable");

		public static final int wancms_btn_v_slider_selector = ActivityAdapter.getResId(
				"wancms_btn_v_slider_selector", "drawable");
		public static final int wancms_pay_backgroud = ActivityAdapter.getResId(
				"wancms_pay_backgroud", "drawable");

		public static final int xs_cut_icon = ActivityAdapter.getResId(
				"xs_cut_icon", "drawable");
		public static final int xs_login_loding = ActivityAdapter.getResId(
				"xs_login_loding", "drawable");
		public static final int xs_quilogin_bg = ActivityAdapter.getResId(
				"xs_quilogin_bg", "drawable");
		public static final int xs_login_bag1 = ActivityAdapter.getResId(
				"xs_login_bag1", "drawable");
		public static final int xs_login_right = ActivityAdapter.getResId(
				"xs_login_right", "drawable");
		public static final int xs_cutlogin_bg1 = ActivityAdapter.getResId(
				"xs_cutlogin_bg1", "drawable");
		public static final int xs_login_up = ActivityAdapter.getResId(
				"xs_login_up", "drawable");
		public static final int xs_reg = ActivityAdapter.getResId(
				"xs_reg", "drawable");
		public static final int xs_cutlogin_bg = ActivityAdapter.getResId(
				"xs_cutlogin_bg", "drawable");
		public static final int xs_login_bag = ActivityAdapter.getResId(
				"xs_login_bag", "drawable");
		public static final int xs_yuan = ActivityAdapter.getResId(
				"xs_yuan", "drawable");
	}

	public static final class style {
		public static final int AppBaseTheme = ActivityAdapter.getResId(
				"AppBaseTheme", "style");
		public static final int AppTheme = ActivityAdapter.getResId("AppTheme",
				"style");
		public static final int corner_dialog_style = ActivityAdapter.getResId(
				"corner_dialog_style", "style");
		public static final int customDialog = ActivityAdapter.getResId(
				"customDialog", "style");
		public static final int dialog_style = ActivityAdapter.getResId(
				"dialog_style", "style");
	}

	public static final class anim {
		public static final int smc_progress = ActivityAdapter.getResId(
				"smc_progress", "anim");
	}

	public static final class layout {
		public static final int aiqu_activity_forget_pwd = ActivityAdapter.getResId(
				"aiqu_activity_forget_pwd", "layout");
		public static final int aiqu_activity_normal_login = ActivityAdapter.getResId(
				"aiqu_activity_normal_login", "layout");
		public static final int aiqu_fragment_child_gift = ActivityAdapter.getResId(
				"aiqu_fragment_child_gift", "layout");
		public static final int aiqu_fragment_gift = ActivityAdapter.getResId(
				"aiqu_fragment_gift", "layout");
		public static final int aiqu_fragment_message = ActivityAdapter.getResId(
				"aiqu_fragment_message", "layout");
		public static final int aiqu_fragment_service = ActivityAdapter.getResId(
				"aiqu_fragment_service", "layout");
		public static final int aiqu_fragment_user_center = ActivityAdapter.getResId(
				"aiqu_fragment_user_center", "layout");
		public static final int aiqu_change_info = ActivityAdapter.getResId(
				"aiqu_change_info", "layout");
		public static final int aiqu_bind_dialog = ActivityAdapter.getResId(
				"aiqu_bind_dialog", "layout");
		public static final int aiqu_nike_dialog = ActivityAdapter.getResId(
				"aiqu_nike_dialog", "layout");
		public static final int layout_express_smc = ActivityAdapter.getResId(
				"layout_express_smc", "layout");
		public static final int ttw_charge = ActivityAdapter.getResId(
				"ttw_charge", "layout");
		public static final int ttw_alipay_pay = ActivityAdapter.getResId(
				"ttw_alipay_pay", "layout");
		public static final int ttw_cz_navigation = ActivityAdapter.getResId(
				"ttw_cz_navigation", "layout");
		public static final int ttw_menu_list_item = ActivityAdapter.getResId(
				"ttw_menu_list_item", "layout");
		public static final int ttw_kefu = ActivityAdapter.getResId(
				"ttw_kefu", "layout");
		public static final int ttw_user_agreement = ActivityAdapter.getResId(
				"ttw_user_agreement", "layout");
		public static final int ttw_menu_list = ActivityAdapter.getResId(
				"ttw_menu_list", "layout");
		public static final int ttw_order_item = ActivityAdapter.getResId(
				"ttw_order_item", "layout");
		public static final int ttw_order_item_fail = ActivityAdapter.getResId(
				"ttw_order_item_fail", "layout");
		public static final int ttw_order_item_sucess = ActivityAdapter.getResId(
				"ttw_order_item_sucess", "layout");
		public static final int ttw_order_item_wait = ActivityAdapter.getResId(
				"ttw_order_item_wait", "layout");
		public static final int ttw_order_account = ActivityAdapter.getResId(
				"ttw_order_account", "layout");
		public static final int ttw_charge_list = ActivityAdapter.getResId(
				"ttw_charge_list", "layout");
		public static final int ttw_trumpet_list = ActivityAdapter.getResId(
				"ttw_trumpet_list", "layout");
		public static final int wancms_dialog_permission = ActivityAdapter.getResId(
				"wancms_dialog_permission", "layout");
		public static final int wancms_mobile_register = ActivityAdapter.getResId(
				"wancms_mobile_register", "layout");
		public static final int wancms_indentify = ActivityAdapter.getResId(
				"wancms_indentify", "layout");
		public static final int wancms_float_layout = ActivityAdapter.getResId(
				"wancms_float_layout", "layout");
		public static final int wancms_dialog_gift_code = ActivityAdapter.getResId(
				"wancms_dialog_gift_code", "layout");
		public static final int wancms_gift_item = ActivityAdapter.getResId(
				"wancms_gift_item", "layout");
		public static final int wancms_activity_item = ActivityAdapter.getResId(
				"wancms_activity_item", "layout");
		public static final int wancms_dialog_tip = ActivityAdapter.getResId(
				"wancms_dialog_tip", "layout");
		public static final int wancms_dialog_change_pwd = ActivityAdapter.getResId(
				"wancms_dialog_change_pwd", "layout");
		public static final int wancms_helper = ActivityAdapter.getResId(
				"wancms_helper", "layout");
		public static final int wancms_pd = ActivityAdapter.getResId(
				"wancms_pd", "layout");
		public static final int wancms_activity_sdk = ActivityAdapter.getResId(
				"wancms_activity_sdk", "layout");
		
		public static final int wancms_pw_list_item = ActivityAdapter.getResId(
				"wancms_pw_list_item", "layout");
		public static final int wancms_pw_list = ActivityAdapter.getResId(
				"wancms_pw_list", "layout");
		public static final int wancms_activity_wechatpay = ActivityAdapter.getResId(
				"wancms_activity_wechatpay", "layout");
		public static final int wancms_activity_trumpet = ActivityAdapter.getResId(
				"wancms_activity_trumpet", "layout");
		

		public static final int wancms_forgetpwd_dialog = ActivityAdapter.getResId(
				"wancms_forgetpwd_dialog", "layout");

		public static final int aiqu_notice_dialog = ActivityAdapter.getResId(
				"aiqu_notice_dialog", "layout");
		public static final int aiqu_outtime_dialog = ActivityAdapter.getResId(
				"aiqu_outtime_dialog", "layout");
		
		public static final int wancms_sdk_float_web = ActivityAdapter.getResId(
				"wancms_sdk_float_web", "layout");
		
		public static final int wancms_register = ActivityAdapter.getResId(
				"wancms_register", "layout");
		public static final int wancms_phonebinding = ActivityAdapter.getResId(
				"wancms_phonebinding", "layout");
		public static final int wancms_quick_login = ActivityAdapter.getResId(
				"wancms_quick_login", "layout");

	}

	public static final class attr {
		public static final int auto_play = ActivityAdapter.getResId(
				"auto_play", "attr");

		public static final int borderRadius = ActivityAdapter.getResId(
				"borderRadius", "attr");
		public static final int imageType = ActivityAdapter.getResId(
				"imageType", "attr");
	}

	public static final class styleable {
		public static final int[] MyImageView = { ActivityAdapter.getResId(
				"auto_play", "attr") };
		public static final int MyImageView_auto_play = 0;

		public static final int[] NetImageView = {
				ActivityAdapter.getResId("borderRadius", "attr"),
				ActivityAdapter.getResId("imageType", "attr") };
		public static final int NetImageView_borderRadius = 0;
		public static final int NetImageView_imageType = 1;
	}

}
