/*
 * Int IDs for every drawable the app ships, each resolved to a Drawable through calls such as
 * ContextCompat.getDrawable or View.setBackgroundResource. All values carry the 0x7f07 prefix and
 * rise in the alphabetical order of the names, but with gaps, so an ID should only be reached
 * through its field name. Localized images, state pairs and numbered frames are each separate IDs,
 * so any choice between them rests with the caller.
 */
package com.melmeto.melmeto;

public final class R$drawable {
  /**
   * activity_bg (0x7f070056) and activity_btn (0x7f070057) are adjacent only because their names
   * sort next to each other, which code must not count on.
   */
  public static final int activity_bg = 0x7f070056;

  public static final int activity_btn = 0x7f070057;

  /**
   * Referenced by the name ad_ic_paly exactly as spelled; a lookup by any other spelling through
   * Resources.getIdentifier would find nothing and return 0.
   */
  public static final int ad_ic_paly = 0x7f070058;

  public static final int ai_banner_bg = 0x7f070059;

  public static final int ai_banner_draw = 0x7f07005a;

  public static final int ai_banner_ic = 0x7f07005b;

  public static final int ai_renew = 0x7f07005c;

  /**
   * Despite the anim_ prefix this ID sits in the drawable range (0x7f07005d), not in R$anim's
   * 0x7f01 range, so it belongs with drawable calls rather than AnimationUtils.
   */
  public static final int anim_loading = 0x7f07005d;

  public static final int area_code_sidemarker = 0x7f07005e;

  /**
   * The assist_ entries form one unbroken run, 0x7f07005f to 0x7f070095, 55 IDs in all; no
   * constant exposes those bounds, so a table mapping items to these icons still has to list each
   * field.
   */
  public static final int assist_accountant = 0x7f07005f;

  public static final int assist_add = 0x7f070060;

  public static final int assist_ai = 0x7f070061;

  public static final int assist_career = 0x7f070062;

  public static final int assist_chat_bg = 0x7f070063;

  /**
   * assist_chat_bg and assist_chat_bg_9 are two distinct IDs (0x7f070063 and 0x7f070064); the
   * trailing _9 is part of the name and selects a different drawable.
   */
  public static final int assist_chat_bg_9 = 0x7f070064;

  public static final int assist_debate = 0x7f070065;

  public static final int assist_del = 0x7f070066;

  public static final int assist_divine = 0x7f070067;

  public static final int assist_doctor = 0x7f070068;

  public static final int assist_dream = 0x7f070069;

  public static final int assist_edit = 0x7f07006a;

  public static final int assist_explore = 0x7f07006b;

  public static final int assist_feeling = 0x7f07006c;

  public static final int assist_fitness = 0x7f07006d;

  public static final int assist_friends = 0x7f07006e;

  public static final int assist_history = 0x7f07006f;

  public static final int assist_interview = 0x7f070070;

  public static final int assist_invest = 0x7f070071;

  public static final int assist_law = 0x7f070072;

  public static final int assist_make = 0x7f070073;

  public static final int assist_movie = 0x7f070074;

  public static final int assist_nutrition = 0x7f070075;

  public static final int assist_pet = 0x7f070076;

  public static final int assist_plan = 0x7f070077;

  public static final int assist_playwright = 0x7f070078;

  public static final int assist_psychology = 0x7f070079;

  public static final int assist_relation = 0x7f07007a;

  public static final int assist_renovation = 0x7f07007b;

  public static final int assist_reporter = 0x7f07007c;

  public static final int assist_robot = 0x7f07007d;

  public static final int assist_song = 0x7f07007e;

  public static final int assist_story = 0x7f07007f;

  public static final int assist_study = 0x7f070080;

  public static final int assist_stylist = 0x7f070081;

  /**
   * The assist_sub_ names sort inside the assist_ run, between assist_stylist and assist_top, so a
   * name prefix test such as startsWith("assist_") matches them as well.
   */
  public static final int assist_sub_action = 0x7f070082;

  public static final int assist_sub_balloon = 0x7f070083;

  public static final int assist_sub_book = 0x7f070084;

  public static final int assist_sub_chat = 0x7f070085;

  public static final int assist_sub_color = 0x7f070086;

  public static final int assist_sub_dart = 0x7f070087;

