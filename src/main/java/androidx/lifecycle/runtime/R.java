package androidx.lifecycle.runtime;

/**
 * Helper class for referencing resources and view tags.
 */
public final class R {
    private R() {
        // prevent instantiation
    }

    public static final class id {
        private id() {
        }

        /**
         * Tag view with the closest LifecycleOwner
         */
        public static int view_tree_lifecycle_owner = 2131428123;
    }
}
