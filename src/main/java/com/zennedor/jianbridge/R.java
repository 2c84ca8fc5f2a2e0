package com.zennedor.jianbridge;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int content_to_out = 0x7f01001c;

    public static final int content_to_top = 0x7f01001d;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f050022;

    public static final int color_bg = 0x7f05003c;

    public static final int color_letters = 0x7f05003d;

    public static final int color_main = 0x7f05003e;

    public static final int color_month = 0x7f05003f;

    public static final int color_nav = 0x7f050040;

    public static final int ic_launcher_background = 0x7f05007e;

    public static final int purple_200 = 0x7f050114;

    public static final int purple_500 = 0x7f050115;

    public static final int purple_700 = 0x7f050116;

    public static final int teal_200 = 0x7f050150;

    public static final int teal_700 = 0x7f050151;

    public static final int theme = 0x7f050154;

    public static final int white = 0x7f050177;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_launcher_background = 0x7f07007c;

    public static final int ic_launcher_foreground = 0x7f07007d;

    public static final int icon_add = 0x7f070082;

    public static final int icon_bd = 0x7f070083;

    public static final int icon_choice = 0x7f070084;

    public static final int icon_choice_black = 0x7f070085;

    public static final int icon_choice_white = 0x7f070086;

    public static final int icon_circle_un_xz = 0x7f070087;

    public static final int icon_circle_xz = 0x7f070088;

    public static final int icon_dqbb = 0x7f07008a;

    public static final int icon_dw = 0x7f07008b;

    public static final int icon_dw_red = 0x7f07008c;

    public static final int icon_enter = 0x7f07008d;

    public static final int icon_fabu = 0x7f07008e;

    public static final int icon_fwxy = 0x7f07008f;

    public static final int icon_ghzh = 0x7f070090;

    public static final int icon_grzl = 0x7f070091;

    public static final int icon_gsmc = 0x7f070092;

    public static final int icon_gx = 0x7f070093;

    public static final int icon_gxh = 0x7f070094;

    public static final int icon_gxh_1 = 0x7f070095;

    public static final int icon_gxh_msg = 0x7f070096;

    public static final int icon_gxmm = 0x7f070097;

    public static final int icon_gywm = 0x7f070098;

    public static final int icon_hyjl = 0x7f070099;

    public static final int icon_jt_right = 0x7f07009a;

    public static final int icon_line = 0x7f07009b;

    public static final int icon_logo_small = 0x7f07009c;

    public static final int icon_menu = 0x7f07009d;

    public static final int icon_menu_black = 0x7f07009e;

    public static final int icon_qx = 0x7f07009f;

    public static final int icon_right = 0x7f0700a0;

    public static final int icon_right_black = 0x7f0700a1;

    public static final int icon_right_red = 0x7f0700a2;

    public static final int icon_sc = 0x7f0700a3;

    public static final int icon_sj = 0x7f0700a4;

    public static final int icon_sybz = 0x7f0700a5;

    public static final int icon_szhy = 0x7f0700a6;

    public static final int icon_tab_dh = 0x7f0700a7;

    public static final int icon_tab_dh_red = 0x7f0700a8;

    public static final int icon_tab_search = 0x7f0700a9;

    public static final int icon_tab_search_red = 0x7f0700aa;

    public static final int icon_tab_zy = 0x7f0700ab;

    public static final int icon_tab_zy_red = 0x7f0700ac;

    public static final int icon_tc = 0x7f0700ad;

    public static final int icon_tel = 0x7f0700ae;

    public static final int icon_tfd_msg = 0x7f0700af;

    public static final int icon_tiao = 0x7f0700b0;

    public static final int icon_top_search = 0x7f0700b1;

    public static final int icon_tx_def = 0x7f0700b2;

    public static final int icon_unread = 0x7f0700b3;

    public static final int icon_wl = 0x7f0700b4;

    public static final int icon_xm = 0x7f0700b5;

    public static final int icon_xx = 0x7f0700b6;

    public static final int icon_xyhzn = 0x7f0700b7;

    public static final int icon_ydy = 0x7f0700b8;

    public static final int icon_ydy_1 = 0x7f0700b9;

    public static final int icon_yj = 0x7f0700ba;

    public static final int icon_yjd = 0x7f0700bb;

    public static final int icon_yjd_msg = 0x7f0700bc;

    public static final int icon_yjh_1 = 0x7f0700bd;

    public static final int icon_yszc = 0x7f0700be;

    public static final int icon_yw = 0x7f0700bf;

    public static final int icon_yw_black = 0x7f0700c0;

    public static final int icon_zhsz = 0x7f0700c1;

    public static final int icon_zx = 0x7f0700c2;

    public static final int icon_zyzx = 0x7f0700c3;

    public static final int img_logo = 0x7f0700c5;

    public static final int nav_selector_letters = 0x7f0700e9;

    public static final int nav_selector_main = 0x7f0700ea;

    public static final int nav_selector_query = 0x7f0700eb;

    public static final int selector_circle = 0x7f070173;

    public static final int selector_letters = 0x7f070174;

    public static final int selector_month_bg = 0x7f070175;

    public static final int selector_setting = 0x7f070177;

    public static final int shape_round_14_red = 0x7f07017d;

    public static final int shape_round_14_white = 0x7f07017e;

    public static final int shape_round_17_trans = 0x7f07017f;

    public static final int shape_round_20_white = 0x7f070180;

    public static final int shape_round_25_grey = 0x7f070181;

    public static final int shape_round_5_grey = 0x7f070182;

    public static final int shape_round_6_red = 0x7f070183;

    public static final int shape_round_border_17_red = 0x7f070184;

    public static final int shape_round_border_red_6 = 0x7f070185;

    public static final int shape_round_left_10_red = 0x7f070186;

    public static final int stroke_round_6_grey = 0x7f070187;
  }

  public static final class id {
    private id() {}

    public static final int appbar = 0x7f080057;

    public static final int banGuide = 0x7f080061;

    public static final int bbl = 0x7f080069;

    public static final int btnAdd = 0x7f080077;

    public static final int btnAddress = 0x7f080078;

    public static final int btnAgree = 0x7f080079;

    public static final int btnCancel = 0x7f08007a;

    public static final int btnChangeHead = 0x7f08007b;

    public static final int btnClose = 0x7f08007d;

    public static final int btnContent = 0x7f08007e;

    public static final int btnCopy = 0x7f08007f;

    public static final int btnCurrentPeople = 0x7f080080;

    public static final int btnDate = 0x7f080081;

    public static final int btnDel = 0x7f080082;

    public static final int btnEdit = 0x7f080083;

    public static final int btnForget = 0x7f080084;

    public static final int btnGetCode = 0x7f080085;

    public static final int btnImg = 0x7f080087;

    public static final int btnInitiator = 0x7f080088;

    public static final int btnJump = 0x7f080089;

    public static final int btnLeft = 0x7f08008a;

    public static final int btnLogin = 0x7f08008b;

    public static final int btnLogo = 0x7f08008c;

    public static final int btnLogout = 0x7f08008d;

    public static final int btnMenu = 0x7f08008e;

    public static final int btnMsg = 0x7f08008f;

    public static final int btnNavLetters = 0x7f080090;

    public static final int btnNavMain = 0x7f080091;

    public static final int btnNavQuery = 0x7f080092;

    public static final int btnNow = 0x7f080093;

    public static final int btnOk = 0x7f080094;

    public static final int btnOperate = 0x7f080095;

    public static final int btnQR = 0x7f080096;

    public static final int btnReceive = 0x7f080097;

    public static final int btnRecommend = 0x7f080098;

    public static final int btnRecommendPeople = 0x7f080099;

    public static final int btnRecord = 0x7f08009a;

    public static final int btnSave = 0x7f08009b;

    public static final int btnSearch = 0x7f08009c;

    public static final int btnSubmit = 0x7f08009d;

    public static final int btnTel = 0x7f08009e;

    public static final int btnThank = 0x7f08009f;

    public static final int btnUnRegister = 0x7f0800a4;

    public static final int btnUserInfo = 0x7f0800a5;

    public static final int btnVisited = 0x7f0800a6;

    public static final int btn_ok = 0x7f0800aa;

    public static final int cbAgreement = 0x7f0800b6;

    public static final int clBottom = 0x7f0800c8;

    public static final int clContent = 0x7f0800c9;

    public static final int clImg = 0x7f0800ca;

    public static final int clUser = 0x7f0800cb;

    public static final int collLayout = 0x7f0800d1;

    public static final int drawerLayout = 0x7f080105;

    public static final int editAchieve = 0x7f08010b;

    public static final int editAddress = 0x7f08010c;

    public static final int editCode = 0x7f08010d;

    public static final int editComment = 0x7f08010e;

    public static final int editConnections = 0x7f08010f;

    public static final int editContent = 0x7f080110;

    public static final int editEmail = 0x7f080111;

    public static final int editInterest = 0x7f080112;

    public static final int editIntro = 0x7f080113;

    public static final int editNum = 0x7f080114;

    public static final int editPartner = 0x7f080115;

    public static final int editPostNum = 0x7f080116;

    public static final int editPrice = 0x7f080117;

    public static final int editProblem = 0x7f080118;

    public static final int editProduct = 0x7f080119;

    public static final int editPwd = 0x7f08011a;

    public static final int editRecommend = 0x7f08011b;

    public static final int editRoomNo = 0x7f08011c;

    public static final int editStory = 0x7f08011d;

    public static final int editTarget = 0x7f08011e;

    public static final int editTel = 0x7f08011f;

    public static final int editTel2 = 0x7f080120;

    public static final int editTypeIntro = 0x7f080121;

    public static final int editWebsite = 0x7f080122;

    public static final int etInput = 0x7f08012d;

    public static final int etInputCompName = 0x7f08012e;

    public static final int etInputJob = 0x7f08012f;

    public static final int etInputName = 0x7f080130;

    public static final int imgChoice = 0x7f08017d;

    public static final int imgCover = 0x7f08017f;

    public static final int imgHead = 0x7f080180;

    public static final int imgHeadPromoter = 0x7f080181;

    public static final int imgHeadVisited = 0x7f080182;

    public static final int imgLogo = 0x7f080183;

    public static final int imgQR = 0x7f080184;

    public static final int imgR = 0x7f080185;

    public static final int imgRecommendHead = 0x7f080186;

    public static final int imgRight = 0x7f080188;

    public static final int imgType = 0x7f080189;

    public static final int imgUnRead = 0x7f08018a;

    public static final int included = 0x7f080192;

    public static final int ivIcon = 0x7f0801a0;

    public static final int iv_close = 0x7f0801a5;

    public static final int iv_top = 0x7f0801a9;

    public static final int layout = 0x7f0801ae;

    public static final int layoutContent = 0x7f0801af;

    public static final int layoutRootTitle = 0x7f0801b0;

    public static final int layoutWeb = 0x7f0801b1;

    public static final int lin1 = 0x7f0801ba;

    public static final int linBottom = 0x7f0801bb;

    public static final int linImg = 0x7f0801bd;

    public static final int linState = 0x7f0801bf;

    public static final int linTel = 0x7f0801c0;

    public static final int line = 0x7f0801c1;

    public static final int list = 0x7f0801c5;

    public static final int ll_close = 0x7f0801c8;

    public static final int ll_top = 0x7f0801c9;

    public static final int magicIndicator = 0x7f0801cf;

    public static final int magicView = 0x7f0801d0;

    public static final int nineGridview = 0x7f08021a;

    public static final int npb = 0x7f080223;

    public static final int rGroup = 0x7f080270;

    public static final int rankView = 0x7f080272;

    public static final int rbAll = 0x7f080274;

    public static final int rbBranch = 0x7f080275;

    public static final int rbExternal = 0x7f080276;

    public static final int rbGroupRecom = 0x7f080277;

    public static final int rbInternal = 0x7f080278;

    public static final int rbMyBranch = 0x7f080279;

    public static final int rbNew = 0x7f08027a;

    public static final int rbNone = 0x7f08027b;

    public static final int rbReceive = 0x7f08027c;

    public static final int rbRepeat = 0x7f08027d;

    public static final int rbSend = 0x7f08027e;

    public static final int rbSix = 0x7f08027f;

    public static final int rbTel = 0x7f080280;

    public static final int rbThirdLayers = 0x7f080281;

    public static final int rbTwelve = 0x7f080282;

    public static final int rbWorldAll = 0x7f080283;

    public static final int rcList = 0x7f080284;

    public static final int refreshLayout = 0x7f080286;

    public static final int rivHead = 0x7f08028e;

    public static final int rivQCode = 0x7f08028f;

    public static final int rlTitle = 0x7f080293;

    public static final int rlType = 0x7f080294;

    public static final int rlUser = 0x7f080295;

    public static final int rlWindowBg = 0x7f080296;

    public static final int rvDrawerList = 0x7f08029d;

    public static final int rvList = 0x7f08029e;

    public static final int rvNext = 0x7f08029f;

    public static final int rvPics = 0x7f0802a0;

    public static final int titleBar = 0x7f08031d;

    public static final int tsView = 0x7f080331;

    public static final int tv1 = 0x7f080332;

    public static final int tv10 = 0x7f080333;

    public static final int tv11 = 0x7f080334;

    public static final int tv2 = 0x7f080335;

    public static final int tv3 = 0x7f080336;

    public static final int tv4 = 0x7f080337;

    public static final int tv5 = 0x7f080338;

    public static final int tvAddress = 0x7f080339;

    public static final int tvBranch = 0x7f08033a;

    public static final int tvBranchName = 0x7f08033b;

    public static final int tvBranchVisited = 0x7f08033c;

    public static final int tvCity = 0x7f08033f;

    public static final int tvClubName = 0x7f080340;

    public static final int tvCommapNameLabel = 0x7f080341;

    public static final int tvCompName = 0x7f080342;

    public static final int tvContent = 0x7f080343;

    public static final int tvCurEmail = 0x7f080345;

    public static final int tvCurTel = 0x7f080346;

    public static final int tvDate = 0x7f080347;

    public static final int tvDateVisit = 0x7f080348;

    public static final int tvEmail = 0x7f080349;

    public static final int tvEndTime = 0x7f08034a;

    public static final int tvHintContent = 0x7f08034b;

    public static final int tvIndustry = 0x7f08034c;

    public static final int tvInfo = 0x7f08034d;

    public static final int tvIntro = 0x7f08034e;

    public static final int tvInvite = 0x7f08034f;

    public static final int tvJE = 0x7f080350;

    public static final int tvJob = 0x7f080351;

    public static final int tvJobVisited = 0x7f080352;

    public static final int tvLate = 0x7f080353;

    public static final int tvLeave = 0x7f080354;

    public static final int tvMeeting = 0x7f080355;

    public static final int tvMeetingAddress = 0x7f080356;

    public static final int tvMeetingDate = 0x7f080357;

    public static final int tvMeetingWeek = 0x7f080358;

    public static final int tvMySelf = 0x7f080359;

    public static final int tvName = 0x7f08035a;

    public static final int tvNameLabel = 0x7f08035b;

    public static final int tvNickname = 0x7f08035c;

    public static final int tvNicknameVisited = 0x7f08035d;

    public static final int tvNum = 0x7f08035e;

    public static final int tvNumber = 0x7f08035f;

    public static final int tvOther = 0x7f080360;

    public static final int tvPrice = 0x7f080361;

    public static final int tvPromoter = 0x7f080362;

    public static final int tvPromoterBranch = 0x7f080363;

    public static final int tvPromoterJob = 0x7f080364;

    public static final int tvPromoterNickname = 0x7f080365;

    public static final int tvRecomInfo = 0x7f080366;

    public static final int tvRecomNum = 0x7f080367;

    public static final int tvRecomType = 0x7f080368;

    public static final int tvRegion = 0x7f080369;

    public static final int tvScore = 0x7f08036b;

    public static final int tvSkillNum = 0x7f08036c;

    public static final int tvState = 0x7f08036d;

    public static final int tvSzdLabel = 0x7f08036e;

    public static final int tvSzhyLabel = 0x7f08036f;

    public static final int tvTag = 0x7f080370;

    public static final int tvTel = 0x7f080371;

    public static final int tvThankNum = 0x7f080372;

    public static final int tvTheme = 0x7f080373;

    public static final int tvTime = 0x7f080374;

    public static final int tvTitle = 0x7f080376;

    public static final int tvTrainNum = 0x7f080377;

    public static final int tvType = 0x7f080378;

    public static final int tvTypeContent = 0x7f080379;

    public static final int tvTypeName = 0x7f08037a;

    public static final int tvUnRead = 0x7f08037b;

    public static final int tvVisitNum = 0x7f08037c;

    public static final int tv_ignore = 0x7f080388;

    public static final int tv_title = 0x7f080395;

    public static final int tv_update_info = 0x7f080396;

    public static final int vPager = 0x7f0803a7;

    public static final int vSplit = 0x7f0803a8;

    public static final int vSplit2 = 0x7f0803a9;

    public static final int vSplit3 = 0x7f0803aa;

    public static final int viewPager = 0x7f0803b3;

    public static final int webView = 0x7f0803c0;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_account_settings = 0x7f0b001c;

    public static final int activity_add_recommendation = 0x7f0b001d;

    public static final int activity_add_thank_letters = 0x7f0b001e;

    public static final int activity_add_visit_record = 0x7f0b001f;

    public static final int activity_address_add = 0x7f0b0020;

    public static final int activity_change_pwd = 0x7f0b0022;

    public static final int activity_change_tel = 0x7f0b0023;

    public static final int activity_customer_service = 0x7f0b0024;

    public static final int activity_first_start = 0x7f0b0026;

    public static final int activity_forget_pwd = 0x7f0b0027;

    public static final int activity_information_archives = 0x7f0b0028;

    public static final int activity_information_key = 0x7f0b0029;

    public static final int activity_login = 0x7f0b002a;

    public static final int activity_main = 0x7f0b002b;

    public static final int activity_meeting_record = 0x7f0b002c;

    public static final int activity_message_new = 0x7f0b002d;

    public static final int activity_my_information = 0x7f0b002e;

    public static final int activity_my_trade = 0x7f0b002f;

    public static final int activity_notice_detail = 0x7f0b0030;

    public static final int activity_phonebook = 0x7f0b0031;

    public static final int activity_query_member_userinfo = 0x7f0b0033;

    public static final int activity_recommendation = 0x7f0b0034;

    public static final int activity_region_choice = 0x7f0b0035;

    public static final int activity_search_user = 0x7f0b0036;

    public static final int activity_sys_notice = 0x7f0b0037;

    public static final int activity_thank_letters = 0x7f0b0038;

    public static final int activity_un_register = 0x7f0b0039;

    public static final int activity_user_guide = 0x7f0b003a;

    public static final int activity_visit_record = 0x7f0b003b;

    public static final int activity_web = 0x7f0b003c;

    public static final int dialog_choice_type = 0x7f0b004d;

    public static final int dialog_my_qrcode = 0x7f0b0050;

    public static final int fragment_home = 0x7f0b0052;

    public static final int fragment_letters = 0x7f0b0053;

    public static final int fragment_letters_list = 0x7f0b0054;

    public static final int fragment_query = 0x7f0b0055;

    public static final int fragment_query_branchmember = 0x7f0b0056;

    public static final int fragment_query_member_userinfo = 0x7f0b0057;

    public static final int fragment_query_worldmember = 0x7f0b0058;

    public static final int item_account_setting_list = 0x7f0b005a;

    public static final int item_choice_region_list = 0x7f0b005b;

    public static final int item_customer_list = 0x7f0b005c;

    public static final int item_customer_next_list = 0x7f0b005d;

    public static final int item_home_menu_list = 0x7f0b005e;

    public static final int item_home_record_list = 0x7f0b005f;

    public static final int item_letters_list = 0x7f0b0060;

    public static final int item_meeting_record_list = 0x7f0b0061;

    public static final int item_message_list = 0x7f0b0062;

    public static final int item_my_information_list = 0x7f0b0063;

    public static final int item_my_information_next_list = 0x7f0b0064;

    public static final int item_query_member = 0x7f0b0066;

    public static final int item_query_member_userinfo = 0x7f0b0067;

    public static final int item_query_member_userinfo2 = 0x7f0b0068;

    public static final int item_sys_notice_msg_list = 0x7f0b0069;

    public static final int lib_update_app_dialog = 0x7f0b0074;

    public static final int view_image_adapter_list = 0x7f0b00eb;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0d0000;

    public static final int ic_launcher_foreground = 0x7f0d0001;

    public static final int ic_launcher_round = 0x7f0d0002;

    public static final int test_img_1 = 0x7f0d0008;

    public static final int test_img_tx = 0x7f0d0009;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f10001c;

    public static final int hello_blank_fragment = 0x7f100037;
  }

  public static final class style {
    private style() {}

    public static final int Theme_JianBridge = 0x7f1101ff;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f130000;

    public static final int data_extraction_rules = 0x7f130001;
  }
}
