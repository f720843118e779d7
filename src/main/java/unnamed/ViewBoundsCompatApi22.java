package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(22)
public class ViewBoundsCompatApi22 extends ViewBoundsCompat {
    // Cleared once the hidden framework method turns out to be missing.
    public static boolean useNativeBounds = true;

    /**
     * Each call tries the API 29 method only while useNativeBounds is set.
     */
    @Override
    @SuppressLint({"NewApi"})
    public void setBounds(@NonNull View v, int left, int top, int right, int bottom) {
        if (useNativeBounds) {
            try {
                ViewBoundsApi29.setBounds(v, left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                // The flag is static, so after the first NoSuchMethodError every later call on any
                // instance leaves the view's bounds unchanged.
                useNativeBounds = false;
            }
        }
    }

    @RequiresApi(29)
    public static class ViewBoundsApi29 {
        /**
         * Kept out of line so the API 29 call stays inside this class.
         */
        @DoNotInline
        public static void setBounds(View v, int left, int top, int right, int bottom) {
            v.setLeftTopRightBottom(left, top, right, bottom);
        }
    }
}
