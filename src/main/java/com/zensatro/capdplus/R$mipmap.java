/*
 * Holds a fixed table of named int constants that share the upper half 0x7f0e and count upward by
 * one in the lower half, from 0x0000 to 0x00ae, which gives 175 distinct values. Other code reads
 * them by field name; there are no methods, no mutable state and no call order to keep. Each field
 * is a compile-time constant, so the Java compiler copies its value into each class that reads it,
 * and a changed value reaches those classes only when they are recompiled.
 */
package com.zensatro.capdplus;

/**
 * Final, so no subclass can add or shadow entries; the fields are public, static and final, so
 * they can be read from any package without an instance.
 */
public final class R$mipmap {

	/**
	 * Lowest value of the table, with a lower half of zero; each following field adds one, so a
	 * field's lower half equals its zero-based position in the list.
	 */
	public static final int about_logo=0x7f0e0000;

	public static final int add=0x7f0e0001;

	public static final int bg_num=0x7f0e0002;

	public static final int btn_select=0x7f0e0003;

	public static final int btn_un_select=0x7f0e0004;

	public static final int button_back_more=0x7f0e0005;

	public static final int capd_logo=0x7f0e0006;

	public static final int checkbox_select_false=0x7f0e0007;

	public static final int checkbox_select_true=0x7f0e0008;

	public static final int confirmation_management=0x7f0e0009;

	public static final int confirmation_nomanagement_iv=0x7f0e000a;

	public static final int default_ptr_flip=0x7f0e000b;

	public static final int default_ptr_rotate=0x7f0e000c;

	public static final int delete=0x7f0e000d;

	public static final int dialog_cancel1=0x7f0e000e;

	public static final int dialog_confirm_normal=0x7f0e000f;

	public static final int dialysis_data_save_btn=0x7f0e0010;

	public static final int dialysis_remark_btn=0x7f0e0011;

	public static final int dialysis_remark_save_bg=0x7f0e0012;

	public static final int dialysis_save=0x7f0e0013;

	public static final int dialysis_tag=0x7f0e0014;

	public static final int dialysis_tag_add=0x7f0e0015;

	public static final int guide_image=0x7f0e0016;

	public static final int header=0x7f0e0017;

	public static final int ic_btn=0x7f0e0018;

	public static final int ic_btn_border_orange=0x7f0e0019;

	public static final int ic_btn_orange_small=0x7f0e001a;

	/**
	 * Worked position example: this is the twenty-eighth field, index 27, and 27 in hex is 0x1b,
	 * matching its lower half.
	 */
	public static final int ic_launcher=0x7f0e001b;

	/**
	 * Follows ic_launcher at 0x1b because names are laid out in character order, where the
	 * underscore in "ic_" ranks below the letter o in "icon".
	 */
	public static final int icon_about_btj=0x7f0e001c;

	public static final int icon_add_one=0x7f0e001d;

	public static final int icon_associated_ikon_one=0x7f0e001e;

	public static final int icon_associated_ikon_two=0x7f0e001f;

	public static final int icon_blood_pressure=0x7f0e0020;

	public static final int icon_calendar=0x7f0e0021;

	public static final int icon_calendar_left_true=0x7f0e0022;

	public static final int icon_calendar_right_false=0x7f0e0023;

	public static final int icon_calendar_right_true=0x7f0e0024;

	public static final int icon_category=0x7f0e0025;

	public static final int icon_click=0x7f0e0026;

	public static final int icon_click_2=0x7f0e0027;

	public static final int icon_clock=0x7f0e0028;

	public static final int icon_common_question=0x7f0e0029;

	public static final int icon_common_question1=0x7f0e002a;

	public static final int icon_default=0x7f0e002b;

	public static final int icon_delete_content=0x7f0e002c;

	public static final int icon_dialysis=0x7f0e002d;

	public static final int icon_diary_blood=0x7f0e002e;

	public static final int icon_diary_dialysis=0x7f0e002f;

	public static final int icon_diary_dialysis_nodata=0x7f0e0030;

	public static final int icon_diary_urine=0x7f0e0031;

	public static final int icon_diary_water=0x7f0e0032;

