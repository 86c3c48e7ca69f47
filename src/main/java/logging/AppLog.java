package logging;

import android.util.Log;

/**
 * The app's log, written to the Android log under one tag.
 */
public final class AppLog {
    public static final Tree tree = new Tree();

    public static final class Tree {
        public void debug(String format, Object... args) {
            // The arguments must match the format's specifiers, or String.format throws.
            Log.d("AppLog", String.format(format, args));
        }

        public void info(String message) {
            Log.i("AppLog", message);
        }
    }
}
