/*
 * Holds int constants that give the app's views shared numeric identifiers in the Android
 * resource-id form, so layout files and code can name the same view by one number. Nothing here
 * runs. The class is a namespace of static final int fields plus a private constructor, and code
 * reads the values through the class name. Every value carries the same upper half, 0x7f08, and
 * the fields differ only in their low 16 bits. The fields are declared mostly, but not strictly,
 * in ascending value order, so the position of a field in the list says nothing reliable about its
 * value.
 */
package com.melmeto.melmeto;

/**
 * The class is final and holds only constant fields, so it cannot be subclassed. Each field is a
 * compile-time constant, so javac copies its value into every class that reads it. A changed value
 * here therefore reaches those readers only after they are recompiled as well.
 */
public final class R$id {

    /**
     * This field is listed first, yet its value 0x7f080098 is higher than the two fields that
     * follow it (0x7f080084 and 0x7f080063). Declaration order and value order already part here.
     */
    public static final int circlePagerIndicator = 0x7f080098;

    public static final int cancel_btn = 0x7f080084;

    /**
     * At 0x7f080063 (low half 99) this is the smallest value in the class. The largest is
     * webContainer at 0x7f0803f1, so all the ids here fall within that span.
     */
    public static final int barrier = 0x7f080063;

    /**
     * The eight civ fields run without a gap from 0x7f08009a to 0x7f0800a1, in the same
     * alphabetical order as their names.
     */
    public static final int civAgreement = 0x7f08009a;

    public static final int civAvatar = 0x7f08009b;

    public static final int civChinese = 0x7f08009c;

    public static final int civConfirmPwdVisibility = 0x7f08009d;

    public static final int civEnglish = 0x7f08009e;

    public static final int civFemale = 0x7f08009f;

    public static final int civMale = 0x7f0800a0;

    public static final int civPwdVisibility = 0x7f0800a1;

    public static final int code_text = 0x7f0800a7;

    public static final int cognitionUnreadView = 0x7f0800a8;

    public static final int content = 0x7f0800b9;

    public static final int copy = 0x7f0800be;

    /**
     * These ctv fields share name stems with the civ and layout fields, but each carries its own
     * value: ctvChinese is 0x7f0800c1, civChinese is 0x7f08009c and layoutChinese is 0x7f0801a2. A
     * lookup that uses the wrong prefix therefore targets a different view, or finds none.
     */
    public static final int ctvChinese = 0x7f0800c1;

    public static final int ctvEnglish = 0x7f0800c2;

    public static final int ctvFemale = 0x7f0800c3;

    public static final int ctvMale = 0x7f0800c4;

    public static final int ctvModeAuto = 0x7f0800c5;

    public static final int ctvModeDark = 0x7f0800c6;

    public static final int ctvModeLight = 0x7f0800c7;

    public static final int divider1 = 0x7f0800e2;

    public static final int divider2 = 0x7f0800e3;

    public static final int division = 0x7f0800e4;

    public static final int editText = 0x7f0800f4;

    /**
     * The ten et fields are consecutive, from 0x7f0800fe (etCode) to 0x7f080107 (etPwd).
     */
    public static final int etCode = 0x7f0800fe;

    public static final int etConfirmPwd = 0x7f0800ff;

    public static final int etContactInformation = 0x7f080100;

    public static final int etContent = 0x7f080101;

    public static final int etDescription = 0x7f080102;

    public static final int etEmail = 0x7f080103;

    public static final int etLength = 0x7f080104;

    public static final int etName = 0x7f080105;

    public static final int etPhone = 0x7f080106;

    public static final int etPwd = 0x7f080107;

    public static final int flow = 0x7f080119;

    public static final int flowImage = 0x7f08011a;

    public static final int groupLogin = 0x7f080127;

    public static final int guideline1 = 0x7f08012c;

    public static final int horizontal = 0x7f080133;

    /**
     * imageLayout1 to imageLayout3 (0x7f08013b to 0x7f08013d) are followed directly by imageView
     * at 0x7f08013e. The unnumbered imageView therefore sits one below imageView1.
     */
    public static final int imageLayout1 = 0x7f08013b;

    public static final int imageLayout2 = 0x7f08013c;

    public static final int imageLayout3 = 0x7f08013d;

    public static final int imageView = 0x7f08013e;