	public static final int icon_diary_weight=0x7f0e0033;

	public static final int icon_drain_plan=0x7f0e0034;

	public static final int icon_edit_normal=0x7f0e0035;

	public static final int icon_edit_pen=0x7f0e0036;

	public static final int icon_empty_dialysis_plan=0x7f0e0037;

	public static final int icon_empty_edu_health=0x7f0e0038;

	public static final int icon_empty_family_account=0x7f0e0039;

	public static final int icon_empty_my_device=0x7f0e003a;

	public static final int icon_expert_forum=0x7f0e003b;

	public static final int icon_expert_forum1=0x7f0e003c;

	public static final int icon_family_account=0x7f0e003d;

	public static final int icon_fluid_intake=0x7f0e003e;

	public static final int icon_food_hide=0x7f0e003f;

	public static final int icon_food_more=0x7f0e0040;

	public static final int icon_head_background=0x7f0e0041;

	public static final int icon_hospital_scan=0x7f0e0042;

	public static final int icon_identity=0x7f0e0043;

	public static final int icon_identity_check=0x7f0e0044;

	public static final int icon_keyboard_cancle=0x7f0e0045;

	public static final int icon_like=0x7f0e0046;

	public static final int icon_location=0x7f0e0047;

	public static final int icon_login_logo=0x7f0e0048;

	public static final int icon_logistics=0x7f0e0049;

	public static final int icon_medicine_help=0x7f0e004a;

	public static final int icon_my_device=0x7f0e004b;

	public static final int icon_my_hospital=0x7f0e004c;

	public static final int icon_next=0x7f0e004d;

	public static final int icon_nutrition_dictionary=0x7f0e004e;

	public static final int icon_nutrition_dictionary1=0x7f0e004f;

	public static final int icon_pd_knowledge_base=0x7f0e0050;

	public static final int icon_pd_knowledge_base1=0x7f0e0051;

	public static final int icon_pd_new=0x7f0e0052;

	public static final int icon_pd_new1=0x7f0e0053;

	public static final int icon_permission=0x7f0e0054;

	public static final int icon_personal_info=0x7f0e0055;

	public static final int icon_phone=0x7f0e0056;

	public static final int icon_previous=0x7f0e0057;

	/**
	 * Names sort as text, not as numbers, so _10, _11 and _12 take 0x59 to 0x5b, between _1 at
	 * 0x58 and _2 at 0x5c. Code that walks these twelve fields by rising value gets the order 1,
	 * 10, 11, 12, 2, 3 and so on to 9, not 1 to 12.
	 */
	public static final int icon_pull_refresh_process_1=0x7f0e0058;

	public static final int icon_pull_refresh_process_10=0x7f0e0059;

	public static final int icon_pull_refresh_process_11=0x7f0e005a;

	public static final int icon_pull_refresh_process_12=0x7f0e005b;

	public static final int icon_pull_refresh_process_2=0x7f0e005c;

	public static final int icon_pull_refresh_process_3=0x7f0e005d;

	public static final int icon_pull_refresh_process_4=0x7f0e005e;

	public static final int icon_pull_refresh_process_5=0x7f0e005f;

	public static final int icon_pull_refresh_process_6=0x7f0e0060;

	public static final int icon_pull_refresh_process_7=0x7f0e0061;

	public static final int icon_pull_refresh_process_8=0x7f0e0062;

	public static final int icon_pull_refresh_process_9=0x7f0e0063;

	public static final int icon_red_point=0x7f0e0064;

	public static final int icon_remark_delete=0x7f0e0065;

	public static final int icon_review_invite=0x7f0e0066;

	public static final int icon_right_more=0x7f0e0067;

	public static final int icon_scan=0x7f0e0068;

	public static final int icon_scan_device_bind=0x7f0e0069;

	public static final int icon_scan_device_fail=0x7f0e006a;

	public static final int icon_scan_device_success=0x7f0e006b;

	public static final int icon_scan_new=0x7f0e006c;

	public static final int icon_search=0x7f0e006d;

	public static final int icon_select_right=0x7f0e006e;

	public static final int icon_system_settings=0x7f0e006f;

	public static final int icon_tool_select=0x7f0e0070;

