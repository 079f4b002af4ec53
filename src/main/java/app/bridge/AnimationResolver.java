/*
 * Reads one attribute from the platform activity animation style and returns its resource id, or
 * -1 when the style does not set it.
 */
package app.bridge;

import android.content.Context;
import android.content.res.TypedArray;

public abstract class AnimationResolver {
    public static int resolveAnimationId(Context context, int attribute) {
        TypedArray attributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attribute});
        int resourceId = attributes.getResourceId(0, -1);
        // Recycled only after the id has been read out of it.
        attributes.recycle();
        return resourceId;
    }
}