  public static final int assist_sub_date = 0x7f070088;

  public static final int assist_sub_game = 0x7f070089;

  public static final int assist_sub_gift = 0x7f07008a;

  public static final int assist_sub_hourglass = 0x7f07008b;

  public static final int assist_sub_letter = 0x7f07008c;

  public static final int assist_sub_love = 0x7f07008d;

  public static final int assist_sub_money = 0x7f07008e;

  public static final int assist_sub_new = 0x7f07008f;

  public static final int assist_sub_roll = 0x7f070090;

  public static final int assist_sub_speech = 0x7f070091;

  public static final int assist_top = 0x7f070092;

  public static final int assist_tourism = 0x7f070093;

  public static final int assist_translate = 0x7f070094;

  public static final int assist_word = 0x7f070095;

  /**
   * assistant_play and assistant_play0 to assistant_play2 are four separate IDs; code cycling
   * through them must list each field, since assistant_play0 + 1 equals assistant_play1
   * (0x7f070097 + 1 = 0x7f070098) only through sort order.
   */
  public static final int assistant_play = 0x7f070096;

  public static final int assistant_play0 = 0x7f070097;

  public static final int assistant_play1 = 0x7f070098;

  public static final int assistant_play2 = 0x7f070099;

  /**
   * The figures and colour words in the border_ and radius_ names are only part of each name; the
   * constant is an opaque ID, so no size or colour can be read from it in code.
   */
  public static final int border_0_5pt_radius_23pt_cog_title_bg = 0x7f07009c;

  public static final int border_1pt_radius_12pt_theme_bg = 0x7f07009d;

  public static final int border_1pt_radius_6pt_cog_title_bg = 0x7f07009e;

  public static final int border_radius_20pt_btn_nor_bg = 0x7f07009f;

  public static final int border_radius_23pt_upgrade_bg = 0x7f0700a0;

  public static final int border_radius_6pt_btn_nor_bg = 0x7f0700a1;

  public static final int border_radius_6pt_line_bright_bg = 0x7f0700a2;

  public static final int border_radius_6pt_warning_bg = 0x7f0700a3;

  /**
   * Values jump from 0x7f0700a4 (box_del) to 0x7f0700ad (card_strong_btn), one of several gaps in
   * this class, so no field can be derived from the one before it.
   */
  public static final int box_del = 0x7f0700a4;

  public static final int card_strong_btn = 0x7f0700ad;

  /**
   * chat_play0 to chat_play2 follow chat_play at 0x7f0700af to 0x7f0700b1; like the assistant_play
   * set, they are picked one by one by field, not by index arithmetic.
   */
  public static final int chat_play = 0x7f0700ae;

  public static final int chat_play0 = 0x7f0700af;

  public static final int chat_play1 = 0x7f0700b0;

  public static final int chat_play2 = 0x7f0700b1;

  public static final int chat_voice = 0x7f0700b2;

  public static final int circle_unread_bg = 0x7f0700b3;

  public static final int cognition_bn_bg = 0x7f0700b4;

  public static final int cognition_bn_ele = 0x7f0700b5;

  public static final int cognition_head = 0x7f0700b6;

  public static final int cognition_paly = 0x7f0700b7;

  public static final int course_bg = 0x7f0700cf;

  public static final int course_off = 0x7f0700d0;

  public static final int create_note_btn = 0x7f0700d1;

  /**
   * The do_ic_ icons run without gaps from 0x7f0700d7 (do_ic_areview) to 0x7f0700ea (do_ic_work),
   * 20 IDs; do_ic_areview and do_ic_review are separate entries with separate values.
   */
  public static final int do_ic_areview = 0x7f0700d7;

  public static final int do_ic_blessing = 0x7f0700d8;

  public static final int do_ic_com = 0x7f0700d9;

  public static final int do_ic_comment = 0x7f0700da;

  public static final int do_ic_deal = 0x7f0700db;

  public static final int do_ic_literature = 0x7f0700dc;

  public static final int do_ic_love = 0x7f0700dd;

  public static final int do_ic_mail = 0x7f0700de;

  public static final int do_ic_media = 0x7f0700df;

  public static final int do_ic_name = 0x7f0700e0;

  public static final int do_ic_paper = 0x7f0700e1;

