package com.maning.mnvideoplayerlibrary;

public final class R {
    public static final class attr {
        public static final int matProg_barColor = 2130772371;
        public static final int matProg_barSpinCycleTime = 2130772375;
        public static final int matProg_barWidth = 2130772378;
        public static final int matProg_circleRadius = 2130772376;
        public static final int matProg_fillRadius = 2130772377;
        public static final int matProg_linearProgress = 2130772379;
        public static final int matProg_progressIndeterminate = 2130772370;
        public static final int matProg_rimColor = 2130772372;
        public static final int matProg_rimWidth = 2130772373;
        public static final int matProg_spinSpeed = 2130772374;
    }

    public static final class color {
        public static final int colorPlayerBlackTrans = 2131624024;
        public static final int colorPlayerProgress = 2131624025;
        public static final int colorPlayerProgressBg = 2131624026;
        public static final int colorPlayerProgressSecond = 2131624027;
        public static final int colorPlayerTrans = 2131624028;
        public static final int colorPlayerWhite = 2131624029;
    }

    public static final class drawable {
        public static final int mn_palyer_bar_bottom = 2130838595;
        public static final int mn_palyer_bar_top = 2130838596;
        public static final int mn_palyer_black_bg = 2130838597;
        public static final int mn_palyer_black_circle = 2130838598;
        public static final int mn_player_back = 2130838599;
        public static final int mn_player_backward = 2130838600;
        public static final int mn_player_battery_01 = 2130838601;
        public static final int mn_player_battery_02 = 2130838602;
        public static final int mn_player_battery_03 = 2130838603;
        public static final int mn_player_battery_04 = 2130838604;
        public static final int mn_player_battery_05 = 2130838605;
        public static final int mn_player_center_play = 2130838606;
        public static final int mn_player_error = 2130838607;
        public static final int mn_player_forward = 2130838608;
        public static final int mn_player_ic_fullscreen = 2130838609;
        public static final int mn_player_ic_fullscreen_exit = 2130838610;
        public static final int mn_player_landscape_screen_lock_close = 2130838611;
        public static final int mn_player_landscape_screen_lock_open = 2130838612;
        public static final int mn_player_light = 2130838613;
        public static final int mn_player_pause = 2130838614;
        public static final int mn_player_play = 2130838615;
        public static final int mn_player_play_center = 2130838616;
        public static final int mn_player_progress_diy = 2130838617;
        public static final int mn_player_progress_no_net = 2130838618;
        public static final int mn_player_thumb = 2130838619;
        public static final int mn_player_volume_close = 2130838620;
        public static final int mn_player_volume_open = 2130838621;
    }

    public static final class id {
        public static final int iv_video_thumbnail = 2131691423;
        public static final int mn_gesture_iv_player_light = 2131691410;
        public static final int mn_gesture_iv_player_volume = 2131691416;
        public static final int mn_gesture_iv_progress = 2131691413;
        public static final int mn_gesture_light_layout = 2131691409;
        public static final int mn_gesture_progress_layout = 2131691412;
        public static final int mn_gesture_tv_progress_time = 2131691414;
        public static final int mn_gesture_tv_volume_percentage = 2131691417;
        public static final int mn_gesture_volume_layout = 2131691415;
        public static final int mn_geture_tv_light_percentage = 2131691411;
        public static final int mn_iv_back = 2131691432;
        public static final int mn_iv_battery = 2131691434;
        public static final int mn_iv_fullScreen = 2131691428;
        public static final int mn_iv_play_pause = 2131691427;
        public static final int mn_palyer_surfaceView = 2131691425;
        public static final int mn_player_iv_lock = 2131691436;
        public static final int mn_player_iv_play_center = 2131691420;
        public static final int mn_player_ll_error = 2131691421;
        public static final int mn_player_ll_net = 2131691422;
        public static final int mn_player_progressBar = 2131691419;
        public static final int mn_player_rl_progress = 2131691418;
        public static final int mn_player_surface_bg = 2131691424;
        public static final int mn_rl_bottom_menu = 2131691426;
        public static final int mn_rl_top_menu = 2131691431;
        public static final int mn_seekBar = 2131691430;
        public static final int mn_tv_system_time = 2131691433;
        public static final int mn_tv_time = 2131691429;
        public static final int mn_tv_title = 2131691435;
    }

    public static final class layout {
        public static final int mn_gesture_light_layout = 2130969191;
        public static final int mn_gesture_progress_layout = 2130969192;
        public static final int mn_gesture_volume_layout = 2130969193;
        public static final int mn_player_progress_view = 2130969194;
        public static final int mn_player_view = 2130969195;
    }

    public static final class string {
        public static final int app_name = 2131296384;
        public static final int mnPlayerMobileNetHint = 2131296704;
        public static final int mnPlayerNoNetHint = 2131296705;
        public static final int mnPlayerPlayFailHint = 2131296706;
        public static final int mnPlayerUrlEmptyHint = 2131296707;
    }

    public static final class styleable {
        public static final int[] ProgressWheel = new int[]{2130772370, 2130772371, 2130772372, 2130772373, 2130772374, 2130772375, 2130772376, 2130772377, 2130772378, 2130772379};
        public static final int ProgressWheel_matProg_barColor = 1;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 5;
        public static final int ProgressWheel_matProg_barWidth = 8;
        public static final int ProgressWheel_matProg_circleRadius = 6;
        public static final int ProgressWheel_matProg_fillRadius = 7;
        public static final int ProgressWheel_matProg_linearProgress = 9;
        public static final int ProgressWheel_matProg_progressIndeterminate = 0;
        public static final int ProgressWheel_matProg_rimColor = 2;
        public static final int ProgressWheel_matProg_rimWidth = 3;
        public static final int ProgressWheel_matProg_spinSpeed = 4;
    }
}