    public static final int imageView1 = 0x7f08013f;

    public static final int imageView2 = 0x7f080140;

    public static final int imageView3 = 0x7f080141;

    public static final int imageView4 = 0x7f080142;

    public static final int indicator = 0x7f080145;

    public static final int item_btn = 0x7f08014b;

    /**
     * The numeric suffix is not the value. ivAbility1 is 0x7f08014d, whose low half is 333, and
     * ivAbility7 is 0x7f080153. The seven values are consecutive, and they line up by suffix with
     * the tvAbilityContent and tvAbilityTitle sets further down.
     */
    public static final int ivAbility1 = 0x7f08014d;

    public static final int ivAbility2 = 0x7f08014e;

    public static final int ivAbility3 = 0x7f08014f;

    public static final int ivAbility4 = 0x7f080150;

    public static final int ivAbility5 = 0x7f080151;

    public static final int ivAbility6 = 0x7f080152;

    public static final int ivAbility7 = 0x7f080153;

    public static final int ivAccountIcon = 0x7f080154;

    public static final int ivActivity = 0x7f080155;

    public static final int ivAlipayChecked = 0x7f080156;

    public static final int ivAlipayIcon = 0x7f080157;

    public static final int ivAnswer = 0x7f080158;

    public static final int ivAvatar = 0x7f080159;

    public static final int ivBack = 0x7f08015a;

    public static final int ivBackground = 0x7f08015b;

    public static final int ivBottomTriangle = 0x7f08015c;

    public static final int ivChatTextSizeInto = 0x7f08015d;

    public static final int ivClose = 0x7f08015e;

    public static final int ivCountryCodeIcon = 0x7f08015f;

    public static final int ivCreate = 0x7f080160;

    public static final int ivDelete = 0x7f080161;

    /**
     * The three ivDeleteImage fields are consecutive (0x7f080162 to 0x7f080164), matching the
     * three imageLayout fields by suffix.
     */
    public static final int ivDeleteImage1 = 0x7f080162;

    public static final int ivDeleteImage2 = 0x7f080163;

    public static final int ivDeleteImage3 = 0x7f080164;

    public static final int ivDrawIcon = 0x7f080165;

    public static final int ivEdit = 0x7f080166;

    /**
     * ivEdit is 0x7f080166 and this field is 0x7f080168, so 0x7f080167 belongs to no field here.
     * The sequence has holes, and stepping from one value to its neighbour by adding 1 does not
     * always land on a declared field.
     */
    public static final int ivEmailInto = 0x7f080168;

    public static final int ivEmpty = 0x7f080169;

    public static final int ivFailed = 0x7f08016a;

    public static final int ivGooglePayChecked = 0x7f08016b;

    public static final int ivGooglePayIcon = 0x7f08016c;

    public static final int ivIcon = 0x7f08016d;

    public static final int ivIdCopy = 0x7f08016e;

    public static final int ivItem = 0x7f080170;

    public static final int ivLastFrame = 0x7f080171;

    public static final int ivLoginIcon = 0x7f080172;

    public static final int ivLogo = 0x7f080173;

    public static final int ivMemoryInto = 0x7f080174;

    public static final int ivNewIcon = 0x7f080175;

    public static final int ivPause = 0x7f080176;

    public static final int ivPhoneInto = 0x7f080177;

    public static final int ivPickImage = 0x7f080178;

    /**
     * ivPlayIcon1 (0x7f08017b) follows ivPickImage (0x7f080178) with 0x7f080179 and 0x7f08017a
     * skipped. The three play-icon values are consecutive among themselves.
     */
    public static final int ivPlayIcon1 = 0x7f08017b;

    public static final int ivPlayIcon2 = 0x7f08017c;

    public static final int ivPlayIcon3 = 0x7f08017d;

    public static final int ivPro = 0x7f08017e;

    public static final int ivProIcon = 0x7f08017f;

    public static final int ivPromoterIcon = 0x7f080180;

    public static final int ivPwdInto = 0x7f080181;

    public static final int ivQuestion = 0x7f080182;

    public static final int ivReQuestion = 0x7f080183;

    public static final int ivRecordConnecting = 0x7f080184;

    public static final int ivRecordPause = 0x7f080185;

    public static final int ivRecordRetry = 0x7f080186;

    public static final int ivRecordStop = 0x7f080187;

