/*
 * Holds int constants that identify the app's layout resources in the Android resource-id form,
 * with one static final field per layout for code that sets or inflates a layout by number. Every
 * value shares the upper half 0x7f0b. Unlike the view ids, the fields are listed in strictly
 * ascending value order, grouped by name prefix.
 */
package com.melmeto.melmeto;

/**
 * The class is final and holds only compile-time constants, which javac copies into the classes
 * that read them. A changed value therefore reaches those readers only after they are recompiled.
 */
public final class R$layout {

    /**
     * The 35 activity fields take every value from 0x7f0b001c to 0x7f0b003e without a gap.
     */
    public static final int activity_assistant_message = 0x7f0b001c;

    public static final int activity_bind = 0x7f0b001d;

    public static final int activity_bridge_web = 0x7f0b001e;

    public static final int activity_change_pwd = 0x7f0b001f;

    public static final int activity_cognition_message = 0x7f0b0020;

    public static final int activity_country_code_pick = 0x7f0b0021;

    public static final int activity_country_code_search = 0x7f0b0022;

    public static final int activity_create_draw = 0x7f0b0023;

    public static final int activity_create_homework = 0x7f0b0024;

    public static final int activity_create_named = 0x7f0b0025;

    public static final int activity_create_simple = 0x7f0b0026;

    public static final int activity_create_summarize = 0x7f0b0027;

    public static final int activity_feed_back = 0x7f0b0028;

    public static final int activity_forget_pwd = 0x7f0b0029;

    public static final int activity_guide = 0x7f0b002a;

    public static final int activity_invite = 0x7f0b002b;

    public static final int activity_launcher = 0x7f0b002c;

    public static final int activity_login = 0x7f0b002d;

    public static final int activity_login_pwd = 0x7f0b002e;

    public static final int activity_main = 0x7f0b002f;

    public static final int activity_media_browser = 0x7f0b0030;

    public static final int activity_note = 0x7f0b0031;

    public static final int activity_register = 0x7f0b0032;

    public static final int activity_register_set_pwd = 0x7f0b0033;

    public static final int activity_reset_pwd = 0x7f0b0034;

    public static final int activity_reset_pwd_success = 0x7f0b0035;

    public static final int activity_setting = 0x7f0b0036;

    public static final int activity_setting_other = 0x7f0b0037;

    public static final int activity_simple_web = 0x7f0b0038;

    public static final int activity_subscribe = 0x7f0b0039;

    public static final int activity_user_bind_info = 0x7f0b003a;

    public static final int activity_user_info = 0x7f0b003b;

    public static final int activity_verify_code = 0x7f0b003c;

    public static final int activity_voice = 0x7f0b003d;

    public static final int activity_voice_message = 0x7f0b003e;

    /**
     * The 19 dialog fields run from 0x7f0b0057 to 0x7f0b0069. Values 0x7f0b003f to 0x7f0b0056
     * belong to no field here.
     */
    public static final int dialog_activity = 0x7f0b0057;

    public static final int dialog_assistant_create = 0x7f0b0058;

    public static final int dialog_available_times_exhausted = 0x7f0b0059;

    public static final int dialog_cognition_available_times_exhausted = 0x7f0b005a;

    public static final int dialog_delete_account = 0x7f0b005b;

    public static final int dialog_draw_promote1 = 0x7f0b005c;

    public static final int dialog_draw_promote2 = 0x7f0b005d;

    public static final int dialog_feedback = 0x7f0b005e;

    public static final int dialog_grade = 0x7f0b005f;

    public static final int dialog_login_promote = 0x7f0b0060;

    public static final int dialog_multi_platform = 0x7f0b0061;

    public static final int dialog_note_promote = 0x7f0b0062;

    public static final int dialog_notice = 0x7f0b0063;

    public static final int dialog_simple_msg = 0x7f0b0064;

    public static final int dialog_subscribe_pay_type = 0x7f0b0065;

    public static final int dialog_subscribe_promote = 0x7f0b0066;

    public static final int dialog_update = 0x7f0b0067;

    public static final int dialog_upgrade_vip_tip = 0x7f0b0068;

    public static final int dialog_video = 0x7f0b0069;

    /**
     * The fragment fields, include_loading and all the item fields continue the dialog run with no
     * break, from 0x7f0b006a through 0x7f0b0085.
     */
    public static final int fragment_assistant = 0x7f0b006a;

    public static final int fragment_chat = 0x7f0b006b;

    public static final int fragment_cognition = 0x7f0b006c;

    public static final int fragment_create = 0x7f0b006d;

    public static final int fragment_tab_web = 0x7f0b006e;

    public static final int include_loading = 0x7f0b006f;

    public static final int item_assistant = 0x7f0b0070;

    public static final int item_assistant_avatar = 0x7f0b0071;

    public static final int item_assistant_message_receive = 0x7f0b0072;

    public static final int item_assistant_message_send = 0x7f0b0073;

    public static final int item_chat_example = 0x7f0b0074;

    public static final int item_chat_example_item = 0x7f0b0075;

    public static final int item_chat_receive = 0x7f0b0076;

    public static final int item_chat_send = 0x7f0b0077;

    public static final int item_cognition_receive = 0x7f0b0078;

    public static final int item_cognition_send = 0x7f0b0079;

    public static final int item_cognition_send_image = 0x7f0b007a;

    public static final int item_country_code = 0x7f0b007b;

    public static final int item_country_code_search = 0x7f0b007c;

    public static final int item_create_content = 0x7f0b007d;

    public static final int item_create_draw = 0x7f0b007e;

    public static final int item_create_note = 0x7f0b007f;

    public static final int item_create_title = 0x7f0b0080;

    public static final int item_guide = 0x7f0b0081;

    public static final int item_main_tab = 0x7f0b0082;

    public static final int item_promote_content = 0x7f0b0083;

    public static final int item_setting_menu = 0x7f0b0084;

    public static final int item_subscribe = 0x7f0b0085;

    /**
     * The popup fields jump ahead to 0x7f0b00cd through 0x7f0b00cf, leaving the range after
     * 0x7f0b0085 undeclared here.
     */
    public static final int popup_message_menu = 0x7f0b00cd;

    public static final int popup_setting_menu = 0x7f0b00ce;

    public static final int popup_voice_info = 0x7f0b00cf;

    /**
     * The view fields occupy 0x7f0b00fd to 0x7f0b00ff. view_toast, whose low half is 255, is the
     * largest value in the class.
     */
    public static final int view_markdown_base_entry = 0x7f0b00fd;

    public static final int view_markdown_fenced_code_entry = 0x7f0b00fe;

    public static final int view_toast = 0x7f0b00ff;

    /**
     * Because the constructor is private and empty, outside code never instantiates the class and
     * reads the fields statically.
     */
    private R$layout() {
    }
}
