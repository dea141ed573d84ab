/*
 * Rebuilds one of two object kinds from a Bundle, chosen by c. When c is 1 it builds a Rating
 * whose subtype comes from the int under key "0". Any other value builds AudioAttributes from keys
 * "0" to "4", with a default for each missing key. accept ignores c and calls a on the given
 * g_2.a_2.
 */
package com.applovin.exoplayer2.d;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.audio.AudioAttributes;

public final class x_2 implements com.applovin.exoplayer2.l.h_2, Bundleable.Creator {
    public final int c;

    public x_2(int type) {
        this.c = type;
    }

    @Override
    public final void accept(Object o) { ((g_2.a_2) o).a(); }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        if (c != 1) {

            String key = "0";
            boolean hasContentType = bundle.containsKey(key);
            int spatializationBehavior = 0;
            int contentType;
            if (hasContentType) {
                contentType = bundle.getInt(key);
            } else {
                contentType = 0;
            }

            key = "1";
            int flags;
            if (bundle.containsKey(key)) {
                flags = bundle.getInt(key);
            } else {
                flags = 0;
            }

            key = "2";
            // Usage and capture policy default to 1, while content type, flags and spatialization
            // behavior default to 0. A bundle holding only "2" = 5 therefore gives usage 5 with
            // all other fields at their defaults.
            int capturePolicy = 1;
            int usage;
            if (bundle.containsKey(key)) {
                usage = bundle.getInt(key);
            } else {
                usage = 1;
            }

            key = "3";
            if (bundle.containsKey(key)) {
                capturePolicy = bundle.getInt(key);
            }

            key = "4";
            if (bundle.containsKey(key)) {
                spatializationBehavior = bundle.getInt(key);
            }

            return new AudioAttributes.Builder().setContentType(contentType).setFlags(flags).setUsage(usage).setAllowedCapturePolicy(capturePolicy).setSpatializationBehavior(spatializationBehavior).build();

        } else {
            // A missing "0" key reads as -1. That value, or any value outside 0 to 3, throws
            // IllegalArgumentException.
            int ratingType = bundle.getInt("0", -1);
            switch (ratingType) {
            case 0:
                return (Rating) HeartRating.CREATOR.fromBundle(bundle);
            case 1:
                return (Rating) PercentageRating.CREATOR.fromBundle(bundle);
            case 2:
                return (Rating) StarRating.CREATOR.fromBundle(bundle);
            case 3:
                return (Rating) ThumbRating.CREATOR.fromBundle(bundle);
            default:
                throw new IllegalArgumentException(android.support.v4.media.a_2.b("Unknown RatingType: ", ratingType));
            }
        }
    }
}