    public static final int ivSearch = 0x7f080188;

    public static final int ivSend = 0x7f080189;

    public static final int ivSetting = 0x7f08018a;

    public static final int ivStateIcon = 0x7f08018b;

    public static final int ivSubscribe = 0x7f08018c;

    public static final int ivSuccessIcon = 0x7f08018d;

    public static final int ivTip = 0x7f08018e;

    public static final int ivTitle = 0x7f08018f;

    public static final int ivTopTriangle = 0x7f080190;

    public static final int ivTutorialClose = 0x7f080191;

    public static final int ivVipIcon = 0x7f080192;

    public static final int ivVoice = 0x7f080193;

    public static final int ivVoiceClose = 0x7f080194;

    public static final int ivVoiceInfoInto = 0x7f080195;

    /**
     * The layout fields span 0x7f0801a0 to 0x7f0801dc. Within that span the values rise with the
     * alphabetical names, except for the tutorial pair below.
     */
    public static final int layoutAgreement = 0x7f0801a0;

    public static final int layoutAlipay = 0x7f0801a1;

    public static final int layoutChinese = 0x7f0801a2;

    public static final int layoutClearMessage = 0x7f0801a3;

    public static final int layoutClose = 0x7f0801a4;

    public static final int layoutCognition = 0x7f0801a5;

    public static final int layoutConfirmPwd = 0x7f0801a6;

    public static final int layoutContactUs = 0x7f0801a7;

    public static final int layoutContent = 0x7f0801a8;

    public static final int layoutContextMemory = 0x7f0801a9;

    public static final int layoutControl = 0x7f0801aa;

    public static final int layoutCountryCode = 0x7f0801ab;

    public static final int layoutCurrentModel = 0x7f0801ac;

    public static final int layoutEmail = 0x7f0801ad;

    public static final int layoutEmailChangePwd = 0x7f0801ae;

    public static final int layoutEmailLogin = 0x7f0801af;

    public static final int layoutEmailRegister = 0x7f0801b0;

    public static final int layoutEmpty = 0x7f0801b1;

    public static final int layoutEnglish = 0x7f0801b2;

    public static final int layoutError = 0x7f0801b3;

    public static final int layoutFemale = 0x7f0801b4;

    public static final int layoutGooglePay = 0x7f0801b5;

    public static final int layoutGrade = 0x7f0801b6;

    public static final int layoutId = 0x7f0801b7;

    public static final int layoutImage = 0x7f0801b8;

    public static final int layoutInput = 0x7f0801b9;

    public static final int layoutInvite = 0x7f0801ba;

    public static final int layoutLoading = 0x7f0801bb;

    public static final int layoutLogin = 0x7f0801bc;

    public static final int layoutMale = 0x7f0801bd;

    public static final int layoutMenu = 0x7f0801be;

    public static final int layoutMode = 0x7f0801bf;

    public static final int layoutMore = 0x7f0801c0;

    public static final int layoutNote1 = 0x7f0801c1;

    public static final int layoutNote2 = 0x7f0801c2;

    public static final int layoutNote3 = 0x7f0801c3;

    public static final int layoutOther = 0x7f0801c4;

    public static final int layoutPause = 0x7f0801c5;

    public static final int layoutPhone = 0x7f0801c6;

    public static final int layoutPhoneChangePwd = 0x7f0801c7;

    public static final int layoutPhoneLogin = 0x7f0801c8;

    public static final int layoutPhoneRegister = 0x7f0801c9;

    public static final int layoutPwd = 0x7f0801ca;

    public static final int layoutReQuestion = 0x7f0801cb;

    public static final int layoutRecord = 0x7f0801cc;

    public static final int layoutRetry = 0x7f0801cd;

    public static final int layoutSetting = 0x7f0801ce;

    public static final int layoutTextSize = 0x7f0801cf;

    public static final int layoutTextureView = 0x7f0801d0;

    public static final int layoutTip = 0x7f0801d1;

    public static final int layoutTodayRemainingTimes = 0x7f0801d2;

    /**
     * layoutTutorials (0x7f0801d4) is declared before layoutTutorial (0x7f0801d3). The two names
     * differ by one letter and the values by one, so the two are easy to mix up even though they
     * identify different views.
     */
    public static final int layoutTutorials = 0x7f0801d4;

    public static final int layoutTutorial = 0x7f0801d3;

