package com.xy.huarong.quick;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int dialog_privacy_bg = 0x7f010000;
        public static final int ic_launcher = 0x7f010001;
        public static final int qk_game_load01 = 0x7f010002;
        public static final int qk_game_load02 = 0x7f010003;
        public static final int qk_game_load03 = 0x7f010004;
        public static final int qk_game_load04 = 0x7f010005;
        public static final int qk_game_load05 = 0x7f010006;
        public static final int qk_game_load06 = 0x7f010007;
        public static final int qk_game_load07 = 0x7f010008;
        public static final int qk_game_load08 = 0x7f010009;
        public static final int qk_game_loadbg = 0x7f01000a;
        public static final int qk_game_loading = 0x7f01000b;
        public static final int splash = 0x7f01000c;
    }

    public static final class id {
        private id() {}

        public static final int applog_tag_ignore = 0x7f020000;
        public static final int applog_tag_view_id = 0x7f020001;
        public static final int applog_tag_view_name = 0x7f020002;
        public static final int qk_img_loading = 0x7f020003;
        public static final int text_tip = 0x7f020004;
    }

    public static final class layout {
        private layout() {}

        public static final int applog_activity_simulate = 0x7f030000;
        public static final int qk_game_view_loading = 0x7f030001;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f040000;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f050000;
        public static final int done = 0x7f050001;
        public static final int go = 0x7f050002;
        public static final int next = 0x7f050003;
        public static final int search = 0x7f050004;
        public static final int send = 0x7f050005;
    }

    public static final class style {
        private style() {}

        public static final int MyTheme = 0x7f060000;
        public static final int PrivacyThemeDialog = 0x7f060001;
        public static final int Theme_FullScreen = 0x7f060002;
        public static final int Theme_Transparent = 0x7f060003;
        public static final int qk_game_style_loading = 0x7f060004;
    }

    public static final class xml {
        private xml() {}

        public static final int filepaths = 0x7f070000;
    }
}