  public static final int do_ic_poetry = 0x7f0700e2;

  public static final int do_ic_review = 0x7f0700e3;

  public static final int do_ic_script = 0x7f0700e4;

  public static final int do_ic_slogan = 0x7f0700e5;

  public static final int do_ic_speak = 0x7f0700e6;

  public static final int do_ic_story = 0x7f0700e7;

  public static final int do_ic_summary = 0x7f0700e8;

  public static final int do_ic_travel = 0x7f0700e9;

  public static final int do_ic_work = 0x7f0700ea;

  public static final int drag_btn = 0x7f0700eb;

  public static final int draw_history_delete_btn = 0x7f0700ec;

  public static final int draw_model_checked_bg = 0x7f0700ed;

  public static final int emall_edit = 0x7f0700ee;

  /**
   * Each guide_N step comes in three variants suffixed _cn, _cn_tw and _en, each with its own ID;
   * locale qualifiers never swap between different names, so the caller picks the field, e.g. step
   * 2 in the _en set is guide_2_en (0x7f0700f4).
   */
  public static final int guide_1_cn = 0x7f0700ef;

  public static final int guide_1_cn_tw = 0x7f0700f0;

  public static final int guide_1_en = 0x7f0700f1;

  public static final int guide_2_cn = 0x7f0700f2;

  public static final int guide_2_cn_tw = 0x7f0700f3;

  public static final int guide_2_en = 0x7f0700f4;

  public static final int guide_3_cn = 0x7f0700f5;

  public static final int guide_3_cn_tw = 0x7f0700f6;

  public static final int guide_3_en = 0x7f0700f7;

  public static final int guide_4_cn = 0x7f0700f8;

  public static final int guide_4_cn_tw = 0x7f0700f9;

  public static final int guide_4_en = 0x7f0700fa;

  public static final int head_answer = 0x7f0700fb;

  public static final int head_cquestion = 0x7f0700fc;

  public static final int hint_opp = 0x7f0700fd;

  /**
   * hint_pmt_ has only _cn and _en forms plus hint_pmt_off, with no _cn_tw entry, so a mapping
   * that handles three languages elsewhere has no third field to use here.
   */
  public static final int hint_pmt_cn = 0x7f0700fe;

  public static final int hint_pmt_en = 0x7f0700ff;

  public static final int hint_pmt_off = 0x7f070100;

  public static final int home_ic_into = 0x7f070101;

  public static final int home_pro = 0x7f070102;

  public static final int ic_again = 0x7f070103;

  public static final int ic_alipay = 0x7f070104;

  public static final int ic_beta_bg = 0x7f070105;

  public static final int ic_code_hide = 0x7f070107;

  public static final int ic_code_show = 0x7f070108;

  public static final int ic_copy = 0x7f070109;

  public static final int ic_course = 0x7f07010a;

  public static final int ic_del = 0x7f07010b;

  public static final int ic_error = 0x7f07010c;

  public static final int ic_google = 0x7f07010d;

  public static final int ic_into = 0x7f07010e;

  /**
   * Same name as R$color.ic_launcher_background but a different type and value, so a drawable call
   * must use this field and not the color one.
   */
  public static final int ic_launcher_background = 0x7f070110;

  public static final int ic_launcher_foreground = 0x7f070111;

  public static final int ic_login_more = 0x7f070112;

  public static final int ic_logo_white = 0x7f070113;

  public static final int ic_mail = 0x7f070117;

  public static final int ic_off = 0x7f07011c;

  public static final int ic_off_grey = 0x7f07011d;

  public static final int ic_phone = 0x7f07011e;

  public static final int ic_pic = 0x7f07011f;

  /**
   * ic_privacy_nor and ic_privacy_pre are separate IDs, as are the _nor/_pre pairs for ic_select_,
   * ic_stars_, pay_ and set_voice_; showing a state by hand means swapping between the two fields.
   */
  public static final int ic_privacy_nor = 0x7f070120;

  public static final int ic_privacy_pre = 0x7f070121;

  public static final int ic_pro = 0x7f070122;

  public static final int ic_record = 0x7f070123;

  public static final int ic_recording = 0x7f070124;

  public static final int ic_retry = 0x7f070125;

  public static final int ic_search = 0x7f070126;