    public static final int layoutUpgradeTip = 0x7f0801d5;

    public static final int layoutUser = 0x7f0801d6;

    public static final int layoutVersion = 0x7f0801d7;

    public static final int layoutVideo = 0x7f0801d8;

    public static final int layoutVip = 0x7f0801d9;

    public static final int layoutVoice = 0x7f0801da;

    public static final int layoutVoiceInfo = 0x7f0801db;

    public static final int layoutWebsite = 0x7f0801dc;

    /**
     * This field and letter_index_view use underscores, unlike the camel-case fields around them.
     * Only the exact field name resolves, so spelling must match as written.
     */
    public static final int layout_promoter = 0x7f0801dd;

    public static final int letter_index_view = 0x7f0801e1;

    public static final int line = 0x7f0801e2;

    public static final int loading = 0x7f0801ef;

    public static final int lottieLoading = 0x7f0801f3;

    public static final int lottieView = 0x7f0801f4;

    /**
     * llItem (0x7f0801e8) is declared after lottieView (0x7f0801f4) despite its lower value. It is
     * another case of list position not following value.
     */
    public static final int llItem = 0x7f0801e8;

    public static final int menuLayout = 0x7f080213;

    public static final int name_text = 0x7f080239;

    public static final int pagView = 0x7f08025b;

    public static final int pinyin_text = 0x7f08026b;

    public static final int progress_bar = 0x7f080272;

    public static final int recordWaveView = 0x7f080288;

    /**
     * recyclerView (0x7f08028c) and recycler_view (0x7f08028d) are two distinct ids one apart.
     * Code that uses one of them will not find a view tagged with the other.
     */
    public static final int recyclerView = 0x7f08028c;

    public static final int recycler_view = 0x7f08028d;

    public static final int refreshLayout = 0x7f08028e;

    public static final int reset = 0x7f08028f;

    public static final int rvTab = 0x7f08029f;

    public static final int scrollView = 0x7f0802a8;

    public static final int search_bar = 0x7f0802ab;

    public static final int search_ed = 0x7f0802ae;

    public static final int search_rv = 0x7f0802b3;

    public static final int shadowLayout = 0x7f0802ba;

    /**
     * star1_img to star5_img are consecutive from 0x7f0802e0 to 0x7f0802e4, and starLayout takes
     * the next value, 0x7f0802e5.
     */
    public static final int star1_img = 0x7f0802e0;

    public static final int star2_img = 0x7f0802e1;

    public static final int star3_img = 0x7f0802e2;

    public static final int star4_img = 0x7f0802e3;

    public static final int star5_img = 0x7f0802e4;

    public static final int starLayout = 0x7f0802e5;

    public static final int start = 0x7f0802e6;

    public static final int statusBarPaddingLayout = 0x7f0802ec;

    public static final int swMinimalistMode = 0x7f0802f4;

    public static final int textCursorLayout = 0x7f08030a;

    public static final int textView = 0x7f080310;

    public static final int textureView = 0x7f08031a;

    public static final int titleBar = 0x7f08031d;

    public static final int tutorialsUnreadView = 0x7f080333;

    /**
     * All seven tvAbilityContent values (0x7f080334 to 0x7f08033a) come before all seven
     * tvAbilityTitle values (0x7f08033b to 0x7f080341). As a result, content N and title N are
     * always seven apart.
     */
    public static final int tvAbilityContent1 = 0x7f080334;

    public static final int tvAbilityContent2 = 0x7f080335;

    public static final int tvAbilityContent3 = 0x7f080336;

    public static final int tvAbilityContent4 = 0x7f080337;

    public static final int tvAbilityContent5 = 0x7f080338;

    public static final int tvAbilityContent6 = 0x7f080339;

    public static final int tvAbilityContent7 = 0x7f08033a;

    public static final int tvAbilityTitle1 = 0x7f08033b;

    public static final int tvAbilityTitle2 = 0x7f08033c;

    public static final int tvAbilityTitle3 = 0x7f08033d;

    public static final int tvAbilityTitle4 = 0x7f08033e;

    public static final int tvAbilityTitle5 = 0x7f08033f;

    public static final int tvAbilityTitle6 = 0x7f080340;

    public static final int tvAbilityTitle7 = 0x7f080341;

    public static final int tvAccountTitle = 0x7f080342;

