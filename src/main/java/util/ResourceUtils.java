/*
 * A single theme-colour helper. The fallback resource is resolved on every call, even when the
 * attribute exists, so it must be a valid colour id.
 */
package util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;

public final class ResourceUtils {

    /** The colour of the theme attribute, or of the colour resource when the theme lacks it. */
    public static int resolveColor(Context context, int attr, int fallbackColorRes) {
        return MaterialColors.getColor(context, attr, ContextCompat.getColor(context, fallbackColorRes));
    }
}