  public static final int ic_select_nor = 0x7f070127;

  public static final int ic_select_pre = 0x7f070128;

  public static final int ic_send = 0x7f070129;

  public static final int ic_send_btn = 0x7f07012a;

  public static final int ic_send_dis = 0x7f07012b;

  public static final int ic_slide = 0x7f07012c;

  public static final int ic_stars_nor = 0x7f07012d;

  public static final int ic_stars_pre = 0x7f07012e;

  public static final int ic_welfare = 0x7f07012f;

  public static final int idea_pic = 0x7f070130;

  public static final int image_bg = 0x7f070131;

  public static final int input_box_shaow = 0x7f070132;

  public static final int invite_arrow = 0x7f070133;

  public static final int invite_bg = 0x7f070134;

  public static final int invite_bn_ball = 0x7f070135;

  public static final int invite_bn_bg = 0x7f070136;

  public static final int invite_bn_into = 0x7f070137;

  public static final int invite_bn_l = 0x7f070138;

  public static final int invite_bn_r = 0x7f070139;

  /**
   * The suffixes differ from the guide_ set: the middle variant here is _cntw with no underscore,
   * as in invite_title_, set_bn_title_ and share_title_, so a suffix built from one set's pattern
   * won't match a field in another.
   */
  public static final int invite_bn_title_cn = 0x7f07013a;

  public static final int invite_bn_title_cntw = 0x7f07013b;

  public static final int invite_bn_title_en = 0x7f07013c;

  public static final int invite_btn_bg = 0x7f07013d;

  public static final int invite_content_box = 0x7f07013e;

  public static final int invite_dashed_line = 0x7f07013f;

  public static final int invite_ic_new = 0x7f070140;

  public static final int invite_title_cn = 0x7f070141;

  public static final int invite_title_cntw = 0x7f070142;

  public static final int invite_title_en = 0x7f070143;

  public static final int loading = 0x7f070144;

  public static final int login_disable_input_bg = 0x7f070145;

  public static final int login_switch_type_btn = 0x7f070146;

  public static final int logo = 0x7f070147;

  /**
   * Although the name ends in text_color, this value carries the drawable prefix 0x7f07, like
   * selector_draw_model_text_color and the other text_color entries below; it is resolved as a
   * drawable resource ID.
   */
  public static final int main_btn_text_color = 0x7f070150;

  public static final int nav_ic_back = 0x7f07016e;

  public static final int nav_ic_off = 0x7f07016f;

  public static final int nav_ic_pro = 0x7f070170;

  public static final int nav_ic_refresh = 0x7f070171;

  public static final int nav_ic_search = 0x7f070172;

  public static final int nav_ic_set = 0x7f070173;

  public static final int nav_logo = 0x7f070174;

  public static final int nav_new = 0x7f070175;

  public static final int nav_text_btn = 0x7f070176;

  public static final int note_bg = 0x7f070178;

  public static final int note_bg_ele = 0x7f070179;

  public static final int note_bn_bg = 0x7f07017a;

  public static final int note_bn_ele_l = 0x7f07017b;

  public static final int note_bn_ele_r = 0x7f07017c;

  /**
   * note_content and note_logo use a bare name beside their _en and _tw siblings, so this set has
   * no _cn suffix for a language lookup to build.
   */
  public static final int note_content = 0x7f07017d;

  public static final int note_content_en = 0x7f07017e;

  public static final int note_content_tw = 0x7f07017f;

  public static final int note_ic_get = 0x7f070180;

  public static final int note_logo = 0x7f070181;

  public static final int note_logo_en = 0x7f070182;

  public static final int note_logo_tw = 0x7f070183;

  public static final int pay_nor = 0x7f070190;

  public static final int pay_pre = 0x7f070191;

  /**
   * pic_11, pic_23 and pic_32 are names as given and the digits hold no value code can read; the
   * block starts after a gap from pay_pre (0x7f070191 to 0x7f070197).
   */
  public static final int pic_11 = 0x7f070197;

  public static final int pic_23 = 0x7f070198;

  public static final int pic_32 = 0x7f070199;

  public static final int pic_access = 0x7f07019a;

  public static final int pic_black = 0x7f07019b;

  public static final int pic_del = 0x7f07019c;

