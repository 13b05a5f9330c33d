package com.gyf.immersionbar;

public final class R {

    public static final class id {

        public static final int action_bar_container = 0x7f08003d;

        public static final int immersion_fits_layout_overlap = 0x7f080144;

        public static final int immersion_navigation_bar_view = 0x7f080145;

        public static final int immersion_status_bar_view = 0x7f080146;

        private id() {
        }
    }
}
