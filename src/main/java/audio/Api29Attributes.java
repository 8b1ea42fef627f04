/*
 * Sets the capture policy, a builder call present only from API 29.
 */
package audio;

import android.media.AudioAttributes;

public final class Api29Attributes {
    public static void apply(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
