package com.king.view.superswiperefreshlayout;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int bottom = 2131296307;
        public static final int both = 2131296306;
        public static final int top = 2131296571;
    }

    public static final class attr {
        private attr() {
        }

        public static final int direction = 2130968745;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131623983;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] SuperSwipeRefreshLayout = {2130968745};
        public static final int SuperSwipeRefreshLayout_direction = 0;

    }
}