  public static final int pic_play = 0x7f07019d;

  public static final int pic_success = 0x7f07019e;

  public static final int pic_violation = 0x7f07019f;

  public static final int plus_bg = 0x7f0701a0;

  public static final int pro_bg = 0x7f0701a1;

  public static final int pro_get = 0x7f0701a2;

  public static final int pro_ic_ad = 0x7f0701a3;

  public static final int pro_ic_device = 0x7f0701a4;

  public static final int pro_ic_mode = 0x7f0701a5;

  public static final int pro_ic_new = 0x7f0701a6;

  public static final int pro_ic_play = 0x7f0701a7;

  public static final int pro_ic_text = 0x7f0701a8;

  public static final int pro_ic_time = 0x7f0701a9;

  public static final int pro_ic_up = 0x7f0701aa;

  public static final int pro_ic_voice = 0x7f0701ab;

  public static final int pro_ic_write = 0x7f0701ac;

  /**
   * Follows the guide_ suffix scheme (_cn, _cn_tw, _en) rather than the _cntw form used by the
   * invite_, set_bn_ and share_ titles.
   */
  public static final int pro_pic_platform_cn = 0x7f0701ad;

  public static final int pro_pic_platform_cn_tw = 0x7f0701ae;

  public static final int pro_pic_platform_en = 0x7f0701af;

  /**
   * The largest gap in this class sits just before this entry: pro_pic_platform_en is 0x7f0701af
   * and radius_10pt_card_strong_bg is 0x7f0701ee, 63 values apart.
   */
  public static final int radius_10pt_card_strong_bg = 0x7f0701ee;

  public static final int radius_10pt_card_strong_btn = 0x7f0701ef;

  public static final int radius_10pt_card_weak_bg = 0x7f0701f0;

  public static final int radius_12pt_card_strong_bg = 0x7f0701f1;

  public static final int radius_12pt_card_weak_bg = 0x7f0701f2;

  public static final int radius_12pt_popup_bg = 0x7f0701f3;

  public static final int radius_12pt_theme_bg = 0x7f0701f4;

  public static final int radius_13pt_card_weak_bg = 0x7f0701f5;

  public static final int radius_15pt_main_btn = 0x7f0701f6;

  public static final int radius_15pt_upgrade_bg = 0x7f0701f7;

  public static final int radius_16pt_popup_bg = 0x7f0701f8;

  public static final int radius_17pt_page_weak_bg = 0x7f0701f9;

  public static final int radius_20pt_btn_nor_bg = 0x7f0701fa;

  public static final int radius_20pt_discount_bg = 0x7f0701fb;

  public static final int radius_23pt_activity_bg = 0x7f0701fc;

  public static final int radius_23pt_main_btn = 0x7f0701fd;

  public static final int radius_23pt_price_pre_bg = 0x7f0701fe;

  public static final int radius_23pt_upgrade_bg = 0x7f0701ff;

  public static final int radius_4pt_page_weak_bg = 0x7f070200;

  public static final int radius_6pt_card_weak_bg = 0x7f070201;

  public static final int radius_6pt_main_btn = 0x7f070202;

  public static final int radius_6pt_page_strong_bg = 0x7f070203;

  public static final int radius_6pt_price_pre_bg = 0x7f070204;

  public static final int radius_7pt_card_weak_bg = 0x7f070205;

  public static final int radius_9pt_card_strong_bg = 0x7f070206;

  public static final int radius_bottom_10pt_card_strong_btn = 0x7f070207;

  public static final int radius_top_10pt_card_strong_btn = 0x7f070208;

  public static final int radius_top_10pt_page_weak_bg = 0x7f070209;

  public static final int radius_top_16pt_card_strong_btn = 0x7f07020a;

  public static final int seek_bar_bg = 0x7f07020b;

  /**
   * Fields such as selector_ic_privacy, selector_select and selector_set_voice share stems with
   * the _nor/_pre pairs above, but they are still independent IDs; nothing in this class links one
   * to another.
   */
  public static final int selector_assistant_avatar_bg = 0x7f07020c;

  public static final int selector_draw_history_checked_bg = 0x7f07020d;

  public static final int selector_draw_model_text_color = 0x7f07020e;

  public static final int selector_draw_ratio_bg = 0x7f07020f;

