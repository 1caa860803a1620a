package com.draratia.facelookchanger;

public final class R {
    public static final class anim {
        public static final int flip=0x7f040000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int _btn_press=0x7f020000;
        public static final int _fb_btn_press=0x7f020001;
        public static final int _twt_btn_press=0x7f020002;
        public static final int app_bg=0x7f020003;
        public static final int app_icon=0x7f020004;
        public static final int app_name=0x7f020005;
        public static final int bea1=0x7f020006;
        public static final int border=0x7f020007;
        public static final int border1=0x7f020008;
        public static final int btn_bg=0x7f020009;
        public static final int btn_press_bg=0x7f02000a;
        public static final int cap1=0x7f02000b;
        public static final int cap10=0x7f02000c;
        public static final int cap11=0x7f02000d;
        public static final int cap12=0x7f02000e;
        public static final int cap13=0x7f02000f;
        public static final int cap14=0x7f020010;
        public static final int cap15=0x7f020011;
        public static final int cap16=0x7f020012;
        public static final int cap17=0x7f020013;
        public static final int cap18=0x7f020014;
        public static final int cap19=0x7f020015;
        public static final int cap2=0x7f020016;
        public static final int cap20=0x7f020017;
        public static final int cap21=0x7f020018;
        public static final int cap22=0x7f020019;
        public static final int cap23=0x7f02001a;
        public static final int cap24=0x7f02001b;
        public static final int cap25=0x7f02001c;
        public static final int cap26=0x7f02001d;
        public static final int cap27=0x7f02001e;
        public static final int cap28=0x7f02001f;
        public static final int cap29=0x7f020020;
        public static final int cap3=0x7f020021;
        public static final int cap30=0x7f020022;
        public static final int cap4=0x7f020023;
        public static final int cap5=0x7f020024;
        public static final int cap6=0x7f020025;
        public static final int cap7=0x7f020026;
        public static final int cap8=0x7f020027;
        public static final int cap9=0x7f020028;
        public static final int close=0x7f020029;
        public static final int dialog_bg=0x7f02002a;
        public static final int facebook_icon=0x7f02002b;
        public static final int fb_btn=0x7f02002c;
        public static final int fb_btn_press=0x7f02002d;
        public static final int gls1=0x7f02002e;
        public static final int gls10=0x7f02002f;
        public static final int gls11=0x7f020030;
        public static final int gls12=0x7f020031;
        public static final int gls13=0x7f020032;
        public static final int gls14=0x7f020033;
        public static final int gls15=0x7f020034;
        public static final int gls16=0x7f020035;
        public static final int gls17=0x7f020036;
        public static final int gls18=0x7f020037;
        public static final int gls19=0x7f020038;
        public static final int gls2=0x7f020039;
        public static final int gls20=0x7f02003a;
        public static final int gls21=0x7f02003b;
        public static final int gls22=0x7f02003c;
        public static final int gls3=0x7f02003d;
        public static final int gls4=0x7f02003e;
        public static final int gls5=0x7f02003f;
        public static final int gls6=0x7f020040;
        public static final int gls7=0x7f020041;
        public static final int gls8=0x7f020042;
        public static final int gls9=0x7f020043;
        public static final int hair=0x7f020044;
        public static final int hair_m=0x7f020045;
        public static final int hat3=0x7f020046;
        public static final int ic_launcher=0x7f020047;
        public static final int items_bg=0x7f020048;
        public static final int login=0x7f020049;
        public static final int login_button=0x7f02004a;
        public static final int login_down=0x7f02004b;
        public static final int logout=0x7f02004c;
        public static final int logout_button=0x7f02004d;
        public static final int logout_down=0x7f02004e;
        public static final int mos1=0x7f02004f;
        public static final int mos10=0x7f020050;
        public static final int mos11=0x7f020051;
        public static final int mos12=0x7f020052;
        public static final int mos13=0x7f020053;
        public static final int mos14=0x7f020054;
        public static final int mos15=0x7f020055;
        public static final int mos16=0x7f020056;
        public static final int mos17=0x7f020057;
        public static final int mos18=0x7f020058;
        public static final int mos19=0x7f020059;
        public static final int mos2=0x7f02005a;
        public static final int mos20=0x7f02005b;
        public static final int mos21=0x7f02005c;
        public static final int mos22=0x7f02005d;
        public static final int mos23=0x7f02005e;
        public static final int mos24=0x7f02005f;
        public static final int mos25=0x7f020060;
        public static final int mos26=0x7f020061;
        public static final int mos27=0x7f020062;
        public static final int mos28=0x7f020063;
        public static final int mos29=0x7f020064;
        public static final int mos3=0x7f020065;
        public static final int mos30=0x7f020066;
        public static final int mos31=0x7f020067;
        public static final int mos32=0x7f020068;
        public static final int mos33=0x7f020069;
        public static final int mos34=0x7f02006a;
        public static final int mos35=0x7f02006b;
        public static final int mos36=0x7f02006c;
        public static final int mos37=0x7f02006d;
        public static final int mos38=0x7f02006e;
        public static final int mos4=0x7f02006f;
        public static final int mos40=0x7f020070;
        public static final int mos41=0x7f020071;
        public static final int mos42=0x7f020072;
        public static final int mos43=0x7f020073;
        public static final int mos44=0x7f020074;
        public static final int mos45=0x7f020075;
        public static final int mos46=0x7f020076;
        public static final int mos47=0x7f020077;
        public static final int mos48=0x7f020078;
        public static final int mos49=0x7f020079;
        public static final int mos5=0x7f02007a;
        public static final int mos50=0x7f02007b;
        public static final int mos51=0x7f02007c;
        public static final int mos6=0x7f02007d;
        public static final int mos7=0x7f02007e;
        public static final int mos8=0x7f02007f;
        public static final int mos9=0x7f020080;
        public static final int moustache=0x7f020081;
        public static final int spectacles=0x7f020082;
        public static final int tom1=0x7f020083;
        public static final int tom2=0x7f020084;
        public static final int touch_pad=0x7f020085;
        public static final int twt_btn=0x7f020086;
        public static final int twt_btn_press=0x7f020087;
    }
    public static final class id {
        public static final int AddMobLayout=0x7f08000a;
        public static final int CameraButton=0x7f080005;
        public static final int GellaryButton=0x7f080006;
        public static final int MainPhotoView=0x7f080001;
        public static final int MainRelativeLayout=0x7f080000;
        public static final int SelectItemsGallery=0x7f080003;
        public static final int SelectSubItemsGallery=0x7f080002;
        public static final int fb_imageview=0x7f08000c;
        public static final int icon_imageView=0x7f080008;
        public static final int imageView1=0x7f080010;
        public static final int imageView2=0x7f08000f;
        public static final int imageView3=0x7f08000d;
        public static final int layout=0x7f08000e;
        public static final int linearLayout1=0x7f080004;
        public static final int menu_save=0x7f080011;
        public static final int menu_setting=0x7f080012;
        public static final int menu_share=0x7f080014;
        public static final int menu_undo=0x7f080013;
        public static final int relativeLayout1=0x7f080007;
        public static final int textView1=0x7f080009;
        public static final int twt_imageview=0x7f08000b;
    }
    public static final class layout {
        public static final int change_look=0x7f030000;
        public static final int select_photo_screen=0x7f030001;
        public static final int share_dialog=0x7f030002;
        public static final int splash_screen=0x7f030003;
    }
    public static final class menu {
        public static final int menu_items=0x7f070000;
    }
    public static final class string {
        public static final int add_mob_id=0x7f050003;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050001;
        public static final int menu_settings=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
