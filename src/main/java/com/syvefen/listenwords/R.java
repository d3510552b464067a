package com.syvefen.listenwords;

public final class R {
    public static final class array {
        public static final int language=0x7f080002;
        public static final int languageId=0x7f080003;
        public static final int repeatSpell=0x7f080001;
        public static final int repeatlist=0x7f080000;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int mapType=0x7f010003;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class color {
        public static final int Black=0x7f050011;
        public static final int Blue=0x7f05000c;
        public static final int Green=0x7f05000b;
        public static final int LightGreen=0x7f05000d;
        public static final int Orange=0x7f05000e;
        public static final int Pink=0x7f05000f;
        public static final int Red=0x7f05000a;
        public static final int White=0x7f050012;
        public static final int Yellow=0x7f050010;
        public static final int common_action_bar_splitter=0x7f050009;
        public static final int common_signin_btn_dark_text_default=0x7f050000;
        public static final int common_signin_btn_dark_text_disabled=0x7f050002;
        public static final int common_signin_btn_dark_text_focused=0x7f050003;
        public static final int common_signin_btn_dark_text_pressed=0x7f050001;
        public static final int common_signin_btn_default_background=0x7f050008;
        public static final int common_signin_btn_light_text_default=0x7f050004;
        public static final int common_signin_btn_light_text_disabled=0x7f050006;
        public static final int common_signin_btn_light_text_focused=0x7f050007;
        public static final int common_signin_btn_light_text_pressed=0x7f050005;
        public static final int common_signin_btn_text_dark=0x7f050013;
        public static final int common_signin_btn_text_light=0x7f050014;
    }
    public static final class drawable {
        public static final int alphabet=0x7f020000;
        public static final int backword=0x7f020001;
        public static final int buttonshape=0x7f020002;
        public static final int common_signin_btn_icon_dark=0x7f020003;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020004;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020005;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020006;
        public static final int common_signin_btn_icon_disabled_light=0x7f020007;
        public static final int common_signin_btn_icon_focus_dark=0x7f020008;
        public static final int common_signin_btn_icon_focus_light=0x7f020009;
        public static final int common_signin_btn_icon_light=0x7f02000a;
        public static final int common_signin_btn_icon_normal_dark=0x7f02000b;
        public static final int common_signin_btn_icon_normal_light=0x7f02000c;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000d;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000e;
        public static final int common_signin_btn_text_dark=0x7f02000f;
        public static final int common_signin_btn_text_disabled_dark=0x7f020010;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020011;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020012;
        public static final int common_signin_btn_text_disabled_light=0x7f020013;
        public static final int common_signin_btn_text_focus_dark=0x7f020014;
        public static final int common_signin_btn_text_focus_light=0x7f020015;
        public static final int common_signin_btn_text_light=0x7f020016;
        public static final int common_signin_btn_text_normal_dark=0x7f020017;
        public static final int common_signin_btn_text_normal_light=0x7f020018;
        public static final int common_signin_btn_text_pressed_dark=0x7f020019;
        public static final int common_signin_btn_text_pressed_light=0x7f02001a;
        public static final int editshape=0x7f02001b;
        public static final int ic_launcher=0x7f02001c;
        public static final int ic_plusone_medium_off_client=0x7f02001d;
        public static final int ic_plusone_small_off_client=0x7f02001e;
        public static final int ic_plusone_standard_off_client=0x7f02001f;
        public static final int ic_plusone_tall_off_client=0x7f020020;
        public static final int info=0x7f020021;
        public static final int normallayout=0x7f020022;
        public static final int numbers=0x7f020023;
        public static final int speaker1=0x7f020024;
        public static final int speaker2=0x7f020025;
        public static final int spell=0x7f020026;
        public static final int spell1=0x7f020027;
    }
    public static final class id {
        public static final int Spell1=0x7f0a0027;
        public static final int about=0x7f0a003b;
        public static final int adView=0x7f0a000f;
        public static final int alphabet=0x7f0a0028;
        public static final int buttonLayout=0x7f0a0026;
        public static final int buttonWord=0x7f0a0017;
        public static final int contL=0x7f0a0031;
        public static final int contraction=0x7f0a001c;
        public static final int controlLayout=0x7f0a0010;
        public static final int descSet=0x7f0a003c;
        public static final int difficult=0x7f0a003f;
        public static final int difficultL=0x7f0a002e;
        public static final int easy=0x7f0a003e;
        public static final int easyL=0x7f0a002c;
        public static final int gmode=0x7f0a0037;
        public static final int help=0x7f0a003a;
        public static final int hybrid=0x7f0a0000;
        public static final int imageView1=0x7f0a004c;
        public static final int information=0x7f0a002a;
        public static final int l1=0x7f0a0006;
        public static final int l2=0x7f0a0007;
        public static final int l3=0x7f0a0008;
        public static final int l4=0x7f0a0009;
        public static final int l5=0x7f0a000a;
        public static final int l6=0x7f0a000b;
        public static final int l7=0x7f0a000c;
        public static final int labelFrom=0x7f0a0005;
        public static final int layoutGame=0x7f0a001a;
        public static final int layoutNormal=0x7f0a0016;
        public static final int lengthword=0x7f0a0029;
        public static final int levelGroup=0x7f0a0020;
        public static final int listW=0x7f0a000d;
        public static final int listmenu=0x7f0a002b;
        public static final int lists=0x7f0a0036;
        public static final int mainLayout=0x7f0a000e;
        public static final int mainmenu=0x7f0a0033;
        public static final int nativeLg=0x7f0a003d;
        public static final int newGame=0x7f0a001e;
        public static final int newWord=0x7f0a0019;
        public static final int nmode=0x7f0a0038;
        public static final int none=0x7f0a0001;
        public static final int normal=0x7f0a0002;
        public static final int normalL=0x7f0a002d;
        public static final int ocont=0x7f0a0042;
        public static final int okGame=0x7f0a001d;
        public static final int oprofessional=0x7f0a0043;
        public static final int ouknow=0x7f0a0041;
        public static final int proL=0x7f0a0032;
        public static final int radio0=0x7f0a0021;
        public static final int radio1=0x7f0a0022;
        public static final int radio2=0x7f0a0023;
        public static final int radio3=0x7f0a0024;
        public static final int repeatDiff=0x7f0a0048;
        public static final int repeatEasy=0x7f0a0044;
        public static final int repeatNormal=0x7f0a0046;
        public static final int repeatVD=0x7f0a004a;
        public static final int reset=0x7f0a0039;
        public static final int satellite=0x7f0a0003;
        public static final int scoreButton=0x7f0a0014;
        public static final int seeWord=0x7f0a0018;
        public static final int settings=0x7f0a0035;
        public static final int speaker1=0x7f0a0011;
        public static final int speaker2=0x7f0a0012;
        public static final int spellDiff=0x7f0a0049;
        public static final int spellEasy=0x7f0a0045;
        public static final int spellNormal=0x7f0a0047;
        public static final int spellVD=0x7f0a004b;
        public static final int spellbutton=0x7f0a0013;
        public static final int submain=0x7f0a0034;
        public static final int terrain=0x7f0a0004;
        public static final int timmerwait=0x7f0a0015;
        public static final int titulo=0x7f0a001f;
        public static final int unKnowL=0x7f0a0030;
        public static final int unknow=0x7f0a0025;
        public static final int vdif=0x7f0a0040;
        public static final int vdifL=0x7f0a002f;
        public static final int wordGame=0x7f0a001b;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int help=0x7f030001;
        public static final int listwords=0x7f030002;
        public static final int main=0x7f030003;
        public static final int menu_list=0x7f030004;
        public static final int menu_main=0x7f030005;
        public static final int settings=0x7f030006;
        public static final int size=0x7f030007;
    }
    public static final class raw {
        public static final int doh=0x7f040000;
        public static final int softdoh=0x7f040001;
        public static final int woohoo=0x7f040002;
    }
    public static final class string {
        public static final int app_name=0x7f06001a;
        public static final int auth_client_needs_enabling_title=0x7f060015;
        public static final int auth_client_needs_installation_title=0x7f060016;
        public static final int auth_client_needs_update_title=0x7f060017;
        public static final int auth_client_play_services_err_notification_msg=0x7f060018;
        public static final int auth_client_requested_by_msg=0x7f060019;
        public static final int auth_client_using_bad_version_title=0x7f060014;
        public static final int banner_ad_unit_id=0x7f06001b;
        public static final int common_google_play_services_enable_button=0x7f060006;
        public static final int common_google_play_services_enable_text=0x7f060005;
        public static final int common_google_play_services_enable_title=0x7f060004;
        public static final int common_google_play_services_install_button=0x7f060003;
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        public static final int common_google_play_services_install_title=0x7f060000;
        public static final int common_google_play_services_invalid_account_text=0x7f06000c;
        public static final int common_google_play_services_invalid_account_title=0x7f06000b;
        public static final int common_google_play_services_network_error_text=0x7f06000a;
        public static final int common_google_play_services_network_error_title=0x7f060009;
        public static final int common_google_play_services_unknown_issue=0x7f06000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f060010;
        public static final int common_google_play_services_unsupported_text=0x7f06000f;
        public static final int common_google_play_services_unsupported_title=0x7f06000e;
        public static final int common_google_play_services_update_button=0x7f060011;
        public static final int common_google_play_services_update_text=0x7f060008;
        public static final int common_google_play_services_update_title=0x7f060007;
        public static final int common_signin_button_text=0x7f060012;
        public static final int common_signin_button_text_long=0x7f060013;
    }
    public static final class style {
        public static final int AppTheme=0x7f090000;
        public static final int Button=0x7f090001;
        public static final int MyActionBar=0x7f090002;
    }
    public static final class styleable {
        public static final int[] AdsAttrs={
                0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        public static final int[] MapAttrs={
                0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
                0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
                0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_cameraBearing=1;
        public static final int MapAttrs_cameraTargetLat=2;
        public static final int MapAttrs_cameraTargetLng=3;
        public static final int MapAttrs_cameraTilt=4;
        public static final int MapAttrs_cameraZoom=5;
        public static final int MapAttrs_mapType=0;
        public static final int MapAttrs_uiCompass=6;
        public static final int MapAttrs_uiRotateGestures=7;
        public static final int MapAttrs_uiScrollGestures=8;
        public static final int MapAttrs_uiTiltGestures=9;
        public static final int MapAttrs_uiZoomControls=10;
        public static final int MapAttrs_uiZoomGestures=11;
        public static final int MapAttrs_useViewLifecycle=12;
        public static final int MapAttrs_zOrderOnTop=13;
    }
}