    public static final int tvAgreement = 0x7f080343;

    public static final int tvAvatarTitle = 0x7f080344;

    public static final int tvBind = 0x7f080345;

    public static final int tvCancel = 0x7f080347;

    public static final int tvClear = 0x7f080349;

    public static final int tvClose = 0x7f08034a;

    /**
     * The four tvCode fields are consecutive, from 0x7f08034b to 0x7f08034e, and their suffix 1 to
     * 4 follows the value order.
     */
    public static final int tvCode1 = 0x7f08034b;

    public static final int tvCode2 = 0x7f08034c;

    public static final int tvCode3 = 0x7f08034d;

    public static final int tvCode4 = 0x7f08034e;

    public static final int tvCodeLogin = 0x7f08034f;

    public static final int tvCognitionContent = 0x7f080350;

    public static final int tvCognitionStart = 0x7f080351;

    public static final int tvCognitionTitle = 0x7f080352;

    public static final int tvCognitionVideo = 0x7f080353;

    public static final int tvConfirm = 0x7f080354;

    public static final int tvContactInformationTitle = 0x7f080355;

    public static final int tvContent = 0x7f080356;

    public static final int tvContent1 = 0x7f080357;

    public static final int tvContent2 = 0x7f080358;

    public static final int tvContent3 = 0x7f080359;

    public static final int tvContentCount = 0x7f08035a;

    public static final int tvContentTip = 0x7f08035b;

    public static final int tvContentTitle = 0x7f08035c;

    public static final int tvContextMemoryContent = 0x7f08035d;

    public static final int tvContextMemoryTime = 0x7f08035e;

    public static final int tvContextMemoryTitle = 0x7f08035f;

    public static final int tvCopy = 0x7f080360;

    public static final int tvCopyEmail = 0x7f080361;

    public static final int tvCopyRight = 0x7f080362;

    public static final int tvCountdown = 0x7f080363;

    public static final int tvCountryCode = 0x7f080364;

    public static final int tvCreate = 0x7f080365;

    public static final int tvCurrentModel = 0x7f080366;

    public static final int tvDate = 0x7f080367;

    public static final int tvDelete = 0x7f080368;

    public static final int tvDeleteAccount = 0x7f080369;

    public static final int tvDescriptionTip = 0x7f08036a;

    public static final int tvDescriptionTitle = 0x7f08036b;

    public static final int tvDetails = 0x7f08036c;

    public static final int tvDiscount = 0x7f08036d;

    public static final int tvDoNotRemindAgain = 0x7f08036e;

    public static final int tvDownload = 0x7f08036f;

    public static final int tvEmail = 0x7f080370;

    public static final int tvEmailChangePwd = 0x7f080371;

    public static final int tvEmailResetPwd = 0x7f080372;

    public static final int tvExample = 0x7f080373;

    public static final int tvFeedback = 0x7f080374;

    public static final int tvForgetPwd = 0x7f080375;

    public static final int tvGenerate = 0x7f080376;

    public static final int tvId = 0x7f080377;

    public static final int tvImageCount = 0x7f080378;

    public static final int tvImageTitle = 0x7f080379;

    public static final int tvInvite = 0x7f08037a;

    public static final int tvInviteInfo = 0x7f08037b;

    public static final int tvItem = 0x7f08037c;

    public static final int tvLeft = 0x7f08037d;

    public static final int tvLengthTip = 0x7f08037e;

    public static final int tvLengthTitle = 0x7f08037f;

    public static final int tvLogin = 0x7f080380;

    public static final int tvLogout = 0x7f080381;

    public static final int tvMore = 0x7f080382;

    public static final int tvMsg = 0x7f080383;

    public static final int tvName = 0x7f080384;

    public static final int tvNameTip = 0x7f080385;

    public static final int tvNameTitle = 0x7f080386;

    public static final int tvNoteContent1 = 0x7f080387;

    public static final int tvNoteContent2 = 0x7f080388;

    public static final int tvNoteContent3 = 0x7f080389;

    public static final int tvNoteTitle1 = 0x7f08038a;

    public static final int tvNoteTitle2 = 0x7f08038b;

    public static final int tvNoteTitle3 = 0x7f08038c;

    public static final int tvOk = 0x7f08038d;

    public static final int tvOriginalPrice = 0x7f08038e;

