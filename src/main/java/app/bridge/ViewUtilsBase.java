package app.bridge;

import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;

public abstract class ViewUtilsBase {
    // Field used to update mViewFlags in View. Fetched on demand.
    public static Field mViewFlagsField;
    public static boolean viewFlagsFetched;

    /**
     * Cleared once the transitionAlpha methods turn out to be missing on the platform.
     */
    public static boolean transitionAlphaSupported = true;

    /**
     * Returns the view's transitionAlpha if available, or the view's alpha if not.
     */
    public float getAlphaCompat(View view) {
        // The flag is static, so after one NoSuchMethodError every later call in the process goes
        // straight to plain alpha.
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                // The method doesn't exist - don't attempt to use it in the future.
                transitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    /**
     * Sets the view's transitionAlpha if available, or the view's alpha if not.
     */
    public void setAlphaCompat(View view, float alpha) {
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                // The method doesn't exist - don't attempt to use it in the future.
                transitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

    /**
     * Replaces the visibility bits of View.mViewFlags in the view with the given visibility.
     */
    public void updateViewFlags(View view, int visibility) {
        // The lookup runs only once. viewFlagsFetched is set even when the field is missing, which
        // leaves mViewFlagsField null and makes later calls do nothing.
        if (!viewFlagsFetched) {
            try {
                ViewUtilsBase.mViewFlagsField = View.class.getDeclaredField("mViewFlags");
                ViewUtilsBase.mViewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        if (ViewUtilsBase.mViewFlagsField != null) {
            try {
                int currentFlags = ViewUtilsBase.mViewFlagsField.getInt(view);
                // 0xC covers the visibility bits (VISIBLE 0, INVISIBLE 4, GONE 8). For flags 0x0D
                // and visibility 8 the result is 0x01 | 8 = 0x09. visibility must carry no bits
                // outside 0xC.
                ViewUtilsBase.mViewFlagsField.setInt(view, visibility | currentFlags & ~0xC);// Clear old visibility bits and apply new
            } catch (IllegalAccessException ex) {
                // mViewFlags not accessible in this version of Android
            }
        }
    }
}
