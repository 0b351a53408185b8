package androidx.recyclerview;

public final class R {

    private R() { }

    public static final class attr {

        private attr() { }

        /**
         * Whether the RecyclerView has fastscroller.
         */
        public static int fastScrollEnabled = 2130969113;

        /**
         * Drawable for horizontal fast scroll thumb.
         */
        public static int fastScrollHorizontalThumbDrawable = 2130969114;

        /**
         * Drawable for horizontal fast scroll track.
         */
        public static int fastScrollHorizontalTrackDrawable = 2130969115;

        /**
         * Drawable for vertical fast scroll thumb.
         */
        public static int fastScrollVerticalThumbDrawable = 2130969116;

        /**
         * Drawable for vertical fast scroll track.
         */
        public static int fastScrollVerticalTrackDrawable = 2130969117;

        /**
         * Layout manager for the RecyclerView.
         */
        public static int layoutManager = 2130969345;

        /**
         * Default style for the RecyclerView.
         */
        public static int recyclerViewStyle = 2130969720;

        /**
         * Whether the layout is reversed.
         */
        public static int reverseLayout = 2130969734;

        /**
         * Sets the number of columns to use for this layout manager.
         */
        public static int spanCount = 2130969854;

        /**
         * Whether items are stacked from the end of the layout.
         */
        public static int stackFromEnd = 2130969865;
    }


    public static final class id {

        private id() { }

        public static int item_touch_helper_previous_elevation = 2131427732;
    }


    public static final class dimen {

        private dimen() { }

        public static int fastscroll_default_thickness = 2131165364;
        public static int fastscroll_margin = 2131165365;
        public static int fastscroll_minimum_range = 2131165366;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131165374;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131165375;
        public static int item_touch_helper_swipe_escape_velocity = 2131165376;
    }

    public static final class styleable {

        private styleable() { }

        public static int RecyclerView_android_clipToPadding = 1;

        public static int RecyclerView_android_descendantFocusability = 2;

        public static int RecyclerView_android_orientation = 0;

        public static int RecyclerView_fastScrollEnabled = 3;

        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;

        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;

        public static int RecyclerView_layoutManager = 8;

        public static int RecyclerView_reverseLayout = 9;

        public static int RecyclerView_spanCount = 10;

        public static int RecyclerView_stackFromEnd = 11;

        public static int[] RecyclerView = {
                16842948, 16842987, 16842993, 2130969113,
                2130969114, 2130969115, 2130969116, 2130969117,
                2130969345, 2130969734, 2130969854, 2130969865
        };
    }
}