    public static final int tvPause = 0x7f08038f;

    public static final int tvPay = 0x7f080390;

    public static final int tvPhone = 0x7f080391;

    public static final int tvPhoneChangePwd = 0x7f080392;

    public static final int tvPhoneResetPwd = 0x7f080393;

    public static final int tvPrice = 0x7f080394;

    public static final int tvPrivacy = 0x7f080395;

    public static final int tvPromoterTitle = 0x7f080396;

    public static final int tvPwd = 0x7f080397;

    public static final int tvPwdLogin = 0x7f080398;

    public static final int tvPwdTip = 0x7f080399;

    public static final int tvReQuestion = 0x7f08039a;

    public static final int tvReceive = 0x7f08039b;

    public static final int tvRefreshTime = 0x7f08039c;

    public static final int tvRegister = 0x7f08039d;

    public static final int tvReset = 0x7f08039e;

    public static final int tvResult = 0x7f08039f;

    public static final int tvResultTitle = 0x7f0803a0;

    public static final int tvRetry = 0x7f0803a1;

    public static final int tvRight = 0x7f0803a2;

    public static final int tvSendAgain = 0x7f0803a3;

    public static final int tvSendCode = 0x7f0803a4;

    public static final int tvSetting = 0x7f0803a5;

    public static final int tvSkip = 0x7f0803a6;

    public static final int tvStart = 0x7f0803a7;

    public static final int tvState = 0x7f0803a8;

    public static final int tvStep1 = 0x7f0803a9;

    public static final int tvStep1Title = 0x7f0803aa;

    public static final int tvStep2 = 0x7f0803ab;

    public static final int tvStep2Title = 0x7f0803ac;

    /**
     * tvSubmit is 0x7f0803ad, whose low half is 941. Like every field here, its identity is the
     * full 32-bit value, not the low half alone.
     */
    public static final int tvSubmit = 0x7f0803ad;

    public static final int tvSubscribe = 0x7f0803ae;

    public static final int tvSubscribeExpiryTime = 0x7f0803af;

    public static final int tvSubscribeTip = 0x7f0803b0;

    public static final int tvSubtitle = 0x7f0803b1;

    public static final int tvSuccess = 0x7f0803b2;

    public static final int tvTextSize = 0x7f0803b3;

    public static final int tvTip = 0x7f0803b4;

    public static final int tvTitle = 0x7f0803b5;

    public static final int tvTodayRemainingTimes = 0x7f0803b6;

    public static final int tvTry = 0x7f0803b7;

    public static final int tvTutorials = 0x7f0803b8;

    public static final int tvUpgrade = 0x7f0803b9;

    public static final int tvUpgradeTip1 = 0x7f0803ba;

    public static final int tvUpgradeTip2 = 0x7f0803bb;

    public static final int tvUserContent = 0x7f0803bc;

    public static final int tvUserName = 0x7f0803bd;

    public static final int tvUserTitle = 0x7f0803be;

    public static final int tvVersion = 0x7f0803bf;

    public static final int tvVip = 0x7f0803c0;

    public static final int tvVoiceContent = 0x7f0803c1;

    public static final int tvVoiceInfo = 0x7f0803c2;

    public static final int tvVoiceInfoTitle = 0x7f0803c3;

    public static final int tvVoiceMessage = 0x7f0803c4;

    public static final int tvVoiceStart = 0x7f0803c5;

    public static final int tvVoiceTitle = 0x7f0803c6;

    public static final int tvVoiceVideo = 0x7f0803c7;

    public static final int tvWebsite = 0x7f0803c8;

    /**
     * After tvWebsite at 0x7f0803c8, the values jump to 0x7f0803e1 here. The range between them is
     * not declared in this class.
     */
    public static final int vertical = 0x7f0803e1;

    public static final int videoView = 0x7f0803e3;

    public static final int video_layout = 0x7f0803e4;

    public static final int viewPager = 0x7f0803e7;

    public static final int voiceUnreadView = 0x7f0803f0;

    /**
     * 0x7f0803f1, whose low half is 1009, is the highest value in the class, even though some
     * earlier fields in the list are out of order.
     */
    public static final int webContainer = 0x7f0803f1;

    /**
     * Because the constructor is private and empty, outside code cannot create an instance and
     * reads the constants statically.
     */
    private R$id() {
    }
}
