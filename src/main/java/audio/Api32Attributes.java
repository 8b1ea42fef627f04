/*
 * Sets the spatialization behavior, a builder call present only from API 32.
 */
package audio;

import android.media.AudioAttributes;

public final class Api32Attributes {
    public static void apply(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