	public static final int icon_tool_unselect=0x7f0e0071;

	public static final int icon_unlike=0x7f0e0072;

	public static final int icon_unselect=0x7f0e0073;

	public static final int icon_urine_false=0x7f0e0074;

	public static final int icon_urine_output=0x7f0e0075;

	public static final int icon_urine_true=0x7f0e0076;

	public static final int icon_video_tutorial=0x7f0e0077;

	public static final int icon_visit_manage=0x7f0e0078;

	public static final int icon_weekly_seen=0x7f0e0079;

	public static final int icon_weekly_seen1=0x7f0e007a;

	public static final int icon_weight=0x7f0e007b;

	public static final int icon_weixin_green=0x7f0e007c;

	/**
	 * No two fields share a value, and each is a constant expression, so any of them can serve as
	 * a switch case label or map key. For example, icon_weixin_green at 0x7c and image at 0x7d
	 * differ only in their lowest bits.
	 */
	public static final int image=0x7f0e007d;

	public static final int image_crema=0x7f0e007e;

	public static final int know=0x7f0e007f;

	public static final int learning_materials=0x7f0e0080;

	public static final int learning_nomaterials_iv=0x7f0e0081;

	public static final int loading_dialog=0x7f0e0082;

	public static final int loading_dialog_2=0x7f0e0083;

	public static final int login_bg=0x7f0e0084;

	public static final int logo=0x7f0e0085;

	public static final int medical_help_tip=0x7f0e0086;

	public static final int medicine_hospital=0x7f0e0087;

	public static final int message_beep_normal=0x7f0e0088;

	public static final int message_beep_select=0x7f0e0089;

	public static final int oval9=0x7f0e008a;

	public static final int pd_data_remark=0x7f0e008b;

	public static final int pd_edit=0x7f0e008c;

	public static final int progress=0x7f0e008d;

	public static final int ptr_rotate_arrow=0x7f0e008e;

	public static final int questionnaire_nosurvey_iv=0x7f0e008f;

	public static final int questionnaire_survey=0x7f0e0090;

	public static final int remark_select=0x7f0e0091;

	public static final int review_add=0x7f0e0092;

	public static final int review_confirm=0x7f0e0093;

	public static final int review_modify=0x7f0e0094;

	public static final int review_order=0x7f0e0095;

	public static final int review_refuse=0x7f0e0096;

	public static final int review_sign=0x7f0e0097;

	public static final int review_waiting=0x7f0e0098;

	public static final int save=0x7f0e0099;

	public static final int scan_line=0x7f0e009a;

	public static final int sign_fail=0x7f0e009b;

	public static final int sign_success=0x7f0e009c;

	public static final int sugar_ca_select=0x7f0e009d;

	public static final int sugar_ca_select_down=0x7f0e009e;

	public static final int sugar_ca_select_right=0x7f0e009f;

	public static final int tab_menu_hospital=0x7f0e00a0;

	public static final int tab_menu_nohospital=0x7f0e00a1;

	public static final int tab_menu_nome=0x7f0e00a2;

	public static final int tab_menu_userme=0x7f0e00a3;

	public static final int tab_news_normal=0x7f0e00a4;

	public static final int tab_news_press=0x7f0e00a5;

	public static final int tab_personcenter_normal=0x7f0e00a6;

	public static final int tab_personcenter_press=0x7f0e00a7;

	public static final int tab_record_normal=0x7f0e00a8;

	public static final int tab_record_press=0x7f0e00a9;

	public static final int title_back_img=0x7f0e00aa;

	public static final int uv_logo=0x7f0e00ab;

	public static final int weekly_remark=0x7f0e00ac;

	public static final int widget_edittext_clear=0x7f0e00ad;

	/**
	 * Highest value: the lower half 0x00ae is 174, the zero-based index of the last of 175 fields,
	 * so the table covers 0x7f0e0000 through 0x7f0e00ae with no gaps.
	 */
	public static final int xieyaji=0x7f0e00ae;

	/**
	 * Private and empty, so no instance can be made from outside; the table is used only through
	 * its static fields.
	 */
	private R$mipmap() {
	}

}
