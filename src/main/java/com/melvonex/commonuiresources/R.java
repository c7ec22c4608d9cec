package com.melvonex.commonuiresources;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int button_background = 2131099710;
        public static final int color_primary_dark = 2131099731;
        public static final int dark_background = 2131099750;
        public static final int system_ui_scrim_dark = 2131100696;
        public static final int system_ui_scrim_light = 2131100697;
        public static final int text_primary = 2131100701;
        public static final int theme_dark_text_color_primary = 2131100703;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_error_no_internet = 2131231032;

        private drawable() {
        }
    }

    public static final class font {
        public static final int sans_mobile = 2131296267;
        public static final int sans_mobile_bold = 2131296268;
        public static final int sans_mobile_light = 2131296269;
        public static final int sans_mobile_medium = 2131296270;

        private font() {
        }
    }

    public static final class string {
        public static final int empty_emoji = 2131951751;
        public static final int filimo = 2131951837;

        private string() {
        }
    }
}