  public static final int selector_draw_ratio_text_color = 0x7f070210;

  public static final int selector_ic_privacy = 0x7f070211;

  public static final int selector_picture_selector = 0x7f070212;

  public static final int selector_pwd_visibility = 0x7f070213;

  public static final int selector_select = 0x7f070214;

  public static final int selector_set_voice = 0x7f070215;

  public static final int selector_voice_info_text_color = 0x7f070216;

  public static final int set_bn_account = 0x7f070217;

  public static final int set_bn_ball = 0x7f070218;

  public static final int set_bn_bg = 0x7f070219;

  public static final int set_bn_into = 0x7f07021a;

  public static final int set_bn_l = 0x7f07021b;

  public static final int set_bn_line = 0x7f07021c;

  public static final int set_bn_r = 0x7f07021d;

  public static final int set_bn_title_cn = 0x7f07021e;

  public static final int set_bn_title_cntw = 0x7f07021f;

  public static final int set_bn_title_en = 0x7f070220;

  public static final int set_ic_copy = 0x7f070221;

  public static final int set_pmt_bg = 0x7f070222;

  public static final int set_pmt_btn = 0x7f070223;

  public static final int set_pmt_btn_9 = 0x7f070224;

  public static final int set_pmt_gift = 0x7f070225;

  public static final int set_vip = 0x7f070226;

  public static final int set_voice_nor = 0x7f070227;

  public static final int set_voice_pre = 0x7f070228;

  public static final int setting_item_selector_bg = 0x7f070229;

  public static final int setting_item_selector_text_color = 0x7f07022a;

  public static final int shape_triangle = 0x7f07022b;

  /**
   * One value is skipped between shape_triangle (0x7f07022b) and share_bn_ball (0x7f07022d); the
   * share_title_ entries after it use the _cn, _cntw and _en suffixes.
   */
  public static final int share_bn_ball = 0x7f07022d;

  public static final int share_title_cn = 0x7f07022e;

  public static final int share_title_cntw = 0x7f07022f;

  public static final int share_title_en = 0x7f070230;

  public static final int stars_bg = 0x7f070231;

  public static final int style_no = 0x7f070232;

  public static final int subscribe_bg = 0x7f070233;

  public static final int subscribe_discount_bg = 0x7f070234;

  public static final int subscribe_price_checked_bg = 0x7f070235;

  public static final int subscribe_price_normal_bg = 0x7f070236;

  public static final int talk_gai = 0x7f070237;

  public static final int talk_l = 0x7f070238;

  public static final int talk_r = 0x7f070239;

  /**
   * Another gap precedes up_logo: talk_r is 0x7f070239 and up_logo is 0x7f07023e.
   */
  public static final int up_logo = 0x7f07023e;

  public static final int up_logo_note = 0x7f07023f;

  public static final int user_info_btn_bg = 0x7f070240;

  public static final int user_info_website_bg = 0x7f070241;

  /**
   * The value jumps from user_info_website_bg (0x7f070241) to voice_bn_bg (0x7f070243); the
   * voice_me_ entries that follow are separate IDs with no shared range constant.
   */
  public static final int voice_bn_bg = 0x7f070243;

  public static final int voice_bn_ele = 0x7f070244;

  public static final int voice_me_line = 0x7f070245;

  public static final int voice_me_loading = 0x7f070246;

  public static final int voice_me_retry = 0x7f070247;

  public static final int voice_me_talk = 0x7f070248;

  public static final int voice_me_think = 0x7f070249;

  public static final int voice_off = 0x7f07024a;

  public static final int voice_pause = 0x7f07024b;

  public static final int voice_start = 0x7f07024c;

  /**
   * The welfare_ group runs without gaps from 0x7f07024d to 0x7f070251, and welfare_title holds
   * the highest drawable ID in this class.
   */
  public static final int welfare_bg = 0x7f07024d;

  public static final int welfare_btn = 0x7f07024e;

  public static final int welfare_ele = 0x7f07024f;

  public static final int welfare_subtitle_bg = 0x7f070250;

  public static final int welfare_title = 0x7f070251;

  /**
   * Private and empty so the class is never instantiated; every member is a static constant read
   * by name.
   */
  private R$drawable() {
  }
}
